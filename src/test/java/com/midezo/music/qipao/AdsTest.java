/*
 * Robolectric tests of the ad layer. Before each test, MusicServer is started and its URL is
 * published as music.api.url, and the static HHADSDK state and the AdLoader singleton are reset.
 * Each test then drives AdLoader, FeedAdRenderListener, WallpaperDownloader, PlayActivity or
 * MainActivity and compares the strings recorded in HHADSDK.calls. The listener that recorder
 * returns writes into heard, so a test can check which callbacks reached the caller and in what
 * order. These statics outlive a single test, so tearDown resets them as well.
 */
package com.midezo.music.qipao;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.hhjz.adlib.HHADSDK;
import com.hhjz.adlib.adUtils.interceptors.ADSDKListener;
import com.midezo.music.qipao.bean.MusicBean;
import com.midezo.music.qipao.databinding.ActivityPlayBinding;
import com.midezo.music.qipao.ui.MainActivity;
import com.midezo.music.qipao.ui.home.PlayActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ads.feed.express.FeedAdHost;
import ads.feed.express.FeedAdRenderListener;
import ads.feed.express.FeedDislikeListener;
import app.ads.media.AdLoader;
import app.ads.media.WallpaperDownloader;
import server.MusicServer;

/** Feed ads, throttled inner ads, reward gating and MainActivity's ad events. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Names of the callbacks that arrived, in order, with the error code appended. JUnit makes a
     * new instance for each test, so the list always starts empty.
     */
    final List<String> heard = new ArrayList<>();

    /**
     * Each callback records a different string, so a single toString comparison checks both the
     * set of callbacks and their order.
     */
    ADSDKListener recorder() {
        return new ADSDKListener() {
            public void error(int code, String msg) { heard.add("error " + code); }
            public void show() { heard.add("show"); }
            public void skip() { heard.add("skip"); }
            public void success() { heard.add("success"); }
        };
    }

    @Before
    public void setUp() throws Exception {
        // MusicServer.start returns the base URL, which is published before any activity is built.
        System.setProperty("music.api.url", MusicServer.start());
        HHADSDK.calls.clear();
        // Set to true, reward loads keep their answer in HHADSDK.pendingReward until the test
        // delivers it. Set to false here so other tests get their answer without waiting.
        HHADSDK.holdReward = false;
        HHADSDK.userInfo = new HHADSDK.UserInfo();
        // Dropping the singleton makes getInstance build a new loader, so the throttle timestamp
        // of an earlier test does not carry over.
        AdLoader.instance = null;
    }

    /**
     * Resets again on the way out, because not every other test class resets holdReward and
     * userInfo itself.
     */
    @After
    public void tearDown() {
        MusicServer.stop();
        HHADSDK.holdReward = false;
        HHADSDK.userInfo = new HHADSDK.UserInfo();
    }

    @Test
    public void feedAdRendersReportsAndGoesOnDislike() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The container starts hidden, so a VISIBLE state afterwards proves that the render made
        // it visible.
        container.setVisibility(View.GONE);
        // The slot number 2 shows up as xxl2 in the recorded call, followed by the position name.
        AdLoader.getInstance().loadFeedAd(activity, container, 2, "我的页面信息流", recorder());

        assertEquals("loadFeed xxl2 我的页面信息流", HHADSDK.calls.get(0));
        View ad = HHADSDK.lastFeedAd.adView;
        // The rendered ad view becomes the container's first child, centred by its
        // FrameLayout.LayoutParams.
        assertSame(ad, container.getChildAt(0));
        assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) ad.getLayoutParams()).gravity);
        // No mediation manager: the show is recorded without eCPM; mode 1 shows the container.
        assertEquals("[loadFeed xxl2 我的页面信息流, recordAdShow 3]", HHADSDK.calls.toString());
        assertEquals(View.VISIBLE, container.getVisibility());
        // Every callback of the slot reaches the caller's listener; a null listener is allowed.
        FeedAdHost host = ((FeedDislikeListener) HHADSDK.lastFeedAd.dislikeCallback).getHost();
        host.adSdkListener.error(5, "x");
        host.adSdkListener.skip();
        host.adSdkListener.success();
        // show came from the render inside loadFeedAd; the other three came from calling the
        // host's listener directly.
        assertEquals("[show, error 5, skip, success]", heard.toString());
        // A load with a null listener must not throw. It also replaces HHADSDK.lastFeedAd, which
        // the next part relies on.
        AdLoader.getInstance().loadFeedAd(activity, new FrameLayout(activity), 1, "p", null);

        // Rendered again into a mode-0 slot: moved out of the old container, eCPM click 1 / show 0,
        // and the mode-0 host's container is left as it was.
        HHADSDK.calls.clear();
        FrameLayout other = new FrameLayout(activity);
        other.setVisibility(View.GONE);
        // lastFeedAd now belongs to the null-listener load. Giving it the first ad's view, which
        // still sits in container, lets the re-render show that the view is moved out.
        HHADSDK.lastFeedAd.adView = ad;
        // Supplies the eCPM string "12.5" that each reportEcpm call carries.
        HHADSDK.lastFeedAd.mediationManager = new MediationNativeManager(new MediationAdEcpmInfo("12.5"));
        // A host at mode 0 with no listener, rendering into other.
        FeedAdRenderListener render = new FeedAdRenderListener(new FeedAdHost("t", activity, 0, null, other), HHADSDK.lastFeedAd);
        // With this order the call log reads reportEcpm with 0 for the show, then recordAdShow,
        // then reportEcpm with 1 for the click.
        render.onRenderSuccess(ad, 0, 0, true);
        render.onAdShow();
        render.onAdClick();
        // The view left its old parent before it was added to other, because a view can have only
        // one parent.
        assertEquals(0, container.getChildCount());
        assertSame(other, ad.getParent());
        assertEquals(View.GONE, other.getVisibility());
        assertEquals("[reportEcpm 3 0 12.5, recordAdShow 3, reportEcpm 3 1 12.5]", HHADSDK.calls.toString());

        // A dislike reason takes the ad out through its host.
        HHADSDK.lastFeedAd.dislikeCallback.onSelected(0, "不感兴趣", false);
        // Choosing a dislike reason removes the ad view from the container of the current host.
        assertEquals(0, other.getChildCount());
    }

    @Test
    public void innerAdsAreThrottledTo500Ms() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdLoader loader = AdLoader.getInstance();
        // The unthrottled load leaves the throttle alone, so the throttled cp3 call right after it
        // still loads.
        loader.loadInnerAd(activity, 7, "a", null);
        // AdLoader reads the wall clock (System.currentTimeMillis), which Robolectric does not
        // drive: time passing is the last accepted timestamp moving back by as much. Steps of
        // 300 ms leave room for a slow machine: 300 ms after is dropped, 600 ms after loads.
        loader.loadInnerAdThrottled(activity, 3, "t", null);
        // Only 300 ms have passed since cp3 was accepted, which is under 500, so cp4 is dropped.
        loader.lastClickTime -= 300;
        loader.loadInnerAdThrottled(activity, 4, "t", null);
        // The dropped cp4 did not move the timestamp, so 600 ms have now passed since cp3, and cp5
        // loads.
        loader.lastClickTime -= 300;
        loader.loadInnerAdThrottled(activity, 5, "t", null);
        assertEquals("[loadInner cp7 a, loadInner cp3 t, loadInner cp5 t]", HHADSDK.calls.toString());
    }

    @Test
    public void gatedActionWaitsForTheRewardAd() throws Exception {
        // PlayActivity's share button (ivLoop) shares only once the reward ad has answered.
        File track = new File(Environment.getExternalStorageDirectory(), "Music/ads-test-track.mp3");
        // A 16-byte file under Music is enough for PlayActivity to get a playable path.
        track.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(track)) { out.write(new byte[16]); }
        // Every data source reports a 1000 ms duration with no preparation delay, so the player
        // can prepare the 16-byte file.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MusicBean music = new MusicBean();
        music.audioUrl = track.getPath();
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class,
                new Intent().putExtra("data", music)).setup().get();
        // Each reward load now waits until the test delivers an answer through pendingReward.
        HHADSDK.holdReward = true;
        View share = ((ActivityPlayBinding) play.binding).ivLoop;
        // The first round answers with success and the second with an error. Both end in the
        // chooser, so the share goes ahead whether or not the ad filled.
        for (int answer = 0; answer < 2; answer++) {
            share.performClick();
            // Before the answer arrives nothing has started, which shows that the click only loads
            // the reward ad.
            assertNull(shadowOf(play).getNextStartedActivity());
            if (answer == 0) HHADSDK.pendingReward.success(); else HHADSDK.pendingReward.error(1, "no fill");
            Intent started = shadowOf(play).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        }
        // One reward load per click, as the last two recorded calls.
        assertEquals("[loadReward sp1 功能解锁激励, loadReward sp1 功能解锁激励]",
                HHADSDK.calls.subList(HHADSDK.calls.size() - 2, HHADSDK.calls.size()).toString());

        // WallpaperDownloader: a member skips the reward ad, unless recheckMembership forces it once.
        WallpaperDownloader downloader = new WallpaperDownloader(play);
        downloader.listener = recorder();
        HHADSDK.calls.clear();
        // A memberStatus of "1" marks a member, so start reports success at once and loads no ad.
        HHADSDK.userInfo.memberStatus = "1";
        downloader.start("t", "http://x/a.jpg", 2, 1);
        assertEquals("[success]", heard.toString());
        assertTrue(HHADSDK.calls.isEmpty());
        // With the flag set, even a member gets the reward ad; until it answers, heard keeps its
        // single success.
        downloader.recheckMembership = true;
        downloader.start("t", "http://x/a.jpg", 2, 1);
        assertEquals("[success]", heard.toString());
        HHADSDK.pendingReward.success();
        assertEquals("[success, success]", heard.toString());
        // The forced check applies once: the flag is cleared after the reward answers.
        assertFalse(downloader.recheckMembership);
        downloader.start("t", "http://x/a.jpg", 2, 1);
        assertEquals("[success, success, success]", heard.toString());
        // The single recorded call is the reward load of the forced start; the member's other
        // starts recorded nothing.
        assertEquals(1, HHADSDK.calls.size());
    }

    @Test
    public void mainActivityHearsAdClicksAndBackToFront() {
        // setup runs create, start and resume, so the home list's feed ad is already loaded.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The first start is no return from the background
        assertFalse(HHADSDK.calls.contains("loadInner cp7 后台切前台插屏"));
        // A tap on the home list's feed ad reaches the activity
        assertTrue(HHADSDK.calls.contains("loadFeed xxl1 音乐列表插入信息流"));
        // A click on the recorded ad view stands in for a tap on the home list's feed ad.
        HHADSDK.lastFeedAd.adView.performClick();
        // The click reaches MainActivity only after a pass of the main looper, so adClickCount is
        // read after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, main.adClickCount);
        // Left for another app and back: the back-to-front interstitial loads once. AdsTest runs
        // first, so no main screen of another test is registered to hear it too.
        HHADSDK.calls.clear();
        // Pause, stop, restart and resume take the activity to the background and back, which
        // triggers the back-to-front interstitial.
        controller.pause().stop();
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one call is recorded, so nothing else is loaded on the way back.
        assertEquals(Collections.singletonList("loadInner cp7 后台切前台插屏"), HHADSDK.calls);
        controller.pause().stop().destroy();
        // Destroying the activity unregisters it from the default EventBus, so an old MainActivity
        // cannot hear later ad events.
        assertFalse(EventBus.getDefault().isRegistered(main));
    }
}
