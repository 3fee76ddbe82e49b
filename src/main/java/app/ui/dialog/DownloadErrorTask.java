/*
 * Runnable for a failed download: passes the exception message to the DownloadDialog's error
 * callback, then dismisses that dialog, reached through its DownloadTaskRef owner.
 */
package app.ui.dialog;

public class DownloadErrorTask implements Runnable {
    public final DownloadTask.DownloadTaskRef owner;
    public final Exception exception;

    public DownloadErrorTask(DownloadTask.DownloadTaskRef owner, Exception exception) {
        this.owner = owner;
        this.exception = exception;
    }

    @Override
    public void run() {
        owner.task.downloader.callback.error(exception.getMessage());
        owner.task.downloader.dialog.dismiss();
    }
}
