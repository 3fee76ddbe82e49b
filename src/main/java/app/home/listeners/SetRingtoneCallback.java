/*
 * Receives the downloaded file's path and sets it as the ringtone through AppUiUtils. The ringtone
 * is named after the track at the bound position, which is read only when the download succeeds.
 */
package app.home.listeners;

import app.ads.media.AppUiUtils;
import app.ui.dialog.DownloadDialog;

import com.midezo.music.qipao.adapter.RingChildAdapter;

/**
 * 下载后设置铃声回调 (track grid)
 */
public class SetRingtoneCallback implements DownloadDialog.DownloadCallback {

    public final RingChildAdapter adapter;
    public final int position;

    public SetRingtoneCallback(RingChildAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * The "" + concatenation means a null title reaches setRingtone as the text "null", never as
     * null.
     */
    @Override
    public void onSuccess(String filePath) {
        // Same as the player's RingtoneCallback: type code 3, titled with the row's track.
        AppUiUtils.setRingtone(adapter.mContext, 3, filePath, "" + adapter.musicList.get(position).getMuTitle());
    }

    @Override
    public void error(String msg) {

    }
}
