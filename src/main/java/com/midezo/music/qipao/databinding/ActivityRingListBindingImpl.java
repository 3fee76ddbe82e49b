/*
 * Looks up the title, the grid and the refresh layout by ID and runs an empty binding cycle.
 * setVariable casts the value to RingListViewModel, which throws ClassCastException on any other
 * type, and keeps no reference. With no observed fields, the dirty mask is the only state:
 * invalidateAll sets it and executeBindings clears it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midezo.music.qipao.R;
import com.midezo.music.qipao.ui.home.RingListViewModel;

/**
 * Accepts variable ID 6 but writes nothing to the views. executeBindings only clears flags.
 */
public class ActivityRingListBindingImpl extends ActivityRingListBinding {

/**
 * Slot 0 is left for the root LinearLayout, read back as rootLayout.
 */
@Nullable
public static final SparseIntArray sViewsWithIds;
static {
    // Slots 1 to 3 hold the title, the grid and the refresh layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.empty_text, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
    sViewsWithIds.put(R.id.swipe_refresh, 3);
}
// views
@NonNull
public final LinearLayout rootLayout;

public ActivityRingListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the array length: the root plus 3 mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
}

private ActivityRingListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing is observed, which is why onFieldChange always returns
    // false.
    super(bindingComponent, root, 0
        , (TextView) bindings[1], (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules one pass, which only clears the mask set here.
    invalidateAll();
}

/**
 * Any nonzero value marks a pending pass; 0x2 is the single bit this binding uses.
 */
@Override
public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x2L;
    }
    requestRebind();
}

@Override
public boolean hasPendingBindings() {
    // True between invalidateAll and the next executeBindings.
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
    // The layout binds nothing from its view model: variable ID 6 is accepted and dropped.
    if (6 == variableId) {
        RingListViewModel viewModel = (RingListViewModel) variable;
    }
    else {
        variableSet = false;
    }
    return variableSet;
}

@Override
public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
}

@Override
public void executeBindings() {
    // Clearing the flags is the whole bind pass.
    synchronized(this) {
        mDirtyFlags = 0;
    }
}
// dirty flag
public long mDirtyFlags = 0xffffffffffffffffL;
}
