package im.lianliao.app.entity;

/**
 * 帮助内容的返回，只作为接口的返回类型。
 */
public class Help {
}
