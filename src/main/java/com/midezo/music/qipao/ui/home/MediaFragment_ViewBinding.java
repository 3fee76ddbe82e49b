/*
 * Butter Knife view binding for MediaFragment. It fills the fragment's viewPager2,
 * swipeRefreshLayout, tv_setDeskTop and setWallpaperBg fields and routes clicks on both
 * tv_setDeskTop and tv_setLock to clickView through debouncing listeners. rl_setDesktop and
 * rl_setLock are looked up only so the bind fails if the layout lacks them; they are not kept.
 * unbind clears the target's fields and detaches both listeners, and MediaFragment calls it from
 * onDestroy.
 */
package com.midezo.music.qipao.ui.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.music.qipao.R;

public class MediaFragment_ViewBinding implements Unbinder {
    public MediaFragment target;

    public View setDeskTopView;
    public View setLockView;

    @UiThread
    public MediaFragment_ViewBinding(final MediaFragment target, View source) {
        this.target = target;

        target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        RelativeLayout rl_setDesktop = Utils.findRequiredViewAsType(source, R.id.rl_setDesktop, "field 'rl_setDesktop'", RelativeLayout.class);
        RelativeLayout rl_setLock = Utils.findRequiredViewAsType(source, R.id.rl_setLock, "field 'rl_setLock'", RelativeLayout.class);
        View view;
        // One lookup serves both the field and the click binding, so tv_setDeskTop must be a
        // TextView or the cast below fails.
        view = Utils.findRequiredView(source, R.id.tv_setDeskTop, "field 'tv_setDeskTop' and method 'clickView'");
        target.tv_setDeskTop = Utils.castView(view, R.id.tv_setDeskTop, "field 'tv_setDeskTop'", TextView.class);
        setDeskTopView = view;
        // Debounced so a quick double tap does not start two wallpaper operations through
        // clickView.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        target.setWallpaperBg = Utils.findRequiredView(source, R.id.v_wallpaper_bg, "field 'setWallpaperBg'");
        // tv_setLock gets only a click binding; the fragment has no field for it, so clickView
        // tells the two views apart by id.
        view = Utils.findRequiredView(source, R.id.tv_setLock, "method 'clickView'");
        setLockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MediaFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second unbind throws before any field is touched.
        this.target = null;

        target.viewPager2 = null;
        target.swipeRefreshLayout = null;
        target.tv_setDeskTop = null;
        target.setWallpaperBg = null;
        // Listeners are removed before the view references are dropped, so the views no longer
        // hold the fragment.
        setDeskTopView.setOnClickListener(null);
        setDeskTopView = null;
        setLockView.setOnClickListener(null);
        setLockView = null;
    }
}
