/*
 * After the server accepts a like request from the play screen, flips the current music's like
 * flag and rebinds the music info views; errors leave both unchanged.
 */
package app.home.listeners;

import com.midezo.music.qipao.ui.home.PlayActivity;

import app.music.net.callback.ResultCallback;

/**
 * 喜欢回调
 */
public class PlayLikeCallback implements ResultCallback {

    public final PlayActivity activity;

    public PlayLikeCallback(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        activity.music.setLike(!activity.music.isLike());
        activity.bindMusicInfo();
    }

    @Override
    public void onError(String errorCode, String msg, String ext) {

    }
}
