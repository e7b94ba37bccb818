package im.lianliao.app.entity;

/**
 * 保证金转现金的返回，data 里是转后的现金余额。
 */
public class DToCash {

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
         * A double, so a missing value reads 0.0, the same as a zero balance.
         */
        private double cash;

        public double getCash() {
            return cash;
        }
    }
}
