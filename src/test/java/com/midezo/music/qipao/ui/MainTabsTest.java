/*
 * Drives MainActivity through real clicks and key events, then checks which fragment is visible,
 * which tab label is bold, and which interstitial loads HHADSDK.calls recorded. setUp starts a
 * local music backend and puts its address in the music.api.url property before any activity is
 * built. It also clears the recorded ad calls and zeroes AdLoader's click throttle; tearDown stops
 * the server and replaces the user info. The helpers run the paused main looper, keep only
 * interstitial calls, and report which activity a click started. First-launch behaviour hinges on
 * the AppFirst flag in the "JUZHEN_Account_DATA" preferences, which the consent dialog clears.
 */
package com.midezo.music.qipao.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.hhjz.adlib.HHADSDK;
import com.midezo.music.qipao.MyApplication;
import com.midezo.music.qipao.R;
import com.midezo.music.qipao.databinding.ActivityMineBinding;
import com.midezo.music.qipao.ui.mine.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.security.Permission;
import java.util.List;
import java.util.stream.Collectors;

import app.ads.media.AdLoader;

/** The four tabs of MainActivity, back twice to exit, consent; the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        System.setProperty("music.api.url", server.MusicServer.start());
        HHADSDK.calls.clear();
        // With lastClickTime at zero the first ad load of a test is never inside the throttle
        // window, whatever ran before.
        AdLoader.getInstance().lastClickTime = 0;
    }

    @After
    public void tearDown() {
        server.MusicServer.stop();
        // One test flips visitor to false, so a fresh UserInfo puts the default back for the next
        // test.
        HHADSDK.userInfo = new HHADSDK.UserInfo();
    }

    static void idle() {
        // Robolectric's main looper is paused, so posted fragment transactions and click work only
        // run here; assertions made before this would see the old tab.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The interstitials loaded so far (the home list also loads feed ads). */
    static List<String> inner() {
        // Filtering keeps the order of recording, so the last element is always the newest
        // interstitial.
        return HHADSDK.calls.stream().filter(c -> c.startsWith("loadInner")).collect(Collectors.toList());
    }

    @Test
    public void tabsSwitchFragmentsBoldTheTabAndLoadTheirInnerAd() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // First launch: the tab-1 interstitial waits for consent
        assertTrue(inner().isEmpty());
        // Tab 0 is already showing at launch, so it is visited last to make its click a real
        // switch; the throttle is reset on every pass so each click's ad is recorded.
        for (int n : new int[]{1, 2, 3, 0}) {
            AdLoader.getInstance().lastClickTime = 0;
            activity.tabViews.get(n).performClick();
            idle();
            // Rebuilt on every pass because these fields can still be null until their tab is
            // first shown; the visibility check below counts null as hidden.
            Fragment[] all = {activity.homeFragment, activity.categoryFragmentType0, activity.categoryFragmentType1, activity.mineFragment};
            assertSame(all[n], activity.currentFragment);
            for (int i = 0; i < 4; i++) {
                assertEquals(i == n, all[i] != null && all[i].isVisible());
                Typeface face = activity.tabViews.get(i).getTypeface();
                assertEquals(i == n, face != null && face.getStyle() == Typeface.BOLD);
            }
            // The placement id is n + 3 and the label index n + 1: for n = 1 the newest call must
            // be "loadInner cp4 首页点击tab插屏2", and for n = 0 it is "cp3 … 插屏1".
            assertEquals("loadInner cp" + (n + 3) + " 首页点击tab插屏" + (n + 1), inner().get(inner().size() - 1));
        }
        assertEquals(1, activity.categoryFragmentType1.getArguments().getInt("type"));
        // A second tap within 500 ms still switches, but its ad is dropped by the throttle
        AdLoader.getInstance().lastClickTime = System.currentTimeMillis();
        activity.tabViews.get(3).performClick();
        idle();
        assertSame(activity.mineFragment, activity.currentFragment);
        // The loop recorded exactly four loads (none came before it, consent being pending), so a
        // fifth would mean the throttle let this one through.
        assertEquals(4, inner().size());

        // The home banner opens the Mine tab
        activity.tabViews.get(0).performClick();
        idle();
        activity.homeFragment.binding.ivBanner.performClick();
        idle();
        assertTrue(activity.mineFragment.isVisible());
    }

    @Test
    public void backTwiceExitsAndAgreeClearsAppFirst() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.dispatchKeyEvent(back);
        assertEquals("再点一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The second press within 2 s finishes and exits the process: the exit is caught here
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) {
            }

            @Override public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            activity.dispatchKeyEvent(back);
            fail("no exit");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // Removed in finally so later tests and the runner can exit normally even if the
            // assertion failed.
            System.setSecurityManager(null);
        }
        assertTrue(activity.isFinishing());

        // The first launch showed the consent: 同意 clears AppFirst and loads the tab-1 interstitial
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(consent.isShowing());
        assertEquals("同意", consent.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        consent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The default true stands for a missing key, so false proves the consent click wrote the
        // flag.
        assertFalse(activity.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getBoolean("AppFirst", true));
        assertEquals("loadInner cp3 首页点击tab插屏1", inner().get(0));
        // Later launches load that interstitial themselves and show no consent
        AdLoader.getInstance().lastClickTime = 0;
        // AppFirst is now false, so this launch loads the interstitial itself; the throttle is
        // reset first or that load would be dropped.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(inner().get(0), inner().get(1));
        assertSame(consent, ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * The install time is set on the shadow package info before the activity is built, so the Mine
     * tab reads it: (2 × 86400 + 3 × 3600) × 1000 = 183,600,000 ms, shown as "2天3小时".
     */
    MainActivity openMine() {
        // Installed 2 days and 3 hours ago
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime =
                System.currentTimeMillis() - (2 * 86400L + 3 * 3600L) * 1000L;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.tabViews.get(3).performClick();
        idle();
        return activity;
    }

    String opened(View view) {
        view.performClick();
        // getNextStartedActivity consumes the intent, so each call sees only what its own click
        // started, and null means the click started nothing.
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void mineTabShowsSizeAndDurationAndOpensItsScreens() throws Exception {
        File dir = app.getExternalFilesDir(null);
        String[] names = {"a.mp3", "b.mp4", "sub/c.jpg"};
        // Only files directly in the directory count
        new File(dir, "sub").mkdirs();
        // Sizes are 1000, 2000 and 3000 bytes; only a.mp3 and b.mp4 sit directly in the directory,
        // so the expected total is 1000 + 2000 = 3000.
        for (int i = 0; i < 3; i++) {
            try (RandomAccessFile out = new RandomAccessFile(new File(dir, names[i]), "rw")) {
                out.setLength(1000 * (i + 1));
            }
        }
        MainActivity activity = openMine();
        ActivityMineBinding binding = activity.mineFragment.binding;
        assertEquals(Formatter.formatFileSize(activity, 3000), binding.idText.getText().toString());
        // Only the prefix is checked because the text may continue past the hours; the message
        // argument shows the actual text on failure.
        assertTrue(binding.tvDuration.getText().toString(), binding.tvDuration.getText().toString().startsWith("2天3小时"));

        assertEquals(MyCollectActivity.class.getName(), opened(binding.layoutCollect));
        assertEquals(VipByPackageActivity.class.getName(), opened(binding.layoutVip));
        assertEquals(AboutUsActivity.class.getName(), opened(binding.layoutAbout));
        assertEquals(ContactUsActivity.class.getName(), opened(binding.layoutContact));
        assertEquals(SuggestionActivity.class.getName(), opened(binding.layoutFeedback));
        assertEquals(AboutUsActivity.class.getName(), opened(binding.settingsLayout));
        // A visitor's header opens the verify-code login, which shows the launcher icon
        assertEquals(LoginByVerifyCodeActivity.class.getName(), opened(binding.headerLayout));
        // A started intent is only recorded, not launched, so the login screen is built separately
        // to inspect its logo.
        LoginByVerifyCodeActivity login = Robolectric.buildActivity(LoginByVerifyCodeActivity.class).setup().get();
        assertEquals(R.mipmap.ic_launcher, shadowOf(login.logoView.getDrawable()).getCreatedFromResId());
        // A signed-in user's header stays
        HHADSDK.userInfo.visitor = false;
        assertNull(opened(binding.headerLayout));

        binding.layoutClearCache.performClick();
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 3; i++) {
            // The clear-cache click deletes the two top-level files and leaves sub/c.jpg, the only
            // index expected to survive.
            assertEquals(i == 2, new File(dir, names[i]).exists());
        }
    }

    @Test
    public void logoutForgetsTheSignInAndReturnsToTheSplash() {
        SharedPreferences prefs = app.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE);
        // commit writes synchronously, so the sign-in is in place before the activity reads it.
        prefs.edit().putString("token", "t1").putString("userId", "u1").commit();
        MyApplication.userId = "u1";
        MainActivity activity = openMine();
        assertEquals(HomeSplashActivity.class.getName(), opened(activity.mineFragment.binding.layoutLogout));
        assertFalse(prefs.contains("token") || prefs.contains("userId"));
        assertEquals("", MyApplication.userId);
        assertTrue(activity.isFinishing());
    }
}
