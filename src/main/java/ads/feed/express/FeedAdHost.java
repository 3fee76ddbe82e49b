/*
 * Holds the shared state of one express feed ad slot, fixed at construction: a tag, a context, a
 * mode, an optional SDK listener and the container. Render and dislike callbacks act through two
 * methods: handleAdShown makes the container visible and handleDislike empties it. Nothing here
 * adds the ad view itself.
 */
package ads.feed.express;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.hhjz.adlib.adUtils.interceptors.ADSDKListener;

/**
 * Owns one express feed ad slot: the container its ad view goes into and the listener its show is
 * reported to. FeedAdRenderListener and FeedDislikeListener call back into it.
 */
public class FeedAdHost {
    public final String tag;
    public final Context context;
    /** In mode 1 a shown ad also runs handleAdShown. */
    public final int mode;
    /** May be null: then nobody hears of the show. */
    public final ADSDKListener adSdkListener;
    public final FrameLayout adContainer;

    public FeedAdHost(String tag, Context context, int mode, ADSDKListener adSdkListener, FrameLayout adContainer) {
        this.tag = tag;
        this.context = context;
        this.mode = mode;
        this.adSdkListener = adSdkListener;
        this.adContainer = adContainer;
    }

    public FrameLayout getAdContainer() {
        return adContainer;
    }

    /** The ad is on screen: make sure its container shows. */
    public void handleAdShown() {
        // Only visibility changes here; the container keeps whatever views were added to it
        // before.
        adContainer.setVisibility(View.VISIBLE);
    }

    /** The user disliked the ad: take it out of the slot. */
    public void handleDislike() {
        adContainer.removeAllViews();
    }
}
