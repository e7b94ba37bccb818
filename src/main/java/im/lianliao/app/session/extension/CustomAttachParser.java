/*
 * Converts custom message attachments to and from a JSON envelope holding a "type" number and an
 * optional "data" object. Attachment classes call packData when serializing, as SnapChatAttachment
 * does. The messaging SDK calls parse on received strings, and parse picks a class by type, then
 * fills it from the data object.
 */
package im.lianliao.app.session.extension;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

public class CustomAttachParser implements MsgAttachmentParser {
    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        if(data != null) {
            object.put(KEY_DATA, data);
        }
        return object.toJSONString();
    }

    @Override
    public MsgAttachment parse(String s) {
        CustomAttachment attachment = null;
        try {
            JSONObject jsonObject = JSON.parseObject(s);
            // If "type" is missing, unboxing the null Integer throws, the catch below handles it,
            // and parse returns null.
            int type = jsonObject.getInteger(KEY_TYPE);
            JSONObject data = jsonObject.getJSONObject(KEY_DATA);
            Log.d("CustomAttachParser", "type" + type);
            // Types not listed here become DefaultCustomAttachment.
            switch (type) {
                case CustomAttachmentType.Collect:
                    attachment = new CollectAttachment();
                    break;

                case CustomAttachmentType.SnapChat:
                    // SnapChat returns at once because it extends FileAttachment and loads data in
                    // its constructor. If data is null, that load throws and parse returns null.
                    return new SnapChatAttachment(data);

                case CustomAttachmentType.Sticker:
                    attachment = new StickerAttachment();
                    break;

                case CustomAttachmentType.RedPacket:
                    attachment = new RedPacketAttachment();
                    break;

                case CustomAttachmentType.OpenedRedPacket:
                    attachment = new RedPacketOpenedAttachment();
                    break;
                default:
                    attachment = new DefaultCustomAttachment();
                    break;
            }
            // When "data" is absent, this throws before fromJson runs, so the attachment already
            // created is returned unfilled.
            Log.d("CustomAttachParser", data.toString());
            attachment.fromJson(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return attachment;
    }

}
