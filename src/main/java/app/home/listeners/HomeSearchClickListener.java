/*
 * Opens SearchActivity from the home search entry, but only when
 * fragment.ensureStoragePermission() returns true; otherwise the click starts nothing.
 */
package app.home.listeners;

import android.content.Intent;
import android.view.View;

import com.midezo.music.qipao.ui.home.HomeFragment;
import com.midezo.music.qipao.ui.home.SearchActivity;

/**
 * 首页搜索点击监听器
 */
public final class HomeSearchClickListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public HomeSearchClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.ensureStoragePermission()) {
            fragment.startActivity(new Intent(fragment.getActivity(), SearchActivity.class));
        }
    }
}
