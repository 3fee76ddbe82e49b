/*
 * Base for the test screen binding; the constructor receives its button but passes only the
 * binding component, root and field count upward.
 */
package com.midezo.music.qipao.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class TestActivityTestBinding extends ViewDataBinding {

    public TestActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
