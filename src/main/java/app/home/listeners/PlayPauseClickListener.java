/*
 * Toggles the play screen's MusicPlayer. When the player's stopped flag is set, a click resumes
 * the MediaPlayer and restarts the progress timer. Otherwise it sets the flag, pauses, and marks
 * the play button selected.
 */
package app.home.listeners;

import android.media.MediaPlayer;
import android.view.View;

import app.ads.media.MusicPlayer;

import com.midezo.music.qipao.databinding.ActivityPlayBinding;
import com.midezo.music.qipao.ui.home.PlayActivity;

/**
 * 播放/暂停按钮点击监听器
 */
public final class PlayPauseClickListener implements View.OnClickListener {

    public final PlayActivity activity;

    public PlayPauseClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MusicPlayer player = activity.player;
        MediaPlayer mediaPlayer = player.mediaPlayer;
        if (player.stopped) {
            if (mediaPlayer != null) {
                mediaPlayer.start();
                player.startProgressTimer();
            }
            // The early return skips the ivPlay update, so a resume leaves the button's selected
            // state as it was.
            return;
        }
        if (mediaPlayer != null) {
            player.stopped = true;
            mediaPlayer.pause();
        }
        ((ActivityPlayBinding) activity.binding).ivPlay.setSelected(true);
    }
}
