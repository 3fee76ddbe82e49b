/*
 * Pairs an owner with the item a dialog was opened for, so the owner's delete and operation
 * handlers can be handed that item; both are fixed at construction.
 */
package app.ui.main;

import app.ui.dialog.OperationDialog;

/**
 * The callback an OperationDialog is given: hands the row the user tapped, with the item the dialog
 * was opened for, to its owner.
 */
public class OperationDispatcher implements OperationDialog.OperationCallback {
    /** Whoever opened the dialog and carries out its operations. */
    public interface Owner {
        void handleDelete(Object item);

        void handleOperation(int operation, Object item);
    }

    public final Owner owner;
    public final Object item;

    public OperationDispatcher(Owner owner, Object item) {
        this.owner = owner;
        this.item = item;
    }
}
