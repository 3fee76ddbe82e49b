package app.ui.adapter.click;

import com.midezo.music.qipao.base.recyclerviewbase.BaseQuickAdapter;

public class AdapterRefreshTask implements Runnable {
    public final BaseQuickAdapter adapter;

    public AdapterRefreshTask(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // Asks the adapter's load-more listener for the next page.
        adapter.loadMoreListener.onLoadMore();
    }
}
