package app.music.core.common.utils;

/**
 * State of the random device id; HomeSplashActivity reads it before it makes or reuses one.
 */
public class RandomIdUtils {
    public static int state = 0;
}
