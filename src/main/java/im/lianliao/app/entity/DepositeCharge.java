package im.lianliao.app.entity;

/**
 * 用现金充值保证金的返回：code 为 200 才算充值成功，否则 msg 是服务器给的原因。
 */
public class DepositeCharge extends Code {
}
