/*
 * When the download dialog finishes saving, hands the file path to AppUiUtils.shareFile from this
 * activity; errors are ignored, so nothing is shown then.
 */
package app.home.listeners;

import app.ads.media.AppUiUtils;
import app.ui.dialog.DownloadDialog;

import android.app.Activity;

/**
 * 分享回调
 */
public class ShareCallback implements DownloadDialog.DownloadCallback {

    public final Activity activity;

    public ShareCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String filePath) {
        AppUiUtils.shareFile(activity, filePath);
    }

    @Override
    public void error(String msg) {

    }
}
