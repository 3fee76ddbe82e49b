package com.hhjz.adlib.vip.utils;

import android.content.Context;
import android.widget.Toast;

/** Stand-in for the ad SDK's toast helper: a short system toast. */
public class ToastUtil {
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
