package im.lianliao.app.entity;

/**
 * 搜索用户的返回，没找到时 data 为 null。
 */
public class Friend {

    private int code;
    private String msg;
    /**
     * Check for null before reading the id or nickname.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String _id;
        private String nickname;

        public String get_id() {
            return _id;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
