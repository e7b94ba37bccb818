package im.lianliao.app.reminder;

/**
 * feature:通知规则配置
 */
public class ReminderSettings {


    // 未读显示数字的最大规则
    public static final int MAX_UNREAD_SHOW_NUMBER = 99;

    /**
     * 设置未读消息角标的显示数字范围。
     *
     * @param unread 当前未读消息数量
     * @return 不超过最大显示数字的未读数
     */
    public static int unreadMessageShowRule(int unread){
        // Caps the badge value at 99, so 150 gives 99. Negative counts pass through unchanged.
        return Math.min(MAX_UNREAD_SHOW_NUMBER,unread);
    }
}
