/*
 * Abstract base of the about screen's binding: the five named views are final fields, filled once
 * through the constructor by the generated subclass, which passes them in already cast.
 */
package com.midezo.music.qipao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the back button, the version text and the agreement, feedback and policy rows.
 */
public abstract class ActivityAboutUsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout layoutAgreement;
    @NonNull
    public final LinearLayout layoutFeedback;
    @NonNull
    public final LinearLayout layoutPolicy;
    @NonNull
    public final TextView tvVersion;

    /**
     * _localFieldCount is the number of observed fields; the subclass passes 0 because the layout
     * observes none.
     */
    public ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, LinearLayout layoutAgreement, LinearLayout layoutFeedback, LinearLayout layoutPolicy, TextView tvVersion) {
        // super comes first, recording the root and the binding component.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.layoutAgreement = layoutAgreement;
        this.layoutFeedback = layoutFeedback;
        this.layoutPolicy = layoutPolicy;
        this.tvVersion = tvVersion;
    }
}
