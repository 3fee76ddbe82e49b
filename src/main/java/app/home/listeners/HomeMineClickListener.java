package app.home.listeners;

import android.view.View;

import com.midezo.music.qipao.ui.MainActivityViewModel;
import com.midezo.music.qipao.ui.home.HomeFragment;
import com.svkj.basemvvm.base.MvvmActivity;

import java.util.Objects;

/**
 * 首页个人中心点击监听器
 */
public final class HomeMineClickListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public HomeMineClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Fails fast with a NullPointerException if the listener was built with a null fragment.
        Objects.requireNonNull(fragment);
        // MineFragment is a tab, not an Activity: run the Mine tab's command on the host's view
        // model (the same instance MainActivity observes, from the activity's ViewModelStore).
        ((MvvmActivity) fragment.requireActivity()).createViewModel(MainActivityViewModel.class).quaternaryRequest.execute();
    }
}
