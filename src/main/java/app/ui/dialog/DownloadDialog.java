/*
 * Shows a full-width dialog that cannot be cancelled and turns a url into a local file path, which
 * it hands to DownloadCallback. The constructor does all the work and picks one of four outcomes.
 * An empty url reports an error. A url not starting with http (so neither http nor https) is
 * returned unchanged as the path. A file of the same name already in the app's external files
 * directory is returned without downloading. Otherwise it posts a DownloadTask, which fetches the
 * file and fills percentText and progressBar.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hhjz.adlib.R;

import java.io.File;

import app.util.StringHelper;

public class DownloadDialog {

    public TextView percentText;
    public ProgressBar progressBar;
    public View view;
    public Dialog dialog;

    public Context context;
    public String url;
    public DownloadCallback callback;

    public DownloadDialog(Context context, String url, DownloadCallback callback) {
        this.context = context;
        this.url = url;
        this.callback = callback;
        //url需要处理只要最终的文件名

        this.dialog = new Dialog(this.context, R.style.DownloadDialog);
        view = LayoutInflater.from(this.context).inflate(R.layout.dialog_download, null);
        Window window = dialog.getWindow();
        //设置窗口宽度为充满全屏
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        percentText = view.findViewById(R.id.percent);
        progressBar = view.findViewById(R.id.progressBar);
        dialog.show();
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (TextUtils.isEmpty(this.url)) {
            this.callback.error("下载地址有误");
            dialog.dismiss();
            return;
        }
        if (!url.startsWith("http")) {
            this.callback.onSuccess(url);
            dialog.dismiss();
            return;
        }
        String filename = "";
        // The file name is the text after the last slash; a url ending in /songs/b.mp3 gives
        // b.mp3, while a url with no slash after index 0 leaves the name empty.
        if (url.lastIndexOf("/") > 0) {
            filename = url.substring(url.lastIndexOf("/") + 1);
        }
        String path = context.getExternalFilesDir(null).getPath();
        if (!StringHelper.fileExists(path)) {
            File dir = new File(path);
            dir.mkdir();
        }
        String filepath = context.getExternalFilesDir(null).getPath() + "/" + filename;

        if (StringHelper.fileExists(filepath)) {
            this.callback.onSuccess(filepath);
            dialog.dismiss();
        } else {
            ((Activity) context).runOnUiThread(new DownloadTask(this, filename));
        }
    }

    public interface DownloadCallback {
        public void onSuccess(String path);

        public void error(String msg);
    }
}
