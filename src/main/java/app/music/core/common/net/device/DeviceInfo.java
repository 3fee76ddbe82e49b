/*
 * Stateless helpers that read device facts from the platform and return empty text instead of
 * failing, so callers never get null.
 */
package app.music.core.common.net.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

/**
 * Device facts sent to the backend: the app's version code and the device's ANDROID_ID.
 */
public class DeviceInfo {

    // Version code of the installed app as text, "" when the package info cannot be read
    public static String getVersionCode(Context context) {
        try {
            // Flag 0 asks for no extra package details; only versionCode is read from the result.
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    // ANDROID_ID, or "" when the device has none (the caller then falls back to a random id)
    public static String getDeviceId(Context context) {
        // Settings.Secure.getString returns null when the key has no value, hence the check below.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
