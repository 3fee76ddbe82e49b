/*
 * Requests a reward ad from HHADSDK and keeps one RewardCallback, which RewardListener later
 * notifies through this loader.
 */
package app.ui.dialog;

import android.content.Context;

import androidx.annotation.Nullable;

import com.hhjz.adlib.HHADSDK;

import app.ads.media.AdLoader;
import app.ads.media.ListenerWrapper;

public class RewardAdLoader {

    public final Context context;
    public RewardCallback callback;

    public RewardAdLoader(Context context) {
        this.context = context;
    }

    public interface RewardCallback {
        public void onComplete();
    }

    public void showRewardAd(@Nullable RewardCallback callback) {
        // Each call replaces the stored callback, so only the latest caller is told; passing null
        // means nobody is notified.
        this.callback = callback;
        AdLoader adLoader = AdLoader.getInstance();
        HHADSDK.loadReward(context, "sp1", "功能解锁激励",
                new ListenerWrapper(adLoader, new RewardListener(this)));
    }
}
