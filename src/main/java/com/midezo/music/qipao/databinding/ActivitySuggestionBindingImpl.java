/*
 * Binds the feedback layout, which has no variables or expressions. The constructor maps fourteen
 * slots, passes thirteen views to the base class and marks the binding dirty. executeBindings only
 * clears that flag, so a binding pass leaves the views as inflated. hasPendingBindings stays true
 * from construction until the first pass.
 */
package com.midezo.music.qipao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midezo.music.qipao.R;

public class ActivitySuggestionBindingImpl extends ActivitySuggestionBinding {

/**
 * The slot numbers here are the indices the constructor casts from; slot 0 is the root and is not
 * listed.
 */
@Nullable
public static final SparseIntArray sViewsWithIds;
static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.tv_type_label, 2);
    sViewsWithIds.put(R.id.tv_count, 3);
    sViewsWithIds.put(R.id.tv_contact_label, 4);
    sViewsWithIds.put(R.id.tv_content_label, 5);
    sViewsWithIds.put(R.id.tv_type_other, 6);
    sViewsWithIds.put(R.id.tv_type_problem, 7);
    sViewsWithIds.put(R.id.et_contact, 8);
    sViewsWithIds.put(R.id.tv_feedback_title, 9);
    sViewsWithIds.put(R.id.tv_type_suggestion, 10);
    sViewsWithIds.put(R.id.tv_type_tip, 11);
    sViewsWithIds.put(R.id.et_content, 12);
    sViewsWithIds.put(R.id.tv_submit, 13);
}
// views
@NonNull
public final ConstraintLayout rootLayout;

public ActivitySuggestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Fourteen slots: the root plus the thirteen IDs above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
}

private ActivitySuggestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order: the first two are
    // slots 8 and 12, then slot 1.
    super(bindingComponent, root, 0
        , (EditText) bindings[8], (EditText) bindings[12], (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[13], (TextView) bindings[9], (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[10], (TextView) bindings[11]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
            // 0x1 is the only flag; setting it makes hasPendingBindings true until executeBindings
            // clears it.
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
    // With a local field count of 0 nothing is observed, so no field change marks this binding
    // dirty.
    return false;
}

@Override
public void executeBindings() {
    synchronized(this) {
        // Nothing is bound; clearing the flag under the lock ends the pending state.
        mDirtyFlags = 0;
    }
}
// dirty flag
public long mDirtyFlags = 0xffffffffffffffffL;
}
