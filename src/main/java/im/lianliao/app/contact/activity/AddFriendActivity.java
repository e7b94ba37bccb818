/*
 * Shows a search box where the user enters another user's account, checks the entry locally, and
 * asks the server for that user. onCreate builds the layout and status bar, then findViews wires
 * the input field and back button, and initActionbar wires the done button. A click on done either
 * shows a toast or calls queryWm, which sends an async search and handles the reply in its
 * callback. A found user opens PersonalCardActivity with that user's id and nickname; otherwise a
 * dialog or toast explains the result.
 */
package im.lianliao.app.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.dl.common.utils.ToastUtil;
import com.example.qlibrary.utils.KeyboradListenerUtils;
import com.gyf.immersionbar.ImmersionBar;

import im.lianliao.app.R;
import im.lianliao.app.common.ToastHelper;
import im.lianliao.app.common.activity.UI;
import im.lianliao.app.common.ui.dialog.DialogMaker;
import im.lianliao.app.common.ui.dialog.EasyAlertDialogHelper;
import im.lianliao.app.common.ui.widget.ClearableEditTextWithIcon;
import im.lianliao.app.config.DataCache;
import im.lianliao.app.entity.Friend;
import im.lianliao.app.retrofit.RetrofitUtils;
import im.lianliao.app.retrofit.StringCallBack;
import im.lianliao.app.utils.TokenUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 加好友操作界面
 */
public class AddFriendActivity extends UI {

    /**
     * Set once in findViews and read at click time by initActionbar's listener and by queryWm, so
     * it must be assigned before the done button can be pressed.
     */
    private ClearableEditTextWithIcon searchEdit;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AddFriendActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_friend_activity);
        // The status bar gets a fixed color with light font, and fitsSystemWindows keeps the
        // layout below it.
        ImmersionBar.with(this).statusBarAlpha(0.1f).statusBarColor(R.color._1678FF).
                statusBarDarkFont(false).fitsSystemWindows(true).init();

        // findViews assigns searchEdit, which the done-button listener reads when clicked.
        findViews();
        initActionbar();
    }

    private void findViews() {
        searchEdit = findView(R.id.search_friend_edit);
        searchEdit.setDeleteImage(R.drawable.nim_grey_delete_icon);
        KeyboradListenerUtils.keyboradListener(this, searchEdit);

        // finish() closes the screen and executeBackwardAnim plays the matching swipe-back exit
        // animation.
        findView(R.id.tv_back).setOnClickListener(view -> {
            finish();
            BGASwipeBackHelper.executeBackwardAnim(this);
        });
    }

    private void initActionbar() {
        TextView toolbarView = findView(R.id.done_add);
        // Inside the lambda, this is the activity, so toasts use it as their context.
        toolbarView.setOnClickListener(v -> {
            // Empty input stops here with a toast and no request; the self check compares the text
            // as typed, before queryWm lowercases it.
            if (TextUtils.isEmpty(searchEdit.getText().toString())) {
                ToastHelper.showToast(this, R.string.not_allow_empty);
            } else if (searchEdit.getText().toString().equals(DataCache.getAccount())) {
                ToastHelper.showToast(this, R.string.add_friend_self_tip);
            } else {
                queryWm();
            }
        });
    }


    private void queryWm() {
        // The progress dialog is not cancelable and is dismissed first thing in onResponse.
        DialogMaker.showProgressDialog(this, null, false);
        // The search keyword is sent in lowercase, e.g. "Tom01" becomes "tom01".
        String keyword = searchEdit.getText().toString().toLowerCase();

        RetrofitUtils.getInstance().getUserService().searchFriend(TokenUtils.getAuthenHeader(), keyword)
                .enqueue(new StringCallBack<Friend>() {

                    @Override
                    public void onResponse(Call<Friend> call, Response<Friend> response) {
                        DialogMaker.dismissProgressDialog();
                        // Four outcomes: HTTP success with code 200 and data opens the card, code
                        // 200 with null data shows the not-found dialog, any other code toasts the
                        // server's msg, and a non-success HTTP status toasts a fixed message.
                        if (response.isSuccessful()) {
                            if (response.body().getCode() == 200) {
                                if (response.body().getData() == null) {
                                    EasyAlertDialogHelper.showOneButtonDialog(AddFriendActivity.this, R.string.user_not_exsit, R.string.user_tips, R.string.ok, false, null);
                                } else {
                                    // The returned _id and nickname are the only values passed on
                                    // to the card screen.
                                    String account = response.body().getData().get_id();
                                    String accountName = response.body().getData().getNickname();
                                    PersonalCardActivity.start(AddFriendActivity.this, account, accountName);
                                }
                            } else {
                                ToastUtil.warn(response.body().getMsg());
                            }
                        } else {
                            ToastUtil.warn("获取数据异常");
                        }
                    }
                });

    }
}
