/*
 * Holds the server's reply after registration: msg and code at the top level, and a DataBean with
 * login and IM tokens, a server time, a data-version tag and a nested UserBean. UserBean carries
 * profile, payment-binding, verification and status fields. Every member is a private field with a
 * plain getter and setter that does no checking or conversion, so whoever fills the object decides
 * the values. Readers go getData() then getUser(), and either step returns null when that part was
 * never set. Primitive fields read as 0, 0.0 or false when unset, which can't be told apart from a
 * real zero or false.
 */
package im.lianliao.app.entity;

import java.util.List;

/**
 * 注册后返回的用户信息
 */

public class RegisteUser {

    /**
     * Text from the reply, kept next to the numeric code; null when not set.
     */
    private String msg;
    private int code;
    /**
     * Null until set, so callers must check it before calling getData().getUser().
     */
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the session values of the reply: two tokens, a server time, a version tag and the
     * user profile.
     */
    public static class DataBean {

        /**
         * loginToken and imToken are separate strings; this class stores them as given and never
         * checks or links them.
         */
        private String loginToken;
        private String imToken;
        /**
         * serverTime is an int, so it can hold at most 2147483647; larger values do not fit this
         * field.
         */
        private int serverTime;
        private String remoteDataVersion;// 用于去服务器获取数据时的标识
        /**
         * Nested profile; null if the reply had none.
         */
        private UserBean user;


        public String getLoginToken() {
            return loginToken;
        }

        public void setLoginToken(String loginToken) {
            this.loginToken = loginToken;
        }

        public String getImToken() {
            return imToken;
        }

        public void setImToken(String imToken) {
            this.imToken = imToken;
        }

        public int getServerTime() {
            return serverTime;
        }

        public void setServerTime(int serverTime) {
            this.serverTime = serverTime;
        }

        public String getRemoteDataVersion() {
            return remoteDataVersion;
        }

        public void setRemoteDataVersion(String remoteDataVersion) {
            this.remoteDataVersion = remoteDataVersion;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * A flat bag of profile fields; the accessors below come in a different order from the
         * fields, so look them up by name.
         */
        public static class UserBean {

            /**
             * promoCode is an int while promoUser is a String; the two are stored independently.
             */
            private int promoCode;
            private String promoUser;
            /**
             * cash and deposit are doubles and read as 0.0 when unset.
             */
            private double cash;
            private double deposit;
            /**
             * authenticating is a boolean read through isAuthenticating, while authentication is
             * an int; nothing here keeps the two consistent.
             */
            private boolean authenticating;
            private int authentication;
            private int autowithdrawstatus; //自动提现状态 0 或者 1
            /**
             * The underscore is kept in the accessor names get_id and set_id.
             */
            private String _id;
            private int age;
            private String avatar;
            private int birthAt;
            /**
             * gender and height are ints, whereas aliGender further down is a String, so the two
             * gender fields use different types.
             */
            private int gender;
            private int height;
            private String location;
            private String marital;
            private String mobilephone;
            private String nickname;
            private String sign;
            /**
             * symbol is a String and symboled a separate boolean read through isSymboled; setting
             * one does not change the other.
             */
            private String symbol;
            /**
             * Despite the is prefix this is an int, read through getIsWarning rather than a
             * boolean check.
             */
            private int isWarning;
            private boolean symboled;
            /**
             * password and paypassword are declared int, not String, so their getters return
             * numbers and read 0 when unset.
             */
            private int password;
            private String weixinOpenId; // 微信OPEN ID
            private int paypassword;

            /**
             * All eight ali fields are Strings, including aliUser_status and aliIs_certified, so
             * status and certified values are held as text, not numbers or booleans.
             */
            private String aliUid; // 支付宝授权后返回
            private String aliNickname;// 支付宝授权后返回
            private String aliAvatar;// 支付宝授权后返回
            private String aliProvince;// 支付宝授权后返回
            private String aliCity;// 支付宝授权后返回
            private String aliUser_status;// 支付宝授权后返回
            private String aliIs_certified;// 支付宝授权后返回
            private String aliGender;// 支付宝授权后返回
            /**
             * Both order numbers are Strings, one per payment channel, and are set independently.
             */
            private String weixinrechargeOrder; //微信充值订单号
            private String alirechargeOrder; //支付宝充值订单号

            /**
             * statusAt and blindstatusAt are ints like the other time-like fields in this class.
             */
            private int statusAt;
            private int titlesTimes;//用户的成就值
            /**
             * blindstatus and userblindstatus are separate ints with separate accessors.
             */
            private int blindstatus;//内部达人
            private int userblindstatus;//普通达人
            /**
             * The five authentication detail fields are Strings and read null when unset.
             */
            private String authenticationName;//真实姓名
            private String authenticationNo;//身份证号
            private String authenticationAvatar;//认证照片
            private String authenticationFront;//身份证原始地址
            private String authenticationBack;//身份证反面地址

            /**
             * An int count that reads 0 when unset.
             */
            private int authenticationTimes;//认证次数

            private int authenticationCreatedAt; //创建实名认证时间
            private int authenticationSentAt; //开始认证时间

            /**
             * authenticationTime is a separate field from authenticationCreatedAt and
             * authenticationSentAt; all three are ints and set independently.
             */
            private int authenticationTime;

            /**
             * signTime is an int and has no link to the sign string above.
             */
            private int signTime;

            private int loginTime;//登录时间

            private int is_official;//虚拟用户标识 1是 0不是
            /**
             * The spelling officicalgroup is kept in its accessors, getOfficicalgroup and
             * setOfficicalgroup.
             */
            private int officicalgroup;

            private int blindstatusAt;

            /**
             * With List<?> the element type is unknown to the compiler, so callers can read
             * elements only as Object and cannot add anything but null.
             */
            private List<?> tids;

            /**
             * Accessors from here on return or replace the field directly.
             */
            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            /**
             * Returns the boolean flag, false when unset.
             */
            public boolean isAuthenticating() {
                return authenticating;
            }

            public void setAuthenticating(boolean authenticating) {
                this.authenticating = authenticating;
            }

            /**
             * Returns the int field, which is separate from isAuthenticating.
             */
            public int getAuthentication() {
                return authentication;
            }

            public void setAuthentication(int authentication) {
                this.authentication = authentication;
            }

            public int getSignTime() {
                return signTime;
            }

            public void setSignTime(int signTime) {
                this.signTime = signTime;
            }

            public int getAuthenticationTime() {
                return authenticationTime;
            }

            public void setAuthenticationTime(int authenticationTime) {
                this.authenticationTime = authenticationTime;
            }

            public int getTitlesTimes() {
                return titlesTimes;
            }

            public void setTitlesTimes(int titlesTimes) {
                this.titlesTimes = titlesTimes;
            }

            public int getAuthenticationCreatedAt() {
                return authenticationCreatedAt;
            }

            public void setAuthenticationCreatedAt(int authenticationCreatedAt) {
                this.authenticationCreatedAt = authenticationCreatedAt;
            }

            public int getAuthenticationSentAt() {
                return authenticationSentAt;
            }

            public void setAuthenticationSentAt(int authenticationSentAt) {
                this.authenticationSentAt = authenticationSentAt;
            }

            public int getAuthenticationTimes() {
                return authenticationTimes;
            }

            public void setAuthenticationTimes(int authenticationTimes) {
                this.authenticationTimes = authenticationTimes;
            }

            public String getAuthenticationNo() {
                return authenticationNo;
            }

            public void setAuthenticationNo(String authenticationNo) {
                this.authenticationNo = authenticationNo;
            }

            public String getAuthenticationName() {
                return authenticationName;
            }

            public void setAuthenticationName(String authenticationName) {
                this.authenticationName = authenticationName;
            }

            public String getAuthenticationAvatar() {
                return authenticationAvatar;
            }

            public void setAuthenticationAvatar(String authenticationAvatar) {
                this.authenticationAvatar = authenticationAvatar;
            }

            public String getAuthenticationFront() {
                return authenticationFront;
            }

            public void setAuthenticationFront(String authenticationFront) {
                this.authenticationFront = authenticationFront;
            }

            public String getAuthenticationBack() {
                return authenticationBack;
            }

            public void setAuthenticationBack(String authenticationBack) {
                this.authenticationBack = authenticationBack;
            }

            public int getBlindstatus() {
                return blindstatus;
            }

            public void setBlindstatus(int blindstatus) {
                this.blindstatus = blindstatus;
            }

            public int getStatusAt() {
                return statusAt;
            }

            public void setStatusAt(int statusAt) {
                this.statusAt = statusAt;
            }

            public int getBlindstatusAt() {
                return blindstatusAt;
            }

            public void setBlindstatusAt(int blindstatusAt) {
                this.blindstatusAt = blindstatusAt;
            }

            public int getUserblindstatus() {
                return userblindstatus;
            }

            public void setUserblindstatus(int userblindstatus) {
                this.userblindstatus = userblindstatus;
            }

            public int getPromoCode() {
                return promoCode;
            }

            public void setPromoCode(int promoCode) {
                this.promoCode = promoCode;
            }

            public String getPromoUser() {
                return promoUser;
            }

            public void setPromoUser(String promoUser) {
                this.promoUser = promoUser;
            }

            /**
             * Returns the raw double, 0.0 when unset.
             */
            public double getCash() {
                return cash;
            }

            public void setCash(double cash) {
                this.cash = cash;
            }

            public int getAutowithdrawstatus() {
                return autowithdrawstatus;
            }

            public void setAutowithdrawstatus(int autowithdrawstatus) {
                this.autowithdrawstatus = autowithdrawstatus;
            }

            /**
             * Returns the id string, null when unset.
             */
            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public int getBirthAt() {
                return birthAt;
            }

            public void setBirthAt(int birthAt) {
                this.birthAt = birthAt;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public String getMarital() {
                return marital;
            }

            public void setMarital(String marital) {
                this.marital = marital;
            }

            public String getMobilephone() {
                return mobilephone;
            }

            public void setMobilephone(String mobilephone) {
                this.mobilephone = mobilephone;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public String getSymbol() {
                return symbol;
            }

            public void setSymbol(String symbol) {
                this.symbol = symbol;
            }

            /**
             * Returns the int as stored, so callers compare it to a number rather than test it as
             * a boolean.
             */
            public int getIsWarning() {
                return isWarning;
            }

            public void setIsWarning(int isWarning) {
                this.isWarning = isWarning;
            }

            /**
             * Returns the boolean flag, false when unset.
             */
            public boolean isSymboled() {
                return symboled;
            }

            public void setSymboled(boolean symboled) {
                this.symboled = symboled;
            }

            public double getDeposit() {
                return deposit;
            }

            public void setDeposit(double deposit) {
                this.deposit = deposit;
            }

            /**
             * Returns an int, not text.
             */
            public int getPassword() {
                return password;
            }

            public void setPassword(int password) {
                this.password = password;
            }

            public int getPaypassword() {
                return paypassword;
            }

            public void setPaypassword(int paypassword) {
                this.paypassword = paypassword;
            }

            public String getWeixinOpenId() {
                return weixinOpenId;
            }

            public void setWeixinOpenId(String weixinOpenId) {
                this.weixinOpenId = weixinOpenId;
            }

            public String getWeixinrechargeOrder() {
                return weixinrechargeOrder;
            }

            public void setWeixinrechargeOrder(String weixinrechargeOrder) {
                this.weixinrechargeOrder = weixinrechargeOrder;
            }

            public String getAlirechargeOrder() {
                return alirechargeOrder;
            }

            public void setAlirechargeOrder(String alirechargeOrder) {
                this.alirechargeOrder = alirechargeOrder;
            }

            public String getAliUid() {
                return aliUid;
            }

            public void setAliUid(String aliUid) {
                this.aliUid = aliUid;
            }

            public String getAliNickname() {
                return aliNickname;
            }

            public void setAliNickname(String aliNickname) {
                this.aliNickname = aliNickname;
            }

            public String getAliAvatar() {
                return aliAvatar;
            }

            public void setAliAvatar(String aliAvatar) {
                this.aliAvatar = aliAvatar;
            }

            public String getAliProvince() {
                return aliProvince;
            }

            public void setAliProvince(String aliProvince) {
                this.aliProvince = aliProvince;
            }

            public String getAliCity() {
                return aliCity;
            }

            public void setAliCity(String aliCity) {
                this.aliCity = aliCity;
            }

            public String getAliUser_status() {
                return aliUser_status;
            }

            public void setAliUser_status(String aliUser_status) {
                this.aliUser_status = aliUser_status;
            }

            public String getAliIs_certified() {
                return aliIs_certified;
            }

            public void setAliIs_certified(String aliIs_certified) {
                this.aliIs_certified = aliIs_certified;
            }

            public String getAliGender() {
                return aliGender;
            }

            public void setAliGender(String aliGender) {
                this.aliGender = aliGender;
            }

            public int getLoginTime() {
                return loginTime;
            }

            public void setLoginTime(int loginTime) {
                this.loginTime = loginTime;
            }

            /**
             * Returns the int flag; the field comment gives 1 and 0 as its values.
             */
            public int getIs_official() {
                return is_official;
            }

            public void setIs_official(int is_official) {
                this.is_official = is_official;
            }

            public int getOfficicalgroup() {
                return officicalgroup;
            }

            public void setOfficicalgroup(int officicalgroup) {
                this.officicalgroup = officicalgroup;
            }

            /**
             * Returns the same list reference that setTids stored, so changes made through it are
             * visible here.
             */
            public List<?> getTids() {
                return tids;
            }

            /**
             * Stores the given list reference as is, without copying it; null is accepted.
             */
            public void setTids(List<?> tids) {
                this.tids = tids;
            }
        }
    }
}
