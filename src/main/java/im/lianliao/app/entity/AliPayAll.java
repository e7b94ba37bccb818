package im.lianliao.app.entity;

/**
 * 支付宝充值下单的返回，data 里是交给支付宝的订单串。
 */
public class AliPayAll {

    private int code;
    /**
     * Null when the response has no data; check it before reading the request string.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String alipayRequestString;

        public String getAlipayRequestString() {
            return alipayRequestString;
        }
    }
}
