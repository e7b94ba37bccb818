package im.lianliao.app.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * An attachment of the app's own kinds. It travels as {"type": int, "data": object}: packData gives
 * the data, and CustomAttachParser hands the received data to parseData through fromJson.
 */
public abstract class CustomAttachment implements MsgAttachment {

    protected int type;

    CustomAttachment(int type) {
        this.type = type;
    }

    /**
     * Package-private, so only code in this package, such as the parser, fills an attachment;
     * subclasses receive the data through parseData.
     */
    void fromJson(JSONObject data) {
        parseData(data);
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(type, packData());
    }

    protected abstract void parseData(JSONObject data);

    protected abstract JSONObject packData();
}
