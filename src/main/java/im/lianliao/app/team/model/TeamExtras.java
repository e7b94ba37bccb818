/*
 * Holds string keys for team event result extras: one key carries data, one carries the reason,
 * and three values name the reason as quit, create or dismiss.
 */
package im.lianliao.app.team.model;

/**
 * 群组事件用extras字段
 */
public interface TeamExtras {
    public static final String RESULT_EXTRA_DATA = "RESULET_EXTRA_DATA";

    public static final String RESULT_EXTRA_REASON = "RESULT_EXTRA_REASON";

    public static final String RESULT_EXTRA_REASON_QUIT = "RESULT_EXTRA_REASON_QUIT";

    public static final String RESULT_EXTRA_REASON_CREATE = "RESULT_EXTRA_REASON_CREATE";

    public static final String RESULT_EXTRA_REASON_DISMISS = "RESULT_EXTRA_REASON_DISMISS";
}
