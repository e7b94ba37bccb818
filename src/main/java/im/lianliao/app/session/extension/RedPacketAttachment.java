/*
 * Holds a red packet's four fields and maps them to and from the data object of the attachment's
 * JSON. parseData fills the fields from received data, and packData builds a new object from them
 * when the message is sent. The setters let a sender fill the fields before sending.
 */
package im.lianliao.app.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * A red packet sent in a chat: its id on the app server, the wishes shown on the bubble, its title,
 * and whether it is meant for one person only.
 */
public class RedPacketAttachment extends CustomAttachment {
    /**
     * parseData and packData share these keys, so renaming one changes both the name that is read
     * and the name that is written.
     */
    private static final String KEY_ID = "redPacketId";
    private static final String KEY_CONTENT = "content";
    private static final String KEY_TITLE = "title";
    private static final String KEY_PERSONAL = "isPersonal";

    private String rpId;
    private String rpContent;
    private String rpTitle;
    private boolean rpPersonal;

    public RedPacketAttachment() {
        super(CustomAttachmentType.RedPacket);
    }

    @Override
    protected void parseData(JSONObject data) {
        rpId = data.getString(KEY_ID);
        rpContent = data.getString(KEY_CONTENT);
        rpTitle = data.getString(KEY_TITLE);
        // getBooleanValue yields false when the key is absent, so a packet without isPersonal
        // reads as not personal, while the getString fields stay null instead.
        rpPersonal = data.getBooleanValue(KEY_PERSONAL);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_ID, rpId);
        data.put(KEY_CONTENT, rpContent);
        data.put(KEY_TITLE, rpTitle);
        data.put(KEY_PERSONAL, rpPersonal);
        return data;
    }

    public String getRpId() {
        return rpId;
    }

    public void setRpId(String rpId) {
        this.rpId = rpId;
    }

    public String getRpContent() {
        return rpContent;
    }

    public void setRpContent(String rpContent) {
        this.rpContent = rpContent;
    }

    public String getRpTitle() {
        return rpTitle;
    }

    public void setRpTitle(String rpTitle) {
        this.rpTitle = rpTitle;
    }

    public boolean isRpPersonal() {
        return rpPersonal;
    }

    public void setRpPersonal(boolean rpPersonal) {
        this.rpPersonal = rpPersonal;
    }
}
