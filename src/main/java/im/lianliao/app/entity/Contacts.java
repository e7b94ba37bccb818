package im.lianliao.app.entity;

import java.util.List;

/**
 * 通讯录匹配的返回，data 是已注册的联系人。
 */
public class Contacts {

    private int code;
    /**
     * Null, not empty, when the response has no list.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String _id;
        private String avatar;
        private String nickname;
        private String mobilephone;

        public String get_id() {
            return _id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMobilephone() {
            return mobilephone;
        }
    }
}
