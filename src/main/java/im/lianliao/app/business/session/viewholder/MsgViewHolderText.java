/*
 * Shows a message row whose bubble holds one text view: a text message shows its content, an image
 * message a fixed image label, and any other kind a fixed unknown label.
 */
package im.lianliao.app.business.session.viewholder;

import android.widget.TextView;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import im.lianliao.app.R;
import im.lianliao.app.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * A text message; also the row of messages no view holder is registered for, shown by their kind.
 */
public class MsgViewHolderText extends MsgViewHolderBase {

    private TextView bodyText;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_text;
    }

    @Override
    protected void inflateContentView() {
        // This runs once per row, from the base class's first convert, after the content layout
        // has been inflated into the bubble.
        bodyText = findViewById(R.id.nim_message_item_text_body);
    }

    @Override
    protected void bindContentView() {
        // Rows are reused for other messages, so every branch sets the text and none leaves the
        // previous message's text showing.
        if (message.getMsgType() == MsgTypeEnum.text) {
            bodyText.setText(message.getContent());
        } else if (message.getMsgType() == MsgTypeEnum.image) {
            bodyText.setText(R.string.nim_msg_image);
        } else {
            bodyText.setText(R.string.nim_msg_unknown);
        }
    }
}
