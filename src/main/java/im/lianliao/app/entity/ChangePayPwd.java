package im.lianliao.app.entity;

/**
 * 修改或设置支付密码的返回。
 */
public class ChangePayPwd extends Code {
}
