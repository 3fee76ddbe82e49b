package app.ui.adapter.click.style;

import com.midezo.music.qipao.R;
import com.midezo.music.qipao.base.recyclerviewbase.BaseViewHolder;

/**
 * State of BaseQuickAdapter's load-more footer; styleIndex starts at 1 (idle). Each applyStyle
 * method shows or hides one footer view: one the loading view, two the fail view, three the end
 * view.
 */
public final class ButtonStyler {
    public int styleIndex;

    {
        styleIndex = 1;
    }

    public final void applyStyleOne(BaseViewHolder baseViewHolder, boolean clickable) {
        baseViewHolder.setClickable(R.id.load_more_loading_view, clickable);
    }

    public final void applyStyleTwo(BaseViewHolder baseViewHolder, boolean clickable) {
        baseViewHolder.setClickable(R.id.load_more_load_fail_view, clickable);
    }

    public final void applyStyleThree(BaseViewHolder baseViewHolder, boolean clickable) {
        baseViewHolder.setClickable(R.id.load_more_load_end_view, clickable);
    }
}
