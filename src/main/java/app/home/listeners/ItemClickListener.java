/*
 * Click handler for a whole track row. It holds the track object itself rather than a position, so
 * a later change to the adapter's list does not change which track opens.
 */
package app.home.listeners;

import android.content.Intent;
import android.view.View;

import com.midezo.music.qipao.adapter.RingChildAdapter;
import com.midezo.music.qipao.bean.MusicBean;
import com.midezo.music.qipao.ui.home.PlayActivity;

/**
 * 列表项点击监听器: opens PlayActivity with the track in the "data" extra.
 */
public final class ItemClickListener implements View.OnClickListener {

    public final RingChildAdapter adapter;
    public final MusicBean music;

    public ItemClickListener(RingChildAdapter adapter, MusicBean music) {
        this.adapter = adapter;
        this.music = music;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.mContext, PlayActivity.class);
        // The track travels in the intent as an extra, so MusicBean has to be Serializable or
        // Parcelable for this call to compile.
        intent.putExtra("data", music);
        adapter.mContext.startActivity(intent);
    }
}
