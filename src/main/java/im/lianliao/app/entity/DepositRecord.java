package im.lianliao.app.entity;

/**
 * 保证金记录的返回，只作为接口的返回类型。
 */
public class DepositRecord {
}
