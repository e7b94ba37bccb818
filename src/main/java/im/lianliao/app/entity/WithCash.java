/*
 * Read-only response wrapper: code and msg sit beside a DataBean with one double. Unset fields
 * read as 0, null or 0.0, so check getData() first.
 */
package im.lianliao.app.entity;

/**
 * 提现的返回，data 里是提现后的现金余额。
 */
public class WithCash {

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

        private double cash;

        public double getCash() {
            return cash;
        }
    }
}
