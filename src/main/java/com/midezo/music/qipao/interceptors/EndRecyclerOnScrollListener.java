/*
 * Turns RecyclerView scroll events into a load-more signal for subclasses; upward scrolls (dy < 0)
 * and moves with no vertical part (dy == 0) never call onLoadMore.
 */
package com.midezo.music.qipao.interceptors;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore when a downward scroll reaches the end of the list.
 */
public abstract class EndRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    public abstract void onLoadMore();

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Only a downward move that leaves nothing more to scroll counts as reaching the end.
        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
            onLoadMore();
        }
    }
}
