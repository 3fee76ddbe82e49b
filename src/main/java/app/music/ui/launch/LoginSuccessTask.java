/*
 * Runnable that finishes a successful login on the splash screen. It clears the cached API client,
 * saves the returned token and user id to the account preferences and in memory, then replaces the
 * splash activity with MainActivity. It does this even when the result is null.
 */
package app.music.ui.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.music.api.MusicApiClient;

import com.midezo.music.qipao.MyApplication;
import com.midezo.music.qipao.bean.LoginNewBean;
import com.midezo.music.qipao.ui.HomeSplashActivity;
import com.midezo.music.qipao.ui.MainActivity;

public final class LoginSuccessTask implements Runnable {
    public final Object result;
    public final HomeSplashActivity.SplashCallback callback;

    @Override
    public final void run() {
        Activity activity = this.callback.activity;
        // A null result casts fine and skips storing, yet still opens MainActivity; a result of
        // another type throws ClassCastException here.
        LoginNewBean loginNewBean = (LoginNewBean) this.result;
        // Drop the cached client so it is rebuilt with the stored token header
        MusicApiClient.INSTANCE.reset();
        if (loginNewBean != null) {
            Context context = MyApplication.getInstance();
            SharedPreferences.Editor editor = context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit();
            // commit writes synchronously, so the token is on disk before the next getService
            // reads it from this same preferences file.
            editor.putString("token", loginNewBean.getAuthorization());
            editor.commit();
            String userId = loginNewBean.getUserId();
            // The id is kept in memory for this process and in preferences for later launches.
            MyApplication.userId = userId;
            MyApplication.instance.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit().putString("userId", userId).commit();
        }
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing the splash keeps back from returning to it.
        activity.finish();
    }

    public LoginSuccessTask(HomeSplashActivity.SplashCallback splashCallback, Object result) {
        this.callback = splashCallback;
        this.result = result;
    }
}
