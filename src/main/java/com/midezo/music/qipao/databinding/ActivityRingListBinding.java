/*
 * Declares the abstract binding for the ring list screen: a title TextView named emptyText, the
 * track grid and its refresh layout. All three are final and there is no bindable variable.
 */
package com.midezo.music.qipao.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds the title (emptyText), the track grid and its pull-to-refresh layout.
 */
public abstract class ActivityRingListBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Arguments are stored in the order in which the subclass casts its mapped slots 1 to 3.
     */
    public ActivityRingListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyText, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
