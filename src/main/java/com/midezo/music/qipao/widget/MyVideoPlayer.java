/*
 * A video view built on JzvdStd whose poster view shows a cover picture, loaded with Glide, until
 * playback starts; both constructors only hand their arguments on to JzvdStd.
 */
package com.midezo.music.qipao.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;

import cn.jzvd.JzvdStd;

/**
 * The wallpaper page's video player (R.id.video_player in media_child_fragment): JzvdStd with a
 * cover picture shown until playback starts.
 */
public class MyVideoPlayer extends JzvdStd {

    public MyVideoPlayer(Context context) {
        super(context);
    }

    public MyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads the video's cover into the poster view. */
    public void setCoverImageUrl(String url) {
        // centerCrop fills the poster view and trims the overflow, so a cover of another aspect
        // ratio leaves no empty bands.
        Glide.with(getContext()).load(url).centerCrop().into(posterImageView);
    }
}
