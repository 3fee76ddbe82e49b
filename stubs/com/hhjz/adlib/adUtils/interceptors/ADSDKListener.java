package com.hhjz.adlib.adUtils.interceptors;

/** Stand-in for the ad SDK's ad result listener: the four callbacks the app implements. */
public interface ADSDKListener {
    void error(int errorCode, String errorMsg);

    void show();

    void skip();

    void success();
}
