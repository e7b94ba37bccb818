package im.lianliao.app.entity;

/**
 * 找回支付密码的返回。
 */
public class FindPayPwd {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
