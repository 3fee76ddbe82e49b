/*
 * On confirmation, opens the system screen for changing system settings. The package: URI scopes
 * it to this app, so the user lands on this app's toggle.
 */
package app.home.listeners;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.ui.dialog.TipDialog;

import android.app.Activity;

/**
 * 写入系统设置权限回调
 */
public class WriteSettingsPermissionCallback implements TipDialog.TipCallback {

    public final Activity activity;

    public WriteSettingsPermissionCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        // The settings screen is started as a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

}
