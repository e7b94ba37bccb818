/*
 * Attachment for the Collect type that reads nothing from incoming data and packs no payload, so
 * only its type identifies it.
 */
package im.lianliao.app.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * Collection
 */
public class CollectAttachment extends CustomAttachment {
    public CollectAttachment() {
        super(CustomAttachmentType.Collect);
    }

    @Override
    protected void parseData(JSONObject object) {

    }

    @Override
    protected JSONObject packData() {
        return null;
    }
}
