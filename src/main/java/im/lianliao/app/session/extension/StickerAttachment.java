package im.lianliao.app.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * A sticker. Its data is kept as received and sent on unchanged.
 */
public class StickerAttachment extends CustomAttachment {

    private JSONObject data;

    public StickerAttachment() {
        super(CustomAttachmentType.Sticker);
    }

    @Override
    protected void parseData(JSONObject data) {
        this.data = data;
    }

    @Override
    protected JSONObject packData() {
        // Gives whatever parseData stored, null if it never ran.
        return data;
    }
}
