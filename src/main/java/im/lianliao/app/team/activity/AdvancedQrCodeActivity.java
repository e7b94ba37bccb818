/*
 * Shows a group's QR code card. onCreate inflates the layout, styles the status bar, binds the
 * views, then reads the group id from the launching intent. From that id it draws a 192 by 192 QR
 * code of a share URL and fills in the avatar, id and name from the team provider. The save button
 * captures the framed card area as a bitmap, writes it to the gallery and toasts the result.
 * start() is the entry point that puts the group id into the intent.
 */
package im.lianliao.app.team.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dl.common.utils.ImgUtil;
import com.example.qlibrary.utils.ImageUtils;
import com.example.qlibrary.widgets.SquareImageView;
import com.gyf.immersionbar.ImmersionBar;
import com.nanchen.scanner.utils.QRUtils;
import com.netease.nimlib.sdk.team.model.Team;

import im.lianliao.app.R;
import im.lianliao.app.api.NimUIKit;
import im.lianliao.app.common.ToastHelper;
import im.lianliao.app.common.activity.UI;
import im.lianliao.app.common.ui.imageview.HeadImageView;

public class AdvancedQrCodeActivity extends UI {

    /**
     * start() stores the group id under this key, and parseIntent reads it back from the same key.
     */
    public static final String QR_CODE_USERID = "qr_code_userId";

    private String groupId;//当前群组id

    //与二维码生成相关的数据
    private Bitmap mQrBitmap;

    private RelativeLayout rlShutter;//截图区域
    private HeadImageView mQrUserHead;
    private TextView mUserNickName;
    private TextView mQrUserId;
    private SquareImageView mQrCodeGenerate;//二维码控件


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advanced_qr_code);
        setStatusBar();
        // initViews must run before parseIntent, because parseIntent writes into the bound views
        // and they would still be null otherwise.
        initViews();
        Intent intent = getIntent();
        if (intent != null) {
            parseIntent(intent);
        }
    }

    /**
     * 设置状态栏为白色
     */
    private void setStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true)
                .keyboardEnable(true).init();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        //截图区域
        rlShutter = findViewById(R.id.rl_shutter);
        mQrUserHead = findView(R.id.qr_user_head);
        mUserNickName = findView(R.id.user_nick_name);
        mQrUserId = findViewById(R.id.qr_user_id);
        mQrCodeGenerate = findView(R.id.qr_code_generate);
        findView(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findView(R.id.save_to_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The millisecond timestamp gives each save its own file name, so earlier saves
                // are not overwritten.
                String fileName = "qr_" + System.currentTimeMillis() + ".jpg";

                // The whole rlShutter area is captured, so the saved image holds the avatar, name
                // and id along with the QR code.
                Bitmap bitmap = ImgUtil.screenShotView(rlShutter);
                boolean isSaveSuccess = ImageUtils.saveImageToGallery(AdvancedQrCodeActivity.this, bitmap, fileName);
                if (isSaveSuccess) {
                    ToastHelper.showToast(AdvancedQrCodeActivity.this, "图片已经保存至本地");
                } else {
                    ToastHelper.showToast(AdvancedQrCodeActivity.this, "保存图片失败，请坚持权限后重试");
                }
            }
        });
    }

    public static void start(Context context, String groupId) {
        Intent intent = new Intent(context, AdvancedQrCodeActivity.class);
        intent.putExtra(QR_CODE_USERID, groupId);
        context.startActivity(intent);
    }

    private void parseIntent(Intent intent) {
        groupId = intent.getStringExtra(QR_CODE_USERID);
        String httpUrl = "http://www.app-share.example?infoId=";
        // For groupId "123" the encoded text is the share URL followed by "123&isUser=2".
        mQrBitmap = QRUtils.createQrCode(httpUrl + groupId + "&isUser=2", 192, 192);
        mQrCodeGenerate.setImageBitmap(mQrBitmap);
        Team team = NimUIKit.getTeamProvider().getTeamById(groupId);
        // The head image shows the avatar of the team's creator account, not a group image.
        mQrUserHead.loadBuddyAvatar(team.getCreator());
        mQrUserId.setText(groupId);
        mUserNickName.setText(team.getName());
    }
}
