/*
 * Read-only response wrapper for profile data: an int code and a DataBean of eight strings and an
 * int gender. User extends this class without adding anything, so both responses share these
 * getters.
 */
package im.lianliao.app.entity;

/**
 * 个人资料页用户资料的返回。
 */
public class UserInfo {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String avatar;
        private String nickname;
        private String mobilephone;
        /**
         * height is a String here, while UpdateUserBean sends an Integer. Moving a value between
         * them needs Integer.parseInt, which throws on an empty or non-numeric string.
         */
        private String height;
        private String birthAt;
        private int gender;
        private String sign;
        private String symbol;
        private String marital;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMobilephone() {
            return mobilephone;
        }

        public String getHeight() {
            return height;
        }

        public String getBirthAt() {
            return birthAt;
        }

        public int getGender() {
            return gender;
        }

        public String getSign() {
            return sign;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getMarital() {
            return marital;
        }
    }
}
