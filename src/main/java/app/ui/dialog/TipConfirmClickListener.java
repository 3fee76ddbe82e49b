/*
 * Confirm-button listener for TipDialog: it closes the dialog first and then calls onConfirm when
 * a callback was given, so a null callback only closes the dialog.
 */
package app.ui.dialog;

import android.view.View;

public final class TipConfirmClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        host.dialog.dismiss();
        if (null != callback) callback.onConfirm();
    }

    public TipConfirmClickListener(TipDialog host, TipDialog.TipCallback callback) {
        this.host = host;
        this.callback = callback;
    }

    public final TipDialog host;
    public final TipDialog.TipCallback callback;
}
