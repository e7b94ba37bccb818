package im.lianliao.app.session.model;

/**
 * Holds the two read-state values used for acknowledged-message reminders, unread as 0 and read as
 * 1.
 */
public class AckMsgReminderId {

    public static final int UNREAD = 0;
    public static final int READ = 1;
}
