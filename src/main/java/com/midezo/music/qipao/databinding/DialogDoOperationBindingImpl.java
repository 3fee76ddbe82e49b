/*
 * Binds the operation dialog, whose root is a LinearLayout. The constructor maps seven slots,
 * hands slots 1 to 6 to the base class in slot order and marks the binding dirty. No variables are
 * bound, so executeBindings only clears the dirty flag under the lock, and the views keep their
 * layout state.
 */
package com.midezo.music.qipao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midezo.music.qipao.R;

public class DialogDoOperationBindingImpl extends DialogDoOperationBinding {

@Nullable
public static final SparseIntArray sViewsWithIds;
static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_close, 1);
    sViewsWithIds.put(R.id.ll_operation, 2);
    sViewsWithIds.put(R.id.tv_delete, 3);
    sViewsWithIds.put(R.id.tv_download, 4);
    sViewsWithIds.put(R.id.tv_ring, 5);
    sViewsWithIds.put(R.id.tv_share, 6);
}
// views
@NonNull
public final LinearLayout rootLayout;

public DialogDoOperationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root at 0 and the six IDs at 1 to 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
}

private DialogDoOperationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is passed as a plain View while the others are typed; the order matches slots 1 to 6.
    super(bindingComponent, root, 0
        , (View) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
            // Sets the one dirty bit, so the requested pass runs and clears it.
            mDirtyFlags = 0x1L;
    }
    requestRebind();
}

@Override
public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
}

@Override
public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
}

@Override
public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field count is 0, so nothing is observed and no change dirties the binding.
    return false;
}

@Override
public void executeBindings() {
    synchronized(this) {
        // The pass has nothing to apply; it only resets the flag under the lock.
        mDirtyFlags = 0;
    }
}
// dirty flag
public long mDirtyFlags = 0xffffffffffffffffL;
}
