/*
 * Sends a like request for the playing music that asks for the opposite of its current like state,
 * passing 2. PlayLikeCallback flips the local flag only on success.
 */
package app.home.listeners;

import android.view.View;

import com.midezo.music.qipao.ui.home.PlayActivity;

import api.MusicApi;

/**
 * 喜欢按钮点击监听器
 */
public final class PlayLikeClickListener implements View.OnClickListener {

    public final PlayActivity activity;

    public PlayLikeClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MusicApi.likeMedia(activity.music.getId(), !activity.music.isLike(), 2, new PlayLikeCallback(activity));
    }
}
