/*
 * File attachment carried as a SnapChat-type custom message. toJson writes path, md5, url and size
 * into a data object wrapped by CustomAttachParser.packData. The JSONObject constructor, which the
 * parser calls, reads the same keys back.
 */
package im.lianliao.app.session.extension;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

public class SnapChatAttachment extends FileAttachment {
    private static final String KEY_PATH = "path";
    private static final String KEY_MD5 = "md5";
    private static final String KEY_URL = "url";
    private static final String KEY_SIZE = "size";

    public SnapChatAttachment() {
        super();
    }

    public SnapChatAttachment(JSONObject object) {
        super();
        load(object);
    }

    @Override
    public String toJson(boolean send) {
        JSONObject data = new JSONObject();
        try {
            // The local path is kept only for local storage and is left out when the JSON is built
            // for sending.
            if (!send && !TextUtils.isEmpty(path)) {
                data.put(KEY_PATH, path);
            }
            if (!TextUtils.isEmpty(md5)) {
                data.put(KEY_MD5, md5);
            }
            data.put(KEY_URL, url);
            data.put(KEY_SIZE, size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CustomAttachParser.packData(CustomAttachmentType.SnapChat, data);
    }

    private void load(JSONObject object) {
        this.path = object.getString(KEY_PATH);
        this.md5 = object.getString(KEY_MD5);
        this.url = object.getString(KEY_URL);
        // A missing size defaults to 0, while the other keys simply become null when absent.
        this.size = object.containsKey(KEY_SIZE) ? object.getLong(KEY_SIZE) : 0;
    }
}
