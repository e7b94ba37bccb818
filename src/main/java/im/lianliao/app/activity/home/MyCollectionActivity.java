/*
 * Lists the user's saved collection items from the server and forwards a chosen item into the chat
 * that opened this page. start() records the chat's account and session type in the intent; init()
 * reads them back and fetches the list. updateUi() then fills the ListView or shows the empty
 * placeholder. The adapter calls back into forword(), which sends a text item at once, or
 * downloads an image item, saves it to a file and sends it as an image message, and then leaves
 * the page.
 */
package im.lianliao.app.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.dl.common.base.BaseActivity;
import com.dl.common.utils.ToastUtil;
import com.example.qlibrary.job.BackgroundWork;
import com.example.qlibrary.job.Completion;
import com.example.qlibrary.job.Tasks;
import com.example.qlibrary.utils.ImageUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import im.lianliao.app.R;
import im.lianliao.app.adapter.CollectionAdapter;
import im.lianliao.app.business.session.helper.MessageListPanelHelper;
import im.lianliao.app.entity.Collection;
import im.lianliao.app.retrofit.RetrofitUtils;
import im.lianliao.app.retrofit.StringCallBack;
import im.lianliao.app.utils.TokenUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MyCollectionActivity extends BaseActivity implements CollectionAdapter.Forword {

    @BindView(R.id.collect_list)
    ListView collectList;
    @BindView(R.id.empty_collect)
    RelativeLayout emptyView;

    private CollectionAdapter adapter;
    /**
     * These start as empty strings, but parseIntent overwrites both with getStringExtra. The key
     * that start() did not set therefore leaves its field null; only the field matching
     * sessionType is used.
     */
    private String groupId="";
    private String accountId="";
    /**
     * Null when the extra is absent, and then forword sends nothing.
     */
    private SessionTypeEnum sessionType;
    public static final String GROUP_ID = "groupId";
    public static final String SINGLE_ID = "singleId";
    public static final String SESSION_TYPE = "session_type";

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_collection;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Parsing is skipped when there is no intent; the ids then keep their empty defaults and
        // sessionType stays null.
        if (getIntent() != null) {
            parseIntent(getIntent());
        }
        getData();
    }
    private void parseIntent(Intent intent) {
        groupId = intent.getStringExtra(GROUP_ID);
        accountId = intent.getStringExtra(SINGLE_ID);
        sessionType= (SessionTypeEnum) intent.getSerializableExtra(SESSION_TYPE);
    }
    public static void start(Activity activity, SessionTypeEnum sessionTypeEnum, String account, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, MyCollectionActivity.class);
        // Only Team stays Team; every other session type is stored as P2P, with the account under
        // SINGLE_ID.
        if (sessionTypeEnum == SessionTypeEnum.Team) {
            intent.putExtra(GROUP_ID, account);
            intent.putExtra(SESSION_TYPE, SessionTypeEnum.Team);
        } else {
            intent.putExtra(SINGLE_ID, account);
            intent.putExtra(SESSION_TYPE, SessionTypeEnum.P2P);
        }
        // Started for a result: the Team text path in forword sets RESULT_OK before closing, and
        // the other paths close without setting a result.
        activity.startActivityForResult(intent, requestCode);
        BGASwipeBackHelper.executeForwardAnim(activity);
    }

    /**
     * Fetches the list asynchronously with Retrofit's enqueue, and the callback runs updateUi, so
     * the screen stays as laid out until the response arrives.
     */
    private void getData(){
        RetrofitUtils.getInstance()
                .getUserService()
                .collectionList(TokenUtils.getAuthenHeader(),"")
                .enqueue(new StringCallBack<Collection>() {
                    @Override
                    public void onResponse(Call<Collection> call, Response<Collection> response) {
                        // Only an HTTP success whose body code is 200 reaches updateUi. Other body
                        // codes show the server's message, and a non-successful HTTP response
                        // changes nothing on screen.
                        if (response.isSuccessful()){
                            if(response.body().getCode() == 200){
                                updateUi(response.body().getData());
                            }else {
                                ToastUtil.warn(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    private void updateUi(List<Collection.DataBean> dataBeans){
        // An empty list hides the ListView and shows the placeholder. A non-empty list does the
        // reverse and builds a fresh adapter, so a repeated load replaces the old items instead of
        // adding to them.
        if (dataBeans.isEmpty()){
            collectList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }else {
            collectList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            adapter = new CollectionAdapter(mActivity,dataBeans);
            // Registers this activity as the adapter's forward callback, which is how item taps
            // reach forword().
            adapter.setForword(this);
            collectList.setAdapter(adapter);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }

    /**
     * Type 1 sends text as a text message, and type 3 treats text as an image URL. Any other type,
     * or a null sessionType, does nothing, and the page stays open.
     */
    @Override
    public void forword(final String text,int type) {
        if (type == 1) {
            if (sessionType == SessionTypeEnum.P2P) {
                Log.d("MyCollect", " P2P text" + text);
                final IMMessage message = MessageBuilder.createTextMessage(accountId, SessionTypeEnum.P2P, text);
                // false marks a new send rather than a resend. notifyAddMessage then hands the
                // message to the list panel helper so an open chat can show it.
                NIMClient.getService(MsgService.class).sendMessage(message, false);
                MessageListPanelHelper.getInstance().notifyAddMessage(message);
                mSwipeBackHelper.backward();
            } else if (sessionType == SessionTypeEnum.Team) {
                Log.d("MyCollect", " Group text" + text);
                final IMMessage message = MessageBuilder.createTextMessage(groupId, SessionTypeEnum.Team, text);
                NIMClient.getService(MsgService.class).sendMessage(message, false);
                // The Team text path returns an empty intent with RESULT_OK to the caller of
                // startActivityForResult; the P2P text path sets no result.
                Intent intent = new Intent();
                setResult(Activity.RESULT_OK, intent);
                MessageListPanelHelper.getInstance().notifyAddMessage(message);
                mSwipeBackHelper.backward();
            }
        }else if (type == 3){
            if (sessionType == SessionTypeEnum.P2P){
                Log.d("MyCollect", "text  P2P \n" + text);

                // The download runs off the main thread and is decoded there before the connection
                // closes; onSuccess writes the picture to file and sends it.
                Tasks.executeInBackground(this, new BackgroundWork<Bitmap>() {
                    @Override
                    public Bitmap doInBackground() throws Exception {
                        // The collected text itself is the URL; a malformed one makes new URL
                        // throw MalformedURLException here.
                        URL url = new URL(text);
                        //通过url得到一个HttpURLConnection实例
                        HttpURLConnection urlConnection = (HttpURLConnection)url.openConnection();
                        //设置请求方式为GET
                        urlConnection.setRequestMethod("GET");
                        //设置连接超时为5秒
                        urlConnection.setConnectTimeout(5000);
                        // 设置读取超时为5秒
                        urlConnection.setReadTimeout(5000);
                        InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        in.close();
                        urlConnection.disconnect();
                        return bitmap;
                    }
                }, new Completion<Bitmap>() {
                    @Override
                    public void onSuccess(Context context, Bitmap result) {
                        Log.d("MyCollect","result  P2P \n" + result);
                        // Every P2P image is written to the same fixed path, so a later send
                        // replaces the earlier file. The message is built from that file with
                        // accountId and the stored sessionType.
                        ImageUtils.saveBitmap(result,"/sdcard/collection_p2p.jpg");
                        File file = new File("/sdcard/collection_p2p.jpg");
                        final IMMessage message = MessageBuilder.createImageMessage(accountId,sessionType,file,file.getName());
                        NIMClient.getService(MsgService.class).sendMessage(message, false);
                        MessageListPanelHelper.getInstance().notifyAddMessage(message);
                        mSwipeBackHelper.backward();
                    }

                    @Override
                    public void onError(Context context, Exception e) {
                        ToastUtil.warn("网络连接失败，请稍后重试");
                    }
                });
            }else if (sessionType == SessionTypeEnum.Team){
                Log.d("MyCollect", "text Team \n" + text);
                // Same download as the P2P branch; only the file path and the recipient, groupId,
                // differ.
                Tasks.executeInBackground(this, new BackgroundWork<Bitmap>() {
                    @Override
                    public Bitmap doInBackground() throws Exception {
                        URL url = new URL(text);
                        //通过url得到一个HttpURLConnection实例
                        HttpURLConnection urlConnection = (HttpURLConnection)url.openConnection();
                        //设置请求方式为GET
                        urlConnection.setRequestMethod("GET");
                        //设置连接超时为5秒
                        urlConnection.setConnectTimeout(5000);
                        // 设置读取超时为5秒
                        urlConnection.setReadTimeout(5000);
                        InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        in.close();
                        urlConnection.disconnect();
                        return bitmap;
                    }
                }, new Completion<Bitmap>() {
                    @Override
                    public void onSuccess(Context context, Bitmap result) {
                        Log.d("MyCollect","result  P2P \n" + result);
                        // Team images use their own fixed path, so a P2P send and a Team send do
                        // not overwrite each other's file.
                        ImageUtils.saveBitmap(result,"/sdcard/collection_team.jpg");
                        File file = new File("/sdcard/collection_team.jpg");
                        final IMMessage message = MessageBuilder.createImageMessage(groupId,sessionType,file,file.getName());
                        NIMClient.getService(MsgService.class).sendMessage(message, false);
                        MessageListPanelHelper.getInstance().notifyAddMessage(message);
                        mSwipeBackHelper.backward();
                    }

                    @Override
                    public void onError(Context context, Exception e) {
                        ToastUtil.warn("网络连接失败，请稍后重试");
                    }
                });
            }
        }
    }
}
