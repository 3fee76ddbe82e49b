package app.ui.adapter.click;

import android.view.View;

import com.midezo.music.qipao.base.recyclerviewbase.BaseQuickAdapter;

/**
 * Clicking only acts in load-more status 3 (failed); in any other state the adapter is left untouched.
 */
public class RetryClickListener implements View.OnClickListener {
    public final BaseQuickAdapter adapter;

    public RetryClickListener(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // State 3 goes back to 1 and the item right after the data is redrawn
        if (adapter.buttonStyler.loadMoreStatus == 3){
            adapter.buttonStyler.loadMoreStatus = 1;
            // Position data.size() is the slot just past the last data item.
            adapter.notifyItemChanged(adapter.data.size());
        }
    }
}
