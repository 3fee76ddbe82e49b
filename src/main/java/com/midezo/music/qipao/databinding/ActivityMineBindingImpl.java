/*
 * Wires the mine tab layout to MineViewModel through a three-bit dirty mask. setVariable (a view
 * model swap) and onFieldChange (a new durationText value) set bits and request a rebind.
 * executeBindings then snapshots and clears the mask under the lock and reads the view model. It
 * rebinds the seven row commands only when the view model changed or a full rebind is pending, and
 * it refreshes tvDuration on every pass. The constructor maps the views, tags the root and calls
 * invalidateAll, so the first pass binds everything.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.midezo.music.qipao.R;
import com.midezo.music.qipao.ui.mine.MineViewModel;

import app.mvvm.binding.command.wrapper.BindingCommand;
import lib.view.support.binding.ImageLoader;

/**
 * Binds the seven rows to MineViewModel's commands and tvDuration to its durationText, which is
 * observed with the lifecycle owner so MineFragment.onResume updates it.
 */
public class ActivityMineBindingImpl extends ActivityMineBinding {

/**
 * Maps each layout ID to its slot in the array mapBindings returns; slot 0 is left for the root
 * layout, read back as rootLayout.
 */
@Nullable
public static final SparseIntArray sViewsWithIds;
static {
    // Slots 1 to 14 hold the named views in field order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatar_frame, 1);
    sViewsWithIds.put(R.id.header_layout, 2);
    sViewsWithIds.put(R.id.id_text, 3);
    sViewsWithIds.put(R.id.layout_about, 4);
    sViewsWithIds.put(R.id.layout_clear_cache, 5);
    sViewsWithIds.put(R.id.layout_collect, 6);
    sViewsWithIds.put(R.id.layout_contact, 7);
    sViewsWithIds.put(R.id.layout_feedback, 8);
    sViewsWithIds.put(R.id.layout_logout, 9);
    sViewsWithIds.put(R.id.layout_vip, 10);
    sViewsWithIds.put(R.id.profile_layout, 11);
    sViewsWithIds.put(R.id.settings_layout, 12);
    sViewsWithIds.put(R.id.tv_duration, 13);
    sViewsWithIds.put(R.id.vip_image, 14);
}
// views
@NonNull
public final LinearLayout rootLayout;

/**
 * Public entry point; the array built here is handed to the private constructor, which casts each
 * slot to its field.
 */
public ActivityMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is the array length: the root plus 14 mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
}

private ActivityMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: viewModel.durationText, observed as LiveData.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[5], (LinearLayout) bindings[6], (LinearLayout) bindings[7], (LinearLayout) bindings[8], (LinearLayout) bindings[9], (LinearLayout) bindings[10], (LinearLayout) bindings[11], (LinearLayout) bindings[12], (TextView) bindings[13], (ImageView) bindings[14]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's layout tag before setRootTag stores this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit and schedules the first executeBindings, so the initial pass runs
    // even before setVariable, binding null commands and null text.
    invalidateAll();
}

/**
 * Replaces the mask rather than ORing into it: pending 0x1 or 0x2 bits are dropped, but 0x4 alone
 * already makes executeBindings refresh both the commands and the text.
 */
@Override
public void invalidateAll() {
    synchronized(this) {
            // A full rebind (0x4) covers the view-model and durationText bits.
            mDirtyFlags = 0x4L;
    }
    requestRebind();
}

/**
 * True from any setVariable, field change or invalidateAll until executeBindings clears the mask.
 */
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
    // Only variable ID 3 is the view model. Any other ID leaves the state untouched and reports
    // false.
    if (3 == variableId) {
        this.viewModel = (MineViewModel) variable;
        synchronized(this) {
            // Bit 0x2 makes the next pass reload all seven commands and re-register durationText
            // from the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    else {
        variableSet = false;
    }
    return variableSet;
}

@Override
public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is viewModel.durationText: a new value needs a rebind of tvDuration.
    if (localFieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Returning true reports the change as handled; any other local field ID is ignored.
        return true;
    }
    return false;
}

@Override
public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Snapshot and clear in one lock: a change that arrives while this pass runs sets fresh
        // bits and is bound by the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // localize variables for thread safety
    MineViewModel viewModel = this.viewModel;
    // Locals default to null and are only filled from a non-null view model.
    BindingCommand collectCommand = null;
    BindingCommand vipCommand = null;
    BindingCommand aboutCommand = null;
    BindingCommand contactCommand = null;
    BindingCommand feedbackCommand = null;
    BindingCommand clearCacheCommand = null;
    BindingCommand logoutCommand = null;
    MutableLiveData<String> durationText = null;
    String durationTextValue = null;

    // 0x7 matches any bit: durationText changed (0x1), view model changed (0x2), full rebind (0x4).
    if ((dirtyFlags & 0x7L) != 0) {
        // Commands are reread only for 0x2 or 0x4. Example: a durationText change alone gives mask
        // 0x1; 0x1 & 0x6 is 0, so the commands stay as they are and only the text is re-read.
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            collectCommand = viewModel.collectCommand;
            vipCommand = viewModel.vipCommand;
            aboutCommand = viewModel.aboutCommand;
            contactCommand = viewModel.contactCommand;
            feedbackCommand = viewModel.feedbackCommand;
            clearCacheCommand = viewModel.clearCacheCommand;
            logoutCommand = viewModel.logoutCommand;
        }
        // durationText is fetched for any dirty bit, so the LiveData registration always points at
        // the current view model's LiveData, even when only the text changed.
        if (viewModel != null) {
            durationText = viewModel.durationText;
        }
        // Observes the current durationText; a replaced view model drops the old registration.
        updateLiveDataRegistration(0, durationText);
        // getValue returns the latest value, or null if none has been set yet, which the TextView
        // shows as empty text.
        if (durationText != null) {
            durationTextValue = durationText.getValue();
        }
    }
    // Example: setVariable gives 0x2; 0x2 & 0x6 is nonzero, so all seven rows are rebound, with
    // null commands when the view model is null.
    if ((dirtyFlags & 0x6L) != 0) {
        // Without a view model the commands are null and no click listener is set.
        ImageLoader.bindCommand(this.layoutCollect, collectCommand, false);
        ImageLoader.bindCommand(this.layoutVip, vipCommand, false);
        ImageLoader.bindCommand(this.layoutAbout, aboutCommand, false);
        ImageLoader.bindCommand(this.layoutContact, contactCommand, false);
        ImageLoader.bindCommand(this.layoutFeedback, feedbackCommand, false);
        ImageLoader.bindCommand(this.layoutClearCache, clearCacheCommand, false);
        ImageLoader.bindCommand(this.layoutLogout, logoutCommand, false);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // Runs on every pass with any bit set, so a view-model change or a full rebind also
        // refreshes the text.
        this.tvDuration.setText(durationTextValue);
    }
}
// dirty flags: 0x1L viewModel.durationText changed, 0x2L viewModel changed, 0x4L full rebind
public long mDirtyFlags = 0xffffffffffffffffL;
}
