/*
 * Read-only response wrapper three levels deep: getData().getWxRequest().getPrepayid() reaches the
 * single string. Each step returns null when that part was never filled, so check every level.
 */
package im.lianliao.app.entity;

/**
 * 微信充值下单的返回，data.wxRequest 是微信支付参数。
 */
public class WxPayAll {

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

        private WxRequestBean wxRequest;

        public WxRequestBean getWxRequest() {
            return wxRequest;
        }

        public static class WxRequestBean {

            private String prepayid;

            public String getPrepayid() {
                return prepayid;
            }
        }
    }
}
