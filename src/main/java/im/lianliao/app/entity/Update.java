/*
 * Read-only response wrapper: an int code and a DataBean whose only field, isupdate, reads 0 when
 * never set.
 */
package im.lianliao.app.entity;

/**
 * 版本检查的返回，data.isupdate 为 1 时需要更新。
 */
public class Update {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int isupdate;

        public int getIsupdate() {
            return isupdate;
        }
    }
}
