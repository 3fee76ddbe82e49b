package com.hhjz.pdlib;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Stand-in for the consent SDK's privacy dialog builder: a plain dialog with 同意 and 不同意 that
 * tells the listener which one was tapped.
 */
public class AppStartPrivacyBuilder {
    /** Told whether the user agreed to the privacy terms. */
    public interface AgreeListener {
        void agree();

        void disagree();
    }

    public Activity activity;
    public AgreeListener listener;

    public AppStartPrivacyBuilder(Activity activity, AgreeListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** Shows the consent; it can only be closed by one of the two buttons. */
    public AlertDialog show() {
        return new AlertDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setMessage("请阅读并同意用户协议和隐私政策后使用本应用。")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> listener.agree())
                .setNegativeButton("不同意", (dialog, which) -> listener.disagree())
                .show();
    }
}
