/*
 * Read-only response wrapper: an int code and a DataBean with two string totals. Callers parse the
 * totals before adding or formatting them; unset fields read as 0 or null.
 */
package im.lianliao.app.entity;

/**
 * 红包总览的返回，data 是总金额和个数。
 */
public class RedpackTotal {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String totalamount;
        private String number;

        public String getTotalamount() {
            return totalamount;
        }

        public String getNumber() {
            return number;
        }
    }
}
