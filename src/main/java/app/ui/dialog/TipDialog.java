/*
 * Shows a title-and-message dialog with cancel and confirm buttons and reuses it across calls. The
 * first showTip inflates the layout, builds a dialog that outside touches and back can cancel, and
 * wires the cancel button. Later calls skip that setup and only replace the texts and the confirm
 * listener.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.midezo.music.qipao.databinding.DialogTipBinding;

public class TipDialog {
    public DialogTipBinding binding;
    public Dialog dialog = null;
    public final Context context;

    public TipDialog(Context context) {
        this.context = context;
    }

    /**
     * 显示提示框
     *
     * @param title    标题
     * @param content  内容
     * @param callback 按钮
     */
    public void showTip(String title, String content, @Nullable TipCallback callback) {
        if (null == dialog){
            binding = DialogTipBinding.inflate(LayoutInflater.from(context));
            dialog = new Dialog(context);
            dialog.setContentView(binding.getRoot());
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            binding.tvCancel.setOnClickListener(new TipDismissClickListener(this));
        }
        binding.tvTitle.setText(title);
        binding.tvContent.setText(content);
        // A new listener is set on every call, so confirm notifies the callback from the latest
        // showTip rather than the first one.
        binding.tvSure.setOnClickListener(new TipConfirmClickListener(this,callback));
        dialog.show();
        // The window is adjusted after show(): its background drawable is removed and its width is
        // set to fill the screen.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(null);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }
    }

    public interface TipCallback {
        void onConfirm();
    }
}
