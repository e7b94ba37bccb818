/*
 * Builds the friend-finding tab: a three-page ViewPager tied to a TabLayout, a protect switch, and
 * header buttons that open other screens. The switch starts from the cached user_blindStatus value
 * and asks for confirmation in a dialog. Only after the user confirms does it send the new flag
 * through putDataToNetWork, which saves the server's reply or puts the switch back. A scan is
 * launched with request code 1, and onActivityResult hands a successful result to
 * TokenUtils.handleQrCode. Each resume jumps the pager back to its first page.
 */
package im.lianliao.app.fragment.home;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.dl.common.base.BaseFragment;
import com.dl.common.utils.ToastUtil;
import com.example.qlibrary.dialog.MyDialogListener;
import com.example.qlibrary.dialog.StyledDialog;
import com.example.qlibrary.utils.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.nanchen.scanner.module.CaptureActivity;

import im.lianliao.app.R;
import im.lianliao.app.activity.home.ContractActivity;
import im.lianliao.app.activity.home.FlagShipActivity;
import im.lianliao.app.activity.home.QrCodeActivity;
import im.lianliao.app.activity.home.SubLoginActivity;
import im.lianliao.app.activity.home.TeamViewActivity;
import im.lianliao.app.common.ui.widget.SwitchButton;
import im.lianliao.app.entity.ProtectBean;
import im.lianliao.app.fragment.findfriend.NewHomeTownFragment;
import im.lianliao.app.fragment.findfriend.NewMomentFragment;
import im.lianliao.app.fragment.findfriend.NewNearbyFragment;
import im.lianliao.app.retrofit.RetrofitUtils;
import im.lianliao.app.retrofit.StringCallBack;
import im.lianliao.app.utils.SaveDataUtils;
import im.lianliao.app.utils.TokenUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * description: 交友
 */

public class FindFriendFragment extends BaseFragment {
    @BindView(R.id.xiangqing_vp)
    ViewPager findNew;
    @BindView(R.id.protect_user)
    SwitchButton protectSwitch;
    @BindView(R.id.color_tt)
    TabLayout colorTt;
    /**
     * Tab labels; getCount takes its size from this array, so it must stay the same length as the
     * fragment list built in setViewPager.
     */
    private String[] titles = {"附近", "新人", "此刻"};

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_friend_date;
    }

    @Override
    public void initView() {
        setViewPager();
        // A stored 0, which is also the default when nothing is cached, shows the switch checked;
        // any other number shows it unchecked.
        boolean status = SPUtils.getIntValue("user_info", "user_blindStatus", 0) == 0 ? true : false;
        protectSwitch.setCheck(status);
        protectSwitch.setOnChangedListener(new SwitchButton.OnChangedListener() {
            @Override
            public void OnChanged(View v, boolean checkState) {
                // checkState is the switch's new state: switching on sends 0 and switching off
                // sends 1, matching the 0-means-checked rule used when reading the cache.
                if (checkState) {
                    StyledDialog.showAlert(mActivity, "温馨提示", "开启保护，您将会在交友列表中屏蔽自己，将不会有人添加你", "确定", "取消", "", false, false, new MyDialogListener() {
                        @Override
                        public void onFirst(DialogInterface dialog) {
                            putDataToNetWork(0);
                            dialog.dismiss();
                        }

                        @Override
                        public void onSecond(DialogInterface dialog) {
                            // Cancel sends no request and undoes the user's toggle by putting the
                            // switch back off.
                            protectSwitch.setCheck(false);
                            dialog.dismiss();
                        }
                    }, true);
                } else {
                    StyledDialog.showAlert(mActivity, "温馨提示", "关闭保护，您将会在交友列表中展示自己，将会有人添加你", "确定", "取消", "", false, false, new MyDialogListener() {
                        @Override
                        public void onFirst(DialogInterface dialog) {
                            putDataToNetWork(1);
                            dialog.dismiss();
                        }

                        @Override
                        public void onSecond(DialogInterface dialog) {
                            // Cancel sends no request and undoes the user's toggle by putting the
                            // switch back on.
                            protectSwitch.setCheck(true);
                            dialog.dismiss();
                        }
                    }, true);
                }
            }
        });
    }

    /**
     * Sends the protect flag and, only on HTTP success with body code 200, saves the returned data
     * locally; any other result leaves local data as it was and puts the switch back.
     */
    private void putDataToNetWork(int value) {
        // The call is asynchronous, so the switch already shows the new state while the request
        // runs.
        RetrofitUtils.getInstance().getSecureService().userProtect(TokenUtils.getAuthenHeader(), value).enqueue(new StringCallBack<ProtectBean>() {
            @Override
            public void onResponse(Call<ProtectBean> call, Response<ProtectBean> response) {
                if (response.isSuccessful() && response.body().getCode() == 200) {
                    SaveDataUtils.saveData(response.body().getData());
                } else if (protectSwitch != null) {
                    // Reverts the toggle: value 1 was sent when the user switched off, so
                    // setCheck(true) restores the checked state, and value 0 restores the
                    // unchecked one.
                    protectSwitch.setCheck(value == 1);
                }
            }


            @Override
            public void onFailure(Call<ProtectBean> call, Throwable t) {
                // Lets StringCallBack run its own failure handling first, then reverts the switch
                // the same way as an unsuccessful reply.
                super.onFailure(call, t);
                if (protectSwitch != null) {
                    protectSwitch.setCheck(value == 1);
                }
            }
        });
    }


    /**
     * Creates the three child pages in the same order as titles, so position 0 is labelled 附近, 1
     * is 新人 and 2 is 此刻.
     */
    private void setViewPager() {
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(new NewNearbyFragment());
        fragments.add(new NewHomeTownFragment());
        fragments.add(new NewMomentFragment());
        // The child fragment manager nests the pages inside this fragment, and
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the legacy contract where pages learn their
        // visibility through setUserVisibleHint.
        findNew.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public Fragment getItem(int i) {
                // Returns the same instances created above; FragmentPagerAdapter calls this only
                // for a page it has not already added.
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                // The count comes from titles, not from fragments: with 3 of each, positions 0 to
                // 2 are valid, so the two lists must stay equal in length.
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // All three callbacks are empty, so changing pages triggers no extra work here.
        findNew.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // setupWithViewPager builds one tab per page and takes each label from getPageTitle.
        colorTt.setupWithViewPager(findNew);
    }

    /**
     * One handler for six header views; each case opens a different screen.
     */
    @OnClick({R.id.goto_scan, R.id.goto_qrcode, R.id.rl_phone_contract, R.id.rl_user_group, R.id.rl_shop_num,R.id.sub_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goto_qrcode:
                QrCodeActivity.start(mActivity, 0, TokenUtils.getSymbol(), TokenUtils.getUserId());
                break;
            case R.id.goto_scan:
                // Request code 1 is the value onActivityResult checks to recognise a scan result.
                startActivityForResult(new Intent(mActivity, CaptureActivity.class), 1);

                break;
            case R.id.rl_phone_contract:
                startActivity(ContractActivity.class);
                break;
            case R.id.rl_user_group:

                TeamViewActivity.start(mActivity);
                break;
            case R.id.rl_shop_num:
                startActivity(FlagShipActivity.class);
                // Runs the swipe-back helper's forward transition right after FlagShipActivity is
                // started.
                BGASwipeBackHelper.executeForwardAnim(mActivity);
                break;
            //免登
            case R.id.sub_login:
                SubLoginActivity.start(mActivity);
                break;

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume returns the pager to the first page, so the tab chosen before leaving is
        // not kept.
        findNew.setCurrentItem(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled scan, returns with no message.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            if (data != null) {
                TokenUtils.handleQrCode(data, mActivity);


            } else {
                ToastUtil.warn("扫描失败");
            }
        }
    }
}
