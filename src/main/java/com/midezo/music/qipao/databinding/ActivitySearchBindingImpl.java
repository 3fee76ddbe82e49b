/*
 * Binds the search layout: the constructor maps the inflated tree into nine slots, hands the views
 * to the base class, then marks everything dirty. setVariable stores the view model and raises a
 * dirty bit. executeBindings later consumes the bits under the object lock and passes the view
 * model's viewCommand to ImageLoader.bindCommand on the cover image. Dirty bits are read and
 * written only inside synchronized(this), so they may be set from a different thread than the one
 * that binds.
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
import androidx.recyclerview.widget.RecyclerView;

import com.midezo.music.qipao.R;
import com.midezo.music.qipao.ui.home.SearchViewModel;
import com.midezo.music.qipao.widget.FlowTagView;
import com.svkj.basemvvm.base.BaseViewModel;

import app.mvvm.binding.command.wrapper.BindingCommand;
import lib.view.support.binding.ImageLoader;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

/**
 * Maps each layout ID to its index in the array from mapBindings; slot 0 is the root and slot 1
 * the cover image, and neither is listed here.
 */
@Nullable
public static final SparseIntArray sViewsWithIds;
static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.search_bar, 2);
    sViewsWithIds.put(R.id.et_search, 3);
    sViewsWithIds.put(R.id.search_button, 4);
    sViewsWithIds.put(R.id.tv_history, 5);
    sViewsWithIds.put(R.id.iv_delete, 6);
    sViewsWithIds.put(R.id.flow_tag, 7);
    sViewsWithIds.put(R.id.list_result, 8);
}
// views
@NonNull
public final ConstraintLayout rootLayout;

public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the root at 0 plus indices 1 to 8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
}

private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (EditText) bindings[3], (FlowTagView) bindings[7], (ImageView) bindings[1], (ImageView) bindings[6], (RecyclerView) bindings[8], (View) bindings[4], (View) bindings[2], (TextView) bindings[5]
        );
    // Binding tags on the cover image and root are cleared once mapping is done, leaving those
    // views' tags null.
    this.ivCover.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Links the root view to this binding so it can be looked up from the root.
    setRootTag(root);
    // Runs after the fields are set, so the first scheduled pass binds the cover even if no view
    // model is ever set.
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
            // Overwrites the all-ones start value; 0x2 & 0x3 is nonzero, so the next
            // executeBindings rebinds the cover.
            mDirtyFlags = 0x2L;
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
    // Variable ID 7 is the only one handled; any other ID returns false and leaves the binding
    // unchanged.
    if (7 == variableId) {
        this.viewModel = (SearchViewModel) variable;
        synchronized(this) {
            // OR keeps a pending full-rebind bit: after invalidateAll and then setVariable, the
            // flags are 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    else {
        variableSet = false;
    }
    return variableSet;
}

@Override
public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so no field change can dirty this
    // binding.
    return false;
}

@Override
public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Snapshot and clear happen in one locked step, so bits set while binding schedule a new
        // pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // localize variables for thread safety
    BaseViewModel viewModel = this.viewModel;
    BindingCommand viewModelCommand = null;

    // 0x3 covers both bits; for example, flags 0x1 from setVariable give 0x1 & 0x3 = 1, so the
    // cover is rebound.
    if ((dirtyFlags & 0x3L) != 0) {
    if (viewModel != null) {
        viewModelCommand = viewModel.viewCommand;
    }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // also bound with a null command when there is no view model
        ImageLoader.bindCommand(this.ivCover, viewModelCommand, false);
    }
}
// dirty flags: 0x1L viewModel changed, 0x2L full rebind
public long mDirtyFlags = 0xffffffffffffffffL;
}
