/*
 * Static screen helpers that share no state and take the Context they need on each call. They
 * build the user agreement and privacy policy URLs from fixed constants plus the app name
 * resource, and make an activity draw under a transparent status bar. They also register an audio
 * file in MediaStore and make it the default ringtone, and send a file to other apps through a
 * share chooser.
 */
package app.ads.media;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.qq.e.R;

import java.io.File;

import api.MusicApi;
import app.util.StringHelper;

/**
 * 应用UI和工具类
 */
public class AppUiUtils {

    /**
     * Sent as the recommended query value in both policy URLs.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Adds the app name, the brand and recommended=0 as query parameters, for example
     * "...yhxy.html?appName=<app name>&appTheme=示例企业&recommended=0".
     */
    public static String getUserAgreementUrl(Context context) {
        return Constants.BASE_URL_AGREEMENT +
                Constants.PARAM_APP_NAME_PREFIX + context.getString(R.string.app_name)
                + Constants.PARAM_APP_THEME_PREFIX + Constants.BRAND_NAME +
                Constants.PARAM_RECOMMENDED_PREFIX + DEFAULT_INDEX;
    }


    /**
     * Built the same way as getUserAgreementUrl; only the base page differs.
     */
    public static String getPrivacyPolicyUrl(Context context) {
        return Constants.BASE_URL_PRIVACY +
                Constants.PARAM_APP_NAME_PREFIX + context.getString(R.string.app_name)
                + Constants.PARAM_APP_THEME_PREFIX + Constants.BRAND_NAME +
                Constants.PARAM_RECOMMENDED_PREFIX + DEFAULT_INDEX;
    }

    /**
     * The layout flags let content extend beneath the status bar while keeping insets stable. The
     * bar itself turns transparent, and the support action bar is hidden only when the activity
     * has one.
     */
    public static void enterFullscreen(AppCompatActivity activity) {
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        ActionBar actionBar = activity.getSupportActionBar();
        if (null != actionBar) {
            actionBar.hide();
        }
    }
    
    /**
     * Looks the file up in MediaStore by its DATA path. If a row exists, it is updated; otherwise
     * a new row is inserted with all four audio flags true. type (1 ringtone, 2 notification, 3
     * alarm) only shapes the flags written to an existing row. In both branches the resulting URI
     * becomes the default ringtone, never the notification or alarm default.
     */
    public static void setRingtone(Context context, int type, String filePath, String title) {
        Uri systemDefaultUri = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE);
        Uri systemNotifyUri = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION);
        Uri systemAlarmUri = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM);
        File file = new File(filePath);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        //设置文件显示的名字
        values.put(MediaStore.MediaColumns.TITLE, title);
        // For "/sdcard/a.mp3" the extension is "mp3", which maps to "audio/mpeg". An extension the
        // map does not know leaves MIME_TYPE null.
        String extension = MimeTypeMap.getFileExtensionFromUrl(filePath);
        String mimeType = extension != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) : null;
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        values.put(MediaStore.Audio.Media.IS_ALARM, true);
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_MUSIC, true);
        // getContentUriForPath picks the internal or external audio table depending on where the
        // path lies.
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        Uri newUri = null;

        ContentResolver resolver = context.getContentResolver();

        Cursor c = resolver.query(uri, null, MediaStore.MediaColumns.DATA + "=?", new
                String[]{filePath}, null);
        // The row's _ID is read before the cursor is closed, then appended to the table URI to
        // form that row's own URI; for example, id 42 gives the table URI ending in /42.
        if (c != null && c.moveToFirst() && c.getCount() > 0) {
            String id = c.getString(c.getColumnIndex(MediaStore.MediaColumns._ID));
            values.put(MediaStore.Audio.Media.IS_RINGTONE, type == 1);
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, type == 2);
            values.put(MediaStore.Audio.Media.IS_ALARM, type == 3);
            values.put(MediaStore.Audio.Media.IS_MUSIC, false);
            resolver.update(uri, values, MediaStore.MediaColumns.DATA + "=?",
                    new String[]{filePath});
            newUri = ContentUris.withAppendedId(uri, Long.valueOf(id));
        } else {
            newUri = resolver.insert(uri, values);
        }
        if (c != null) c.close();

        RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, newUri);
        MusicApi.showToast(context, "设置铃声成功！");
    }
    
    public static void shareFile(Context context, String filePath) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // The app chosen to share with opens in a task of its own.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context,
                    StringHelper.join(new StringBuilder(), context.getApplicationInfo().packageName, ".provider"),
                    new File(filePath));
        } else {
            uri = Uri.fromFile(new File(filePath));
        }
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("*/*");
        // The chooser is what starts, so it carries the flag that lets a context that is not an
        // Activity start it.
        context.startActivity(Intent.createChooser(shareIntent, "分享到").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * 常量定义类
     */
    private static class Constants {
        // yhxy is the user agreement page, ysxy the privacy policy page
        public static final String BASE_URL_AGREEMENT = "https://agreement.example/sound/yhxy.html";
        public static final String BASE_URL_PRIVACY = "https://agreement.example/sound/ysxy.html";
        public static final String BRAND_NAME = "示例企业";

        /**
         * The prefixes are appended in the order app name, theme, recommended, so only the first
         * one starts the query with "?".
         */
        public static final String PARAM_APP_NAME_PREFIX = "?appName=";
        public static final String PARAM_APP_THEME_PREFIX = "&appTheme=";
        public static final String PARAM_RECOMMENDED_PREFIX = "&recommended=";
    }
}
