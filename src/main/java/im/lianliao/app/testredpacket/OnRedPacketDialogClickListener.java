/*
 * Callbacks a red packet dialog invokes for its open, check and close actions.
 */
package im.lianliao.app.testredpacket;

public interface OnRedPacketDialogClickListener {
    void onOpenClick();

    void onCheckClick();

    void onCloseClick();
}
