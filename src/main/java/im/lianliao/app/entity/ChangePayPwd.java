package im.lianliao.app.entity;

/**
 * 修改或设置支付密码的返回。
 */
public class ChangePayPwd {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
