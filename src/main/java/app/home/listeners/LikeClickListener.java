/*
 * Click handler for a track row's heart button; the position is fixed when the listener is made
 * and handed to the adapter's toggleLike.
 */
package app.home.listeners;

import android.view.View;

import com.midezo.music.qipao.adapter.RingChildAdapter;

/**
 * 喜欢按钮点击监听器 (track grid)
 */
public final class LikeClickListener implements View.OnClickListener {

    public final RingChildAdapter adapter;
    public final int position;

    public LikeClickListener(RingChildAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The heart flips in toggleLike only once the backend accepted the change.
        adapter.toggleLike(position);
    }
}
