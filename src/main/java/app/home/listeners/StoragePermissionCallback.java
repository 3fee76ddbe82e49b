package app.home.listeners;

import androidx.core.app.ActivityCompat;

import app.ui.dialog.TipDialog;

import android.app.Activity;

/**
 * 申请存储权限回调
 */
public class StoragePermissionCallback implements TipDialog.TipCallback {

    public final Activity activity;

    public StoragePermissionCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        String[] PERMISSION_STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        // 10001 is the request code; the grant result comes back to the activity's
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(activity, PERMISSION_STORAGE, 10001);
    }

}
