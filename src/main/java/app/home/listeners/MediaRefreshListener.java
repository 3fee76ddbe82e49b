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
        // Clears the last-page flag and the list before reloading page 1.
        fragment.hasLoaded = false;
        fragment.mediaList.clear();
        fragment.page = 1;
        MediaFragment.loadMedia(fragment);
    }
}
