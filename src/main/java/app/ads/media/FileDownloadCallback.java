/*
 * OkHttp callback that streams a response body into dirPath/fileName and reports back on the UI
 * thread. Progress, success and error are each posted as a Download*Task runnable through the
 * owning Activity's runOnUiThread. The DownloadCallback given at construction must be a
 * DownloadTask.DownloadTaskRef whose downloader context is an Activity, because every path casts
 * to these. Transport failures arrive in onFailure and take the same error route as failures while
 * writing.
 */
package app.ads.media;

import android.app.Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.ui.dialog.DownloadErrorTask;
import app.ui.dialog.DownloadProgressTask;
import app.ui.dialog.DownloadSuccessTask;
import app.ui.dialog.DownloadTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class FileDownloadCallback implements Callback {

    public final HttpClientHolder.DownloadCallback callback;
    public final String dirPath;
    public final String fileName;

    public FileDownloadCallback(HttpClientHolder client, HttpClientHolder.DownloadCallback callback, String dirPath, String fileName) {
        this.callback = callback;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    @Override
    public void onResponse(Call call, final Response response) throws IOException {
        // Reads in 2 KB chunks. The directory is created when missing; if that fails, opening the
        // output stream throws inside the try and ends in the catch.
        byte[] buf = new byte[2048];
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            // An error answer (404, 500) is a failed download, not a file.
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            is = response.body().byteStream();
            // OkHttp returns -1 when the server sends no length; progress then stays at 0.
            long total = response.body().contentLength();
            fos = new FileOutputStream(file);
            long sum = 0;
            while (true) {
                int len = is.read(buf);
                if (len == -1) {
                    break;
                }
                fos.write(buf, 0, len);
                sum += len;
                // Percent of bytes written so far; for example, 512 KB of a 2 MB body gives 25. A
                // progress task is posted after every chunk, so the UI thread may receive one
                // runnable per 2 KB.
                int progress = total > 0 ? (int) (sum * 1.0f / total * 100) : 0;
                // 下载中
                DownloadTask.DownloadTaskRef downloadTaskRef = (DownloadTask.DownloadTaskRef) callback;
                DownloadProgressTask progressTask = new DownloadProgressTask(downloadTaskRef, progress);
                ((Activity) downloadTaskRef.task.downloader.context).runOnUiThread(progressTask);
            }
            fos.flush();
            // 下载完成
            DownloadTask.DownloadTaskRef downloadTaskRef = (DownloadTask.DownloadTaskRef) callback;
            // Posted only once the read loop has reached the end of the stream.
            DownloadSuccessTask successTask = new DownloadSuccessTask(downloadTaskRef, file);
            ((Activity) downloadTaskRef.task.downloader.context).runOnUiThread(successTask);
            
        } catch (Exception e) {
            // A partial file is removed, so a later download does not reuse it as complete.
            file.delete();
            DownloadTask.DownloadTaskRef downloadTaskRef = (DownloadTask.DownloadTaskRef) callback;
            DownloadErrorTask errorTask = new DownloadErrorTask(downloadTaskRef, e);
            ((Activity) downloadTaskRef.task.downloader.context).runOnUiThread(errorTask);
        } finally {
            // Streams are closed on every path, and a close failure is swallowed so it cannot
            // replace the outcome already posted.
            try {
                if (is != null) is.close();
                if (fos != null) fos.close();
            } catch (IOException e) {
                // 忽略关闭异常
            }
        }
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        // Called when no response arrived at all, for example with no connection or on a timeout.
        // onResponse never ran, so no file exists to delete.
        DownloadTask.DownloadTaskRef downloadTaskRef = (DownloadTask.DownloadTaskRef) callback;
        DownloadErrorTask errorTask = new DownloadErrorTask(downloadTaskRef, e);
        ((Activity) downloadTaskRef.task.downloader.context).runOnUiThread(errorTask);
    }
}
