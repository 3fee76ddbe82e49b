package app.home.listeners;

import android.content.Intent;
import android.view.View;

import com.midezo.music.qipao.ui.home.HomeFragment;
import com.midezo.music.qipao.ui.mine.MineFragment;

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
        // Fails fast with a NullPointerException if the listener was built with a null fragment,
        // before any intent is created.
        Objects.requireNonNull(fragment);
        fragment.startActivity(new Intent(fragment.getActivity(), MineFragment.class));
    }
}
