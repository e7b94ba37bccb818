package im.lianliao.app.entity;

import java.util.List;

/**
 * 交友列表（同城、附近、动态）的返回，data 是用户列表。
 */
public class BlindDate {

    private int code;
    private String msg;
    /**
     * Null, not empty, when the response has no list.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String _id;
        private String avatar;
        private String nickname;
        /**
         * An int, so a missing gender reads 0.
         */
        private int gender;
        private String birthAt;
        /**
         * Height and distance arrive as strings; parse them before comparing or sorting.
         */
        private String height;
        private String distance;
        private String sign;
        private String constellation;
        private String loginTime;
        private String zodiac;

        public String get_id() {
            return _id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public int getGender() {
            return gender;
        }

        public String getBirthAt() {
            return birthAt;
        }

        public String getHeight() {
            return height;
        }

        public String getDistance() {
            return distance;
        }

        public String getSign() {
            return sign;
        }

        public String getConstellation() {
            return constellation;
        }

        public String getLoginTime() {
            return loginTime;
        }

        public String getZodiac() {
            return zodiac;
        }
    }
}
