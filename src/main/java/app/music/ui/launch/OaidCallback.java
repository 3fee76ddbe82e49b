package app.music.ui.launch;

import android.util.Log;

import com.midezo.music.qipao.MyApplication;
import com.midezo.music.qipao.ui.HomeSplashActivity;

import n.j.b.a.b;

public class OaidCallback implements b {
    public final HomeSplashActivity activity;

    public OaidCallback(HomeSplashActivity homeSplashActivity) {
        this.activity = homeSplashActivity;
    }

    @Override
    public void onOAIDGetError(Exception exc) {
        Log.i("HomeSplash", "getOaid error:" + exc.getMessage());
        this.activity.requestLogin();
    }

    @Override
    public void onOAIDGetComplete(String str) {
        Log.i("HomeSplash", "getOaid:" + str);
        MyApplication.oaid = str;
        this.activity.requestLogin();
    }
}
