/*
 * Exposes the tip dialog's title, content, cancel and confirm text views and inflates its layout.
 * inflate goes through DataBindingUtil, which returns the concrete binding for dialog_tip. That
 * subclass calls this constructor, which forwards the binding component, root and local field
 * count to ViewDataBinding and keeps the four views.
 */
package com.midezo.music.qipao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midezo.music.qipao.R;

public abstract class DialogTipBinding extends ViewDataBinding {
    public static final int defaultFlag = 0;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvSure;
    @NonNull
    public final TextView tvTitle;

    /**
     * The parameter order cancel, content, sure, title is what the subclass casts rely on.
     */
    public DialogTipBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCancel, TextView tvContent, TextView tvSure, TextView tvTitle) {
        // Base setup runs first; the final view fields are then assigned exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
        this.tvSure = tvSure;
        this.tvTitle = tvTitle;
    }

    /**
     * Inflates dialog_tip without a parent; the caller attaches the root.
     */
    @NonNull
    public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_tip, null, false);
    }
}
