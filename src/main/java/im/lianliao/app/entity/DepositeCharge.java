package im.lianliao.app.entity;

/**
 * 用现金充值保证金的返回，只作为接口的返回类型。
 */
public class DepositeCharge {
}
