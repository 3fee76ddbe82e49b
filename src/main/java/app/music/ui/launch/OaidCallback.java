/*
 * Callback for the OAID lookup. On success it stores the id in MyApplication.oaid. Either outcome
 * goes on to requestLogin, so login never waits on a working OAID.
 */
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
    public void onOAIDGetError(Exception e) {
        Log.i("HomeSplash", "getOaid error:" + e.getMessage());
        this.activity.requestLogin();
    }

    @Override
    public void onOAIDGetComplete(String oaid) {
        Log.i("HomeSplash", "getOaid:" + oaid);
        MyApplication.oaid = oaid;
        this.activity.requestLogin();
    }
}
