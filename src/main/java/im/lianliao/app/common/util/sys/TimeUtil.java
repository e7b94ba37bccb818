package im.lianliao.app.common.util.sys;

/**
 * Time spans for display.
 */
public class TimeUtil {

    /**
     * A span in Chinese units from the largest one that is not zero, for example 90000 ms gives
     * "1分30秒" and 3600000 ms gives "1小时0分0秒"; anything under a second shows as "1秒".
     */
    public static String getElapseTimeForShow1(long milliseconds) {
        long seconds = milliseconds / 1000;
        // Negative spans also show as one second.
        if (seconds < 1) {
            seconds = 1;
        }
        long days = seconds / 86400;
        // Each unit is the remainder within the next larger one: 90061000 ms gives 1天1小时1分1秒.
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        // Once a larger unit shows, every smaller one shows too, even at zero; seconds always
        // show.
        if (days > 0 || hours > 0) {
            sb.append(hours).append("小时");
        }
        if (days > 0 || hours > 0 || minutes > 0) {
            sb.append(minutes).append("分");
        }
        sb.append(secs).append("秒");
        return sb.toString();
    }
}
