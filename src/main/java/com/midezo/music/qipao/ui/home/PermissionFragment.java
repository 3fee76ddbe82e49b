/*
 * Base fragment with permission checks that return true only when access is already granted. When
 * access is missing, they start the grant flow through a dialog or a system settings screen and
 * return false, so callers stop and the user repeats the action afterwards.
 */
package com.midezo.music.qipao.ui.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import app.ui.dialog.TipDialog;

public class PermissionFragment extends Fragment {

    public boolean checkStoragePermission() {
        // On Android 11 and later, all-files access is required first; confirming the dialog opens
        // the system screen for that access.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                new TipDialog(getActivity()).showTip("提示", "请先同意修改文件管理权限，用于应用内资源下载，分享，设置铃声，设置壁纸等操作", new TipDialog.TipCallback() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                        startActivity(intent);
                    }
                });
                return false;
            }
        }
        // Both read and write storage permissions are needed. Confirming requests them with code
        // 10001 through the activity, so the result is delivered to the activity's
        // onRequestPermissionsResult.
        if ((getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED)
                || (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED)) {
            new TipDialog(getActivity()).showTip("提示", "请先同意媒体文件读写权限，用于应用内资源下载，分享，设置铃声，设置壁纸等操作", new TipDialog.TipCallback() {
                @Override
                public void onConfirm() {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 10001);
                }
            });
            return false;
        }
        return true;
    }

    public boolean checkWriteSettingsPermission() {
        // When this app may not write system settings, the system screen for this package opens in
        // a new task and false is returned at once.
        if (!Settings.System.canWrite(getActivity())) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return false;
        }
        return true;
    }
}
