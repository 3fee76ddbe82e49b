package app.home.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midezo.music.qipao.ui.home.MediaFragment;

public class MediaRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MediaFragment fragment;

    public MediaRefreshListener(MediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // 下拉刷新
        if (fragment.page == -1) {
            // With page at -1 nothing is reloaded; only the spinner is stopped.
            fragment.swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // Clears the last-page flag before reloading page 1; the list is replaced when page 1
        // arrives (MediaDataCallback), so the pager never lays out an emptied list.
        fragment.noMoreData = false;
        fragment.page = 1;
        MediaFragment.loadMedia(fragment);
    }
}
