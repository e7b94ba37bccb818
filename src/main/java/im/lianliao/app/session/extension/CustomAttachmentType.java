/*
 * Type numbers written under "type" in custom attachment JSON and matched by CustomAttachParser.
 */
package im.lianliao.app.session.extension;

public interface CustomAttachmentType {

    int Collect = 1;

    int SnapChat = 2;

    int Sticker = 3;
    int OpenedRedPacket = 6;
    int RedPacket = 7;
}
