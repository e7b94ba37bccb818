/*
 * Read-only response wrapper: code and msg sit beside a DataBean. That DataBean holds the balance
 * as a double, the authentication state as an int and three strings; unset fields read as 0, 0.0
 * or null.
 */
package im.lianliao.app.entity;

/**
 * “我的”页用户数据的返回。
 */
public class UserData {

    private int code;
    private String msg;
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

        /**
         * A double, so format it before display; for example, String.format("%.2f", 12.5) gives
         * 12.50.
         */
        private double cash;
        private String nickname;
        private int authentication;
        private String avatar;
        private String mobilephone;

        public double getCash() {
            return cash;
        }

        public String getNickname() {
            return nickname;
        }

        public int getAuthentication() {
            return authentication;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getMobilephone() {
            return mobilephone;
        }
    }
}
