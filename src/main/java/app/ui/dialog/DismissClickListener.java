/*
 * Click listener that dismisses the dialog of its OperationDialog host; host.dialog must already
 * be set.
 */
package app.ui.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        host.dialog.dismiss();
    }

    public DismissClickListener(OperationDialog host) { this.host = host; }

    public final OperationDialog host;
}
