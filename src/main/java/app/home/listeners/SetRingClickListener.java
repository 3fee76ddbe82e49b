/*
 * Click handler for a track row's set-ringtone button; the position bound at creation goes to the
 * adapter's menu handler with action code 3.
 */
package app.home.listeners;

import android.view.View;

import com.midezo.music.qipao.adapter.RingChildAdapter;

/**
 * 设铃声按钮点击监听器 (track grid)
 */
public final class SetRingClickListener implements View.OnClickListener {

    public final RingChildAdapter adapter;
    public final int position;

    public SetRingClickListener(RingChildAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Action 3 sets the ringtone after the reward ad.
        adapter.onMenuAction(3, position);
    }
}
