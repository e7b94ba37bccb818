/*
 * Fixed integer ids that tell session reminders (0) apart from contact reminders (1).
 */
package im.lianliao.app.reminder;

/**
 * 提醒的编号
 */
public class ReminderId {
    public static final int SESSION = 0; // 会话相关的提醒信息ID
    public static final int CONTACT = 1; // 通讯录相关的提醒信息ID
}
