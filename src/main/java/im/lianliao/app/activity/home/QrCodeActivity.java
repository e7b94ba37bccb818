package im.lianliao.app.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.dl.common.base.BaseActivity;
import com.dl.common.manager.GlideManager;
import com.dl.common.utils.ImgUtil;
import com.dl.common.utils.ToastUtil;
import com.example.qlibrary.utils.SPUtils;
import com.example.qlibrary.widgets.SquareImageView;
import com.nanchen.scanner.module.CaptureActivity;
import com.nanchen.scanner.utils.QRUtils;
import com.netease.nimlib.sdk.team.model.Team;

import im.lianliao.app.R;
import im.lianliao.app.api.NimUIKit;
import im.lianliao.app.common.ui.imageview.HeadImageView;
import im.lianliao.app.utils.TokenUtils;

public class QrCodeActivity extends BaseActivity {

	public static final String QR_CODE_TYPE = "qr_code_type";
	public static final String QR_CODE_SYMBOL = "qr_code_symbol";
	public static final String QR_CODE_USERID = "qr_code_userId";
	@BindView(R.id.qr_user_head)
	HeadImageView mQrUserHead;
	@BindView(R.id.user_nick_name)
	TextView mUserNickName;
	@BindView(R.id.qr_user_id)
	TextView mQrUserId;
	@BindView(R.id.qr_code_generate)
	SquareImageView mQrCodeGenerate;
	@BindView(R.id.rl_shutter)
	RelativeLayout rlShutter;
	private int type;
	private String symbol, userId;
	private Bitmap mQrBitmap;

	public static void start(Context context, int type, String symbol, String userId) {
		Intent intent = new Intent(context, QrCodeActivity.class);
		intent.putExtra(QR_CODE_TYPE, type);
		intent.putExtra(QR_CODE_SYMBOL, symbol);
		intent.putExtra(QR_CODE_USERID, userId);
		context.startActivity(intent);
		BGASwipeBackHelper.executeForwardAnim((Activity) context);
	}

	@Override
	public int getContentViewId() {
		return R.layout.activity_qr_code;
	}

	private void parseIntent(Intent intent) {
		symbol = intent.getStringExtra(QR_CODE_SYMBOL);
		userId = intent.getStringExtra(QR_CODE_USERID);
		type = intent.getIntExtra(QR_CODE_TYPE, 0);
		String httpUrl = "http://www.qrshare.example?infoId=";
		mQrBitmap = QRUtils.createQrCode(httpUrl + userId + (type == 1 ? "&isUser=2" : "&isUser=1"), 192, 192);
		mQrCodeGenerate.setImageBitmap(mQrBitmap);
		if (type == 0) {
			GlideManager.loadHead(this, SPUtils.getStringValue("user_info", "user_head", ""), mQrUserHead);
			mUserNickName.setText(SPUtils.getStringValue("user_info", "nick_name", ""));
			mQrUserId.setText(symbol);
		} else if (type == 1) {
			//是群组
			Team team = NimUIKit.getTeamProvider().getTeamById(userId);
			mQrUserHead.loadTeamIconByTeam(team);
			mQrUserId.setText(userId);
			mUserNickName.setText(team.getName());
		}
	}

	@Override
	public void init(Bundle savedInstanceState) {
		Intent intent = getIntent();
		if (intent != null) {
			parseIntent(intent);
		}
	}


	@OnClick({R.id.ivBack, R.id.save_to_album, R.id.scan_next})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ivBack:
				//返回
				mSwipeBackHelper.backward();
				break;
			case R.id.save_to_album:
				String filename = "qr_" + System.currentTimeMillis() + ".jpg";
				//截图保存
				Bitmap shotBitmap = ImgUtil.screenShotView(rlShutter);
				//保存图片到手机
				boolean isSaveSuccess = ImgUtil.saveImageToGallery(QrCodeActivity.this, shotBitmap, filename);
				if (isSaveSuccess) {
					ToastUtil.warn("图片已保存至本地");
				} else {
					ToastUtil.warn("保存图片失败，请坚持权限后重试");
				}
				break;
			case R.id.scan_next:
				startActivityForResult(new Intent(mActivity, CaptureActivity.class), 1);
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		switch (requestCode) {
			case 1:
				if (data != null) {
					TokenUtils.handleQrCode(data, mActivity);
				} else {
					ToastUtil.warn("扫描失败");
				}
				break;
			default:
				break;
		}
	}
}
