/*
 * Static helpers with no shared state; each call touches only its arguments or the file system.
 */
package app.util;

import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;

/**
 * Small string, map and file-name helpers.
 */
public class StringHelper {

    /**
     * Appends value to prefix, e.g. ("cp", 12) gives "cp12".
     */
    public static String concat(String prefix, Object value) {
        // String concatenation turns null into "null", so ("cp", null) gives "cpnull".
        return prefix + value;
    }

    /**
     * Appends both parts to the builder and returns its whole text.
     */
    public static String join(StringBuilder builder, String first, String second) {
        // The builder keeps what is appended, so a second join on the same builder returns both
        // pairs.
        return builder.append(first).append(second).toString();
    }

    public static boolean fileExists(String path) {
        // Also true when the path names a directory.
        return new File(path).exists();
    }

    public static boolean isNotEmpty(String text) {
        // TextUtils.isEmpty treats null and "" alike, so both give false here.
        return !TextUtils.isEmpty(text);
    }

    /**
     * A new map holding the one given entry.
     */
    public static <K, V> HashMap<K, V> newHashMap(K key, V value) {
        HashMap<K, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
