/*
 * Process-wide state lives in static fields that other code reads directly. onCreate publishes the
 * instance, restores the saved user id, empties the track list and proxy, resets both API clients,
 * and installs a lifecycle counter that posts EB_BackToFront over EventBus when the app returns
 * from the background. getProxy builds the proxy on first use and reuses it until the next process
 * start.
 */
package com.midezo.music.qipao;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.midezo.music.qipao.bean.EB_BackToFront;
import com.midezo.music.qipao.bean.MusicBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.music.api.MusicApiClient;
import app.music.api.MusicApiClientAlt;

import n.h.a.f_2;

/**
 * The app: holds the signed-in user, the OAID, the device's tracks and the video cache proxy, and
 * tells MainActivity when it comes back to the front.
 */
public class MyApplication extends Application {
    public static MyApplication instance;
    // Signed-in user's id, set on login and read back from "JUZHEN_Account_DATA" at start (a static
    // getUserId() cannot exist: Context has a hidden instance method of that name)
    public static String userId;
    // OAID of the device when the device-id service gave one
    public static String oaid;
    // All audio files of the device, filled by MusicApi.requestMusicList; the search reads it
    public static List<MusicBean> musicList = new ArrayList<>();
    public static f_2 proxy;

    public static MyApplication getInstance() {
        return instance;
    }

    // One video cache proxy for the whole app, made on first use
    public static f_2 getProxy(Context context) {
        if (proxy == null) {
            // The application context is passed, so the proxy does not hold on to the activity
            // that asked for it first.
            proxy = new f_2(context.getApplicationContext());
        }
        return proxy;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code reached later in onCreate can already call getInstance.
        instance = this;
        // A new process starts empty but for the user saved by the last login
        userId = getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getString("userId", "");
        proxy = null;
        musicList = new ArrayList<>();
        // and with no backend clients yet: they are built on first use with the saved token and the
        // current music.api.url
        MusicApiClient.INSTANCE.reset();
        MusicApiClientAlt.INSTANCE.reset();
        // Counts the started activities: when none is left the app is in the background, and the
        // next start brings it back to the front (the first start of all does not)
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            // Number of activities currently between onStart and onStop.
            int started = 0;
            // Once set it stays true; it only keeps the very first start from counting as a
            // return.
            boolean wasInBackground = false;

            @Override
            public void onActivityStarted(Activity activity) {
                // Worked case: the first launch goes from 0 to 1 with the flag still false, so
                // nothing is posted; after the last stop sets the flag, the next start from 0
                // posts EB_BackToFront(1). Switching between two screens never reaches zero,
                // because the new one starts before the old one stops.
                if (started++ == 0 && wasInBackground) {
                    EventBus.getDefault().post(new EB_BackToFront(1));
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Pre-decrement, so the test sees the count after this stop.
                if (--started == 0) {
                    wasInBackground = true;
                }
            }

            // The remaining callbacks are required by the interface and take no part in the count.
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
