/*
 * Generated binding for the main screen. Construction maps and casts the views and flags a full
 * rebind, setVariable stores the view model and adds its own bit, and executeBindings takes and
 * clears the flags under the lock, then gives each tab its command through
 * ImageLoader.bindCommand. Trace: the constructor leaves 0x2, setting the view model makes 0x3,
 * and the next pass binds all four tabs.
 */
package com.midezo.music.qipao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midezo.music.qipao.R;
import com.midezo.music.qipao.ui.MainActivityViewModel;

import app.mvvm.binding.command.wrapper.BindingCommand;
import lib.view.support.binding.ImageLoader;

/**
 * Binds each tab view to its MainActivityViewModel command: home, the two category tabs and
 * mine run primaryRequest to quaternaryRequest.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

/**
 * Maps each resource id to an array slot; slot 0 is kept for the root.
 */
@Nullable
public static final SparseIntArray sViewsWithIds;
static {
    // Slot 1 is the fragment container, slots 2 to 5 the tab views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl, 1);
    sViewsWithIds.put(R.id.tv_category, 2);
    sViewsWithIds.put(R.id.tv_category_other, 3);
    sViewsWithIds.put(R.id.tv_home, 4);
    sViewsWithIds.put(R.id.tv_mine, 5);
}
// views
@NonNull
public final LinearLayout rootLayout;

public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the array length: the root plus 5 mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
}

private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]
        );
    // mapBindings puts the root in slot 0.
    this.rootLayout = (LinearLayout) bindings[0];
    // Removes the layout's binding tag from the root.
    this.rootLayout.setTag(null);
    // Ties the root to this binding, so the binding can be found from the view.
    setRootTag(root);
    // Marks a full rebind, so the tabs are bound again once the view model is set.
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
            // A full rebind (0x2) covers the view-model bit as well.
            mDirtyFlags = 0x2L;
    }
    // Only schedules executeBindings; no view is touched here.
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
    // Only variable ID 2 is the view model. Any other ID leaves the state untouched and reports
    // false.
    if (2 == variableId) {
        // A value of another type throws ClassCastException; null is accepted and leaves the tabs
        // without commands on the next pass.
        this.viewModel = (MainActivityViewModel) variable;
        synchronized(this) {
            // ORed in, not assigned, so a pending full-rebind bit survives: 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that the view model changed.
        notifyPropertyChanged(2);
        // Schedules the pass that hands out the new commands.
        super.requestRebind();
    }
    else {
        variableSet = false;
    }
    return variableSet;
}

@Override
public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so changes inside the view model never trigger a rebind on their own.
    return false;
}

@Override
public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared in one locked step, so a setVariable that lands during
    // binding sets a fresh bit and gets its own pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // localize variables for thread safety
    MainActivityViewModel viewModel = this.viewModel;
    BindingCommand<?> homeCommand = null;
    BindingCommand<?> categoryCommand = null;
    BindingCommand<?> categoryOtherCommand = null;
    BindingCommand<?> mineCommand = null;

    // 0x3 matches either bit: view model changed (0x1) or full rebind (0x2).
    if ((dirtyFlags & 0x3L) != 0) {
        if (viewModel != null) {
            // The commands are read once per pass; replacing one on the same view model takes
            // effect only after setVariable or invalidateAll runs again.
            homeCommand = viewModel.primaryRequest;
            categoryCommand = viewModel.secondaryRequest;
            categoryOtherCommand = viewModel.tertiaryRequest;
            mineCommand = viewModel.quaternaryRequest;
        }
        // Without a view model the commands are null and no click listener is set.
        ImageLoader.bindCommand(this.tvHome, homeCommand, false);
        ImageLoader.bindCommand(this.tvCategory, categoryCommand, false);
        ImageLoader.bindCommand(this.tvCategoryOther, categoryOtherCommand, false);
        ImageLoader.bindCommand(this.tvMine, mineCommand, false);
    }
}
// dirty flags: 0x1L viewModel changed, 0x2L full rebind
public long mDirtyFlags = 0xffffffffffffffffL;
}
