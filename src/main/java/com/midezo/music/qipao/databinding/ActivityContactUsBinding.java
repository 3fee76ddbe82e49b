/*
 * Abstract base of the contact screen's binding; it exposes the back button and the tvQq text as
 * final fields that the generated subclass sets once.
 */
package com.midezo.music.qipao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the back button and the QQ group text.
 */
public abstract class ActivityContactUsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvQq;

    /**
     * The views arrive already cast from the subclass's bindings array.
     */
    public ActivityContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, TextView tvQq) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvQq = tvQq;
    }
}
