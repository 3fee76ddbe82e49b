/*
 * Generated binding for the contact screen: the two views are mapped by id, cast into the base
 * fields, and the binding is marked dirty. No variable or observed field exists, so nothing can
 * ever change a view.
 */
package com.midezo.music.qipao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midezo.music.qipao.R;

/**
 * Binding with no variables. executeBindings only clears the flag.
 */
public class ActivityContactUsBindingImpl extends ActivityContactUsBinding {

@Nullable
public static final SparseIntArray sViewsWithIds;
static {
    // Slot 1 is the back button, slot 2 the QQ group text.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.tv_qq, 2);
}
// views
@NonNull
public final LinearLayout rootLayout;

public ActivityContactUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the array length: the root plus 2 mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
}

private ActivityContactUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1], (TextView) bindings[2]
        );
    // Slot 0, the root, is filled by mapBindings itself.
    this.rootLayout = (LinearLayout) bindings[0];
    // Drops the layout's binding tag from the root.
    this.rootLayout.setTag(null);
    // Ties the root view to this binding so it can be looked up from the view later.
    setRootTag(root);
    invalidateAll();
}

@Override
public void invalidateAll() {
    // Locked like every access to mDirtyFlags, which keeps the flag consistent across threads.
    synchronized(this) {
            mDirtyFlags = 0x1L;
    }
    // Asks for a later executeBindings; nothing is bound immediately.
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
    // Every id reports success, although no variable is stored.
    boolean variableSet = true;
    return variableSet;
}

@Override
public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so nothing from outside marks the binding dirty.
    return false;
}

@Override
public void executeBindings() {
    // There is nothing to bind. Clearing the flag makes hasPendingBindings return false.
    synchronized(this) {
        mDirtyFlags = 0;
    }
}
// dirty flag
public long mDirtyFlags = 0xffffffffffffffffL;
}
