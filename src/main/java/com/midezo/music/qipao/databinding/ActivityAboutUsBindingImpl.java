/*
 * Generated binding for the about screen: the constructor maps the views by id into an array,
 * casts them into the base fields and marks the binding dirty. Neither setVariable nor
 * onFieldChange takes in anything that could change a view.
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
public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding {

/**
 * Maps each resource id to an array slot; slot 0 stays free for the root.
 */
@Nullable
public static final SparseIntArray sViewsWithIds;
static {
    // Slots 1 to 5 hold the named views in field order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.layout_agreement, 2);
    sViewsWithIds.put(R.id.layout_feedback, 3);
    sViewsWithIds.put(R.id.layout_policy, 4);
    sViewsWithIds.put(R.id.tv_version, 5);
}
// views
@NonNull
public final LinearLayout rootLayout;

public ActivityAboutUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the array length: the root plus 5 mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
}

private ActivityAboutUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 because the layout has no observable fields.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[3], (LinearLayout) bindings[4], (TextView) bindings[5]
        );
    // mapBindings fills slot 0 with the root.
    this.rootLayout = (LinearLayout) bindings[0];
    // The layout's binding tag is dropped from the root once it has been mapped.
    this.rootLayout.setTag(null);
    // Links the root view to this binding, so the binding can be found from the view later.
    setRootTag(root);
    invalidateAll();
}

@Override
public void invalidateAll() {
    // Every read and write of mDirtyFlags locks this object, so the flag stays consistent across
    // threads.
    synchronized(this) {
            mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings instead of running it now.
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
    // No variables exist: every id is reported as set, and nothing is stored.
    boolean variableSet = true;
    return variableSet;
}

@Override
public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no change from outside can mark the binding dirty.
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
