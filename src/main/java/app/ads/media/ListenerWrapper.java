/*
 * Forwards each of the four ad SDK callbacks to a delegate listener and skips the call when the
 * delegate is null. Callers can therefore wrap a listener that may be null.
 */
package app.ads.media;

import com.hhjz.adlib.adUtils.interceptors.ADSDKListener;

/**
 * 监听器包装类
 */
public class ListenerWrapper implements ADSDKListener {
    public final ADSDKListener delegate;

    public ListenerWrapper(AdLoader adLoader, ADSDKListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void error(int errorCode, String errorMsg) {
        if (delegate != null) {
            delegate.error(errorCode, errorMsg);
        }
    }

    @Override
    public void show() {
        if (delegate != null) {
            delegate.show();
        }
    }

    @Override
    public void skip() {
        if (delegate != null) {
            delegate.skip();
        }
    }

    @Override
    public void success() {
        if (delegate != null) {
            delegate.success();
        }
    }
}
