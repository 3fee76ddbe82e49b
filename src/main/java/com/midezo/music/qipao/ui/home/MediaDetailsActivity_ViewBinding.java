/*
 * Butter Knife view binding for MediaDetailsActivity. It checks that the layout has fl_parent and
 * routes clicks on ll_back to onclickBack through a debouncing listener. unbind detaches that
 * listener and then hands over to the base binding.
 */
package com.midezo.music.qipao.ui.home;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.music.qipao.R;
import com.midezo.music.qipao.base.BaseActivity_ViewBinding;

public class MediaDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    public MediaDetailsActivity target;

    public View backView;

    @UiThread
    public MediaDetailsActivity_ViewBinding(final MediaDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Fails if the layout lacks fl_parent; the returned view is not stored anywhere.
        FrameLayout frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_parent, "field 'frameLayout'", FrameLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onclickBack'");
        backView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a double tap finishes the activity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickBack(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MediaDetailsActivity target = this.target;
        // target is cleared first, so a second unbind throws instead of touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        backView.setOnClickListener(null);
        backView = null;

        super.unbind();
    }
}
