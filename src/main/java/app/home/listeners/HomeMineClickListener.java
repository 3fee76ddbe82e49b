package app.home.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.midezo.music.qipao.ui.MainActivityViewModel;
import com.midezo.music.qipao.ui.home.HomeFragment;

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
        // MineFragment is a tab, not an Activity: select tab 3 on the host's view model (the same
        // instance MainActivity observes, from the activity's ViewModelStore).
        FragmentActivity activity = fragment.requireActivity();
        new ViewModelProvider(activity, ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication()))
                .get(MainActivityViewModel.class).tabSelection.setValue(3);
    }
}
