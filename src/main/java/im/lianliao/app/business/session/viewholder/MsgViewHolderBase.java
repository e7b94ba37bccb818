package im.lianliao.app.business.session.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import im.lianliao.app.R;
import im.lianliao.app.business.uinfo.UserInfoHelper;
import im.lianliao.app.common.ui.imageview.HeadImageView;
import im.lianliao.app.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import im.lianliao.app.common.ui.recyclerview.holder.BaseViewHolder;

/**
 * One message row of the chat screen: the sender's avatar (left for received messages, right for
 * sent ones), the sender's name in team chats, and a bubble whose content a subclass inflates and
 * fills. Subclasses need a public (BaseMultiItemFetchLoadAdapter) constructor; the chat screen
 * builds one per row.
 */
public abstract class MsgViewHolderBase {

    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    protected View view;
    protected IMMessage message;

    private HeadImageView avatarLeft;
    private HeadImageView avatarRight;
    private TextView nameText;
    private FrameLayout contentContainer;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    /** The layout of the bubble's content. */
    protected abstract int getContentResId();

    /** Looks up the content's views, once per row. */
    protected abstract void inflateContentView();

    /** Shows the current message in the content's views. */
    protected abstract void bindContentView();

    /** The bubble background of a received message. */
    protected int leftBackground() {
        return R.drawable.nim_bubble_left;
    }

    /** The bubble background of a sent message. */
    protected int rightBackground() {
        return R.drawable.nim_bubble_right;
    }

    /** A tap on the bubble. */
    protected void onItemClick() {
    }

    /**
     * Any direction other than In counts as sent.
     */
    protected boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    /**
     * Works only after the first convert has set view.
     */
    protected <T extends View> T findViewById(int id) {
        return view.findViewById(id);
    }

    /**
     * The lookups and the content inflation run only on the first call. Later calls only rebind
     * the new message to the same views.
     */
    public void convert(BaseViewHolder holder, IMMessage data, int position, boolean isScrolling) {
        if (view == null) {
            view = holder.itemView;
            context = view.getContext();
            avatarLeft = view.findViewById(R.id.nim_message_avatar_left);
            avatarRight = view.findViewById(R.id.nim_message_avatar_right);
            nameText = view.findViewById(R.id.nim_message_name);
            contentContainer = view.findViewById(R.id.nim_message_content);
            // The content layout is attached inside contentContainer, so inflateContentView finds
            // its views through findViewById.
            View.inflate(context, getContentResId(), contentContainer);
            inflateContentView();
        }
        // Must be set before isReceivedMessage and bindContentView, which both read it.
        message = data;
        boolean received = isReceivedMessage();
        ((LinearLayout) view).setGravity(received ? Gravity.START : Gravity.END);
        avatarLeft.setVisibility(received ? View.VISIBLE : View.GONE);
        avatarRight.setVisibility(received ? View.GONE : View.VISIBLE);
        (received ? avatarLeft : avatarRight).loadBuddyAvatar(message.getFromAccount());
        // Names show only for received team messages. The else branch hides the name again when a
        // row is reused for another message.
        if (received && message.getSessionType() == SessionTypeEnum.Team) {
            nameText.setVisibility(View.VISIBLE);
            nameText.setText(UserInfoHelper.getUserName(message.getFromAccount()));
        } else {
            nameText.setVisibility(View.GONE);
        }
        contentContainer.setBackgroundResource(received ? leftBackground() : rightBackground());
        // Set on every bind and replaces the previous listener, so a tap always acts on the
        // current message.
        contentContainer.setOnClickListener(v -> onItemClick());
        bindContentView();
    }
}
