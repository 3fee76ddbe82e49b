package com.hhjz.adlib.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the ad SDK's splash screen: shows the layout, no splash ad; goHome runs right after,
 * once the screen is up, where the real SDK calls it when its ad ends.
 */
public abstract class BaseSplashCustomActivity extends AppCompatActivity {
    public abstract int getLayoutId();

    public abstract int getProgressBarId();

    public abstract int getFrameLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        new Handler(Looper.getMainLooper()).post(this::goHome);
    }

    /** The splash is over; subclasses go on from here. */
    public void goHome() {
    }
}
