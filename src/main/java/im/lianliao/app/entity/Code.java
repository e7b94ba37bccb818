package im.lianliao.app.entity;

/**
 * 只带 code 和 msg 的通用返回。
 */
public class Code {

    /**
     * Reads 0 when absent; the subclasses add no fields of their own.
     */
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
