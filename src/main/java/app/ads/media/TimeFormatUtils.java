/*
 * Formats a millisecond count as zero-padded minutes:seconds.
 */
package app.ads.media;

/**
 * 时间格式化工具类
 */
public class TimeFormatUtils {

    public static final int DEFAULT_VALUE = 0;
    
    /**
     * 格式化时间为分:秒格式
     */
    public static String formatTime(int milliseconds) {
        // 125000 ms gives 125 s, that is 2 min 5 s, shown as "02:05". Minutes are not capped, so
        // 3600000 gives "60:00".
        int seconds = milliseconds / 1000;
        int minutes = seconds / 60;
        seconds = seconds % 60;
        return (minutes < 10 ? "0" + minutes : minutes) + ":" +
                (seconds < 10 ? "0" + seconds : seconds);
    }
}
