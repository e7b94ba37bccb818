package im.lianliao.app.entity;

/**
 * 现金或保证金余额的返回，data 就是余额。
 */
public class Money {

    private int code;
    /**
     * A missing balance reads 0.0, the same as a real zero.
     */
    private double data;

    public int getCode() {
        return code;
    }

    public double getData() {
        return data;
    }
}
