/*
 * Adapter base: subclasses give convert(), which fills a row from its data item, and the base adds
 * the footer as one extra position after the data. Binding the footer while it is idle moves it to
 * loading and posts the load request. setNewData returns the footer to idle, and loadMoreComplete
 * turns a footer still loading into the fail state. Each holder gets a back-reference, so child
 * clicks reach onItemClickListener.
 */
package com.midezo.music.qipao.base.recyclerviewbase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midezo.music.qipao.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.click.AdapterRefreshTask;
import app.ui.adapter.click.RetryClickListener;
import app.ui.adapter.click.style.ButtonStyler;

/**
 * One row layout over a data list, with an optional load-more footer (R.layout.layout_load_state)
 * after the last row. Footer states (buttonStyler.loadMoreStatus): 1 idle, 2 loading, 3 failed (a
 * tap retries), 4 no more data.
 */
public abstract class BaseQuickAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Footer view type; rows use 0, so any other value keeps the two apart.
     */
    public static final int FOOTER_VIEW = 0x222;

    public final int layoutResId;
    /**
     * Never null: the constructor and setNewData swap null for an empty list.
     */
    public List data;
    /**
     * Taken from the parent each time a holder is made, so it is null until the first holder
     * exists.
     */
    public Context mContext;
    public final ButtonStyler buttonStyler = new ButtonStyler();
    /**
     * The load-more listener, run through AdapterRefreshTask when the footer comes into view.
     */
    public OnLoadMoreListener loadMoreListener;
    /**
     * Needed to post the load request; it is set together with the listener, so it is present
     * whenever the footer can show.
     */
    public RecyclerView recyclerView;
    /**
     * Off until a caller learns that more pages exist, so a list without paging shows no footer.
     */
    public boolean loadMoreEnabled;
    public OnItemClickListener onItemClickListener;

    public BaseQuickAdapter(int layoutResId, List data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList() : data;
    }

    public abstract void convert(BaseViewHolder holder, Object item);

    public void setNewData(List list) {
        data = list == null ? new ArrayList() : list;
        // New data ends a load-more request: the footer is idle again
        buttonStyler.loadMoreStatus = 1;
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener, RecyclerView recyclerView) {
        this.loadMoreListener = listener;
        this.recyclerView = recyclerView;
    }

    public void setEnableLoadMore(boolean enable) {
        // Shows or hides the footer; its state is left as loadMoreComplete set it.
        loadMoreEnabled = enable;
        notifyDataSetChanged();
    }

    /**
     * The request has ended. After new data the footer is idle and asks for the next page when it
     * is next bound (the redraw of the new data, or a scroll back to it); a request that ended
     * without new data (an error) stops the footer's spinner and shows the fail view, where a tap
     * asks again, so a failed page is not asked for again at once.
     */
    public void loadMoreComplete() {
        if (buttonStyler.loadMoreStatus == 2) {
            buttonStyler.loadMoreStatus = 3;
            // The footer sits at data.size(): with 10 rows it is position 10 of 11.
            notifyItemChanged(data.size());
        }
    }

    public int getFooterCount() {
        // An empty list shows no footer even with paging on, so an empty screen never triggers
        // onLoadMore.
        return loadMoreListener != null && loadMoreEnabled && data.size() > 0 ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return data.size() + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView asks only for positions below getItemCount, so data.size() comes up only
        // when the footer is counted.
        return position == data.size() ? FOOTER_VIEW : 0;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        boolean footer = viewType == FOOTER_VIEW;
        View view = LayoutInflater.from(mContext).inflate(footer ? R.layout.layout_load_state : layoutResId, parent, false);
        BaseViewHolder holder = new BaseViewHolder(view);
        // Lets the holder reach onItemClickListener from its own click handler.
        holder.adapter = this;
        if (footer) {
            // The whole footer view takes the click; what the click does is left to
            // RetryClickListener.
            view.setOnClickListener(new RetryClickListener(this));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (holder.getItemViewType() != FOOTER_VIEW) {
            convert(holder, data.get(position));
            return;
        }
        // The footer came into view while idle: ask for the next page after this layout pass.
        if (buttonStyler.loadMoreStatus == 1) {
            // Set before posting, so a rebind before the task runs does not post a second request.
            buttonStyler.loadMoreStatus = 2;
            // RecyclerView rejects adapter changes during a layout pass, so the request is
            // deferred by posting it.
            recyclerView.post(new AdapterRefreshTask(this));
        }
        // Each state view shows only for its own state, so a status outside 2 to 4 hides all
        // three.
        int state = buttonStyler.loadMoreStatus;
        buttonStyler.visibleLoading(holder, state == 2);
        buttonStyler.visibleLoadFail(holder, state == 3);
        buttonStyler.visibleLoadEnd(holder, state == 4);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
