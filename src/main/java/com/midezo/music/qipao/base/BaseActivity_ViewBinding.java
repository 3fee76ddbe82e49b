/*
 * Base unbinder: it holds the target from construction until unbind clears it, so a second unbind
 * finds null and throws.
 */
package com.midezo.music.qipao.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

/**
 * ButterKnife binding of BaseActivity: it binds no views; subclasses' bindings chain to it.
 */
public class BaseActivity_ViewBinding implements Unbinder {
    public BaseActivity target;

    @UiThread
    public BaseActivity_ViewBinding(BaseActivity target, View source) {
        this.target = target;
    }

    @Override
    @CallSuper
    public void unbind() {
        // Bindings can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
