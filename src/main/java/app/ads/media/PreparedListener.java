/*
 * Starts the owning MusicPlayer's progress timer when the MediaPlayer reports it is prepared; it
 * does not start playback itself.
 */
package app.ads.media;

import android.media.MediaPlayer;

public class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final MusicPlayer player;

    public PreparedListener(MusicPlayer player) {
        this.player = player;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        player.startProgressTimer();
    }
}
