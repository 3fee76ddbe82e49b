package app.core.ad.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.hhjz.adlib.HHADSDK;

/**
 * Loads list images with rounded corners and hands ad reports on to the ad SDK.
 */
public class ImageLoader {
    /** Fills the view with the picture at url, corners rounded by radius pixels. */
    public static void loadImage(Context context, int radius, String url, ImageView imageView) {
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }

    /** type: 0 show, 1 click. */
    public static void reportEcpm(Context context, MediationAdEcpmInfo ecpm, int adType, int type) {
        HHADSDK.reportEcpm(context, ecpm, adType, type);
    }

    public static void recordAdShow(Context context, int adType) {
        HHADSDK.recordAdShow(context, adType);
    }
}
