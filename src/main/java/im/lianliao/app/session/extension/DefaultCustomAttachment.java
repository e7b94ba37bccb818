package im.lianliao.app.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * An attachment of a type this app does not know. Its data is kept as received; it packs with
 * type 0, since the parser does not pass the unknown type on.
 */
public class DefaultCustomAttachment extends CustomAttachment {

    private JSONObject data;

    public DefaultCustomAttachment() {
        super(0);
    }

    @Override
    protected void parseData(JSONObject data) {
        this.data = data;
    }

    @Override
    protected JSONObject packData() {
        // Null until parseData has run, so an attachment built here and never parsed packs null
        // data.
        return data;
    }
}
