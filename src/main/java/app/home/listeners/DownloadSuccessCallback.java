/*
 * Download callback that shows a "下载成功" toast and leaves the saved file path unused; errors are
 * ignored, so a failed download shows nothing.
 */
package app.home.listeners;

import app.ui.dialog.DownloadDialog;

import android.app.Activity;

import api.MusicApi;

/**
 * 下载成功回调
 */
public class DownloadSuccessCallback implements DownloadDialog.DownloadCallback {

    public final Activity activity;

    public DownloadSuccessCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String filePath) {
        MusicApi.showToast(activity, "下载成功");
    }

    @Override
    public void error(String msg) {

    }
}
