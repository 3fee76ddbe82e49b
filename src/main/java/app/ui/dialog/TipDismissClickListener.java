/*
 * Cancel-button listener that dismisses its TipDialog's dialog without calling any confirm
 * callback.
 */
package app.ui.dialog;

import android.view.View;

public final class TipDismissClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        host.dialog.dismiss();
    }

    public TipDismissClickListener(TipDialog host) { this.host = host; }

    public final TipDialog host;
}
