/*
 * Loads the user's privacy settings from the server and mirrors them on five switches; each switch
 * change is then posted back to the server as a single field. The server encodes each setting as 2
 * for on and 1 for off. getDataFormServer maps 2 to checked and any other value to unchecked, and
 * updatePrivacy maps checked back to 2 and unchecked to 1. When an update gets no body or a code
 * other than 200, the settings are fetched again so the switches match what the server holds. The
 * black-list row and its label both open BlackListActivity.
 */
package im.lianliao.app.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.dl.common.base.BaseActivity;
import com.dl.common.utils.ToastUtil;

import im.lianliao.app.R;
import im.lianliao.app.contact.activity.BlackListActivity;
import im.lianliao.app.entity.Code;
import im.lianliao.app.entity.PrivacyBean;
import im.lianliao.app.retrofit.RetrofitUtils;
import im.lianliao.app.retrofit.StringCallBack;
import im.lianliao.app.utils.TokenUtils;

import java.util.HashMap;
import java.util.Map;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import retrofit2.Call;
import retrofit2.Response;

public class PrivacySetActivity extends BaseActivity {

    @BindView(R.id.add_switch)
    Switch addSwitch;
    @BindView(R.id.phone_switch)
    Switch phoneSwitch;
    @BindView(R.id.symbol_switch)
    Switch symbolSwitch;
    @BindView(R.id.height_switch)
    Switch heightSwitch;
    @BindView(R.id.chatroom_switch)
    Switch chatroomSwitch;
    @BindView(R.id.root)
    ScrollView rootScro;
    @BindView(R.id.black_list)
    TextView blackList;
    /**
     * Last loaded server values, true when the matching server field is 2.
     */
    private boolean isAllowFriend;
    private boolean isAllowPhone;
    private boolean isAllowSymbol;
    private boolean isCloseHeight;

    @Override
    public int getContentViewId() {
        return R.layout.activity_privacy_set;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        OverScrollDecoratorHelper.setUpOverScroll(rootScro);
        getDataFormServer();
    }

    private void getDataFormServer() {
        // Each request sends the auth header from TokenUtils, and the response is parsed into a
        // PrivacyBean.
        RetrofitUtils.getInstance().getSecureService().checkPrivacy(TokenUtils.getAuthenHeader()).enqueue(new StringCallBack<PrivacyBean>() {
            @Override
            public void onResponse(Call<PrivacyBean> call, Response<PrivacyBean> response) {
                // Retrofit gives a null body for non-2xx responses as well as empty ones, so both
                // cases show the network warning and leave the switches unchanged.
                if (response.body() == null) {
                    ToastUtil.warn("网络连接失败，请检测网络后重试");
                    return;
                }
                // Any code other than 200 is ignored without a message, and the switches keep
                // their current states.
                if (response.body().getCode() == 200) {
                    isAllowFriend = response.body().getData().getAllow_friends() == 2 ? true : false;
                    isAllowPhone = response.body().getData().getAllow_mobile_search() == 2 ? true : false;
                    isAllowSymbol = response.body().getData().getAllow_symbol_search() == 2 ? true : false;
                    isCloseHeight = response.body().getData().getClose_birth_height() == 2 ? true : false;
                    // The group-join setting goes straight to its switch and is not cached in a
                    // field.
                    chatroomSwitch.setChecked(response.body().getData().getAllow_join_group() == 2 ? true : false);
                    // setChecked fires the bound OnCheckedChanged listener whenever it changes a
                    // switch's state, so loading can post updatePrivacy for every switch that
                    // moves from its current state.
                    addSwitch.setChecked(isAllowFriend);
                    phoneSwitch.setChecked(isAllowPhone);
                    symbolSwitch.setChecked(isAllowSymbol);
                    heightSwitch.setChecked(isCloseHeight);
                }
            }
        });

    }

    /**
     * Builds a map holding one setting, chosen by the switch id. For example, turning the phone
     * switch off sends allow_mobile_search = 1, and turning it on sends 2. Only the five bound ids
     * call this method, so the map always carries exactly one key.
     */
    private void updatePrivacy(int resId, boolean isCheck) {
        Map<String, Integer> params = new HashMap<>();
        switch (resId) {
            case R.id.add_switch:
                params.put("allow_friends", isCheck ? 2 : 1);
                break;
            case R.id.phone_switch:
                params.put("allow_mobile_search", isCheck ? 2 : 1);
                break;
            case R.id.symbol_switch:
                params.put("allow_symbol_search", isCheck ? 2 : 1);
                break;
            case R.id.height_switch:
                params.put("close_birth_height", isCheck ? 2 : 1);
                break;
            case R.id.chatroom_switch:
                params.put("allow_join_group", isCheck ? 2 : 1);
                break;
        }
        // A success changes nothing on screen, because the switch already shows the state the user
        // chose.
        RetrofitUtils.getInstance().getSecureService().privacyUpdate(TokenUtils.getAuthenHeader(), params).enqueue(new StringCallBack<Code>() {
            @Override
            public void onResponse(Call<Code> call, Response<Code> response) {
                // A failed or refused update is shown, and the switches are read again from the
                // server, so they show what is saved.
                if (response.body() == null) {
                    ToastUtil.warn("网络连接失败，请检测网络后重试");
                    getDataFormServer();
                } else if (response.body().getCode() != 200) {
                    ToastUtil.warn(response.body().getMsg());
                    getDataFormServer();
                }
            }
        });
    }

    @OnClick({R.id.rl_black_list, R.id.tv_back, R.id.black_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_black_list:
            case R.id.black_list:
                // BlackListActivity.start launches the screen, then executeForwardAnim plays the
                // swipe-back library's forward transition for it.
                BlackListActivity.start(this);
                BGASwipeBackHelper.executeForwardAnim(this);
                break;
            case R.id.tv_back:
                mSwipeBackHelper.backward();
                break;
        }
    }

    @OnCheckedChanged({R.id.add_switch, R.id.phone_switch, R.id.symbol_switch, R.id.height_switch, R.id.chatroom_switch})
    public void privacyCheck(CompoundButton view, boolean isChecked) {
        // The switch's id decides which server field updatePrivacy sends.
        updatePrivacy(view.getId(), isChecked);
    }

}
