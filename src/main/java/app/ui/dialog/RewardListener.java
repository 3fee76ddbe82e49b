/*
 * Reward-ad listener that calls the loader's current callback when the SDK reports success and
 * also when it reports an error, so onComplete runs whatever the outcome. show and skip do
 * nothing.
 */
package app.ui.dialog;

import com.hhjz.adlib.adUtils.interceptors.ADSDKListener;

public class RewardListener implements ADSDKListener {

    public final RewardAdLoader owner;

    public RewardListener(RewardAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void success() {
        if (null != owner.callback) owner.callback.onComplete();
    }

    @Override
    public void error(int code, String msg) {

        if (null != owner.callback) owner.callback.onComplete();
    }

    @Override
    public void show() {
    }

    @Override
    public void skip() {
    }
}
