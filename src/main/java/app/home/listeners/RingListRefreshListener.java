package app.home.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midezo.music.qipao.ui.home.RingListActivity;

/**
 * 彩铃刷新监听器
 */
public final class RingListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final RingListActivity activity;

    public RingListRefreshListener(RingListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        // Resets to page 1 and re-enables load-more before reloading, so paging starts again from
        // the first page.
        activity.page = 1;
        activity.adapter.setLoadMoreEnabled(true);
        activity.loadData();
    }
}
