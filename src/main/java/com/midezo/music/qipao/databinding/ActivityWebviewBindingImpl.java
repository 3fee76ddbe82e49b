/*
 * Binds the web page layout without variables. mapBindings fills four slots from the root and the
 * three IDs, and the constructor casts slots 1 to 3 into the base fields and sets the single dirty
 * flag. executeBindings only clears that flag under the lock, so the views keep what the layout
 * set.
 */
package com.midezo.music.qipao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.umeng.R;

public class ActivityWebviewBindingImpl extends ActivityWebviewBinding {

@Nullable
public static final SparseIntArray sViewsWithIds;
static {
    // Each key must equal the ID on the inflated view, or its slot stays null.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.webView, 3);
}
// views
@NonNull
public final ConstraintLayout rootLayout;

public ActivityWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at 0 and the three IDs at 1 to 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
}

private ActivityWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1], (TextView) bindings[2], (WebView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root's binding tag is cleared once mapping is done; setRootTag then links the root to
    // this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
            // The single flag 0x1 keeps hasPendingBindings true until the next pass.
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
    // Local field count is 0, so no observed field exists to report a change.
    return false;
}

@Override
public void executeBindings() {
    synchronized(this) {
        // There are no expressions to apply; the pass only resets the flag.
        mDirtyFlags = 0;
    }
}
// dirty flag
public long mDirtyFlags = 0xffffffffffffffffL;
}
