package im.lianliao.app.entity;

/**
 * 支付宝授权信息串的返回，data 是交给支付宝授权的字符串。
 */
public class AliInfoStr {

    private int code;
    /**
     * Null when the response has no data; code reads 0 when absent.
     */
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
