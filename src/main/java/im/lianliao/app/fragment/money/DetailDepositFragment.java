/*
 * Shows the user's deposit records from a single request sent when the view is created. The
 * reply's "data" object maps keys to arrays of Record, which are flattened and appended to
 * mDataList on the UI thread. No paging exists: load-more and pull-to-refresh only close their
 * indicators after a second, and records are never cleared.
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
import com.dl.common.utils.ToastUtil;
import com.example.qlibrary.utils.NetUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import im.lianliao.app.R;
import im.lianliao.app.adapter.DepositRecAdapter;
import im.lianliao.app.common.ToastHelper;
import im.lianliao.app.common.ui.recyclerview.util.RecyclerViewUtil;
import im.lianliao.app.entity.Record;
import im.lianliao.app.retrofit.HttpUrls;
import im.lianliao.app.retrofit.OkHttp3Manager;
import im.lianliao.app.utils.TokenUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailDepositFragment extends BaseFragment {

    @BindView(R.id.collect_icon_flag)
    ImageView collectIconFlag;
    @BindView(R.id.empty_detail)
    RelativeLayout emptyDetail;
    /**
     * The list is bound by the recyclerView_cash id inside fragment_deposit_detail.
     */
    @BindView(R.id.recyclerView_cash)
    XRecyclerView xRecyclerView;

    private DepositRecAdapter mAdapter;
    /**
     * Shared with the adapter, which reads it in place after each notifyDataSetChanged.
     */
    private List<Record> mDataList = new ArrayList<>();

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_deposit_detail;
    }

    @Override
    public void initView() {
        // The adapter must be attached before requestData, since the reply calls
        // notifyDataSetChanged on mAdapter.
        initRecyclerView();
        requestData();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        xRecyclerView.setLayoutManager(linearLayoutManager);
        xRecyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        xRecyclerView.getDefaultFootView().setLoadingHint("加载中");
        xRecyclerView.getDefaultFootView().setNoMoreHint("我是有底线的");
        xRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);//设置下拉刷新样式
        xRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);//设置上拉加载样式
        xRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        mAdapter = new DepositRecAdapter(mDataList);
        xRecyclerView.setAdapter(mAdapter);
        RecyclerViewUtil.changeItemAnimation(xRecyclerView, false);

        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh likewise reloads nothing: the header closes after 1000 ms and
                        // existing rows stay.
                        xRecyclerView.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                // Load-more requests nothing; after 1000 ms it just closes the footer, and
                // setNoMore is never called.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRecyclerView.loadMoreComplete();

                    }
                }, 1000);
            }
        });
    }

    private void requestData() {
        if (NetUtil.isConnected(getContext())) {
            // Uses the client from OkHttp3Manager rather than holding one in a field.
            OkHttpClient okHttpClient = OkHttp3Manager.getOkHttpClient();

            // No body is set, so OkHttp sends this as a GET with only the authorization header.
            Request request = new Request.Builder()
                    .url(HttpUrls.BaseUrl + "user/depositRecord")
                    .addHeader("Authorization", TokenUtils.getAuthenHeader())
                    .build();

            Call call = okHttpClient.newCall(request);

            // The callbacks run off the main thread, so toasts go through the UI thread.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Connection failures show the same network-error toast as non-2xx replies.
                    mActivity.runOnUiThread(() -> ToastHelper.showToast(mContext, "网络连接错误"));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    // isSuccessful is true for 2xx codes only.
                    if (response.isSuccessful()) {
                        try {
                            // body().string() reads the whole reply into memory and consumes it,
                            // so the body cannot be read again.
                            JSONObject responseObj = new JSONObject(response.body().string());
                            // Unlike the cash list, "data" must be an object; any other shape
                            // throws JSONException, and 数据异常 is shown.
                            JSONObject jsonObject = responseObj.getJSONObject("data");

                            Iterator<String> keys = jsonObject.keys();

                            // Filled per key but never read; only allRecords reaches the adapter.
                            Map<String, List<Record>> listMap = new WeakHashMap<>();

                            List<Record> allRecords = new ArrayList<>();

                            // For example {"a":[r1],"b":[r2,r3]} yields allRecords r1, r2, r3 in
                            // the order the keys are iterated; an empty object yields an empty
                            // list, which still triggers a notify.
                            while (keys.hasNext()) {
                                String key = keys.next();
                                Log.d("DetailDeposit", key);
                                JSONArray recordDatas = jsonObject.getJSONArray(key);
                                List<Record> records = new Gson().fromJson(recordDatas.toString(), new TypeToken<List<Record>>() {
                                }.getType());
                                listMap.put(key, records);
                                allRecords.addAll(records);
                            }

                            // Posting keeps adapter updates on the main thread; allRecords is
                            // complete before the post runs.
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setDatas(allRecords);

                                }
                            });

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // The same toast covers malformed JSON and a key whose value is not an
                            // array.
                            mActivity.runOnUiThread(() -> ToastHelper.showToast(mContext, "数据异常"));
                        }

                    } else {
                        // Closing the response releases its connection, since the body is never
                        // read on this path.
                        response.close();
                        mActivity.runOnUiThread(() -> ToastHelper.showToast(mContext, "网络连接错误"));
                    }
                }
            });
        } else {
            // Offline, no request is sent and the list stays as it was.
            ToastUtil.warn("当前网络不可用");
        }
    }

    /**
     * Appends without clearing; called only from the UI thread inside onResponse.
     */
    private void setDatas(List<Record> datas) {

        mDataList.addAll(datas);
        mAdapter.notifyDataSetChanged();

    }

}
