package com.hhjz.adlib.login;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/** Stand-in for the ad SDK's WeChat sign-in screen: shows the app's logo, signs nobody in. */
public abstract class LoginWxActivity extends AppCompatActivity {
    public ImageView logoView;

    public abstract int getLogoResourceId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logoView = new ImageView(this);
        logoView.setImageResource(getLogoResourceId());
        setContentView(logoView);
    }
}
