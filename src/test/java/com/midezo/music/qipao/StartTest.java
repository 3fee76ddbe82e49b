/*
 * Robolectric tests of the splash screen's sign-in. HomeSplashActivity either logs in through
 * MusicServer and saves the returned userId and token in JUZHEN_Account_DATA, or goes straight to
 * MainActivity when a token is already saved. MusicServer.requests and the shadow's
 * started-activity queue show which of the two happened. The static await helper, which
 * MyCollectTest also uses, idles the main looper while OkHttp threads deliver their answers.
 */
package com.midezo.music.qipao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.midezo.music.qipao.ui.HomeSplashActivity;
import com.midezo.music.qipao.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import api.MusicApi;
import server.MusicServer;

/** The splash signs the device in, then a saved token goes straight on. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Read from RuntimeEnvironment in setUp; both preferences and started activities are checked
     * on it.
     */
    Application app;

    @Before
    public void setUp() throws Exception {
        // A fresh server per test; backendDownToastsAndStays stops it again at once.
        System.setProperty("music.api.url", MusicServer.start());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        MusicServer.stop();
    }

    // Idles the main looper until cond holds (answers come from OkHttp threads)
    static void await(BooleanSupplier cond) throws InterruptedException {
        // At most 150 rounds of 20 ms, about 3 s. On timeout it returns without failing, so
        // callers assert the condition again afterwards.
        for (int i = 0; i < 150 && !cond.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void splashSignsInThenSavedTokenGoesStraightToMain() throws Exception {
        // The same preferences file the splash writes the sign-in to.
        SharedPreferences prefs = app.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE);
        HomeSplashActivity splash = Robolectric.buildActivity(HomeSplashActivity.class).setup().get();
        // A one-element array, so the lambda can keep the intent it polled.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the polled intent is kept for
        // the asserts that follow.
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);

        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The first start sends exactly one request, the login.
        assertEquals("[wx/login]", MusicServer.requests.toString());
        String userId = prefs.getString("userId", "");
        assertFalse(userId.isEmpty());
        // The application's static userId matches what was saved.
        assertEquals(MyApplication.userId, userId);
        // The saved token is "token-" followed by the user id.
        assertEquals("token-" + userId, prefs.getString("token", ""));
        // Later calls carry the new token: the backend knows the user
        MusicApi.likeMedia("1", true, 2, null);
        // The backend recorded the like under this user, which it can only know from the token
        // sent along.
        await(() -> MusicServer.likes.containsKey(userId));
        assertTrue(MusicServer.likes.containsKey(userId));

        // Second start: the saved token skips the login request
        MusicServer.requests.clear();
        // Built again with the token saved by the first start.
        splash = Robolectric.buildActivity(HomeSplashActivity.class).setup().get();
        // One pass of the main looper is enough here, since no network answer is awaited.
        shadowOf(Looper.getMainLooper()).idle();
        next[0] = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Gives a late request time to arrive before checking that none was sent.
        Thread.sleep(200);
        assertTrue(MusicServer.requests.isEmpty());

        // Without a token (logged out) the device signs in again as the same user: no ANDROID_ID
        // here, so the saved random id is sent again
        String randomId = prefs.getString("randomId", "");
        // The splash saved a 16-character random id for the device.
        assertEquals(16, randomId.length());
        // Only token and userId are removed; randomId stays and is sent again.
        prefs.edit().remove("token").remove("userId").commit();
        Robolectric.buildActivity(HomeSplashActivity.class).setup();
        await(() -> shadowOf(app).getNextStartedActivity() != null);
        // Without a token the splash logs in again with one request.
        assertEquals("[wx/login]", MusicServer.requests.toString());
        // The same random id maps to the same user on the backend.
        assertEquals(userId, prefs.getString("userId", ""));
        assertEquals(randomId, prefs.getString("randomId", ""));
    }

    @Test
    public void backendDownToastsAndStays() throws Exception {
        // Stopped before the splash is built, so the login fails.
        MusicServer.stop();
        HomeSplashActivity splash = Robolectric.buildActivity(HomeSplashActivity.class).setup().get();
        // Waits for the network toast, which arrives only after the failed request.
        await(() -> "请先检查网络".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("请先检查网络", ShadowToast.getTextOfLatestToast());
        // No screen follows a failed login.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        // Nothing was saved: the token is still empty.
        assertEquals("", app.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getString("token", ""));
    }
}
