package im.lianliao.app.entity;

/**
 * 解绑支付宝的返回，只读 code。
 */
public class BundleBean {

    /**
     * Reads 0 when the response has no code.
     */
    private int code;

    public int getCode() {
        return code;
    }
}
