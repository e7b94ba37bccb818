/*
 * Shows the signed-in user's saved collection items from the server, deletes an item on long
 * press, and forwards an item to one buddy or one team through the IM SDK. The adapter calls
 * forword, which stores the item's text and type in fields and opens a contact selector under a
 * request code. onActivityResult later reads those fields and the first selected account to send
 * either a text message or, for type 3, an image that is first downloaded in the background and
 * saved to a file. Because of that shared state, forword must run before the selector result
 * arrives.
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
import im.lianliao.app.adapter.UserCollectionAdapter;
import im.lianliao.app.api.NimUIKit;
import im.lianliao.app.business.contact.selector.activity.ContactSelectActivity;
import im.lianliao.app.business.session.helper.MessageListPanelHelper;
import im.lianliao.app.common.CommonUtil;
import im.lianliao.app.common.ToastHelper;
import im.lianliao.app.entity.Code;
import im.lianliao.app.entity.Collection;
import im.lianliao.app.retrofit.RetrofitUtils;
import im.lianliao.app.retrofit.StringCallBack;
import im.lianliao.app.utils.TokenUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements the adapter's UserForword callback so each row's forward action reaches forword on
 * this activity.
 */
public class UserCollectionActivity extends BaseActivity implements UserCollectionAdapter.UserForword {

    @BindView(R.id.collect_list)
    ListView collectList;
    @BindView(R.id.empty_collect)
    RelativeLayout emptyView;
    UserCollectionAdapter adapter;
    /**
     * Text content or, for image items, the image URL of the item being forwarded; written in
     * forword and read only after the selector returns.
     */
    private String forwordString;
    /**
     * Message kind chosen in onActivityResult: 1 sends text, 3 sends an image, and any other value
     * sends nothing.
     */
    private int forwordType;
    /**
     * Request codes tell onActivityResult whether the selector picked a buddy (P2P session) or a
     * team (Team session).
     */
    private static final int REQUEST_CODE_FORWARD_PERSON = 1;
    private static final int REQUEST_CODE_FORWARD_TEAM = 2;

    /**
     * Static launcher; executeForwardAnim runs after startActivity to play the swipe-back
     * library's forward transition.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, UserCollectionActivity.class);
        activity.startActivity(intent);
        BGASwipeBackHelper.executeForwardAnim(activity);

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_user_collection;
    }

    /**
     * Entry point called by BaseActivity; the list is fetched once each time the activity is
     * created.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        getData();
    }

    /**
     * Fetches the collection list with the auth header and an empty second argument. Only an HTTP
     * success whose body code is 200 reaches updateUi; any other body code shows the server's msg
     * as a warning, and an HTTP failure shows nothing here.
     */
    private void getData() {
        RetrofitUtils.getInstance().getUserService().collectionList(TokenUtils.getAuthenHeader(),"").enqueue(new StringCallBack<Collection>() {

            @Override
            public void onResponse(Call<Collection> call, Response<Collection> response) {
                if (response.isSuccessful()){
                    if (response.body().getCode()==200){
                        updateUi(response.body().getData());
                    }else {
                        ToastUtil.warn(response.body().getMsg());
                    }
                }
            }
        });
    }

    /**
     * Toggles between the list and the empty placeholder. The adapter wraps the same list instance
     * passed in, so removing from data in the delete callback changes what the adapter shows.
     */
    private void updateUi(List<Collection.DataBean> data) {
        if (data.isEmpty()){
            collectList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }else {
            collectList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            adapter = new UserCollectionAdapter(mActivity,data);
            // Long press asks the server to delete the row's _id; only after code 200 is the entry
            // removed locally and the list refreshed, so a failed delete leaves the row visible.
            // Example: deleting position 2 of five removes data[2] and the last two entries move
            // up to positions 2 and 3.
            adapter.setLongClickListener(position -> {
                RetrofitUtils.getInstance().getUserService().delCollection(TokenUtils.getAuthenHeader(),data.get(position).get_id()).enqueue(new StringCallBack<Code>() {
                    @Override
                    public void onResponse(Call<Code> call, Response<Code> response) {
                        if (response.isSuccessful()){
                            if (response.body().getCode()==200){
                                ToastHelper.showToast(UserCollectionActivity.this,"删除成功");
                                data.remove(position);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
            });
            // Routes the adapter's forward actions to forword below.
            adapter.setForword(this);
            collectList.setAdapter(adapter);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Leaves the screen through the inherited swipe-back helper.
        mSwipeBackHelper.backward();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selector returns a non-OK result, so nothing is sent; the selected accounts
        // come back under the "RESULT_DATA" extra and an empty list also stops here.
        if (resultCode != RESULT_OK) {
            return;
        }
        ArrayList<String> accounts = data.getStringArrayListExtra("RESULT_DATA");
        if (CommonUtil.isEmpty(accounts)) {
            return;
        }
        // Outer switch picks the session type from the request code, inner switch picks the
        // message kind from forwordType. Only accounts.get(0) is used because the selector is
        // opened with maxSelectNum 1.
        switch (requestCode) {
            case REQUEST_CODE_FORWARD_PERSON:
                switch (forwordType){
                    case 1:
                        //文本
                        IMMessage textMessage = MessageBuilder.createTextMessage(
                                accounts.get(0), // 发送给谁
                                SessionTypeEnum.P2P, // 聊天类型，单聊或群组
                                forwordString // 文本内容
                        );
                        // Sends the text to the chosen buddy through the IM SDK's MsgService.
                        NIMClient.getService(MsgService.class).sendMessage(textMessage, false);
                        // Passes the sent message to MessageListPanelHelper so message list panels
                        // can add it.
                        MessageListPanelHelper.getInstance().notifyAddMessage(textMessage);

                        ToastHelper.showToast(this,"转发成功");
                        break;
                    // Image case: forwordString holds the image URL rather than text.
                    case 3:
                        //图片
                        Log.d("MyCollect","text "+" P2P "+"\n"+forwordString);
                        // The image is downloaded and decoded on a background thread, then written
                        // to a fixed file path. The message is built from that same path once the
                        // file is written.
                        Tasks.executeInBackground(this, new BackgroundWork<Bitmap>() {

                            @Override
                            public Bitmap doInBackground() throws Exception {

                                // Plain GET with 5-second connect and read timeouts; a malformed
                                // URL or any I/O error thrown here is delivered to onError instead
                                // of onSuccess.
                                URL url=new URL(forwordString);
                                HttpURLConnection connection= (HttpURLConnection) url.openConnection();
                                connection.setRequestMethod("GET");
                                connection.setConnectTimeout(5*1000);
                                connection.setReadTimeout(5*1000);
                                InputStream inputStream=new BufferedInputStream(connection.getInputStream());
                                // Decodes the whole response body into a Bitmap, which is handed
                                // to onSuccess.
                                Bitmap bitmap=BitmapFactory.decodeStream(inputStream);
                                connection.disconnect();
                                inputStream.close();

                                return bitmap;
                            }


                        }, new Completion<Bitmap>() {


                            @Override
                            public void onError(Context context, Exception e) {
                                // Download or decode failure shows a network warning and no
                                // message is sent.
                                ToastUtil.warn("网络连接失败，请稍后重试");
                            }

                            @Override
                            public void onSuccess(Context context, Bitmap bitmap) {
                                // Saves the bitmap to a file, builds an image message from that
                                // file with its name as the display name, and sends it to the
                                // selected buddy.
                                Log.d("MyCollect","result "+" P2P "+"\n"+bitmap);
                                ImageUtils.saveBitmap(bitmap,"/sdcard/collection_p2p.jpg");
                                // The path must match the one passed to saveBitmap just above.
                                File file = new File("/sdcard/collection_p2p.jpg");
                                IMMessage imageMessage = MessageBuilder.createImageMessage(accounts.get(0), SessionTypeEnum.P2P, file, file.getName());
                                NIMClient.getService(MsgService.class).sendMessage(imageMessage, false);
                                MessageListPanelHelper.getInstance().notifyAddMessage(imageMessage);
                                ToastHelper.showToast(UserCollectionActivity.this,"转发成功");
                            }
                        });
                        break;
                }
                break;
            // Mirrors the person branch with SessionTypeEnum.Team and its own file path, so P2P
            // and team image forwards write different files.
            case REQUEST_CODE_FORWARD_TEAM:
                switch (forwordType){
                    case 1://文本
                        // Sends the stored text to the selected team.
                        IMMessage txtMessage = MessageBuilder.createTextMessage(
                                accounts.get(0), // 发送给谁
                                SessionTypeEnum.Team, // 聊天类型，单聊或群组
                                forwordString // 文本内容
                        );
                        NIMClient.getService(MsgService.class).sendMessage(txtMessage, false);
                        MessageListPanelHelper.getInstance().notifyAddMessage(txtMessage);

                        ToastHelper.showToast(this,"转发成功");
                        break;
                    case 3:
                        //图片
                        Log.d("MyCollect","text "+" P2P "+"\n"+forwordString);

                        // Same background download as the P2P image case.
                        Tasks.executeInBackground(this, new BackgroundWork<Bitmap>() {

                            @Override
                            public Bitmap doInBackground() throws Exception {

                                URL url=new URL(forwordString);
                                HttpURLConnection connection= (HttpURLConnection) url.openConnection();
                                connection.setRequestMethod("GET");
                                connection.setConnectTimeout(5*1000);
                                connection.setReadTimeout(5*1000);
                                InputStream inputStream=new BufferedInputStream(connection.getInputStream());
                                Bitmap bitmap=BitmapFactory.decodeStream(inputStream);
                                connection.disconnect();
                                inputStream.close();

                                return bitmap;
                            }


                        }, new Completion<Bitmap>() {


                            @Override
                            public void onError(Context context, Exception e) {
                                // Failure path sends nothing to the team.
                                ToastUtil.warn("网络连接失败，请稍后重试");
                            }

                            @Override
                            public void onSuccess(Context context, Bitmap bitmap) {
                                Log.d("MyCollect","result "+" P2P "+"\n"+bitmap);
                                // This must match the path the message is built from below.
                                ImageUtils.saveBitmap(bitmap,"/sdcard/collection_team.jpg");
                                File file = new File("/sdcard/collection_team.jpg");
                                // Builds the team image message from the saved file, using the
                                // file name as display name.
                                IMMessage teamMessage = MessageBuilder.createImageMessage(accounts.get(0), SessionTypeEnum.Team, file, file.getName());
                                NIMClient.getService(MsgService.class).sendMessage(teamMessage, false);
                                MessageListPanelHelper.getInstance().notifyAddMessage(teamMessage);
                                ToastHelper.showToast(UserCollectionActivity.this,"转发成功");
                            }
                        });
                        break;
                }
                break;
        }
    }

    @Override
    public void forword(int position,String text, int type) {
        forwordString = text;
        forwordType = type;
        if (position == 0) {
            // Single-choice buddy selector; its result comes back under
            // REQUEST_CODE_FORWARD_PERSON.
            ContactSelectActivity.Option option = new ContactSelectActivity.Option();
            option.title = "选择转发的人";
            option.type = ContactSelectActivity.ContactSelectType.BUDDY;
            option.multi = false;
            option.maxSelectNum = 1;
            NimUIKit.startContactSelector(this, option, REQUEST_CODE_FORWARD_PERSON);
        } else if (position == 1) {
            // Single-choice team selector; its result comes back under REQUEST_CODE_FORWARD_TEAM.
            ContactSelectActivity.Option option = new ContactSelectActivity.Option();
            option.title = "选择转发的群";
            option.type = ContactSelectActivity.ContactSelectType.TEAM;
            option.multi = false;
            option.maxSelectNum = 1;
            NimUIKit.startContactSelector(this, option, REQUEST_CODE_FORWARD_TEAM);
        }
    }

}
