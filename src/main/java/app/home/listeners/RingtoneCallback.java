/*
 * Once the download dialog has saved the file, sets it as a ringtone through
 * AppUiUtils.setRingtone with type 3 and the music's title. The "" + turns a null title into
 * "null", and errors are ignored.
 */
package app.home.listeners;

import app.ads.media.AppUiUtils;
import app.ui.dialog.DownloadDialog;

import com.midezo.music.qipao.ui.home.PlayActivity;

/**
 * 下载后设置铃声回调
 */
public class RingtoneCallback implements DownloadDialog.DownloadCallback {

    public final PlayActivity activity;

    public RingtoneCallback(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String filePath) {
        AppUiUtils.setRingtone(activity, 3, filePath, "" + activity.music.getMuTitle());
    }

    @Override
    public void error(String msg) {

    }
}
