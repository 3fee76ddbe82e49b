/*
 * Refresh handler bound to one MyCollectActivity. It writes that activity's public pageIndex field
 * first and only then calls its loadData, so the two steps must stay in this order.
 */
package app.music.main.core.ui.mine;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midezo.music.qipao.ui.mine.MyCollectActivity;

/**
 * Pull-to-refresh of My collection: back to page 1, which replaces the list when it arrives.
 */
public final class MyCollectRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MyCollectActivity activity;

    public MyCollectRefreshListener(MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.pageIndex = 1;
        activity.loadData();
    }
}
