/*
 * One screen per session, chosen by an id and a session type from the intent. onCreate loads the
 * session's stored messages into MsgAdapter and registers two observers; both feed showMessage,
 * which filters by session and appends through the adapter. Text typed here and red packets
 * returned from the sending screens go through send, which shows the message at once and reports
 * failures as toasts. onResume and onPause mark the session as being read, and onDestroy removes
 * the observers that onCreate added.
 */
package im.lianliao.app.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.qlibrary.dialog.StyledDialog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import im.lianliao.app.R;
import im.lianliao.app.activity.home.MyCollectionActivity;
import im.lianliao.app.api.NimUIKit;
import im.lianliao.app.business.session.helper.MessageListPanelHelper;
import im.lianliao.app.business.uinfo.UserInfoHelper;
import im.lianliao.app.entity.Code;
import im.lianliao.app.redpacket.SendGroupRedpacketActivity;
import im.lianliao.app.redpacket.SendSingleRedpacketActivity;
import im.lianliao.app.retrofit.RetrofitUtils;
import im.lianliao.app.retrofit.StringCallBack;
import im.lianliao.app.session.extension.RedPacketAttachment;
import im.lianliao.app.team.activity.AdvancedQrCodeActivity;
import im.lianliao.app.utils.TokenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The chat screen of one session (an account, or a team): its messages, a text box that sends, a
 * red packet button and a favourites button, and for a team its QR code; a long press on a text message collects it. The
 * session is read while the screen is shown.
 */
public class MessageActivity extends AppCompatActivity {

    public static final String EXTRA_ACCOUNT = "account";
    public static final String EXTRA_TYPE = "type";

    /**
     * The two request codes tell the result of the red packet screen apart from the one of the
     * favourites screen; only REQUEST_RED_PACKET is acted on in onActivityResult.
     */
    private static final int REQUEST_RED_PACKET = 1;
    private static final int REQUEST_COLLECTION = 2;

    private String sessionId;
    private SessionTypeEnum sessionType;

    private RecyclerView messageList;
    private EditText input;
    private MsgAdapter adapter;

    public static void start(Context context, String sessionId, SessionTypeEnum sessionType) {
        Intent intent = new Intent(context, MessageActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, sessionId);
        intent.putExtra(EXTRA_TYPE, sessionType);
        // Starting an activity from a context that isn't an Activity, such as the application,
        // needs FLAG_ACTIVITY_NEW_TASK on Android.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Messages that arrive for this session while the screen is open. */
    private final Observer<List<IMMessage>> incomingObserver = messages -> {
        // A batch can hold messages for other sessions; showMessage drops those.
        for (IMMessage message : messages) {
            showMessage(message);
        }
    };

    /** Messages sent to this session from elsewhere in the app. */
    private final MessageListPanelHelper.LocalMessageObserver localObserver = this::showMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        sessionId = getIntent().getStringExtra(EXTRA_ACCOUNT);
        // The session type travels as a Serializable extra and is cast back here.
        sessionType = (SessionTypeEnum) getIntent().getSerializableExtra(EXTRA_TYPE);
        // Without an id or a type the screen closes at once, and nothing below runs, including the
        // observer registration.
        if (TextUtils.isEmpty(sessionId) || sessionType == null) {
            finish();
            return;
        }

        TextView title = findViewById(R.id.nim_message_title);
        title.setText(sessionTitle());
        findViewById(R.id.nim_message_back).setOnClickListener(v -> finish());
        if (sessionType == SessionTypeEnum.Team) {
            View teamQr = findViewById(R.id.nim_message_team_qr);
            teamQr.setVisibility(View.VISIBLE);
            teamQr.setOnClickListener(v -> AdvancedQrCodeActivity.start(this, sessionId));
        }

        messageList = findViewById(R.id.nim_message_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short list at the bottom of the screen and opens a long
        // one at its latest messages.
        layoutManager.setStackFromEnd(true);
        messageList.setLayoutManager(layoutManager);
        // The loaded messages are copied into an ArrayList that the adapter owns and later appends
        // to.
        List<IMMessage> messages = new ArrayList<>(NIMClient.getService(MsgService.class).queryMessageListBlock(sessionId, sessionType));
        adapter = new MsgAdapter(messageList, messages);
        adapter.setOnMessageLongClickListener(this::onMessageLongClick);
        messageList.setAdapter(adapter);

        input = findViewById(R.id.nim_message_input);
        findViewById(R.id.nim_message_send).setOnClickListener(v -> sendText());
        findViewById(R.id.nim_message_red_packet).setOnClickListener(v -> startRedPacket());
        // The chosen favourite is sent by MyCollectionActivity and shows up through localObserver.
        findViewById(R.id.nim_message_collection).setOnClickListener(v -> MyCollectionActivity.start(this, sessionType, sessionId, REQUEST_COLLECTION));

        // Registered here with true and removed in onDestroy with false. Both calls pass the same
        // field objects, which are created once per activity; the removal relies on receiving
        // those exact references.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingObserver, true);
        MessageListPanelHelper.getInstance().registerObserver(localObserver, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading this session: its unread count goes to zero and stays there while shown.
        NIMClient.getService(MsgService.class).setChattingAccount(sessionId, sessionType);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the chatting account when the screen is covered lets unread counting start
        // again for this session.
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the same observer instances that were added, so no message callbacks reach this
        // finished activity.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingObserver, false);
        MessageListPanelHelper.getInstance().registerObserver(localObserver, false);
    }

    /** The friend's alias or name, or the team's name. */
    private String sessionTitle() {
        // A team that isn't in the local cache shows its raw id as the title.
        if (sessionType == SessionTypeEnum.Team) {
            Team team = NimUIKit.getTeamProvider().getTeamById(sessionId);
            return team == null ? sessionId : team.getName();
        }
        // For a friend, a non-empty alias wins over the user name.
        String alias = NimUIKit.getContactProvider().getAlias(sessionId);
        return TextUtils.isEmpty(alias) ? UserInfoHelper.getUserName(sessionId) : alias;
    }

    private void showMessage(IMMessage message) {
        // Messages of another session or type are ignored. append refuses a uuid that is already
        // listed, so a message reported by more than one path shows once. The list only scrolls
        // when something was added: with 10 messages listed, the new one lands at index 10, the
        // count becomes 11, and the list scrolls to 10.
        if (message.getSessionType() == sessionType && sessionId.equals(message.getSessionId()) && adapter.append(message)) {
            messageList.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    private void sendText() {
        // Text made only of whitespace is not sent, and the input keeps it.
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The input is cleared before the send result is known, so a failed send does not bring
        // the text back.
        input.setText("");
        send(MessageBuilder.createTextMessage(sessionId, sessionType, text));
    }

    private void send(IMMessage message) {
        // The false flag sends the message as a new message, not as a resend.
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
            }

            @Override
            public void onFailed(int code) {
                // The failure toast ends with the numeric code the SDK returned.
                Toast.makeText(MessageActivity.this, getString(R.string.nim_send_failed) + code, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onException(Throwable exception) {
                Toast.makeText(MessageActivity.this, R.string.nim_send_failed, Toast.LENGTH_SHORT).show();
            }
        });
        // The message is shown right away, before the callback fires. On failure it stays in the
        // list and only a toast appears.
        showMessage(message);
    }

    /** A long press on a text message offers 收藏. */
    private void onMessageLongClick(IMMessage message) {
        // Only text messages can be collected; a long press on any other message type does
        // nothing.
        if (message.getMsgType() != MsgTypeEnum.text) {
            return;
        }
        // The sheet offers a single item, so the callback ignores which text and position were
        // picked.
        StyledDialog.showBottomItemDialog(this, Collections.singletonList(getString(R.string.nim_collection)), "取消", true, true,
                (text, position) -> collect(message));
    }

    /** Stores the text message with the user's favourites (type 1, its text, its sender). */
    private void collect(IMMessage message) {
        // The request body carries the message's content as its text and its sender account as
        // fromId.
        Map<String, Object> map = new HashMap<>();
        map.put("type", 1);
        map.put("text", message.getContent());
        map.put("fromId", message.getFromAccount());
        RetrofitUtils.getInstance().getUserService().addCollection(TokenUtils.getAuthenHeader(), map).enqueue(new StringCallBack<Code>() {
            @Override
            public void onResponse(Call<Code> call, Response<Code> response) {
                // A 200 code in the body shows the success toast, and any other code shows the
                // server's message. An unsuccessful HTTP response shows nothing.
                if (response.isSuccessful()) {
                    String msg = response.body().getCode() == 200 ? "收藏成功" : response.body().getMsg();
                    Toast.makeText(MessageActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /** Opens the red packet sending screen of the session type, for result. */
    private void startRedPacket() {
        if (sessionType == SessionTypeEnum.Team) {
            // If the team isn't cached, the sending screen gets 0 members, the team id as the name
            // and no icon.
            Team team = NimUIKit.getTeamProvider().getTeamById(sessionId);
            SendGroupRedpacketActivity.start(this, sessionId, NimUIKit.getAccount(), team == null ? 0 : team.getMemberCount(),
                    team == null ? sessionId : team.getName(), team == null ? null : team.getIcon(), REQUEST_RED_PACKET);
        } else {
            // For a friend, the avatar is null when the user isn't in the local cache.
            UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(sessionId);
            SendSingleRedpacketActivity.start(this, sessionId, NimUIKit.getAccount(), UserInfoHelper.getUserName(sessionId),
                    userInfo == null ? null : userInfo.getAvatar(), REQUEST_RED_PACKET);
        }
    }

    /** A red packet was paid for: it is sent to the session as a red packet message. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the favourites screen, cancelled results and results without data all stop
        // here.
        if (requestCode != REQUEST_RED_PACKET || resultCode != RESULT_OK || data == null) {
            return;
        }
        RedPacketAttachment attachment = new RedPacketAttachment();
        attachment.setRpId(data.getStringExtra("redPacketId"));
        attachment.setRpContent(data.getStringExtra("content"));
        attachment.setRpTitle(data.getStringExtra("title"));
        // isPersonal falls back to false when the extra is missing.
        attachment.setRpPersonal(data.getBooleanExtra("isPersonal", false));
        // The packet title is passed as the message's plain content next to the attachment, then
        // sent and shown like a text message.
        send(MessageBuilder.createCustomMessage(sessionId, sessionType, attachment.getRpTitle(), attachment));
    }
}
