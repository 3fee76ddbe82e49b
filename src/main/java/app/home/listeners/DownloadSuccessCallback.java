package app.home.listeners;

import app.ui.dialog.DownloadDialog;

import com.midezo.music.qipao.ui.home.PlayActivity;

import common.util.ImageLoader;

/**
 * 下载成功回调
 */
public class DownloadSuccessCallback implements DownloadDialog.DownloadCallback {

    public final PlayActivity activity;

    public DownloadSuccessCallback(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String filePath) {
        // Only shows a toast; filePath is unused, and error() does nothing.
        ImageLoader.showToast(activity, "下载成功");
    }

    @Override
    public void error(String msg) {

    }
}
