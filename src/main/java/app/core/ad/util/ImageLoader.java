/*
 * Wraps Glide for list pictures and forwards ad show and eCPM reports to HHADSDK unchanged; it
 * keeps no state of its own.
 */
package app.core.ad.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.hhjz.adlib.HHADSDK;
import com.midezo.music.qipao.R;

/**
 * Loads list images with rounded corners and hands ad reports on to the ad SDK.
 */
public class ImageLoader {
    /**
     * Fills the view with the picture at url, corners rounded by radius pixels; the default cover
     * stands in while it loads, and when there is no picture or it fails to load.
     */
    public static void loadImage(Context context, int radius, String url, ImageView imageView) {
        // CenterCrop runs first, so the rounding is applied to the already cropped image that
        // fills the view.
        Glide.with(context).load(url).placeholder(R.drawable.ic_ring_default_cover).error(R.drawable.ic_ring_default_cover)
                .transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }

    /** type: 0 show, 1 click. */
    public static void reportEcpm(Context context, MediationAdEcpmInfo ecpm, int adType, int type) {
        // All four arguments pass through as given; the adType values come from the callers.
        HHADSDK.reportEcpm(context, ecpm, adType, type);
    }

    public static void recordAdShow(Context context, int adType) {
        HHADSDK.recordAdShow(context, adType);
    }
}
