/*
 * Lets the user edit the remark name (alias) of one friend whose account arrives as an intent
 * extra. startActivity opens it for a result with REQUEST_CODE and plays the forward animation.
 * init prefills the current alias from the contact provider, limits input to 16 characters and
 * wires back and save. Save checks the network, shows a progress dialog and sends the trimmed text
 * as the ALIAS field through the IM SDK's FriendService. The callback dismisses the dialog and
 * closes the screen only on code 200.
 */
package im.lianliao.app.contact.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.dl.common.base.BaseActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum;

import im.lianliao.app.R;
import im.lianliao.app.api.NimUIKit;
import im.lianliao.app.common.ToastHelper;
import im.lianliao.app.common.ui.dialog.DialogMaker;
import im.lianliao.app.common.ui.widget.ClearableEditTextWithIcon;
import im.lianliao.app.common.util.sys.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置备注名
 */
public class AliasAltActivity extends BaseActivity {

    /**
     * Request code used when this screen is opened with startActivityForResult, so callers can
     * match it in onActivityResult.
     */
    public static final int REQUEST_CODE = 1000;
    /**
     * Intent extra key for the friend's account id, written in startActivity and read in init.
     */
    private static final String EXTRA_DATA = "EXTRA_DATA";
    private ClearableEditTextWithIcon editText;
    private TextView save;
    private String account;

    /**
     * context is cast to Activity, so passing a non-Activity context throws ClassCastException.
     */
    public static void startActivity(Context context, String accid) {
        Intent intent = new Intent();
        intent.setClass(context, AliasAltActivity.class);
        intent.putExtra(EXTRA_DATA, accid);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        BGASwipeBackHelper.executeForwardAnim((Activity) context);
    }

    @Override
    public int getContentViewId() {
        return R.layout.alias_alt_layout;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // account is null if the extra is missing; it is used both to read the current alias and
        // as the target of the update.
        account = getIntent().getStringExtra(EXTRA_DATA);
        editText = findViewById(R.id.edittext);
        save = findViewById(R.id.save_alias);
        // LengthFilter caps the alias at 16 characters as the user types, so longer text is never
        // accepted.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        // 显示当前备注名
        String alias = NimUIKit.getContactProvider().getAlias(account);
        // With no current alias the field stays empty and only shows a hint.
        if (!TextUtils.isEmpty(alias)) {
            editText.setText(alias);
        } else {
            editText.setHint("请输入备注名...");
        }

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back goes through the swipe-back helper so the exit animation is played.
                mSwipeBackHelper.backward();
            }
        });
        editText.setDeleteImage(R.drawable.nim_grey_delete_icon);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Offline, the method returns before showing the progress dialog, so no dialog is
                // left open.
                if (!NetworkUtil.isNetAvailable(AliasAltActivity.this)) {
                    ToastHelper.showToast(AliasAltActivity.this, R.string.network_is_not_available);
                    return;
                }
                // This dialog is cancelable, unlike the one in AddFriendActivity.
                DialogMaker.showProgressDialog(AliasAltActivity.this, null, true);

                Map<FriendFieldEnum, Object> map = new HashMap<>();
                // The text is trimmed before sending, e.g. "  Ann " is sent as "Ann"; input of
                // only spaces sends an empty string.
                map.put(FriendFieldEnum.ALIAS, editText.getText().toString().trim());

                NIMClient.getService(FriendService.class).updateFriendFields(account, map)
                        .setCallback(new RequestCallbackWrapper<Void>() {
                            @Override
                            public void onResult(int code, Void result, Throwable exception) {
                                // The dialog is dismissed before either branch, so it closes on
                                // success and on failure.
                                DialogMaker.dismissProgressDialog();
                                // Only 200 closes the screen; any other code shows a failure toast.
                                if (code == 200) {
                                    onUpdateCompleted();
                                } else {
                                    ToastHelper.showToast(AliasAltActivity.this, R.string.user_info_update_failed);
                                }
                            }
                        });
            }
        });

    }

    /**
     * Shows the success toast and then closes the screen.
     */
    private void onUpdateCompleted() {
        ToastHelper.showToast(this, R.string.user_info_update_success);
        finish();
    }
}
