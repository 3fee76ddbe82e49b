/*
 * Click handler for a track row's share button; it passes the position bound at creation to the
 * adapter's menu handler as action 4.
 */
package app.home.listeners;

import android.view.View;

import com.midezo.music.qipao.adapter.RingChildAdapter;

/**
 * 分享按钮点击监听器 (track grid)
 */
public final class ShareClickListener implements View.OnClickListener {

    public final RingChildAdapter adapter;
    public final int position;

    public ShareClickListener(RingChildAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Action 4 shares after the reward ad.
        adapter.onMenuAction(4, position);
    }
}
