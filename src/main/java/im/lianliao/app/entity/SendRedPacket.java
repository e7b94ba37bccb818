/*
 * Read-only response wrapper: code and msg sit beside a DataBean with a double balance and a
 * string orderId.
 */
package im.lianliao.app.entity;

/**
 * 发红包的返回，data 是扣款后的余额和订单号。
 */
public class SendRedPacket {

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

        /**
         * A binary double: 0.1 + 0.2 yields 0.30000000000000004, so format to two places before
         * display.
         */
        private double balance;
        private String orderId;

        public double getBalance() {
            return balance;
        }

        public String getOrderId() {
            return orderId;
        }
    }
}
