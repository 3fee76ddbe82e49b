/*
 * Confirming the tip dialog opens the system settings screen for all-files access; startActivity
 * returns no grant result, so nothing here learns whether access was given.
 */
package app.home.listeners;

import android.content.Intent;
import android.provider.Settings;

import app.ui.dialog.TipDialog;

import android.app.Activity;

/**
 * 所有文件访问权限回调
 */
public class AllFilesAccessCallback implements TipDialog.TipCallback {

    public final Activity activity;

    public AllFilesAccessCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
        activity.startActivity(intent);
    }

}
