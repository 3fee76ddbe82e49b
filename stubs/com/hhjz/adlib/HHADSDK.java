package com.hhjz.adlib;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.hhjz.adlib.adUtils.interceptors.ADSDKListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ads.feed.express.FeedAdHost;
import ads.feed.express.FeedAdRenderListener;

/**
 * Stand-in for the ad / VIP SDK's entry point: plain placeholder ads, no network. Every load and
 * report is recorded in {@link #calls}; server settings come from {@link #serverValues} (empty by
 * default); the user is an unpaid visitor unless a test changes {@link #userInfo}.
 */
public class HHADSDK {
    /** What was loaded or reported, in order, e.g. "loadInner cp3 首页点击tab插屏1". */
    public static final List<String> calls = new ArrayList<>();
    public static final Map<String, String> serverValues = new HashMap<>();
    public static boolean allSwitch = false;
    public static UserInfo userInfo = new UserInfo();
    /** The last placeholder feed ad, so a test can reach its dislike callback. */
    public static TTFeedAd lastFeedAd;

    /** The signed-in user as the SDK knows it: memberStatus "1" is a paid member. */
    public static class UserInfo {
        public String memberStatus = "0";
        public boolean visitor = true;

        public String getMemberStatus() {
            return memberStatus;
        }

        public boolean isVisitor() {
            return visitor;
        }
    }

    /** Renders a placeholder feed ad into the container through the app's express feed host; a tap clicks it. */
    public static void loadFeed(Context context, FrameLayout container, String slot, String pos, ADSDKListener listener) {
        calls.add("loadFeed " + slot + " " + pos);
        TextView view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        TTFeedAd ad = new TTFeedAd(view);
        lastFeedAd = ad;
        FeedAdRenderListener render = new FeedAdRenderListener(new FeedAdHost(slot, context, 1, listener, container), ad);
        // A tap on the placeholder is the ad's click
        view.setOnClickListener(v -> render.onAdClick());
        render.onRenderSuccess(view, 0, 0, true);
        render.onAdShow();
    }

    /** Interstitial: nothing to show here, the load is recorded and reported done. */
    public static void loadInner(Context context, String slot, String pos, ADSDKListener listener) {
        calls.add("loadInner " + slot + " " + pos);
        listener.success();
    }

    /** When true, loadReward keeps its listener in pendingReward and answers nothing: a test answers later. */
    public static boolean holdReward = false;
    public static ADSDKListener pendingReward;

    /** Reward video: the reward is granted at once (unless holdReward). */
    public static void loadReward(Context context, String slot, String pos, ADSDKListener listener) {
        calls.add("loadReward " + slot + " " + pos);
        pendingReward = listener;
        if (!holdReward) listener.success();
    }

    public static UserInfo getUserInfo(Context context) {
        return userInfo;
    }

    public static boolean getAllSwitch(Context context) {
        return allSwitch;
    }

    /** A server setting, or "" when it is not set. */
    public static String getServerValueByKey(Context context, String key) {
        String value = serverValues.get(key);
        return value == null ? "" : value;
    }

    /** type: 0 show, 1 click. */
    public static void reportEcpm(Context context, MediationAdEcpmInfo ecpm, int adType, int type) {
        calls.add("reportEcpm " + adType + " " + type + " " + ecpm);
    }

    public static void recordAdShow(Context context, int adType) {
        calls.add("recordAdShow " + adType);
    }
}
