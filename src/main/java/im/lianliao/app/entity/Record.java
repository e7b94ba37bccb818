/*
 * Read-only value holder: seven private fields, each exposed by a getter, with no setter or
 * constructor to assign them, so an unset field reads as null, 0 or 0.0.
 */
package im.lianliao.app.entity;

/**
 * 现金或保证金流水里的一条记录（不是整个返回）。
 */
public class Record {

    private String _id;
    private int type;
    private String title;
    private double cash;
    private double balance;
    private String createdAt;
    private String dateId;

    public String get_id() {
        return _id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public double getCash() {
        return cash;
    }

    public double getBalance() {
        return balance;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDateId() {
        return dateId;
    }
}
