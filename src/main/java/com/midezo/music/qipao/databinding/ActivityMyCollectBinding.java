/*
 * Declares the abstract binding for the collected-track screen: two final view references, a grid
 * and its refresh layout, and no bindable variable.
 */
package com.midezo.music.qipao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds the collected-track grid and its pull-to-refresh layout.
 */
public abstract class ActivityMyCollectBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Arguments arrive in the order in which the subclass casts its mapped slots 1 and 2.
     */
    public ActivityMyCollectBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
