package im.lianliao.app.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * The notice that a red packet was opened. Its data is kept as received and sent on unchanged.
 */
public class RedPacketOpenedAttachment extends CustomAttachment {

    private JSONObject data;

    public RedPacketOpenedAttachment() {
        super(CustomAttachmentType.OpenedRedPacket);
    }

    @Override
    protected void parseData(JSONObject data) {
        this.data = data;
    }

    @Override
    protected JSONObject packData() {
        // Null until parseData has run; an unparsed attachment packs null.
        return data;
    }
}
