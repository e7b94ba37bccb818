/*
 * Response model for privacy settings: a numeric code plus a nested DataBean of integer flags.
 * Every member is a private field with a plain getter and setter, doing no checks or conversion.
 * Readers must check getData() for null before reading flags, and an unset flag reads as 0, just
 * like an explicit 0.
 */
package im.lianliao.app.entity;

public class PrivacyBean {


    /**
     * code : 200
     * data : {"allow_friends":1,"allow_mobile_search":0,"allow_symbol_search":1,"allow_join_group":1}
     */

    private int code;
    /**
     * data is null until set; nothing here fills in a default.
     */
    private DataBean data;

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
     * Each flag is an int, not a boolean; the sample above uses 0 and 1.
     */
    public static class DataBean {
        /**
         * allow_friends : 1
         * allow_mobile_search : 0
         * allow_symbol_search : 1
         * allow_join_group : 1
         */

        private int allow_friends;
        private int allow_mobile_search;
        private int allow_symbol_search;
        private int allow_join_group;

        /**
         * close_birth_height is missing from the sample above; when it is not set it reads as 0.
         */
        private int close_birth_height;

        public int getAllow_friends() {
            return allow_friends;
        }

        public void setAllow_friends(int allow_friends) {
            this.allow_friends = allow_friends;
        }

        public int getAllow_mobile_search() {
            return allow_mobile_search;
        }

        public void setAllow_mobile_search(int allow_mobile_search) {
            this.allow_mobile_search = allow_mobile_search;
        }

        public int getAllow_symbol_search() {
            return allow_symbol_search;
        }

        public void setAllow_symbol_search(int allow_symbol_search) {
            this.allow_symbol_search = allow_symbol_search;
        }

        public int getAllow_join_group() {
            return allow_join_group;
        }

        public void setAllow_join_group(int allow_join_group) {
            this.allow_join_group = allow_join_group;
        }

        public int getClose_birth_height() {
            return close_birth_height;
        }

        public void setClose_birth_height(int close_birth_height) {
            this.close_birth_height = close_birth_height;
        }
    }
}
