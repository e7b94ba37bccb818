/*
 * Runs the members' list (request type 1) as a pull-to-refresh, load-more list. initView starts a
 * one-shot AMap location fix, resets the offset and requests the first page, then sets up the
 * XRecyclerView with a listener. That listener either re-requests from offset 0 or asks for the
 * next page at listDataSize. Each successful response passes its rows to setData, adds their count
 * to listDataSize and sets getMore, which decides whether the next pull loads or only shows the
 * no-more footer. The location client is stopped in onPause and released in onDestroyView.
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

/**
 * 会员专区
 */
public class NewMomentFragment extends BaseFragment {


    /**
     * Set to null by unbind, so the delayed runnables check it before calling into it.
     */
    @BindView(R.id.x_recycler_moment)
    XRecyclerView xRecyclerView;


    private BindDataAdapter mAdapter;

    /**
     * The rows displayed; setData mutates this list in place rather than replacing it.
     */
    private List<BlindDate.DataBean> mFriendlist=new ArrayList<>();

    private AMapLocationClient locationClientSingle;

    /**
     * Location parameter for each request: the stored value from TokenUtils.getLocation() until
     * the listener writes "latitude,longitude" from a fix.
     */
    private String locationInfo;
    /**
     * Running count of rows fetched since the last refresh, used as the offset for load-more.
     */
    private int listDataSize = 0;

    //下拉更多数据标识
    private boolean getMore;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_new_moment;
    }

    @Override
    public void initView() {
        // A fresh client per view; onDestroyView releases it.
        locationClientSingle = new AMapLocationClient(mContext);

        locationInfo = TokenUtils.getLocation();

        getLocation();

        // Resets the offset when a new view is built, since the fragment instance and its fields
        // can outlive an earlier view.
        listDataSize = 0;

        // Sent before the adapter is created; the asynchronous callback runs after initView
        // finishes, by which time mAdapter is set.
        getData("0",true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        xRecyclerView.setLayoutManager(linearLayoutManager);

        xRecyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);//设置下拉刷新的头部是否显示上次更新的时间
        xRecyclerView.getDefaultFootView().setLoadingHint("加载中");
        xRecyclerView.getDefaultFootView().setNoMoreHint("我是有底线的");
        xRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        xRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        xRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);

        mAdapter = new BindDataAdapter(mFriendlist,mContext);
        mAdapter.setHasStableIds(true);
        xRecyclerView.setAdapter(mAdapter);

        RecyclerViewUtil.changeItemAnimation(xRecyclerView,false);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // load data here
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Reset before the request, so the refresh response's row count becomes
                        // the new offset base.
                        listDataSize = 0;
                        getData("0",true);
                        if (xRecyclerView!=null){
                            // Runs one second after the pull, without waiting for the response;
                            // the view may have been unbound in that time.
                            xRecyclerView.refreshComplete();
                        }
                    }
                }, 1000);            //refresh data here
            }

            @Override
            public void onLoadMore() {
                Log.d("NewMomentFragment", "" + listDataSize);
                // True only when the last successful page held rows; an empty or null page turns
                // it off until a refresh brings rows again.
                if (getMore){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // For example, a first page of 20 and a second of 20 make this offset
                            // "40".
                            getData(listDataSize+"",false);
                            if (xRecyclerView!=null){
                                xRecyclerView.loadMoreComplete();
                            }
                        }
                    }, 1000); 	            //load more data here
                }else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (xRecyclerView!=null){
                                // Switches the footer to the "no more" hint.
                                xRecyclerView.setNoMore(true);
                            }
                        }
                    }, 1000);

                }

            }
        });
    }

    /**
     * The lambda overwrites locationInfo when a fix arrives; setOnceLocation(true) asks for a
     * single fix rather than continuous updates.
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
        // Stops the location request if the fragment pauses before a fix arrives.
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
        params.put("type",1);

        // With no network, the method returns without a request, so the list and paging fields
        // stay as they were.
        if (NetUtil.isConnected(mActivity)) {
            RetrofitUtils.getInstance().getUserService().getBlindDate(
                    TokenUtils.getAuthenHeader()
                    ,params
            ).enqueue(new StringCallBack<BlindDate>() {
                @Override
                public void onResponse(Call<BlindDate> call, Response<BlindDate> response) {
                    // Unsuccessful HTTP responses are ignored; the list only changes when the body
                    // code is 200.
                    if (response.isSuccessful()){
                        if (response.body().getCode() == 200){
                            List<BlindDate.DataBean>  list = response.body().getData();
                            // A refresh with no rows clears the old ones.
                            if (isRefresh && (list == null || list.isEmpty())) {
                                setData(new ArrayList<>(), true);
                            }
                            // A non-empty page is added and counted; an empty or null one disables
                            // further load-more.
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
                            // For a body code other than 200, the server's message is shown and
                            // paging state is untouched.
                            ToastHelper.showToast(mContext,response.body().getMsg());
                        }
                    }

                }
            });
        }
    }

    /**
     * Refresh clears before adding, so an empty refresh page leaves the list empty; load-more
     * appends to what is there.
     */
    private void setData(List<BlindDate.DataBean> result,Boolean isRefresh){
        if (isRefresh){
            mFriendlist.clear();
        }
        mFriendlist.addAll(result);
        mAdapter.notifyDataSetChanged();

    }

}
