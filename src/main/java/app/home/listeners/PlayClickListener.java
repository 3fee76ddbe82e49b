/*
 * Click handler for a track row's play button; it looks up the track by position at click time and
 * reuses ItemClickListener to open the player.
 */
package app.home.listeners;

import android.view.View;

import com.midezo.music.qipao.adapter.RingChildAdapter;

/**
 * 播放按钮点击监听器 (track grid)
 */
public final class PlayClickListener implements View.OnClickListener {

    public final RingChildAdapter adapter;
    public final int position;

    public PlayClickListener(RingChildAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Same as a tap on the row: the player opens with this row's track.
        new ItemClickListener(adapter, adapter.musicList.get(position)).onClick(view);
    }
}
