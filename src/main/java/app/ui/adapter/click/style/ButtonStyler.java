package app.ui.adapter.click.style;

import com.midezo.music.qipao.base.recyclerviewbase.BaseViewHolder;

/**
 * styleIndex starts at 1; each applyStyle method sets clickability of one fixed view id on the
 * holder.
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
