/*
 * Row holder: views are looked up by id once and cached, the setters chain on that lookup, and
 * every child registered for clicks shares this holder as its listener, which forwards to the
 * adapter set at creation.
 */
package com.midezo.music.qipao.base.recyclerviewbase;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of BaseQuickAdapter: finds child views once and forwards child clicks to the
 * adapter's onItemClickListener.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Per-holder cache; a null result is stored too, but get still returns null for it, so a
     * missing id is searched again on every call.
     */
    public final SparseArray<View> views = new SparseArray<>();
    /**
     * Set by the adapter that created this holder.
     */
    public BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: asking for the wrong view type fails with ClassCastException where the
        // result is used.
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        this.<TextView>getView(viewId).setText(text);
        return this;
    }

    /**
     * Used for the load-more footer's state views: a view is shown, and so reachable by a tap on
     * the footer, only while visible is true; otherwise it is gone.
     */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * A click on that child reaches the adapter's onItemClickListener with this row's position.
     */
    public BaseViewHolder addOnClickListener(int viewId) {
        // One listener, this holder, serves every registered child; the clicked view passed on
        // tells them apart.
        getView(viewId).setOnClickListener(this);
        return this;
    }

    @Override
    public void onClick(View view) {
        if (adapter != null && adapter.onItemClickListener != null) {
            // Just after a data change and before the next layout, the layout position can differ
            // from the adapter position.
            adapter.onItemClickListener.onItemClick(adapter, view, getLayoutPosition());
        }
    }
}
