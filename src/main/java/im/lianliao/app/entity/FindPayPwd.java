package im.lianliao.app.entity;

/**
 * 找回支付密码的返回。
 */
public class FindPayPwd extends Code {
}
