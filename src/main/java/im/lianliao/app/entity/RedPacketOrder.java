/*
 * Read-only response wrapper: code and msg sit beside a DataBean that holds one string. It has no
 * setters, so unset fields read as 0 or null; check getData() before reading its id.
 */
package im.lianliao.app.entity;

/**
 * 红包支付后查询订单的返回，data 里是红包 id。
 */
public class RedPacketOrder {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String redpacketId;

        public String getRedpacketId() {
            return redpacketId;
        }
    }
}
