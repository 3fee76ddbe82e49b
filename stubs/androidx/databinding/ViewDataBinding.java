// Stand-in for the data binding runtime's ViewDataBinding: maps the views of an inflated layout
// into slots, runs the generated executeBindings at once instead of on the next frame, and
// observes LiveData fields through the lifecycle owner.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public abstract class ViewDataBinding {
    /**
     * Layouts included with an id; the app's layouts have none, so callers pass null.
     */
    protected static class IncludedLayouts {
    }

    private final View mRoot;
    // The LiveData each local field observes, and the observer that reports its changes.
    private final LiveData<?>[] mLiveData;
    private final Observer<Object>[] mObservers;
    private LifecycleOwner mLifecycleOwner;
    // Set while bindings run: a rebind asked for meanwhile runs right after, not nested.
    private boolean mRebinding, mRebindAgain;

    @SuppressWarnings("unchecked")
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        // The bindingComponent argument is dropped here, while the real class keeps it for the
        // generated code to use.
        mRoot = root;
        mLiveData = new LiveData<?>[localFieldCount];
        mObservers = new Observer[localFieldCount];
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract boolean setVariable(int variableId, Object value);

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /**
     * Tags the root view with this binding, as the generated Impl classes expect.
     */
    protected void setRootTag(View view) {
        // This uses the view's plain tag, so getTag() on the root returns the binding and replaces
        // any tag it had. The real class stores the binding under its own keyed tag and leaves the
        // plain tag alone.
        view.setTag(this);
    }

    protected void requestRebind() {
        executePendingBindings();
    }

    public void executePendingBindings() {
        if (mRebinding) {
            mRebindAgain = true;
            return;
        }
        mRebinding = true;
        try {
            do {
                mRebindAgain = false;
                if (hasPendingBindings()) {
                    executeBindings();
                }
            } while (mRebindAgain);
        } finally {
            mRebinding = false;
        }
    }

    /**
     * No property callbacks are registered in this app, so there is no one to tell.
     */
    public void notifyPropertyChanged(int fieldId) {
    }

    /**
     * LiveData fields are observed with this owner; registrations made before it was set start
     * observing now.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
        for (int i = 0; i < mLiveData.length; i++) {
            if (mLiveData[i] != null) {
                mLiveData[i].removeObserver(mObservers[i]);
                if (lifecycleOwner != null) {
                    mLiveData[i].observe(lifecycleOwner, mObservers[i]);
                }
            }
        }
    }

    /**
     * Makes local field localFieldId observe data; a change calls onFieldChange and rebinds.
     * Returns false when that field already observes data.
     */
    protected boolean updateLiveDataRegistration(final int localFieldId, LiveData<?> data) {
        if (mLiveData[localFieldId] == data) {
            return false;
        }
        if (mObservers[localFieldId] == null) {
            mObservers[localFieldId] = value -> {
                if (onFieldChange(localFieldId, mLiveData[localFieldId], 0)) {
                    requestRebind();
                }
            };
        }
        if (mLiveData[localFieldId] != null) {
            mLiveData[localFieldId].removeObserver(mObservers[localFieldId]);
        }
        mLiveData[localFieldId] = data;
        if (data != null && mLifecycleOwner != null) {
            data.observe(mLifecycleOwner, mObservers[localFieldId]);
        }
        return true;
    }

    /**
     * Slot 0 is the root; a view tagged "binding_N" goes to slot N, a view whose id viewsWithIds
     * maps goes to that slot. The first view found for a slot keeps it.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapViews(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapViews(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        int slot = -1;
        Object tag = view.getTag();
        if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            slot = Integer.parseInt(((String) tag).substring(8));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            slot = viewsWithIds.get(view.getId(), -1);
        }
        if (slot > 0 && slot < bindings.length && bindings[slot] == null) {
            bindings[slot] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }
}
