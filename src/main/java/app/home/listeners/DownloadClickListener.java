/*
 * Click handler for a track row's download button; it keeps the row's position, fixed when the
 * listener is made, and passes it to the adapter's menu action handler.
 */
package app.home.listeners;

import android.view.View;

import com.midezo.music.qipao.adapter.RingChildAdapter;

/**
 * 下载按钮点击监听器 (track grid)
 */
public final class DownloadClickListener implements View.OnClickListener {

    public final RingChildAdapter adapter;
    public final int position;

    public DownloadClickListener(RingChildAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Action 2 downloads after the reward ad.
        adapter.onMenuAction(2, position);
    }
}
