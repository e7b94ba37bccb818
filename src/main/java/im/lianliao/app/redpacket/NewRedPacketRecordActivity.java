/*
 * Shows the signed-in user's sent or received red-packet records in one of two XRecyclerView
 * lists, with only one list visible at a time. init builds the received list; picking an item in
 * the right-menu bottom dialog rebuilds the chosen list from scratch. Each build inflates a new
 * header, asks the server for that type's totals, and starts a refresh that loads the first page.
 * Later pages pass the id of the last loaded record as a cursor. That cursor (redpacket_id) and
 * the more flag are shared by both lists.
 */
package im.lianliao.app.redpacket;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.dl.common.base.BaseActivity;
import com.example.qlibrary.dialog.MyItemDialogListener;
import com.example.qlibrary.dialog.StyledDialog;
import com.example.qlibrary.utils.DecimalUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import im.lianliao.app.R;
import im.lianliao.app.adapter.NewRedPacketRecAdapter;
import im.lianliao.app.adapter.NewSendRecordAdapter;
import im.lianliao.app.api.NimUIKit;
import im.lianliao.app.common.ui.imageview.HeadImageView;
import im.lianliao.app.entity.RedPacketRecord;
import im.lianliao.app.entity.RedpackTotal;
import im.lianliao.app.retrofit.RetrofitUtils;
import im.lianliao.app.retrofit.StringCallBack;
import im.lianliao.app.utils.TokenUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 红包记录 新
 */
public class NewRedPacketRecordActivity extends BaseActivity {
    /**
     * Type codes for the totals request; the record requests pass the same literal values, 1 for
     * sent and 2 for received.
     */
    public static final int SEND_REDPACKET = 1;
    public static final int REC_REDPACKET = 2;

    @BindView(R.id.my_rp_title)
    TextView myRpTitle;
    @BindView(R.id.user_rp_rec_info)
    XRecyclerView userRecInfo;
    @BindView(R.id.user_rp_sed_info)
    XRecyclerView userSedInfo;
    /**
     * Dialog labels, in the order choose() expects: position 0 is sent, position 1 is received.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * The header of whichever list was built last; each init call replaces it, and
     * updateHeaderData compares against it to drop late replies.
     */
    private View header;
    private NewSendRecordAdapter mSedAdapter;
    private NewRedPacketRecAdapter mRecAdapter;
    /**
     * Shared by both lists: an empty page from either request sets it false, and a non-empty page
     * from either sets it back to true.
     */
    private boolean more = true;
    /**
     * Paging cursor holding the id of the last record appended to a list; an empty string is
     * passed instead on refresh to ask for the first page.
     */
    private String redpacket_id = "";
    /**
     * Backing lists for the adapters, recreated on every rebuild so a switch starts empty.
     */
    private ArrayList<RedPacketRecord.DataBean> listSedData;
    private ArrayList<RedPacketRecord.DataBean> listRecData;

    /**
     * The context is cast to Activity for the forward animation, so calling with a non-Activity
     * context throws ClassCastException.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, NewRedPacketRecordActivity.class);
        context.startActivity(intent);
        BGASwipeBackHelper.executeForwardAnim((Activity) context);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_new_red_packet_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Colors the status bar to match the red-packet title bar and keeps light status-bar text.
        ImmersionBar.with(this)
                .statusBarColor(R.color.redpacket_title)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true).init();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Clearing first keeps the dialog labels from doubling if init runs again.
        mList.clear();
        mList.add("发出的红包");
        mList.add("收到的红包");

        initRecInfo();

    }

    private void initRecInfo() {
        userRecInfo.setVisibility(View.VISIBLE);
        userSedInfo.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        userRecInfo.setLayoutManager(layoutManager);
        userRecInfo.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        userRecInfo.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        userRecInfo.setArrowImageView(R.drawable.iconfont_downgrey);
        userRecInfo.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        // Rebuilding the same list through choose() would otherwise stack a second header above
        // the first.
        userRecInfo.removeAllHeaderView();
        // Inflated against the content view only to get layout params; it is not attached there,
        // since addHeaderView places it.
        header = LayoutInflater.from(this).inflate(R.layout.header_redpacket, findViewById(android.R.id.content), false);
        // The totals request is asynchronous, so the header is added blank and filled when the
        // reply arrives.
        updateHeaderData(REC_REDPACKET);
        userRecInfo.addHeaderView(header);
        userRecInfo.getDefaultFootView().setLoadingHint("加载中");
        userRecInfo.getDefaultFootView().setNoMoreHint("加载完毕");
        listRecData = new ArrayList<>();

        userRecInfo.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After a one-second delay the first page is requested with clearing;
                // refreshComplete runs right after the request is queued, and the reply callback
                // refreshes the adapter again once data lands.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getRecRedPacket("", true);
                        mRecAdapter.notifyDataSetChanged();
                        if (userRecInfo != null) {
                            userRecInfo.refreshComplete();
                        }
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                // Reads the shared flag, so an empty page from the other list's last request also
                // stops paging here.
                if (more) {
                    new Handler().postDelayed(
                            new Runnable() {
                                public void run() {
                                    // Continues from the last loaded record's id, set by the
                                    // previous reply.
                                    getRecRedPacket(redpacket_id, false);
                                    if (userRecInfo != null) {
                                        userRecInfo.loadMoreComplete();
                                    }
                                }
                            }, 2000);
                } else {
                    // Once a page came back empty, the footer switches to the no-more hint instead
                    // of issuing another request.
                    new Handler().postDelayed(
                            new Runnable() {
                                public void run() {
                                    if (userRecInfo != null) {
                                        userRecInfo.setNoMore(true);
                                    }
                                }
                            }, 2000);
                }
            }
        });

        mRecAdapter = new NewRedPacketRecAdapter(listRecData);
        userRecInfo.setAdapter(mRecAdapter);
        // Starting a refresh fires onRefresh above, which loads the first page.
        userRecInfo.refresh();

    }

    /**
     * Same setup as initRecInfo but for sent records: refresh waits two seconds, and load-more
     * runs at once without a delay.
     */
    private void initSedInfo() {
        userRecInfo.setVisibility(View.GONE);
        userSedInfo.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        userSedInfo.setLayoutManager(layoutManager);
        userSedInfo.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        userSedInfo.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        userSedInfo.setArrowImageView(R.drawable.iconfont_downgrey);
        userSedInfo.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        userSedInfo.removeAllHeaderView();

        header = LayoutInflater.from(this).inflate(R.layout.header_redpacket, findViewById(android.R.id.content), false);
        updateHeaderData(SEND_REDPACKET);

        userSedInfo.addHeaderView(header);
        userSedInfo.getDefaultFootView().setLoadingHint("加载中");
        userSedInfo.getDefaultFootView().setNoMoreHint("加载完毕");
        // Load-more fires when the user scrolls within two items of the end.
        userSedInfo.setLimitNumberToCallLoadMore(2);
        userSedInfo.setLoadingMoreEnabled(true);
        listSedData = new ArrayList<>();
        userSedInfo.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getSendRecord("", true);
                        if (userSedInfo != null) {
                            userSedInfo.refreshComplete();
                        }

                    }
                }, 2000);
            }

            @Override
            public void onLoadMore() {
                if (more) {
                    // The request is only queued here, so loadMoreComplete runs before the next
                    // page arrives.
                    getSendRecord(redpacket_id, false);
                    if (userSedInfo != null) {
                        userSedInfo.loadMoreComplete();
                    }
                } else {
                    if (userSedInfo != null) {
                        userSedInfo.setNoMore(true);
                    }
                }
            }
        });

        mSedAdapter = new NewSendRecordAdapter(listSedData);
        userSedInfo.setAdapter(mSedAdapter);
        userSedInfo.refresh();
    }

    /**
     * 发出红包总数和个数,收到红包总数和个数
     */
    private void updateHeaderData(int type) {
        // Type selects sent (1) or received (2) totals. Replies without HTTP success or code 200
        // leave the header blank, and so does a reply that comes after the other list was chosen.
        View requested = header;
        RetrofitUtils.getInstance().getRedPacketService()
                .getRedPackTotal(TokenUtils.getAuthenHeader(), type)
                .enqueue(new StringCallBack<RedpackTotal>() {
                    @Override
                    public void onResponse(Call<RedpackTotal> call, Response<RedpackTotal> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getCode() == 200 && requested == header) {
                                updateHeaderUi(type, response.body().getData());
                            }
                        }
                    }
                });
    }

    /**
     * Fills the current header from a totals reply: the caller's avatar and nickname from
     * NimUIKit, the total amount formatted by DecimalUtil.hasTwo, and the count; type then picks
     * the wording and the activity title.
     */
    private void updateHeaderUi(int type, RedpackTotal.DataBean data) {
        String nickname = NimUIKit.getUserInfoProvider().getUserInfo(NimUIKit.getAccount()).getName();
        HeadImageView ivAvatar = header.findViewById(R.id.iv_avatar);
        ivAvatar.loadBuddyAvatar(NimUIKit.getAccount());
        ((TextView) header.findViewById(R.id.tv_rp_num)).setText(DecimalUtil.hasTwo(Double.valueOf(data.getTotalamount())));
        ((TextView) header.findViewById(R.id.tv_rp_count)).setText("" + data.getNumber());
        ((TextView) header.findViewById(R.id.ge)).setText("个");
        // Values other than 1 or 2 leave the wording and title unchanged.
        if (type == SEND_REDPACKET) {
            ((TextView) header.findViewById(R.id.tv_username_rec)).setText(nickname + "共发出");
            myRpTitle.setText("发出的红包");
            ((TextView) header.findViewById(R.id.tip_rec_send_status)).setText("发出红包");
        } else if (type == REC_REDPACKET) {
            ((TextView) header.findViewById(R.id.tv_username_rec)).setText(nickname + "共收到");
            myRpTitle.setText("收到的红包");
            ((TextView) header.findViewById(R.id.tip_rec_send_status)).setText("收到红包");
        }
    }


    @OnClick({R.id.iv_back, R.id.right_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back goes through the swipe-back helper so the exit animation matches the
                // forward one from start().
                mSwipeBackHelper.backward();
                break;
            case R.id.right_menu:
                // Bottom dialog listing mList with a cancel button; a picked item's index goes to
                // choose().
                StyledDialog.showBottomItemDialog(this, mList, "取消", true, true, new MyItemDialogListener() {
                    @Override
                    public void onItemClick(String text, int position) {
                        choose(position);
                    }
                });
                break;
        }
    }

    /**
     * Each pick rebuilds the list completely, with a new adapter, a new header and a fresh
     * first-page load, so re-picking the visible list reloads it.
     */
    private void choose(int position) {
        if (position == 0) {
            initSedInfo();

        } else if (position == 1) {
            initRecInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the received list is destroyed and its field nulled; the loading callbacks check
        // for null before using it.
        if (userRecInfo != null) {
            userRecInfo.destroy();
            userRecInfo = null;
        }
    }

    /**
     * Requests sent records (type 1) starting after id, or from the start when id is empty;
     * clearData is true for refresh and false for load-more.
     */
    private void getSendRecord(String id, boolean clearData) {
        RetrofitUtils.getInstance().getRedPacketService()
                .getRedpacketRecord(TokenUtils.getAuthenHeader(), "15", id, 1)
                .enqueue(new StringCallBack<RedPacketRecord>() {
                    @Override
                    public void onResponse(Call<RedPacketRecord> call, Response<RedPacketRecord> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getCode() == 200) {
                                // An empty page sets more to false and leaves the list as it was,
                                // which is how the end of the records is detected.
                                if (response.body().getData().isEmpty()) {
                                    more = false;
                                } else {
                                    more = true;
                                    List<RedPacketRecord.DataBean> datas = response.body().getData();
                                    if (clearData) {
                                        listSedData.clear();
                                    }
                                    listSedData.addAll(datas);
                                    mSedAdapter.notifyDataSetChanged();

                                    // The last item of this page becomes the cursor; for example,
                                    // a refresh that returns records A..Z stores Z's id, and the
                                    // next load-more asks for records after Z.
                                    RedPacketRecord.DataBean value = datas.get(datas.size() - 1);
                                    redpacket_id = value.get_id();

                                }
                            }
                        }
                    }
                });
    }

    /**
     * Received-records counterpart of getSendRecord (type 2).
     */
    private void getRecRedPacket(String id, boolean clearData) {
        // Same flow as getSendRecord, applied to listRecData and mRecAdapter.
        RetrofitUtils.getInstance().getRedPacketService()
                .getRedpacketRecord(TokenUtils.getAuthenHeader(), "15", id, 2)
                .enqueue(new StringCallBack<RedPacketRecord>() {
                    @Override
                    public void onResponse(Call<RedPacketRecord> call, Response<RedPacketRecord> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getCode() == 200) {
                                List<RedPacketRecord.DataBean> datas = response.body().getData();
                                if (datas.isEmpty()) {
                                    more = false;
                                } else {
                                    more = true;
                                    if (clearData) {
                                        listRecData.clear();
                                    }
                                    listRecData.addAll(datas);
                                    mRecAdapter.notifyDataSetChanged();
                                    // Reads the tail of the whole list rather than the page; since
                                    // the page was just appended, this is the page's last record
                                    // either way.
                                    RedPacketRecord.DataBean value = listRecData.get(listRecData.size() - 1);
                                    redpacket_id = value.get_id();
                                }
                            }
                        }
                    }
                });
    }
}
