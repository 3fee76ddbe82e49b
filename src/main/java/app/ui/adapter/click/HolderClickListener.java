/*
 * Click listener that stores an adapter and one of its view holders, but its onClick uses neither,
 * so tapping the bound view has no effect.
 */
package app.ui.adapter.click;

import android.view.View;

import com.midezo.music.qipao.base.recyclerviewbase.BaseQuickAdapter;
import com.midezo.music.qipao.base.recyclerviewbase.BaseViewHolder;

public class HolderClickListener implements View.OnClickListener {
    public final BaseQuickAdapter adapter;
    public final BaseViewHolder holder;

    public HolderClickListener(BaseQuickAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Clicks are not handled.
    }
}
