/*
 * Read-only response for one page of packet records: code plus a list of DataBean. Each DataBean
 * holds string ids and times, a double cash amount, and int counters and flags; unset fields read
 * as null or 0.
 */
package im.lianliao.app.entity;

import java.util.List;

/**
 * 红包记录（发出或收到）的返回，data 是一页记录。
 */
public class RedPacketRecord {

    private int code;
    /**
     * Null if never filled and possibly empty for an empty page, so test both before iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * data 是红包 id，redpacketowner 是发红包人的 IM 账号。
     */
    public static class DataBean {

        private String _id;
        private String groupId;
        private String redpacketowner;
        /**
         * This is distinct from the outer getData(): record.getData() is the list, while
         * record.getData().get(0).getData() is one entry's string.
         */
        private String data;
        private String createdAt;
        private double cash;
        private int redpackettype;
        private int isRefund;
        private int receiveNum;
        private int num;

        public String get_id() {
            return _id;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getRedpacketowner() {
            return redpacketowner;
        }

        public String getData() {
            return data;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public double getCash() {
            return cash;
        }

        public int getRedpackettype() {
            return redpackettype;
        }

        public int getIsRefund() {
            return isRefund;
        }

        public int getReceiveNum() {
            return receiveNum;
        }

        public int getNum() {
            return num;
        }
    }
}
