package im.lianliao.app.entity;

/**
 * 通讯录条目，letter 是排序用的首字母。
 */
public class ContactAddress {

    /**
     * Null when the entry has no letter.
     */
    private String letter;

    public String getLetter() {
        return letter;
    }
}
