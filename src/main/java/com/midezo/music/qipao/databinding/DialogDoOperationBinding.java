/*
 * Declares the abstract binding for the track operation dialog: six final view references and no
 * bindable variable. ivClose is typed as plain View, so the layout may use any view class for it.
 * The four actions and llOperation have concrete types.
 */
package com.midezo.music.qipao.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the track operation dialog: close, the row of operations, and delete,
 * download (2), ringtone (3) and share (4).
 */
public abstract class DialogDoOperationBinding extends ViewDataBinding {
    @NonNull
    public final View ivClose;
    @NonNull
    public final LinearLayout llOperation;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvDownload;
    @NonNull
    public final TextView tvRing;
    @NonNull
    public final TextView tvShare;

    /**
     * Stored in parameter order, with no checks on the arguments.
     */
    public DialogDoOperationBinding(Object _bindingComponent, View _root, int _localFieldCount, View ivClose, LinearLayout llOperation, TextView tvDelete, TextView tvDownload, TextView tvRing, TextView tvShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.llOperation = llOperation;
        this.tvDelete = tvDelete;
        this.tvDownload = tvDownload;
        this.tvRing = tvRing;
        this.tvShare = tvShare;
    }
}
