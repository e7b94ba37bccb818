/*
 * Holds only data, with no code field. data and its unblock list are null until filled, so check
 * both before use.
 */
package im.lianliao.app.entity;

import java.util.List;

/**
 * 建群前过滤拉黑成员的返回，data.unblock 是可以拉进群的账号。
 */
public class UserBlock {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<String> unblock;

        public List<String> getUnblock() {
            return unblock;
        }
    }
}
