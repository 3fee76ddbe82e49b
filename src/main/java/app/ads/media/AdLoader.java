/*
 * Wraps the ad SDK's feed and inner-ad loading behind one lazily created shared instance. Each
 * method builds the SDK placement id with StringHelper.concat from a fixed prefix and ad_num, and
 * passes the caller's position string through unchanged. Feed loads forward every SDK callback to
 * the caller's listener when it is non-null. Inner-ad loads hand the SDK a listener whose
 * callbacks are empty. The throttled variant keeps the time of its last accepted call in an
 * instance field, so calls that come close together result in only one load.
 */
package app.ads.media;

import android.content.Context;
import android.widget.FrameLayout;

import com.hhjz.adlib.HHADSDK;
import com.hhjz.adlib.adUtils.interceptors.ADSDKListener;

import app.util.StringHelper;

/**
 * 广告加载器单例类，负责加载信息流广告和 loadInner 广告
 */
public class AdLoader {
    public static AdLoader instance;
    // 上次调用 loadInnerAdThrottled 的时间，用于 500ms 内防重复加载
    public long lastClickTime = 0;

    /**
     * Double-checked creation: the outer null test skips the lock once the instance exists, and
     * the inner test stops two threads that both passed the outer test from each creating an
     * instance.
     */
    public static AdLoader getInstance() {
        if (instance == null) {
            synchronized (AdLoader.class) {
                if (instance == null) {
                    instance = new AdLoader();
                }
            }
        }
        return instance;
    }

    /**
     * 获取信息流广告
     */
    public void loadFeedAd(Context context, FrameLayout
            container, int ad_num,
                           String ad_pos,
                           ADSDKListener listener) {
        // Every forwarded callback first checks listener for null, so a caller may pass null and
        // simply receive no events.
        HHADSDK.loadFeed(context, container,
                StringHelper.concat("xxl", ad_num), ad_pos, new
                        ADSDKListener() {
                            @Override
                            public void error(int errorCode, String
                                                      errorMsg) {
                                if (listener != null) {
                                    listener.error(errorCode, errorMsg);
                                }
                            }

                            @Override
                            public void show() {
                                if (listener != null) {
                                    listener.show();
                                }
                            }

                            @Override
                            public void skip() {
                                if (listener != null) {
                                    listener.skip();
                                }
                            }

                            @Override
                            public void success() {
                                if (listener != null) {
                                    listener.success();
                                }
                            }
                        });
    }

    /**
     * 通过 loadInner 加载广告，回调不转发给传入的 listener
     */
    public void loadInnerAd(Context context, int ad_num,
                            String ad_pos,
                            ADSDKListener listener) {
        // Unlike loadFeedAd, no container is involved; the SDK gets only the context, the
        // placement id and ad_pos.
        HHADSDK.loadInner(context, StringHelper.concat("cp", ad_num), ad_pos, new ADSDKListener() {
            @Override
            public void error(int errorCode, String errorMsg) {
            }

            @Override
            public void show() {
            }

            @Override
            public void skip() {
            }

            @Override
            public void success() {
            }
        });
    }

    public void loadInnerAdThrottled(Context context, int ad_num, String ad_pos,
                            ADSDKListener listener) {
        long currentTime = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first call passes. A call 300 ms after an accepted one
        // returns here without moving lastClickTime, which means the 500 ms window counts from the
        // last accepted call, not the last attempt. A call exactly 500 ms later is still rejected
        // because the test uses <=.
        if (currentTime - lastClickTime <= 500) {
            return;
        }
        lastClickTime = currentTime;
        HHADSDK.loadInner(context, StringHelper.concat("cp", ad_num), ad_pos, new ADSDKListener() {
            @Override
            public void error(int errorCode, String errorMsg) {
                // As with loadInnerAd, no event reaches the listener argument.
            }

            @Override
            public void show() {
            }

            @Override
            public void skip() {
            }

            @Override
            public void success() {
            }
        });
    }
}
