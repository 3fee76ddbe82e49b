package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the feed ad SDK's feed ad: a plain placeholder view, no network. Public fields so a
 * test can set a mediation manager or pick the dislike callback.
 */
public class TTFeedAd {
    public View adView;
    /** Null means no mediation: no eCPM is reported. */
    public MediationNativeManager mediationManager;
    public final Map<String, Object> mediaExtraInfo = new HashMap<>();
    /** Set on each render; choosing a reason calls its onSelected. */
    public TTAdDislike.DislikeInteractionCallback dislikeCallback;

    public TTFeedAd(View adView) {
        this.adView = adView;
    }

    public void setDislikeCallback(Context context, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }
}
