/*
 * Runs the list of people nearby (request type 2) as a pull-to-refresh, load-more list. initView
 * creates a one-shot AMap location client, requests the first page and wires the XRecyclerView
 * listener. Each request sends the current offset, locationInfo and type; the response callback
 * hands rows to setData, which replaces or extends mFriendlist, and updates the running dataSize
 * and the getMore flag. Those two fields decide the offset of the next load-more and whether the
 * footer switches to its no-more hint. onPause stops the location request and onDestroyView
 * releases the client.
 */
package im.lianliao.app.fragment.findfriend;

import android.os.Handler;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.dl.common.base.BaseFragment;
import com.example.qlibrary.utils.NetUtil;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import im.lianliao.app.R;
import im.lianliao.app.adapter.BindDataAdapter;
import im.lianliao.app.common.ToastHelper;
import im.lianliao.app.common.ui.recyclerview.util.RecyclerViewUtil;
import im.lianliao.app.entity.BlindDate;
import im.lianliao.app.location.helper.NimLocationManager;
import im.lianliao.app.retrofit.RetrofitUtils;
import im.lianliao.app.retrofit.StringCallBack;
import im.lianliao.app.utils.TokenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class NewHomeTownFragment extends BaseFragment {

    /**
     * Set by NewHomeTownFragment_ViewBinding and set back to null on unbind, which is why each
     * delayed runnable below checks it before use.
     */
    @BindView(R.id.x_recycler_moment)
    XRecyclerView xRecyclerView;

    @BindView(R.id.empty_new_home)
    RelativeLayout emptyBg;

    private BindDataAdapter mAdapter;

    /**
     * Rows shown by the list; setData clears or extends this same list object in place, then
     * notifies mAdapter.
     */
    private List<BlindDate.DataBean> mFriendlist=new ArrayList<>();


    private AMapLocationClient locationClientSingle;

    /**
     * Sent as the location parameter; it starts as the stored value from TokenUtils.getLocation()
     * and is overwritten with "latitude,longitude" once the location listener gets a fix.
     */
    private String locationInfo;
    //分页用 获取到的数据长度  下次获取开始位置
    private int dataSize =0;

    //下拉更多数据标识
    private boolean getMore;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_new_home_town;
    }

    @Override
    public void initView() {
        // A new client is made for each view and released in onDestroyView.
        locationClientSingle = new AMapLocationClient(mContext);

        locationInfo = TokenUtils.getLocation();

        getLocation();

        // The first page is requested before mAdapter exists; enqueue is asynchronous and its
        // callback runs after initView returns, so setData finds the adapter already assigned.
        getData("0",true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        xRecyclerView.setLayoutManager(linearLayoutManager);

        xRecyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);//设置下拉刷新的头部是否显示上次更新的时间
        xRecyclerView.getDefaultFootView().setLoadingHint("加载中");
        xRecyclerView.getDefaultFootView().setNoMoreHint("我是有底线的");
        mAdapter = new BindDataAdapter(mFriendlist,mContext);
        mAdapter.setHasStableIds(true);
        xRecyclerView.setAdapter(mAdapter);

        xRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        xRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        xRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);

        RecyclerViewUtil.changeItemAnimation(xRecyclerView,false);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // load data here
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Offset "0" replaces the list. dataSize is reset right after the call but
                        // before the async response adds the new page's size, so the next
                        // load-more offset counts only rows since this refresh.
                        getData("0",true);
                        dataSize =0;
                        if (xRecyclerView!=null){
                            // Ends the header animation as soon as the request is sent, not when
                            // the response arrives; the null check covers the view being unbound
                            // during the one-second delay.
                            xRecyclerView.refreshComplete();
                        }
                    }
                }, 1000);            //refresh data here
            }

            @Override
            public void onLoadMore() {
                // getMore comes from the last successful response: it is true only if that page
                // was non-empty.
                if (getMore){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The offset is the number of rows fetched since the last refresh; for
                            // example, pages of 20 and 15 rows give "35". loadMoreComplete runs
                            // without waiting for the response.
                            getData(dataSize+"",false);
                            if (xRecyclerView!=null){
                                xRecyclerView.loadMoreComplete();
                            }
                        }
                    }, 1000); 		            //load more data here
                }else {
                    // 没有更多
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (xRecyclerView!=null){
                                // Switches the footer to the "no more" hint set in initView.
                                xRecyclerView.setNoMore(true);
                            }
                        }
                    }, 1000);

                }

            }
        });

    }

    /**
     * setOnceLocation(true) asks AMap for a single fix, so requests sent before it arrives carry
     * the stored location from TokenUtils.
     */
    private void getLocation(){
        locationClientSingle.setLocationListener(new NimLocationManager(mActivity,
                location -> locationInfo = location.getLatitude()+","+location.getLongitude()));
        AMapLocationClientOption locationClientOption = new AMapLocationClientOption();
        locationClientOption.setOnceLocation(true);
        locationClientSingle.setLocationOption(locationClientOption);
        locationClientSingle.startLocation();

    }
    @Override
    public void onPause() {
        super.onPause();
        // Stops a pending location request when the fragment leaves the foreground.
        locationClientSingle.stopLocation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each view makes its own client in initView; it is released with the view.
        locationClientSingle.onDestroy();
    }

    /**
     *

     请求参数 offset 传0为下拉刷新 上拉加载传上次返回的数据长度
     type  1 会员秀（朋友圈）  2附近的人  3边看边聊  4首页星级推荐用户

     */

    private void getData(String offset, final boolean isRefresh){

        Map<String,Object> params = new HashMap<>();
        params.put("offset",offset);
        params.put("location",locationInfo);
        params.put("type",2);

        // When offline, nothing is sent and no state changes, so the list, dataSize and getMore
        // keep their previous values.
        if (NetUtil.isConnected(mActivity)) {
            RetrofitUtils.getInstance().getUserService().getBlindDate(
                    TokenUtils.getAuthenHeader()
                    ,params

            ).enqueue(new StringCallBack<BlindDate>() {
                @Override
                public void onResponse(Call<BlindDate> call, Response<BlindDate> response) {
                    // A non-2xx HTTP response is dropped silently; only a body code of 200 updates
                    // the list.
                    if (response.isSuccessful()){
                        if (response.body().getCode() == 200){
                            List<BlindDate.DataBean>  list = response.body().getData();
                            // A refresh with no rows clears the old ones.
                            if (isRefresh && (list == null || list.isEmpty())) {
                                setData(new ArrayList<>(), true);
                            }
                            // Only a non-empty page advances dataSize and permits another
                            // load-more. An empty or null page sets getMore false, so the next
                            // pull shows the no-more footer.
                            if (list != null ){
                                if (!list.isEmpty()){
                                    setData(list,isRefresh);
                                    dataSize = dataSize+list.size();
                                    getMore = true;
                                }else {
                                    getMore = false;
                                }
                            }else {
                                getMore = false;
                            }

                        }else {
                            // Any other body code shows the server's message and leaves the list
                            // and paging state unchanged.
                            ToastHelper.showToast(mContext,response.body().getMsg());
                        }
                    }

                }
            });
        }
    }

    /**
     * On refresh the old rows are dropped first; otherwise the page is appended.
     * notifyDataSetChanged redraws the whole list because no changed ranges are tracked.
     */
    private void setData(List<BlindDate.DataBean> result,Boolean isRefresh){
        if (isRefresh){
            mFriendlist.clear();
        }
        mFriendlist.addAll(result);
        mAdapter.notifyDataSetChanged();



    }

}
