/*
 * Response wrapper for opening a packet. code and msg sit beside data, a DataBean that nests the
 * sender as a UserBean and the claims as a list of ReceiverBean. Only DataBean and its two nested
 * types implement Serializable, so data can be written with Java serialization but the outer
 * wrapper cannot.
 */
package im.lianliao.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 拆红包的返回，data 是红包详情。
 */
public class RedPacket {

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

    /**
     * 交给 NewRedPacketActivity.start，要能放进 Intent，所以可序列化。
     */
    public static class DataBean implements Serializable {

        private UserBean user;
        private String title;
        private String groupId;
        private boolean isFinish;
        private int finishTime;
        private int type;
        /**
         * getNum, num and money are strings, so callers must parse them before doing arithmetic or
         * comparing them as numbers.
         */
        private String getNum;
        private String num;
        private String money;
        /**
         * Java serialization writes this list too, so the list object assigned here must itself be
         * serializable, as each ReceiverBean already is.
         */
        private List<ReceiverBean> receiver;

        public UserBean getUser() {
            return user;
        }

        public String getTitle() {
            return title;
        }

        public String getGroupId() {
            return groupId;
        }

        /**
         * The getter keeps the doubled prefix, so callers read this flag through isIsFinish().
         */
        public boolean isIsFinish() {
            return isFinish;
        }

        public int getFinishTime() {
            return finishTime;
        }

        public int getType() {
            return type;
        }

        public String getGetNum() {
            return getNum;
        }

        public String getNum() {
            return num;
        }

        public String getMoney() {
            return money;
        }

        public List<ReceiverBean> getReceiver() {
            return receiver;
        }

        /**
         * Must stay Serializable because DataBean holds one; otherwise serializing DataBean throws
         * NotSerializableException.
         */
        public static class UserBean implements Serializable {

            private String _id;
            private String nickname;

            public String get_id() {
                return _id;
            }

            public String getNickname() {
                return nickname;
            }
        }

        /**
         * 领取记录，交给 RecRedPacketAdapter：领取人、金额（元）、领取时间（秒）。
         */
        public static class ReceiverBean implements Serializable {

            private String _id;
            private String nickname;
            private double cash;
            /**
             * Multiply by 1000L before using it as milliseconds: 1600000000 becomes 1600000000000.
             */
            private long createdAt;

            public String get_id() {
                return _id;
            }

            public String getNickname() {
                return nickname;
            }

            public double getCash() {
                return cash;
            }

            public long getCreatedAt() {
                return createdAt;
            }
        }
    }
}
