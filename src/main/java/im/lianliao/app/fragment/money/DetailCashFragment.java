/*
 * Lists the user's cash records page by page. initView sets up the XRecyclerView and posts the
 * first request with an empty offset; each reply's "data" object maps keys to arrays of Record,
 * which are flattened in iteration order and appended to mDataList on the UI thread. The last id
 * seen becomes the offset for the next load-more, and the more flag decides whether load-more asks
 * again or shows the end marker. Pull-to-refresh only closes the header after a second. Tapping a
 * record of type 3, 4 or 5 sends an open-red-packet request, and a 200 reply starts
 * RedPacketActivity.
 */
package im.lianliao.app.fragment.money;

import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dl.common.base.BaseFragment;
import com.example.qlibrary.utils.NetUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import im.lianliao.app.R;
import im.lianliao.app.adapter.CashRecAdapter;
import im.lianliao.app.api.NimUIKit;
import im.lianliao.app.common.ToastHelper;
import im.lianliao.app.common.ui.recyclerview.util.RecyclerViewUtil;
import im.lianliao.app.entity.Record;
import im.lianliao.app.entity.RedPacket;
import im.lianliao.app.redpacket.RedPacketActivity;
import im.lianliao.app.retrofit.HttpUrls;
import im.lianliao.app.retrofit.MyCallback;
import im.lianliao.app.retrofit.OkHttp3Manager;
import im.lianliao.app.retrofit.RetrofitUtils;
import im.lianliao.app.retrofit.StringCallBack;
import im.lianliao.app.utils.TokenUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class DetailCashFragment extends BaseFragment {

    @BindView(R.id.collect_icon_flag)
    ImageView collectIconFlag;
    @BindView(R.id.empty_detail)
    RelativeLayout emptyDetail;
    @BindView(R.id.recyclerView_cash)
    XRecyclerView xRecyclerView;

    private CashRecAdapter mAdapter;
    /**
     * Collects every section key seen across pages; setDatas appends to it and never clears it.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Backs the adapter directly, so it is appended to in place and followed by
     * notifyDataSetChanged.
     */
    private List<Record> mDataList = new ArrayList<>();

    private OkHttpClient okHttpClient;
    /**
     * Starts false and is set true once any keyed array is parsed; only an empty "data" array sets
     * it back to false.
     */
    private boolean more = false;
    /**
     * Offset for the next page: the _id of the final record in the last key's array; null until a
     * page has loaded.
     */
    private String lastRedPacketId;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_cash_detail;
    }


    @Override
    public void initView() {
        okHttpClient = OkHttp3Manager.getOkHttpClient();
        initRecyclerView();
        // An empty offset asks for the first page.
        requestData("");
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        xRecyclerView.setLayoutManager(linearLayoutManager);
        xRecyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        xRecyclerView.getDefaultFootView().setLoadingHint("加载中");
        xRecyclerView.getDefaultFootView().setNoMoreHint("我是有底线的");
        mAdapter = new CashRecAdapter(mDataList);
        xRecyclerView.setAdapter(mAdapter);
        xRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);//设置下拉刷新样式
        xRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);//设置上拉加载样式
        xRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        RecyclerViewUtil.changeItemAnimation(xRecyclerView, false);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads nothing; it only closes the header after 1000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRecyclerView.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With more pages the next request is sent and the footer is closed at
                        // once, without waiting for the reply; otherwise the list is marked as
                        // ending.
                        if (more) {
                            requestData(lastRedPacketId);
                            xRecyclerView.loadMoreComplete();
                        }else {
                            xRecyclerView.setNoMore(true);
                        }

                    }
                }, 1000);
            }
        });

        mAdapter.setOnItemClickListener(data -> {
            if (data.getType() == 3||data.getType()==4||data.getType()==5) {
                openRedPacket(data);
            }
        });
    }

    private void openRedPacket(Record data) {

        // Sends the current account with an empty string and 0 along with the record's date id; on
        // a 200 body code the reply's group id and the same date id open RedPacketActivity, while
        // other codes are only logged and non-2xx HTTP replies do nothing.
        RetrofitUtils.getInstance().getRedPacketService().openRedpacket(TokenUtils.getAuthenHeader(), NimUIKit.getAccount(),
                "", 0, data.getDateId())
                .enqueue(new StringCallBack<RedPacket>() {
                    @Override
                    public void onResponse(Call<RedPacket> call, Response<RedPacket> response) {

                        if (response.isSuccessful()) {
                            if (response.body().getCode() == 200) {
                                RedPacket.DataBean dataBean = response.body().getData();
                                RedPacketActivity.start(getActivity(), NimUIKit.getAccount(), dataBean.getGroupId(), data.getDateId());
                            } else {
                                Log.d("RedPacketClient", "第一次领取红包");
                            }
                        }
                    }

                });
    }

    private void requestData(String id) {
        // Offline, nothing is sent, so more and lastRedPacketId keep their values.
        if (!NetUtil.isConnected(getContext())) {
            ToastHelper.showToast(mContext, "当前网络不可用");
            return;
        }

        // The offset travels as a form field in a POST body.
        RequestBody requestBody = new FormBody.Builder()
                .add("offset", id)
                .build();

        Request request = new Request.Builder()
                .url(HttpUrls.BaseUrl + "user/cashRecord")
                .addHeader("Authorization", TokenUtils.getAuthenHeader())
                .post(requestBody)
                .build();

        okHttpClient.newCall(request).enqueue(new MyCallback() {

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {

                if (response.isSuccessful()) {
                    try {
                        JSONObject responseObj = new JSONObject(response.body().string());
                        JSONObject jsonObject = new JSONObject();
                        // "data" is normally an object; when it is an array instead, an empty one
                        // stops paging and a non-empty one leaves jsonObject empty so no records
                        // are added, while any other shape throws JSONException, caught below.
                        try {
                            jsonObject = responseObj.getJSONObject("data");
                        } catch (Exception e) {
                            e.printStackTrace();
                           JSONArray arr = responseObj.getJSONArray("data");
                           if (arr.length()==0){
                               more=false;
                               return;
                           }
                        }


                        List<String> keyData = new ArrayList<>();
                        Iterator<String> keys = jsonObject.keys();
                        List<Record> pageRecords = new ArrayList<>();
                        // For example {"a":[r1,r2],"b":[r3]} gives pageRecords r1, r2, r3, keyData
                        // a, b, more true and lastRedPacketId set to r3's _id.
                        while (keys.hasNext()) {
                            String key = keys.next();
                            Log.d("DetailCash", key);
                            JSONArray recordDatas = jsonObject.getJSONArray(key);
                            keyData.add(key);
                            List<Record> records = new Gson().fromJson(recordDatas.toString(), new TypeToken<List<Record>>() {
                            }.getType());
                            more=true;
                            pageRecords.addAll(records);
                            lastRedPacketId=records.get(records.size()-1).get_id();
                        }
                        // The OkHttp callback runs off the main thread, so the adapter is only
                        // touched from runOnUiThread.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setDatas(keyData,pageRecords);
                            }
                        });

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    // Non-2xx replies close the response and toast a network error without
                    // changing paging state.
                    response.close();
                    mActivity.runOnUiThread(() -> ToastHelper.showToast(mContext, "网络连接错误"));
                }
            }
        });
    }

    /**
     * Appends a page without clearing, so each load-more adds below the rows already shown.
     */
    private void setDatas(List<String> title,List<Record> datas) {
        titles.addAll(title);
        mDataList.addAll(datas);
        mAdapter.notifyDataSetChanged();
    }

}
