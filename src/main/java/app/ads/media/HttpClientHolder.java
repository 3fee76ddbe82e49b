/*
 * Holds an OkHttpClient per instance and declares the empty marker type that download callbacks
 * implement.
 */
package app.ads.media;

import okhttp3.OkHttpClient;

public class HttpClientHolder {

    public final OkHttpClient client = new OkHttpClient();

    public static HttpClientHolder instance;

    /**
     * 下载回调标记接口
     */
    public interface DownloadCallback {
    }

}
