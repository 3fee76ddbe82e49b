/*
 * Runnable that shows one progress value in the DownloadDialog twice, as text such as 42% and as
 * the progress bar position.
 */
package app.ui.dialog;

public class DownloadProgressTask implements Runnable {
    public final DownloadTask.DownloadTaskRef owner;
    public final int progress;

    public DownloadProgressTask(DownloadTask.DownloadTaskRef owner, int progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public void run() {
        owner.task.downloader.percentText.setText(progress + "%");
        owner.task.downloader.progressBar.setProgress(progress);
    }
}
