package im.lianliao.app.entity;

/**
 * 设置特殊保护的返回，data 是更新后的用户资料。
 */
public class ProtectBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String _id;
        private String nickname;
        private String mobilephone;
        private String sign;
        private String avatar;
        private String symbol;
        private String location;
        private String birthAt;
        private String marital;
        private String authenticationName;
        private String authenticationNo;
        private String aliNickname;
        private String aliUid;
        private int userblindstatus;
        private int loginTime;
        private int gender;
        private int age;
        private int height;
        private int authentication;
        private int paypassword;
        private int password;
        private double cash;

        public String get_id() {
            return _id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMobilephone() {
            return mobilephone;
        }

        public String getSign() {
            return sign;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getLocation() {
            return location;
        }

        public String getBirthAt() {
            return birthAt;
        }

        public String getMarital() {
            return marital;
        }

        public String getAuthenticationName() {
            return authenticationName;
        }

        public String getAuthenticationNo() {
            return authenticationNo;
        }

        public String getAliNickname() {
            return aliNickname;
        }

        public String getAliUid() {
            return aliUid;
        }

        public int getUserblindstatus() {
            return userblindstatus;
        }

        public int getLoginTime() {
            return loginTime;
        }

        public int getGender() {
            return gender;
        }

        public int getAge() {
            return age;
        }

        public int getHeight() {
            return height;
        }

        public int getAuthentication() {
            return authentication;
        }

        public int getPaypassword() {
            return paypassword;
        }

        public int getPassword() {
            return password;
        }

        public double getCash() {
            return cash;
        }
    }
}
