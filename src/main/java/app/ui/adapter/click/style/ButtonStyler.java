package app.ui.adapter.click.style;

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
        baseViewHolder.setClickable(2131231711, clickable);
    }

    public final void applyStyleTwo(BaseViewHolder baseViewHolder, boolean clickable) {
        baseViewHolder.setClickable(2131231712, clickable);
    }

    public final void applyStyleThree(BaseViewHolder baseViewHolder, boolean clickable) {
        baseViewHolder.setClickable(2131231713, clickable);
    }
}
