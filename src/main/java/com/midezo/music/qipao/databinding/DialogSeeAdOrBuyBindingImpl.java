/*
 * Binds the ad-or-VIP dialog without variables. mapBindings fills nine slots from the root and
 * eight IDs, and the constructor casts them into the base constructor's parameter order and sets
 * the one dirty flag. executeBindings only clears that flag, so the views keep their layout state.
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

import com.hhjz.adlib.R;

public class DialogSeeAdOrBuyBindingImpl extends DialogSeeAdOrBuyBinding {

@Nullable
public static final SparseIntArray sViewsWithIds;
static {
    sViewsWithIds = new SparseIntArray();
    // Every key must match an ID present in the inflated layout.
    sViewsWithIds.put(R.id.img_bg, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.ll_vip, 3);
    sViewsWithIds.put(R.id.tv_ad_click_count, 4);
    sViewsWithIds.put(R.id.ll_watch_ad, 5);
    sViewsWithIds.put(R.id.iv_gif, 6);
    sViewsWithIds.put(R.id.tv_watch_ad, 7);
    sViewsWithIds.put(R.id.iv_close, 8);
}
// views
@NonNull
public final LinearLayout rootLayout;

public DialogSeeAdOrBuyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the root at 0 and the IDs at 1 to 8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
}

private DialogSeeAdOrBuyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base parameter order, not slot order: ivClose gets slot 8, seeVip gets
    // slot 3, and tvVipDetails gets slot 2, the tv_title view.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1], (ImageView) bindings[8], (ImageView) bindings[6], (LinearLayout) bindings[5], (LinearLayout) bindings[3], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[7]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
            // Only flag 0x1 exists; it stays set until executeBindings runs.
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
    // Local field count is 0, so no field is observed for changes.
    return false;
}

@Override
public void executeBindings() {
    synchronized(this) {
        // Clears the flag under the lock; nothing else is applied.
        mDirtyFlags = 0;
    }
}
// dirty flag
public long mDirtyFlags = 0xffffffffffffffffL;
}
