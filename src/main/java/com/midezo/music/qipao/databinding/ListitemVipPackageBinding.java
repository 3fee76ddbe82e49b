/*
 * Declares the abstract binding for a single VIP package row: five TextViews (tvName, tvOriginal,
 * tvPrice, tvSave, tvTag) plus the vItem ConstraintLayout. All are final and there is no bindable
 * variable.
 */
package com.midezo.music.qipao.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of one VIP package row; vItem is the card that shows the selection.
 */
public abstract class ListitemVipPackageBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOriginal;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvTag;
    @NonNull
    public final ConstraintLayout vItem;

    /**
     * The fields are final, so the views a binding holds never change after construction.
     */
    public ListitemVipPackageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName, TextView tvOriginal, TextView tvPrice, TextView tvSave, TextView tvTag, ConstraintLayout vItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.tvOriginal = tvOriginal;
        this.tvPrice = tvPrice;
        this.tvSave = tvSave;
        this.tvTag = tvTag;
        this.vItem = vItem;
    }
}
