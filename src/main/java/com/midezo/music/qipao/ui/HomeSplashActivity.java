/*
 * Shows the splash screen and drives the first login. The first goHome call requests an OAID
 * through OaidCallback, and later calls only run the superclass step. requestLogin reads a token
 * from the "JUZHEN_Account_DATA" preferences: with a token it opens MainActivity and finishes;
 * without one it builds login parameters, including a device ID, and posts them through the
 * wxLogin call with a SplashCallback. The SplashCallback passes the login result and the activity
 * to LoginSuccessTask on the UI thread.
 */
package com.midezo.music.qipao.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.midezo.music.qipao.MyApplication;
import com.midezo.music.qipao.bean.LoginNewBean;
import com.hhjz.adlib.R;
import com.hhjz.adlib.base.BaseSplashCustomActivity;
import com.hhjz.adlib.vip.utils.ToastUtil;

import java.util.HashMap;
import java.util.Random;

import app.music.api.MusicApiClientAlt;
import app.music.net.callback.ResultCallback;
import app.music.core.common.net.device.DeviceInfo;
import app.music.ui.launch.LoginSuccessTask;
import app.music.ui.launch.OaidCallback;
import app.util.StringHelper;
import api.MusicApi;

/**
 * 开屏页面，未登录时先请求登录
 */
public class HomeSplashActivity extends BaseSplashCustomActivity {


    @Override
    public int getLayoutId() {
        return com.midezo.music.qipao.R.layout.activity_home_splash;
    }

    @Override
    public int getProgressBarId() {
        // This ID comes from the ad library's R class, while the layout and container IDs come
        // from the app's own R class.
        return R.id.progressBar;
    }

    @Override
    public int getFrameLayoutId() {
        return com.midezo.music.qipao.R.id.fl_splash_container;
    }

    public static final int INITIAL_STATE = 0;

    /**
     * A missing token reads as "" and counts as not logged in; any non-empty token skips the
     * request and is not checked here.
     */
    public void requestLogin() {
        SharedPreferences spf = getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE);
        String token = spf.getString("token", "");
        if (TextUtils.isEmpty(token)) {
            ResultCallback callback = new SplashCallback() {
                @Override
                public void onSuccess(Object data) {
                    // Inside the anonymous callback, this is the SplashCallback, not the activity;
                    // LoginSuccessTask reaches the activity through its activity field.
                    runOnUiThread(new LoginSuccessTask(this, data));
                }

                // Only a toast is shown here; this callback does not navigate or retry.
                @Override
                public void onError(String code, String message, String msgDetail) {
                    ToastUtil.showToast(HomeSplashActivity.this, "请先检查网络");
                }
            };

            // The body always carries channel "1" and codeVersion, plus the deviceId, phoneNo and
            // position keys added below.
            HashMap<String, String> params = StringHelper.newHashMap("channel", "1");

            params.put("codeVersion", DeviceInfo.getVersionCode(MyApplication.getInstance()));

            // The deviceId is chosen in this order: the OAID, unless it is empty or contains
            // the zero pattern; then DeviceInfo.getDeviceId; then a saved or newly made random ID.
            if (!TextUtils.isEmpty(MyApplication.oaid) && !MyApplication.oaid.contains("00000000-0000-0000")) {
                params.put("deviceId", MyApplication.oaid);

            } else if (!TextUtils.isEmpty(DeviceInfo.getDeviceId(MyApplication.getInstance()))) {

                params.put("deviceId", DeviceInfo.getDeviceId(MyApplication.getInstance()));
            } else {
                // 没有可用的设备标识时，使用保存的16位随机ID，没有则生成并保存
                Context context = MyApplication.getInstance();
                String deviceId;
                // The saved randomId is kept in the same preferences file as the token, so later
                // launches without OAID or device ID send the same value.
                if (!TextUtils.isEmpty(context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getString("randomId", null))) {
                    deviceId = context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getString("randomId", null);
                } else {
                    Random random = new Random();

                    StringBuffer sb = new StringBuffer();

                    for (int i = 0; i < 16; i++) {

                        // nextInt(62) returns 0 to 61, which indexes the 62 characters of the 26
                        // lowercase, 26 uppercase and 10 digit alphabet; for example 0 gives 'a'
                        // and 61 gives '9'.
                        int number = random.nextInt(62);

                        sb.append("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".charAt(number));

                    }

                    SharedPreferences.Editor edit = context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit();
                    edit.putString("randomId", sb.toString());
                    // commit() writes synchronously, so the ID is stored before the request is
                    // sent.
                    edit.commit();

                    deviceId = sb.toString();

                }

                params.put("deviceId", deviceId);
            }

            params.put("phoneNo", "");
            params.put("position", "");

            // The params map becomes the request body, and LoginNewBean.class is passed as the
            // response type along with the callback.
            MusicApi.execute(MusicApiClientAlt.INSTANCE.getService().wxLogin(MusicApi.toRequestBody(params)), callback, LoginNewBean.class);
        } else {
            // 跳转到MainActivity
            Intent intent = new Intent(HomeSplashActivity.this, MainActivity.class);
            startActivity(intent);
            // Finishing removes the splash from the back stack, so pressing back in MainActivity
            // does not return here.
            finish();
        }
    }

    /**
     * Login callback that carries this activity to LoginSuccessTask.
     */
    public abstract class SplashCallback implements ResultCallback {
        /**
         * Captured when the callback is created, so code that only holds the callback can still
         * reach the activity.
         */
        public final HomeSplashActivity activity = HomeSplashActivity.this;
    }

    // 标志位，保证goHome中的请求只执行一次
    public boolean homeNavigationPending = true;

    @Override
    public void goHome() {
        super.goHome();
        // super.goHome() runs on every call, but only the first call clears the flag and requests
        // the OAID, so a second call cannot start a second request.
        if (homeNavigationPending) {
            homeNavigationPending = false;
            MusicApi.requestOaid(this, new OaidCallback(this));
        }
    }
}
