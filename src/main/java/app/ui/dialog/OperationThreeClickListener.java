/*
 * Click listener that calls the owner's handleOperation with code 3 and the dispatcher's item,
 * then closes the host OperationDialog.
 */
package app.ui.dialog;

import android.view.View;

import app.ui.main.OperationDispatcher;

public final class OperationThreeClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        OperationDispatcher dispatcher = (OperationDispatcher) callback;
        dispatcher.owner.handleOperation(3, dispatcher.item);
        // The dialog is closed only after handleOperation returns, so it stays open while the
        // handler runs.
        host.dismissDialog();
    }

    public OperationThreeClickListener(OperationDialog host, OperationDialog.OperationCallback callback) {
        this.host = host;
        this.callback = callback;
    }

    public final OperationDialog host;
    public final OperationDialog.OperationCallback callback;
}
