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
        // Resets to page 1 and hides the load-more footer until page 1 arrives (loadData enables it
        // again), so no next page is asked for while the first one reloads.
        activity.page = 1;
        activity.adapter.setEnableLoadMore(false);
        activity.loadData();
    }
}
