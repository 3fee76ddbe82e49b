/*
 * Binds the home layout: the constructor maps seven slots, passes six views to FragmentHomeBinding
 * and sets the full-rebind flag 0x2. setVariable accepts variable ID 1 as a HomeFragmentViewModel
 * but neither stores it nor raises a flag. executeBindings only clears the flags under the lock,
 * so no view changes on a binding pass.
 */
package com.midezo.music.qipao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.midezo.music.qipao.R;
import com.midezo.music.qipao.ui.home.HomeFragmentViewModel;
import com.google.android.material.tabs.TabLayout;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

@Nullable
public static final SparseIntArray sViewsWithIds;
static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_banner, 1);
    sViewsWithIds.put(R.id.tab_layout, 2);
    sViewsWithIds.put(R.id.tv_search, 3);
    sViewsWithIds.put(R.id.list_view, 4);
    sViewsWithIds.put(R.id.frame_ad, 5);
    sViewsWithIds.put(R.id.ll_title, 6);
}
// views
@NonNull
public final ConstraintLayout rootLayout;

public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root at 0 and the six IDs at 1 to 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
}

private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base parameter order, not slot order: frameAd gets slot 5, and tvTitle
    // gets slot 3, the tv_search view.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[5], (ImageView) bindings[1], (LinearLayout) bindings[6], (RecyclerView) bindings[4], (TabLayout) bindings[2], (TextView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
            // 0x2 marks a full rebind; any nonzero value keeps hasPendingBindings true.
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
    // Any other ID returns false; an object of the wrong type for ID 1 throws ClassCastException
    // at the cast.
    if (1 == variableId) {
        // the view model is accepted but not bound to any view
        HomeFragmentViewModel viewModel = (HomeFragmentViewModel) variable;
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
    synchronized(this) {
        mDirtyFlags = 0;
    }
}
// dirty flag
public long mDirtyFlags = 0xffffffffffffffffL;
}
