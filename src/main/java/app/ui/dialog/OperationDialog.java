/*
 * Holds the context, binding and dialog of an operations menu. dismissDialog closes the dialog
 * only when it exists and is showing, so calling it again does nothing.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import com.midezo.music.qipao.databinding.DialogDoOperationBinding;

public class OperationDialog {
    public interface OperationCallback {
    }

    public OperationDialog(Context context) {
        this.context = context;
    }

    public final void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public DialogDoOperationBinding binding;
    public Dialog dialog = null;
    public final Context context;
}
