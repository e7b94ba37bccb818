package im.lianliao.app.entity;

import java.util.List;

/**
 * 收藏列表的返回，data 是收藏条目。
 */
public class Collection {

    /**
     * The class shares its simple name with java.util.Collection, so code that uses both must
     * qualify one.
     */
    private int code;
    private String msg;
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

    /**
     * type 1 为文字，2 为语音，3 为图片；seconds 是语音时长（毫秒）。
     */
    public static class DataBean {

        private String _id;
        private int type;
        private String fromId;
        private String text;
        private String netaddress;
        private String createdAt;
        /**
         * Kept as a string; parse it before doing arithmetic.
         */
        private String seconds;

        public String get_id() {
            return _id;
        }

        public int getType() {
            return type;
        }

        public String getFromId() {
            return fromId;
        }

        public String getText() {
            return text;
        }

        public String getNetaddress() {
            return netaddress;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getSeconds() {
            return seconds;
        }
    }
}
