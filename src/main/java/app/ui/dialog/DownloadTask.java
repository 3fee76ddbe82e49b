package app.ui.dialog;

import app.ads.media.FileDownloadCallback;
import app.ads.media.HttpClientHolder;
import okhttp3.Request;

/**
 * Starts an asynchronous download; results come back through the three UI-thread tasks below.
 */
public class DownloadTask implements Runnable {

    public final DownloadDialog downloader;
    public final String fileName;

    public DownloadTask(DownloadDialog downloader, String fileName) {
        this.downloader = downloader;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        // Lazily creates the shared HttpClientHolder on first use.
        if (HttpClientHolder.instance == null)
            HttpClientHolder.instance = new HttpClientHolder();
        HttpClientHolder holder = HttpClientHolder.instance;
        String path = downloader.context.getExternalFilesDir(null).getPath();
        // FileDownloadCallback posts progress, success and errors to the UI thread through this
        // ref, since views may only be touched there; downloader.context must be an Activity.
        HttpClientHolder.DownloadCallback callback = new DownloadTaskRef(this);
        // Fetches downloader.url; the file name goes to FileDownloadCallback with the target
        // directory path.
        Request request = new Request.Builder().url(downloader.url).build();
        holder.client.newCall(request).enqueue(new FileDownloadCallback(holder, callback, path, fileName));
    }

    /**
     * Wraps this task so the posted runnables can reach its downloader.
     */
    public static final class DownloadTaskRef implements HttpClientHolder.DownloadCallback {
        public final DownloadTask task;
        DownloadTaskRef(DownloadTask owner) {
            task = owner;
        }
    }
}
