/*
 * Lays out one child view per adapter item in left-to-right rows and breaks to a new row when the
 * next tag would pass the right padding edge. setAdapter registers a DataSetObserver, so every
 * data change rebuilds all children through fillTags. onMeasure and onLayout then apply the same
 * wrapping rule, with spacing both between tags and between rows. Taps are forwarded with the
 * adapter item itself, not its position.
 */
package com.midezo.music.qipao.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Shows an adapter's views as tags side by side, wrapping to a new row when a row is full.
 */
public class FlowTagView extends ViewGroup {
    /**
     * fillTags reads this directly, so an adapter must be set before any rebuild runs.
     */
    public BaseAdapter adapter;
    public OnItemClickListener itemClickListener;
    /**
     * Space between tags and between rows, in pixels.
     */
    public int spacing;
    /**
     * Any notifyDataSetChanged on the adapter rebuilds every tag from scratch; no views are
     * reused.
     */
    public final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillTags();
        }
    };

    public FlowTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 10 dp in pixels: at density 2.0 this gives 20 and at 1.5 it gives 15; the cast drops any
        // fraction.
        spacing = (int) (10 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The adapter must be non-null because it is registered at once. Unregistering the previous
     * adapter first stops its changes from rebuilding this view.
     */
    public void setAdapter(BaseAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        fillTags();
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Rebuilds one child per adapter item; a tap on it reports that item.
     */
    public void fillTags() {
        // All children are dropped and getView receives a null convertView, so each item gets a
        // new view from the adapter.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // item is final and captured per iteration, so each tag reports its own item, not the
            // last one.
            final Object item = adapter.getItem(i);
            View tag = adapter.getView(i, null, this);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so one set after fillTags still takes
                    // effect.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(item);
                    }
                }
            });
            addView(tag);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: maxWidth 300, spacing 20 and three tags 100 wide. x goes to 120, then 240. The
        // third tag gives 240 + 100 = 340 > 300, so it wraps: height gains the first row's height
        // plus 20, and width stays 220.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an UNSPECIFIED width the size carries no limit, so no wrap happens and all tags
        // fall in one row.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0, rowHeight = 0, height = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children are measured against the parent's own specs, so a tag can be as wide as the
            // whole view.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // A tag that does not fit in what is left of the row starts the next row.
            if (bounded && x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                height += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + spacing;
            // Subtracting spacing drops the trailing gap after the last tag in the row.
            width = Math.max(width, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        width += getPaddingLeft() + getPaddingRight();
        // resolveSize caps the result at an AT_MOST limit and uses the given size for EXACTLY.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right edge in local coordinates. The bounded check from onMeasure is not repeated, so
        // wrapping here always uses the laid-out width.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // Same wrapping rule as onMeasure.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                // Rows advance by the tallest tag in the previous row plus spacing; shorter tags
                // stay top-aligned in their row.
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    /**
     * Receives the object from adapter.getItem, so its type is whatever the adapter returns.
     */
    public interface OnItemClickListener {
        void onItemClick(Object item);
    }
}
