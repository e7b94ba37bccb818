package im.lianliao.app.entity;

/**
 * 绑定支付宝的返回，data 是绑定的支付宝账号信息。
 */
public class BindAli {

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

    public static class DataBean {

        private String aliUid;
        private String aliNickname;

        public String getAliUid() {
            return aliUid;
        }

        public String getAliNickname() {
            return aliNickname;
        }
    }
}
