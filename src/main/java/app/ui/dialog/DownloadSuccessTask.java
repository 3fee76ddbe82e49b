/*
 * Runnable for a finished download: passes the saved file's path to the DownloadDialog's success
 * callback, then dismisses the dialog.
 */
package app.ui.dialog;

import java.io.File;

public class DownloadSuccessTask implements Runnable {
    public final DownloadTask.DownloadTaskRef owner;
    public final File file;

    public DownloadSuccessTask(DownloadTask.DownloadTaskRef owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public void run() {
        owner.task.downloader.callback.onSuccess(file.getPath());
        owner.task.downloader.dialog.dismiss();
    }
}
