/*
 * Passes action code 3 to PlayActivity.handleAction on each click; the activity decides what that
 * code does.
 */
package app.home.listeners;

import android.view.View;

import com.midezo.music.qipao.ui.home.PlayActivity;

/**
 * 随机播放按钮点击监听器
 */
public final class PlayShuffleClickListener implements View.OnClickListener {

    public final PlayActivity activity;

    public PlayShuffleClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.handleAction(3);
    }
}
