package im.lianliao.app.entity;

/**
 * 设置特殊保护的返回，data 是更新后的用户资料。
 */
public class ProtectBean {

    private int code;
    /**
     * Null when the response has no data.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * 与登录返回的用户资料相同。
     */
    public static class DataBean extends Login.DataBean.UserBean {
    }
}
