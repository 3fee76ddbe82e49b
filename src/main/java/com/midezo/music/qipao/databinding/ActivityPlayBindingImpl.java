/*
 * Looks up the player's eleven views by ID under a FrameLayout root and runs an empty binding
 * cycle. setVariable casts the value to PlayViewModel, which throws ClassCastException on any
 * other type, and discards it. Nothing is observed. invalidateAll sets the one dirty bit,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.midezo.music.qipao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midezo.music.qipao.R;
import com.midezo.music.qipao.ui.home.PlayViewModel;

/**
 * Accepts variable ID 5 but writes nothing to the views. executeBindings only clears flags.
 */
public class ActivityPlayBindingImpl extends ActivityPlayBinding {

/**
 * Slot 0 is left for the root FrameLayout, read back as rootLayout.
 */
@Nullable
public static final SparseIntArray sViewsWithIds;
static {
    // Slots 1 to 11 hold the named views in field order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.flipper, 1);
    sViewsWithIds.put(R.id.iv_like, 2);
    sViewsWithIds.put(R.id.iv_loop, 3);
    sViewsWithIds.put(R.id.iv_play, 4);
    sViewsWithIds.put(R.id.iv_sequence, 5);
    sViewsWithIds.put(R.id.iv_shuffle, 6);
    sViewsWithIds.put(R.id.seek_bar, 7);
    sViewsWithIds.put(R.id.tv_current_time, 8);
    sViewsWithIds.put(R.id.tv_singer, 9);
    sViewsWithIds.put(R.id.tv_title, 10);
    sViewsWithIds.put(R.id.tv_total_time, 11);
}
// views
@NonNull
public final FrameLayout rootLayout;

/**
 * 12 slots are allocated; a layout ID missing from the map leaves its slot null and the later cast
 * yields a null field.
 */
public ActivityPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the array length: the root plus 11 mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
}

private ActivityPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing is observed, which is why onFieldChange always returns
    // false.
    super(bindingComponent, root, 0
        , (ViewFlipper) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (SeekBar) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11]
        );
    this.rootLayout = (FrameLayout) bindings[0];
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
    // The layout binds nothing from its view model: variable ID 5 is accepted and dropped.
    if (5 == variableId) {
        PlayViewModel viewModel = (PlayViewModel) variable;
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
