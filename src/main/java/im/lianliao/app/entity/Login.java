package im.lianliao.app.entity;

/**
 * 登录的返回，data 是登录令牌、IM 令牌和用户资料。
 */
public class Login {

    private int code;
    private String msg;
    /**
     * Null when the response has no data; check it before reading the tokens.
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

        /**
         * Each is null when the response lacks that object.
         */
        private UserBean user;
        private PlatformsBean platforms;
        private String imToken;
        private String loginToken;
        private String remoteDataVersion;

        public UserBean getUser() {
            return user;
        }

        public PlatformsBean getPlatforms() {
            return platforms;
        }

        public String getImToken() {
            return imToken;
        }

        public String getLoginToken() {
            return loginToken;
        }

        public String getRemoteDataVersion() {
            return remoteDataVersion;
        }

        /**
         * ProtectBean.DataBean extends this class, so a field added here is read there too.
         */
        public static class UserBean {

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
            /**
             * The int and double fields read 0 when absent, so a missing value cannot be told from
             * a real zero.
             */
            private int userblindstatus;
            /**
             * An int here but a String in BlindDate, so the two values are not interchangeable.
             */
            private int loginTime;
            private int gender;
            private int age;
            private int height;
            private int authentication;
            private int paypassword;
            private int password;
            /**
             * Amounts are doubles and can pick up rounding error: 0.1 + 0.2 gives
             * 0.30000000000000004.
             */
            private double cash;
            private double deposit;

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

            public double getDeposit() {
                return deposit;
            }
        }

        public static class PlatformsBean {

            private int bindMobilephone;

            public int getBindMobilephone() {
                return bindMobilephone;
            }
        }
    }
}
