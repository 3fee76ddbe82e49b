/*
 * Looks up the grid and the refresh layout by ID, exposes them through the base fields and runs an
 * empty binding cycle. setVariable casts the value to MyCollectViewModel, which throws
 * ClassCastException on any other type, but keeps no reference. No LiveData is observed. The only
 * state is the dirty mask, which invalidateAll sets and executeBindings clears.
 */
package com.midezo.music.qipao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midezo.music.qipao.R;
import com.midezo.music.qipao.ui.mine.MyCollectViewModel;

/**
 * Accepts variable ID 4 but writes nothing to the views. executeBindings only clears flags.
 */
public class ActivityMyCollectBindingImpl extends ActivityMyCollectBinding {

/**
 * Slot 0 is left for the root LinearLayout, read back as rootLayout.
 */
@Nullable
public static final SparseIntArray sViewsWithIds;
static {
    // Slot 1 is the grid, slot 2 the refresh layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 1);
    sViewsWithIds.put(R.id.swipe_refresh, 2);
}
// views
@NonNull
public final LinearLayout rootLayout;

public ActivityMyCollectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the array length: the root plus 2 mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
}

private ActivityMyCollectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing is observed, which is why onFieldChange always returns
    // false.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1], (SwipeRefreshLayout) bindings[2]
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
    // The layout binds nothing from its view model: variable ID 4 is accepted and dropped.
    if (4 == variableId) {
        MyCollectViewModel viewModel = (MyCollectViewModel) variable;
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
