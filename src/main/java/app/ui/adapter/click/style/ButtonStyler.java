package app.ui.adapter.click.style;

import com.midezo.music.qipao.R;
import com.midezo.music.qipao.base.recyclerviewbase.BaseViewHolder;

/**
 * State of BaseQuickAdapter's load-more footer; loadMoreStatus starts at 1 (idle). Each visible*
 * method shows or hides one footer view: the loading view, the fail view or the end view.
 */
public final class ButtonStyler {
    public int loadMoreStatus;

    {
        loadMoreStatus = 1;
    }

    public final void visibleLoading(BaseViewHolder baseViewHolder, boolean visible) {
        baseViewHolder.setVisible(R.id.load_more_loading_view, visible);
    }

    public final void visibleLoadFail(BaseViewHolder baseViewHolder, boolean visible) {
        baseViewHolder.setVisible(R.id.load_more_load_fail_view, visible);
    }

    public final void visibleLoadEnd(BaseViewHolder baseViewHolder, boolean visible) {
        baseViewHolder.setVisible(R.id.load_more_load_end_view, visible);
    }
}
