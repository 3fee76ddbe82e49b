/*
 * Binds CategoryFragment's tabLayout and viewPager from a view by id, and clears them again on
 * unbind. The constructor does the binding; unbind may be called only once, and a second call
 * throws IllegalStateException.
 */
package com.midezo.music.qipao.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.music.qipao.R;
import com.google.android.material.tabs.TabLayout;

public class CategoryFragment_ViewBinding implements Unbinder {
    public CategoryFragment target;

    @UiThread
    public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted field name is used in that error message.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_category, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Dropping the target first is what makes a second unbind throw instead of clearing
            // fields twice.
            this.target = null;
            target.tabLayout = null;
            target.viewPager = null;
        }
    }
}
