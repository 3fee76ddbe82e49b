/*
 * Applies a like or unlike that the server accepted to a MediaChildAdFragment: the like flag flips
 * and likeCount, a decimal string, moves by one in the same direction. The toast, heart and count
 * views then show the new state. On error only a failure toast appears.
 */
package app.home.listeners;

import com.midezo.music.qipao.R;
import com.midezo.music.qipao.ui.home.MediaChildAdFragment;

import app.music.net.callback.ResultCallback;

import api.MusicApi;

import java.math.BigInteger;

public class MediaLikeCallback implements ResultCallback {
    public final MediaChildAdFragment fragment;

    public MediaLikeCallback(MediaChildAdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        // The flag is flipped rather than read from the response, so it assumes the request asked
        // for the opposite of the current state.
        fragment.mediaInfo.setLike(!fragment.mediaInfo.isLike());
        if (fragment.mediaInfo.isLike())
            fragment.likeCount = String.valueOf(new BigInteger(fragment.likeCount)
                    .add(BigInteger.ONE));
        else
            fragment.likeCount = String.valueOf(new BigInteger(fragment.likeCount)
                    .subtract(BigInteger.ONE));

        MusicApi.showToast(fragment.getActivity(),
                (!fragment.mediaInfo.isLike() ? "取消" : "")
                        + "点赞成功！");
        // The heart and the count on the page follow the accepted state.
        fragment.rootView.findViewById(R.id.collect_state).setSelected(fragment.mediaInfo.isLike());
        fragment.likeCountView.setText(MediaChildAdFragment.formatLikeCount(fragment.likeCount));
    }

    @Override
    public void onError(String code, String msg, String op) {
        MusicApi.showToast(fragment.getActivity(), "操作失败！");
    }
}
