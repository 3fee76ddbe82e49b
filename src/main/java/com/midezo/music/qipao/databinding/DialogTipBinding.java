package com.midezo.music.qipao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midezo.music.qipao.R;

/**
 * Holds four text views of the tip dialog. The subclass passes them from slots 3, 2, 4 and 1, in
 * field order.
 */
public abstract class DialogTipBinding extends ViewDataBinding {
    public static final int defaultFlag = 0;
    @NonNull
    public final TextView tvFirst;
    @NonNull
    public final TextView tvSecond;
    @NonNull
    public final TextView tvThird;
    @NonNull
    public final TextView tvFourth;

    /**
     * The parameter order first, second, third, fourth is what the subclass casts rely on.
     */
    public DialogTipBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvFirst, TextView tvSecond, TextView tvThird, TextView tvFourth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
        this.tvFourth = tvFourth;
    }

    /**
     * Inflates dialog_tip without a parent; the caller attaches the root.
     */
    @NonNull
    public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_tip, null, false);
    }
}
