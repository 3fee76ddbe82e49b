/*
 * Abstract base of the main screen's binding: the container and the tab views are final fields,
 * set once from the subclass's cast array, while viewModel stays mutable and is assigned by the
 * subclass's setVariable.
 */
package com.midezo.music.qipao.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.midezo.music.qipao.ui.MainActivityViewModel;

/**
 * Holds the fragment container and the four tab views of the main screen. viewModel is the
 * bindable variable whose commands the tabs run.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @Bindable
    public MainActivityViewModel viewModel;
    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final TextView tvCategory;
    @NonNull
    public final TextView tvCategoryOther;
    @NonNull
    public final TextView tvHome;
    @NonNull
    public final TextView tvMine;

    /**
     * The caller passes the views in the layout's slot order; _localFieldCount is the number of
     * observed fields.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fl, TextView tvCategory, TextView tvCategoryOther, TextView tvHome, TextView tvMine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fl = fl;
        this.tvCategory = tvCategory;
        this.tvCategoryOther = tvCategoryOther;
        this.tvHome = tvHome;
        this.tvMine = tvMine;
    }
}
