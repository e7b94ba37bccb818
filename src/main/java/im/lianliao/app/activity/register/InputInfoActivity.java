/*
 * Collects the profile a new account must fill in (avatar, nickname, gender, birth date, height
 * and marital status) and submits it. Gender comes from the radio group and the other choices from
 * pickers. The avatar is uploaded through the NIM SDK's NosService first, and the URL it returns
 * becomes headUrl. checkData refuses to submit until all six values are set, then asks for
 * confirmation, and sendDataToNet posts them; on success the values are cached and the swipe-back
 * helper moves on to NewHomeActivity, finishing this screen.
 */
package im.lianliao.app.activity.register;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dl.common.base.BaseActivity;
import com.dl.common.utils.ToastUtil;
import com.example.qlibrary.dialog.DialogUtils;
import com.example.qlibrary.utils.DateUtil;
import com.example.qlibrary.utils.InputMethodUtil;
import com.example.qlibrary.utils.SPUtils;
import com.example.qlibrary.utils.StringUtils;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.nos.NosService;

import im.lianliao.app.R;
import im.lianliao.app.activity.home.NewHomeActivity;
import im.lianliao.app.activity.login.AccountLoginActivity;
import im.lianliao.app.common.ToastHelper;
import im.lianliao.app.common.media.imagepicker.ImagePickerLauncher;
import im.lianliao.app.common.media.model.GLImage;
import im.lianliao.app.common.ui.dialog.DialogMaker;
import im.lianliao.app.common.ui.imageview.HeadImageView;
import im.lianliao.app.entity.User;
import im.lianliao.app.retrofit.RetrofitUtils;
import im.lianliao.app.retrofit.StringCallBack;
import im.lianliao.app.utils.TokenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class InputInfoActivity extends BaseActivity {
    /**
     * Request code that onActivityResult matches before treating a result as a picked avatar.
     */
    private static final int PICK_AVATAR_REQUEST = 14;
    @BindView(R.id.user_icon)
    HeadImageView userIcon;
    @BindView(R.id.tv_nickname)
    EditText tvNickname;
    @BindView(R.id.user_gender)
    RadioGroup userGender;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.register_height)
    TextView registerHeight;
    @BindView(R.id.register_marry)
    TextView registerMarry;
    /**
     * Picker choices: height labels such as "170cm", filled by initData, and the four marital
     * states.
     */
    private List<String> HeightItems = new ArrayList<>();
    private List<String> MarryItems = new ArrayList<>();
    /**
     * Pending avatar upload; onUpdateDone clears it after a failed upload.
     */
    AbortableFuture<String> uploadAvatarFuture;

    /**
     * Each stays null until the user chooses a value, and checkData blocks submission while any of
     * them is empty.
     */
    private String sex;//性别
    private String mBirthday;//生日
    private String mHeight;//身高
    private String mMarry;//婚育情况
    private String mNickName;//昵称
    private String headUrl;
    /**
     * Code sent to the server: 1 for the male radio button and 2 for the female one. It stays 0
     * only while sex is unset, and checkData rejects that case.
     */
    private int gender;

    public static void start(Context context) {
        Intent intent = new Intent(context, InputInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_input_info;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initData();
        // sex and gender are only ever set together here, so a non-empty sex means gender is 1 or
        // 2.
        userGender.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.edit_radio_nan) {//男
                sex = "男";
                gender = 1;
            } else if (checkedId == R.id.edit_radio_nv) {//女
                sex = "女";
                gender = 2;
            }

        });
    }

    //初始化数据
    private void initData() {
        HeightItems.clear();
        // Heights from 80 to 220 inclusive, 141 labels in all, each ending in "cm", which
        // sendDataToNet strips off.
        for (int i = 80; i < 221; i++) {
            HeightItems.add(i + "cm");
        }

        MarryItems.clear();
        MarryItems.add("未婚");
        MarryItems.add("已婚");
        MarryItems.add("离异");
        MarryItems.add("丧偶");

    }

    @OnClick({R.id.title_back, R.id.user_icon, R.id.register_done,
            R.id.register_height, R.id.more_height,
            R.id.register_marry, R.id.more_marry,
            R.id.tv_birthday, R.id.more_birthday})
    public void onViewClicked(View view) {
        // Each picker can be opened from either of two view ids.
        switch (view.getId()) {
            case R.id.title_back:
                mSwipeBackHelper.backwardAndFinish(AccountLoginActivity.class);
                break;
            case R.id.user_icon://选择头像
                ImagePickerLauncher.pickImage(InputInfoActivity.this, PICK_AVATAR_REQUEST, R.string.set_head_image);
                break;
            case R.id.register_done://确认注册，上传信息
                checkData();
                break;
            case R.id.tv_birthday:
            case R.id.more_birthday:
                showDatePicker();
                break;
            case R.id.register_height:
            case R.id.more_height:
                selectHeight();
                break;
            case R.id.register_marry:
            case R.id.more_marry:
                weatherMarry();
                break;
        }
    }

    /**
     * 返回键，直接返回到选择登陆状态页
     */
    @Override
    public void onBackPressed() {
        // After the default back handling, the swipe-back helper still moves to
        // AccountLoginActivity, the same target as the title back button.
        super.onBackPressed();
        mSwipeBackHelper.backwardAndFinish(AccountLoginActivity.class);
    }

    /**
     * 选择生日
     */
    private void showDatePicker() {
        // Only the year, month and day columns are shown, and the picker opens on the current
        // date. The chosen Date is turned into milliseconds and formatted by
        // DateUtil.getStringData; that text is the birthAt value sent later.
        TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {
            mBirthday = DateUtil.getStringData(date.getTime());
            tvBirthday.setText(mBirthday);
        })
                .setSubmitText("确认")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setContentTextSize(15)
                .setSubmitColor(getResources().getColor(R.color._1678FF))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color._4D4D4D))//取消按钮文字颜色
                .setType(new boolean[]{true, true, true, false, false, false})//单位{年,月份，日，时,分,秒}
                .setLabel("年", "月", "日", null, null, null)//标签用来区别单位
                .setDate(Calendar.getInstance())//默认系统时间
                .build();
        pvTime.show();
    }

    private void selectHeight() {
        // options1 is an index into HeightItems, so the stored height keeps its "cm" suffix.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            String tx = HeightItems.get(options1);
            mHeight = tx;
            registerHeight.setText(tx);
        })
                .setSubmitText("确认")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("身高(cm)")//标题
                .setSelectOptions(HeightItems.size() >> 1)//默认选中项
                .setCancelColor(getResources().getColor(R.color._1678FF))//取消按钮文字颜色
                .setSubmitColor(getResources().getColor(R.color._1678FF))//确定按钮文字颜色
                .build();
        pvOptions.setPicker(HeightItems);//一级选择器
        pvOptions.show();
    }

    private void weatherMarry() {
        // The chosen label itself, not its index, is stored and later sent as marital.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            String tx = MarryItems.get(options1);
            mMarry = tx;
            registerMarry.setText(tx);
        })
                .setSubmitText("确认")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(getResources().getColor(R.color._1678FF))//取消按钮文字颜色
                .setSubmitColor(getResources().getColor(R.color._1678FF))//确定按钮文字颜色
                .build();
        pvOptions.setPicker(MarryItems);//一级选择器
        pvOptions.show();
    }

    /**
     * Validates before any network call: all six values must be non-empty, and headUrl is set only
     * by a successful avatar upload, so a failed or skipped upload blocks submission. Cancel only
     * closes the dialog so the fields can still be changed; confirm closes it and submits.
     */
    private void checkData() {
        mNickName = tvNickname.getText().toString().trim();
        if (StringUtils.isEmpty(sex) || StringUtils.isEmpty(mBirthday)
                || StringUtils.isEmpty(mHeight) || StringUtils.isEmpty(mMarry)
                || StringUtils.isEmpty(headUrl) || StringUtils.isEmpty(mNickName)) {
            ToastUtil.warn("您填写的信息不完整，请检查后重新点击");
        } else {
            DialogUtils.showTwoBtn(this, null, "性别、出生日期注册后将不能更改,请认真填写", "重新选择", "好的", false, false, new DialogUtils.DialogTwoBtnListener() {
                @Override
                public void cancel(DialogInterface dialogInterface) {
                    dialogInterface.dismiss();
                }

                @Override
                public void confirm(DialogInterface dialogInterface) {
                    dialogInterface.dismiss();
                    sendDataToNet();
                }
            });


        }
    }

    private void sendDataToNet() {
        DialogMaker.showProgressDialog(this, "");
        // Drops the two-character "cm" suffix, so "170cm" becomes "170"; checkData has already
        // made sure mHeight is set.
        String height = mHeight.substring(0, mHeight.length() - 2);
        // Read and trimmed again at send time, so the nickname that is sent and cached matches the
        // field as it is now.
        mNickName = tvNickname.getText().toString().trim();
        Map<String, Object> params = new HashMap<>();
        params.put("avatar", headUrl);
        params.put("nickname", mNickName);
        params.put("birthAt", mBirthday);
        params.put("gender", gender);
        params.put("marital", mMarry);
        params.put("height", height);
        // sign is always sent empty from this screen.
        params.put("sign", "");
        String authHeader;
        // A non-empty token stored under user_register_login_token is sent as a Bearer header;
        // otherwise the general header from TokenUtils is used.
        if (SPUtils.getStringValue("user_info", "user_register_login_token", "").isEmpty()) {
            authHeader = TokenUtils.getAuthenHeader();
        } else {
            authHeader = "Bearer " + SPUtils.getStringValue("user_info", "user_register_login_token", "");
        }
        RetrofitUtils.getInstance().getUserService().updateUserDataNew(authHeader, params).enqueue(new StringCallBack<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                // Success is shown only through navigation; a failed response closes the progress
                // dialog and says so.
                if (response.isSuccessful() && response.body().getCode() == 200) {
                    // Caches the nickname, avatar URL and marital status and sets user_info_state
                    // to 1 before leaving for the home screen.
                    SPUtils.putStringValue("user_info", "nick_name", mNickName);
                    SPUtils.putStringValue("user_info", "user_head", headUrl);
                    SPUtils.putStringValue("user_info", "user_marry", mMarry);
                    SPUtils.putIntValue("user_info", "user_info_state", 1);
                    mSwipeBackHelper.forwardAndFinish(new Intent(InputInfoActivity.this, NewHomeActivity.class));
                } else {
                    ToastHelper.showToast(InputInfoActivity.this, R.string.user_info_update_failed);
                    DialogMaker.dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                ToastHelper.showToast(InputInfoActivity.this, R.string.user_info_update_failed);
                DialogMaker.dismissProgressDialog();
            }
        });
    }

    /**
     * 点击空白隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event is always passed on to super, so the tap
        // still reaches its target after the keyboard closes.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (InputMethodUtil.isShouldHideInput(v, ev)) {
                InputMethodUtil.closeKeybord(tvNickname, this);
                tvNickname.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks and results for other requests are ignored.
        if (resultCode != RESULT_OK || requestCode != PICK_AVATAR_REQUEST) {
            return;
        }
        onPicked(data);
    }

    private void onPicked(Intent data) {
        if (data == null) {
            return;
        }

        // The picker returns a serialized list. Only its first image is used, and a missing or
        // empty list leaves the avatar unchanged.
        @SuppressWarnings("unchecked")
        ArrayList<GLImage> images = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
        if (images == null || images.isEmpty()) {
            return;
        }
        GLImage image = images.get(0);
        updateAvatar(image.getPath());
    }

    private void updateAvatar(final String path) {
        // An empty path returns before the progress dialog is shown, so there is nothing to
        // dismiss.
        if (TextUtils.isEmpty(path)) {
            return;
        }

        File file = new File(path);
        DialogMaker.showProgressDialog(this, "");
        // Uploads the file as image/jpeg. The callback counts as success only on RES_SUCCESS with
        // a non-empty URL, which is then shown and kept as headUrl for submission. Any other
        // result shows a toast and goes through onUpdateDone, which drops the future and closes
        // the dialog.
        uploadAvatarFuture = NIMClient.getService(NosService.class).upload(file, "image/jpeg");
        uploadAvatarFuture.setCallback(new RequestCallbackWrapper<String>() {
            @Override
            public void onResult(int code, String url, Throwable exception) {
                if (code == ResponseCode.RES_SUCCESS && !TextUtils.isEmpty(url)) {
                    DialogMaker.dismissProgressDialog();
                    userIcon.loadAvatar(url);
                    headUrl = url;
                } else {
                    ToastHelper.showToast(InputInfoActivity.this, R.string.user_info_update_failed);
                    onUpdateDone();
                }
            }
        });
    }

    private void onUpdateDone() {
        uploadAvatarFuture = null;
        DialogMaker.dismissProgressDialog();
    }

}
