package app.home.listeners;

import androidx.core.app.ActivityCompat;

import app.ui.dialog.TipDialog;

import com.midezo.music.qipao.ui.home.PlayActivity;

/**
 * 申请存储权限回调
 */
public class StoragePermissionCallback implements TipDialog.TipCallback {

    public final PlayActivity activity;

    public StoragePermissionCallback(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        String[] PERMISSION_STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        // 10001 is the request code; the grant result comes back to PlayActivity's
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(activity, PERMISSION_STORAGE, 10001);
    }

}
