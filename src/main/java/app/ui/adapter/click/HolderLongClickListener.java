/*
 * Long-click listener that stores an adapter and a view holder without using them.
 */
package app.ui.adapter.click;

import android.view.View;

import com.midezo.music.qipao.base.recyclerviewbase.BaseQuickAdapter;
import com.midezo.music.qipao.base.recyclerviewbase.BaseViewHolder;

public class HolderLongClickListener implements View.OnLongClickListener {
    public final BaseQuickAdapter adapter;
    public final BaseViewHolder holder;

    public HolderLongClickListener(BaseQuickAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Returning true tells Android the long press was consumed, so the view does not also fire its
     * normal click when released.
     */
    @Override
    public boolean onLongClick(View v) {
        // Long clicks are consumed without further action.
        return true;
    }
}
