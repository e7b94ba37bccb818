/*
 * Shows and edits the signed-in user's profile: avatar, nickname, phone, ID, gender, height, birth
 * date, signature and marital status. The screen is filled first from the "user_info" preference
 * cache, then refreshed from the server on every onResume. Edits come from picker dialogs, from
 * child screens returning through onActivityResult, or from an avatar upload to NOS. Each edit
 * goes to updateUserData, whose successful response redraws the fields through updateUser. The
 * avatar upload shares uploadAvatarFuture, timeoutHandler and the progress dialog with
 * cancelUpload and onUpdateDone, which end the upload on success, failure, user cancel or timeout.
 */
package im.lianliao.app.activity.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dl.common.base.BaseActivity;
import com.example.qlibrary.dialog.MyItemDialogListener;
import com.example.qlibrary.dialog.StyledDialog;
import com.example.qlibrary.image.ImageWatcher;
import com.example.qlibrary.utils.ActivityUtil;
import com.example.qlibrary.utils.DateUtil;
import com.example.qlibrary.utils.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.nos.NosService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import im.lianliao.app.R;
import im.lianliao.app.activity.home.QrCodeActivity;
import im.lianliao.app.api.NimUIKit;
import im.lianliao.app.common.ToastHelper;
import im.lianliao.app.common.media.imagepicker.ImagePickerLauncher;
import im.lianliao.app.common.media.model.GLImage;
import im.lianliao.app.common.ui.dialog.DialogMaker;
import im.lianliao.app.common.ui.imageview.HeadImageView;
import im.lianliao.app.contact.helper.UserUpdateHelper;
import im.lianliao.app.entity.UpdateUserBean;
import im.lianliao.app.entity.User;
import im.lianliao.app.entity.UserInfo;
import im.lianliao.app.retrofit.RetrofitUtils;
import im.lianliao.app.retrofit.StringCallBack;
import im.lianliao.app.utils.PreservePictureTask;
import im.lianliao.app.utils.TokenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class UserCenterActivity extends BaseActivity {

    /**
     * Used as the log tag only in onPicked; the network callbacks log under a literal tag.
     */
    private final String TAG = UserCenterActivity.class.getSimpleName();
    /**
     * Request codes passed to mSwipeBackHelper.forward and matched again in onActivityResult, so
     * each value must stay distinct from the others, including PICK_AVATAR_REQUEST.
     */
    public static final int CHANGE_NAME = 100;
    public static final int CHANGE_ASSIGN = 1000;
    /**
     * Upload time limit in milliseconds (30 * 1000 = 30000), after which timeoutTask cancels the
     * avatar upload.
     */
    private static final int AVATAR_TIME_OUT = 30 * 1000;
    private static final int PICK_AVATAR_REQUEST = 14;

    @BindView(R.id.root_user_center)
    ScrollView nvRoot;
    @BindView(R.id.head_pic)
    HeadImageView headPic;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_phone_user)
    TextView tvPhone;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_user_country)
    TextView tvUserCountry;
    @BindView(R.id.tv_user_height)
    TextView tvUserHeight;
    @BindView(R.id.tv_user_birth)
    TextView tvUserBirth;
    @BindView(R.id.tv_user_assign)
    TextView tvUserAssign;
    @BindView(R.id.tv_user_marry)
    TextView tvUserMarry;

    /**
     * Avatar URL shown by the image viewer; it is read once in initImageWatcher and is not
     * refreshed by later uploads or server responses.
     */
    private String ImgUrl;
    private String account;
    /**
     * Filled by initData with "80cm" through "220cm", so an entry's index is its height minus 80.
     */
    private List<String> HeightItems = new ArrayList<>();
    private List<String> MarryItems = new ArrayList<>();
    private ImageWatcher mImageWatcher;
    /**
     * Items for the long-press dialog; cleared and refilled on each press so they never pile up.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Set to true in init before initImageWatcher runs, which makes the viewer's status-bar offset
     * 0.
     */
    private boolean isTranslucentStatus = false;

    /**
     * 启动该Activity
     */
    public static void start(Context context, String account) {
        // The "account" extra is read back in init; SINGLE_TOP reuses this activity when it is
        // already on top instead of stacking another copy.
        Intent intent = new Intent();
        intent.setClass(context, UserCenterActivity.class);
        intent.putExtra("account", account);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_user_center;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Must be set before initImageWatcher, which reads it when building the viewer.
        isTranslucentStatus = true;
        account = getIntent().getStringExtra("account");
        // Without the extra, the cached user id is used, or "" when nothing is cached.
        if (account == null) {
            account = SPUtils.getStringValue("user_info", "userid", "");
        }

        // The cache is drawn first so the screen has values before the request started in onResume
        // returns. initImageWatcher must run before any head_pic click, because onViewClicked
        // calls mImageWatcher directly.
        setDataFormLocal();
        initData();
        initImageWatcher();
    }


    //从服务器获取用户信息
    private void setDataFormNet() {
        // Async request authorised with the stored token; its result only reaches the views
        // through updateUserForInit.
        RetrofitUtils.getInstance().getUserService().getUserInfo(TokenUtils.getAuthenHeader())
                .enqueue(new StringCallBack<UserInfo>() {
                    @Override
                    public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                        // Both the HTTP status and the body code 200 must hold; any other answer
                        // is dropped and the cached values stay on screen.
                        if (response.isSuccessful() && response.body().getCode() == 200) {
                            updateUserForInit(response.body().getData());
                        }
                    }

                    @Override
                    public void onFailure(Call<UserInfo> call, Throwable t) {
                        Log.d("UserCenterActivity", t.getMessage());
                    }
                });
    }

    /**
     * Unlike updateUser, this caches only the avatar and shows birthAt as received instead of
     * passing it through DateUtil.time2date. A gender other than 0, 1 or 2 leaves the previous sex
     * text in place.
     */
    private void updateUserForInit(UserInfo.DataBean data) {
        SPUtils.putStringValue("user_info", "user_head", data.getAvatar());
        headPic.loadAvatar(data.getAvatar());
        tvNickname.setText(data.getNickname());
        tvPhone.setText(data.getMobilephone());
        // Matches the HeightItems format, e.g. 175 becomes "175cm", so selectHeight can find it
        // with indexOf.
        tvUserHeight.setText(data.getHeight() + "cm");
        tvUserBirth.setText(data.getBirthAt());
        switch (data.getGender()) {
            case 0:
                tvSex.setText("未知");
                break;
            case 1:
                tvSex.setText("男");
                break;
            case 2:
                tvSex.setText("女");
                break;
        }
        tvUserAssign.setText(data.getSign());
        tvUserId.setText(data.getSymbol());
        tvUserMarry.setText(data.getMarital());
    }

    /**
     * Runs after init and again each time the screen returns to the front, for example after
     * ChangeNameActivity or AssignActivity closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setDataFormNet();
    }

    /**
     * Applies the user returned by an update request; it also caches the nickname, so the next
     * setDataFormLocal shows the new name.
     */
    private void updateUser(User.DataBean data) {
        SPUtils.putStringValue("user_info", "user_head", data.getAvatar());
        SPUtils.putStringValue("user_info", "nick_name", data.getNickname());
        headPic.loadAvatar(data.getAvatar());
        tvNickname.setText(data.getNickname());
        tvPhone.setText(data.getMobilephone());
        tvUserHeight.setText(data.getHeight() + "cm");
        tvUserBirth.setText(DateUtil.time2date(data.getBirthAt()));
        switch (data.getGender()) {
            case 0:
                tvSex.setText("未知");
                break;
            case 1:
                tvSex.setText("男");
                break;
            case 2:
                tvSex.setText("女");
                break;
        }
        tvUserAssign.setText(data.getSign());
        tvUserId.setText(data.getSymbol());
        tvUserMarry.setText(data.getMarital());
    }


    //从本地缓存获取用户信息
    private void setDataFormLocal() {
        String head_pic = SPUtils.getStringValue("user_info", "user_head", "");
        // An empty or failing URL falls back to default_head.
        Glide.with(this).load(head_pic).error(R.mipmap.default_head).into(headPic);
        String phoneNum = SPUtils.getStringValue("user_info", "user_phone", "");
        String userName = SPUtils.getStringValue("user_info", "nick_name", "联聊用户");
        String id = SPUtils.getStringValue("user_info", "user_symbol", "");
        tvNickname.setText(userName);
        tvPhone.setText(phoneNum);
        tvUserId.setText(id);

        int sex = SPUtils.getIntValue("user_info", "user_sex", 0);
        switch (sex) {
            case 0:
                tvSex.setText("未知");
                break;
            case 1:
                tvSex.setText("男");
                break;
            case 2:
                tvSex.setText("女");
                break;
        }

        String Birth = SPUtils.getStringValue("user_info", "user_birth", "");
        // Height defaults to 150, shown as "150cm", which is entry 70 in HeightItems.
        int height = SPUtils.getIntValue("user_info", "user_height", 150);

        String marry = SPUtils.getStringValue("user_info", "user_marry", "单身");

        tvUserHeight.setText(height + "cm");
        tvUserMarry.setText(marry);
        tvUserBirth.setText(DateUtil.time2date(Birth));
        String assign = SPUtils.getStringValue("user_info", "user_assign", "这个家伙很懒什么都没有留下");
        tvUserAssign.setText(assign);
    }

    private void initData() {

        HeightItems.clear();
        // Upper bound is exclusive, giving 141 entries from 80 to 220; e.g. "175cm" sits at index
        // 95.
        for (int i = 80; i < 221; i++) {
            HeightItems.add(i + "cm");
        }

        // Both lists are cleared first, so running initData again does not duplicate entries.
        MarryItems.clear();
        MarryItems.add("未婚");
        MarryItems.add("已婚");
        MarryItems.add("离异");
        MarryItems.add("丧偶");


    }


    @OnClick({R.id.head_pic,
            R.id.rl_change_head,
            R.id.rl_user_nick,
            R.id.rl_user_qrcode,
            R.id.rl_user_assign,
            R.id.tv_main_page,
            R.id.rl_user_height,
            R.id.rl_user_marry,
            R.id.tv_user_more})
    public void onViewClicked(View view) {
        Intent intent = null;
        // IDs bound above but without a case here fall to default and do nothing.
        switch (view.getId()) {
            case R.id.head_pic:
                // The clicked view is both the origin of the open animation and the only image;
                // ImgUrl is the only URL. The status bar turns black for viewing, and the viewer's
                // exit gesture restores white through setStatusBar.
                mImageWatcher.show((ImageView) view, Collections.singletonList((ImageView) view), Collections.singletonList(ImgUrl));
                setTransparentStatusBar();
                break;
            case R.id.rl_change_head:
                // The chosen image returns through onActivityResult under PICK_AVATAR_REQUEST and
                // continues in onPicked.
                ImagePickerLauncher.pickImage(this, PICK_AVATAR_REQUEST, R.string.set_head_image);
                break;
            case R.id.rl_user_nick:
                intent = new Intent(this, ChangeNameActivity.class);
                // The current on-screen name is sent so the editor starts from it; the edited name
                // comes back under CHANGE_NAME.
                intent.putExtra("user_name", tvNickname.getText().toString());
                mSwipeBackHelper.forward(intent, CHANGE_NAME);

                break;
            case R.id.rl_user_assign:
                intent = new Intent(this, AssignActivity.class);
                intent.putExtra("user_assign", tvUserAssign.getText().toString());
                mSwipeBackHelper.forward(intent, CHANGE_ASSIGN);

                break;
            case R.id.rl_user_qrcode:

                // The QR screen is given the token's symbol and user id, not the account field
                // used elsewhere here.
                QrCodeActivity.start(mActivity, 0, TokenUtils.getSymbol(), TokenUtils.getUserId());

                break;
            case R.id.tv_main_page:
                mSwipeBackHelper.backward();
                break;
            case R.id.rl_user_height:
                selectHeight();
                break;
            case R.id.rl_user_marry:
                selectMarry();
                break;
            default:
                break;
        }

    }


    private void initImageWatcher() {
        // The provider returns null for an account without cached info, and the viewer then gets
        // an empty URL.
        if (NimUIKit.getUserInfoProvider().getUserInfo(account) != null) {
            ImgUrl = NimUIKit.getUserInfoProvider().getUserInfo(account).getAvatar();
        } else {
            ImgUrl = "";
        }


        mImageWatcher = ImageWatcher.Helper.with(this)
                .setTranslucentStatus(!isTranslucentStatus ? ActivityUtil.calcStatusBarHeight(UserCenterActivity.this) : 0)
                .setErrorImageRes(R.mipmap.glide_error_4_3)
                .setOnPictureLongPressListener((v, url, pos) -> {
                    // Skips the dialog when the activity is already finishing, because it would be
                    // attached to a closing window.
                    if (!isFinishing()) {
                        list.clear();
                        list.add("保存图片");
                        // The dialog holds a single item, so any item click saves the picture and
                        // the position is ignored.
                        StyledDialog.showBottomItemDialog(UserCenterActivity.this, list, "取消", true, true, new MyItemDialogListener() {
                            @Override
                            public void onItemClick(String text, int position) {
                                new PreservePictureTask(UserCenterActivity.this, url).execute();
                            }
                        });

                    }
                })
                .setLoader((context, url, lc) -> {
                            // Bridges Glide's bitmap load to the viewer's own callback, passing
                            // start, success and failure through unchanged.
                            Glide.with(context)
                                    .asBitmap()
                                    .load(url)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            lc.onResourceReady(resource);
                                        }

                                        @Override
                                        public void onLoadStarted(Drawable placeholder) {
                                            lc.onLoadStarted(placeholder);
                                        }


                                        @Override
                                        public void onLoadFailed(Drawable errorDrawable) {
                                            lc.onLoadFailed(errorDrawable);
                                        }
                                    });
                        }
                )
                .setExitGesture(() -> {
                    setStatusBar();
                })
                .create();


    }

    /**
     * Both status-bar setters keep dark icons and differ only in background color: white for the
     * profile page, black while the viewer is open.
     */
    private void setStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    private void setTransparentStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(true)
                .init();
    }

    private void selectHeight() {
        // options1 is the chosen index into HeightItems; the other wheels are unused because
        // setPicker is given a single list.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //设置用户身高
            String tx = HeightItems.get(options1);
            // The text is set before the server answers; a successful response redraws it through
            // updateUser, a failure leaves it as chosen.
            tvUserHeight.setText(tx);
            UpdateUserBean user = new UpdateUserBean();
            // Every update request built in this class sets the sign to the current signature
            // text, so it goes along with whichever field changed.
            user.setSign(tvUserAssign.getText().toString());
            // Strips the two-character "cm" suffix: "175cm" becomes "175", then 175.
            user.setHeight(Integer.valueOf(tx.substring(0, tx.length() - 2)));
            updateUserData(user);
        })
                .setTitleText("身高(cm)")
                .setSubmitText("确认")
                .setCancelText("取消")
                .setSelectOptions(HeightItems.indexOf(tvUserHeight.getText().toString()))
                .setCancelColor(getResources().getColor(R.color._1678FF))
                .setSubmitColor(getResources().getColor(R.color._1678FF))
                .build();
        pvOptions.setPicker(HeightItems);
        pvOptions.show();
    }

    private void selectMarry() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //设置用户婚姻状况
            String tx = MarryItems.get(options1);
            tvUserMarry.setText(tx);
            UpdateUserBean user = new UpdateUserBean();
            user.setSign(tvUserAssign.getText().toString());
            user.setMarital(tx);
            updateUserData(user);
        }).setCancelColor(getResources().getColor(R.color._1678FF))
                .setSubmitColor(getResources().getColor(R.color._1678FF))
                .setSubmitText("确认")
                .setCancelText("取消")
                .setSelectOptions(MarryItems.indexOf(tvUserMarry.getText().toString()))
                .build();
        pvOptions.setPicker(MarryItems);
        pvOptions.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The bean is created up front but used only by the name and signature cases; the avatar
        // case builds its own after upload.
        super.onActivityResult(requestCode, resultCode, data);
        String tx;
        UpdateUserBean user = new UpdateUserBean();
        // Cancelled or failed results are ignored, leaving every field unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CHANGE_NAME:
                    // The name and signature cases read the intent extras directly, so these child
                    // screens must return data with RESULT_OK.
                    tx = data.getStringExtra("user_name");
                    tvNickname.setText(tx);
                    user.setSign(tvUserAssign.getText().toString());
                    user.setNickname(tx);
                    updateUserData(user);
                    break;
                case CHANGE_ASSIGN:
                    tx = data.getStringExtra("user_assign");
                    tvUserAssign.setText(tx);
                    user.setSign(tx);
                    updateUserData(user);
                    break;
                case PICK_AVATAR_REQUEST:
                    onPicked(data);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sends the partial user to the server; on success updateUser redraws every field and
     * refreshes the cache, on failure the error is only logged.
     */
    private void updateUserData(UpdateUserBean user) {
        RetrofitUtils.getInstance().getUserService().updateUser(TokenUtils.getAuthenHeader(), user)
                .enqueue(new StringCallBack<User>() {
                    @Override
                    public void onResponse(Call<User> call, Response<User> response) {
                        if (response.isSuccessful() && response.body().getCode() == 200) {
                            updateUser(response.body().getData());
                        }
                    }

                    @Override
                    public void onFailure(Call<User> call, Throwable t) {
                        Log.d("UserCenterActivity", t.getMessage());
                    }
                });
    }

    private void onPicked(Intent data) {
        // A null intent or an empty or missing image list ends here without starting an upload.
        if (data == null) {
            return;
        }

        // The key must match the one the image picker writes its results under.
        ArrayList<GLImage> images = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");

        if (images == null || images.isEmpty()) {
            return;
        }

        // Only the first picked image is used as the avatar.
        final GLImage image = images.get(0);
        Log.d(TAG, image.getPath());
        updateAvatar(image.getPath());
    }

    /**
     * Holds the running upload so cancelUpload can abort it; null means no upload is in progress.
     */
    AbortableFuture<String> uploadAvatarFuture;
    /**
     * Created when the activity is constructed, so timeoutTask runs on the main thread.
     */
    private Handler timeoutHandler = new Handler();

    /**
     * Control runs: progress dialog, timeout timer, NOS upload, then on success a server update, a
     * cache write and a NIM user-info update. User cancel, timeout, failure and success all end in
     * onUpdateDone, which stops the timer and closes the dialog.
     */
    private void updateAvatar(final String filepath) {
        if (TextUtils.isEmpty(filepath)) {
            return;
        }
        final File file = new File(filepath);
        // 显示进度对话框，用户可取消上传
        DialogMaker.showProgressDialog(UserCenterActivity.this, null, null, true, dialog -> {
            cancelUpload(R.string.user_info_update_cancel);
        }).setCanceledOnTouchOutside(true);
        // 添加超时定时器
        timeoutHandler.postDelayed(timeoutTask, AVATAR_TIME_OUT);
        // 开始上传
        uploadAvatarFuture = NIMClient.getService(NosService.class).upload(file, "image/jpeg");
        uploadAvatarFuture.setCallback(new RequestCallbackWrapper<String>() {
            @Override
            public void onResult(int code, String url, Throwable exception) {
                // A success code with an empty URL is treated as a failure.
                if (code == ResponseCode.RES_SUCCESS && !TextUtils.isEmpty(url)) {
                    UpdateUserBean user = new UpdateUserBean();
                    user.setAvatar(url);
                    user.setSign(tvUserAssign.getText().toString());
                    updateUserData(user);
                    // The URL is cached right away, without waiting for the server update or the
                    // NIM update to answer.
                    SPUtils.putStringValue("user_info", "user_head", url);
                    // 更新sdk资料
                    UserUpdateHelper.update(UserInfoFieldEnum.AVATAR, url, new RequestCallbackWrapper<Void>() {
                        @Override
                        public void onResult(int code, Void result, Throwable exception) {
                            // Both branches end the upload the same way; only the toast differs.
                            if (code == ResponseCode.RES_SUCCESS) {
                                ToastHelper.showToast(UserCenterActivity.this, R.string.head_update_success);
                                onUpdateDone();
                            } else {
                                ToastHelper.showToast(UserCenterActivity.this, R.string.head_update_failed);
                                onUpdateDone();
                            }
                        }
                    });
                } else {
                    ToastHelper.showToast(UserCenterActivity.this, R.string.user_info_update_failed);
                    onUpdateDone();
                }
            }
        });
    }

    /**
     * The message differs by caller: the dialog's cancel passes user_info_update_cancel, the
     * timeout passes user_info_update_failed. The null check also makes a timeout that fires after
     * the upload ended do nothing.
     */
    private void cancelUpload(int resId) {
        if (uploadAvatarFuture != null) {
            uploadAvatarFuture.abort();
            ToastHelper.showToast(UserCenterActivity.this, resId);
            onUpdateDone();
        }
    }

    /**
     * Posted by updateAvatar and removed by onUpdateDone; if it runs first, it aborts the upload
     * as a failure.
     */
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            cancelUpload(R.string.user_info_update_failed);
        }
    };

    private void onUpdateDone() {
        // Clearing the future marks the upload as finished, which turns later cancel calls into
        // no-ops; the pending timeout is removed, so it cannot end a later upload.
        uploadAvatarFuture = null;
        timeoutHandler.removeCallbacks(timeoutTask);
        // Closes the progress dialog opened in updateAvatar; this method runs on every path that
        // ends an upload.
        DialogMaker.dismissProgressDialog();
    }
}
