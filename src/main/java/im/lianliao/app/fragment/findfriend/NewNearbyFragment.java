/*
 * Runs a paged list for request type 3 with pull-to-refresh and load-more. initView starts a
 * one-shot AMap fix that updates locationInfo, sends the first request and sets up the
 * XRecyclerView and its listener. Each response feeds setData, adds to listDataSize and sets
 * getMore; the next load-more uses that count as its offset, or shows the no-more footer when
 * getMore is false. Unlike the refresh path, load-more sends its request immediately and only
 * delays closing the footer. onPause stops location and onDestroyView releases the client.
 */
package im.lianliao.app.fragment.findfriend;

import android.os.Handler;
import android.util.Log;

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

public class NewNearbyFragment extends BaseFragment {

    /**
     * Nulled by unbind, hence the null checks inside the delayed runnables.
     */
    @BindView(R.id.x_recycler_moment)
    XRecyclerView xRecyclerView;

    private BindDataAdapter mAdapter;

    /**
     * Rows for the adapter, replaced or extended in place by setData.
     */
    private List<BlindDate.DataBean> mFriendlist=new ArrayList<>();


    private AMapLocationClient locationClientSingle;

    /**
     * Starts from TokenUtils.getLocation() and becomes "latitude,longitude" after the one-shot
     * fix; every request sends its current value.
     */
    private String locationInfo;
    /**
     * Rows received since the last refresh; it is the offset of the next load-more.
     */
    private int listDataSize = 0;
    //下拉更多数据标识
    private boolean getMore;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_new_nearby;
    }

    @Override
    public void initView() {
        // One client per view; it is destroyed in onDestroyView.
        locationClientSingle = new AMapLocationClient(mContext);

        locationInfo = TokenUtils.getLocation();

        getLocation();

        // The request is asynchronous, so its callback runs after initView has created mAdapter
        // below.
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
                        // Cleared before the request, so the refreshed page's size becomes the new
                        // offset base.
                        listDataSize = 0;
                        getData("0",true);
                        if (xRecyclerView != null) {
                            // Called one second after the pull, whether or not the response has
                            // arrived.
                            xRecyclerView.refreshComplete();
                        }
                    }
                }, 1000);            //refresh data here
            }

            @Override
            public void onLoadMore() {
                Log.d("Nearby", "" + listDataSize);
                // Set by the last successful response: true for a non-empty page, false for an
                // empty or null one.
                if (getMore){

                    // Sent at once, with the row count as offset; for example, 20 rows so far
                    // gives "20". Only the footer reset below is delayed.
                    getData(listDataSize+"",false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (xRecyclerView != null) {
                                xRecyclerView.loadMoreComplete();
                            }
                        }
                    }, 1000);    //load more data here
                }else {

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (xRecyclerView != null) {
                                // Shows the footer's "no more" hint.
                                xRecyclerView.setNoMore(true);
                            }
                        }
                    }, 1000);

                    //没有更多
                }

            }
        });

    }


    /**
     * The listener updates locationInfo when the fix comes in; until then requests use the stored
     * location.
     */
    private void getLocation(){
          locationClientSingle.setLocationListener(new NimLocationManager(mActivity,
                location -> locationInfo = location.getLatitude()+","+location.getLongitude()));
        AMapLocationClientOption locationClientOption = new AMapLocationClientOption();
        // Requests a single fix instead of continuous updates.
        locationClientOption.setOnceLocation(true);
           locationClientSingle.setLocationOption(locationClientOption);
        locationClientSingle.startLocation();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels a fix still pending when the fragment pauses.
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

    private void getData(String offset,final boolean isRefresh){

        Map<String,Object> params = new HashMap<>();
        params.put("offset",offset);
        params.put("location",locationInfo);
        params.put("type",3);

        // Offline, the method does nothing, leaving the list and paging fields unchanged.
        if (NetUtil.isConnected(mActivity)) {
            RetrofitUtils.getInstance().getUserService().getBlindDate(
                    TokenUtils.getAuthenHeader()
                    ,params

            ).enqueue(new StringCallBack<BlindDate>() {
                @Override
                public void onResponse(Call<BlindDate> call, Response<BlindDate> response) {
                    // Non-2xx responses are ignored; only body code 200 reaches the list.
                    if (response.isSuccessful()){
                        if (response.body().getCode() == 200){
                            List<BlindDate.DataBean>  list = response.body().getData();
                            // A refresh with no rows clears the old ones.
                            if (isRefresh && (list == null || list.isEmpty())) {
                                setData(new ArrayList<>(), true);
                            }
                            // Only a non-empty page grows listDataSize and enables another
                            // load-more.
                            if (list != null ){
                                if (!list.isEmpty()){
                                    setData(list,isRefresh);
                                    listDataSize = listDataSize+list.size();
                                    getMore = true;
                                }else {
                                    getMore = false;
                                }
                            }else {
                                getMore = false;
                            }

                        }else {
                            // Other body codes show the server's message with no change to the
                            // list.
                            ToastHelper.showToast(mContext,response.body().getMsg());
                        }
                    }

                }
            });
        }
    }

    /**
     * A refresh empties the list before adding, while load-more appends; the adapter is then told
     * that everything changed.
     */
    private void setData(List<BlindDate.DataBean> result,Boolean isRefresh){
        if (isRefresh){
            mFriendlist.clear();
        }
        mFriendlist.addAll(result);
        mAdapter.notifyDataSetChanged();
    }

}
