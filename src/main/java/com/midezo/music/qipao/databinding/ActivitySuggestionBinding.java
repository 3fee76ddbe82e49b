/*
 * Declares the abstract binding for the feedback form: thirteen final view references and no
 * bindable variable, so nothing on the form is filled through data binding and every view is
 * reached through these fields. Both inputs are EditText and the back control is an ImageView. All
 * other entries are TextView, including the four type entries.
 */
package com.midezo.music.qipao.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the feedback form: back, title, the type label and its three options, the
 * content and contact inputs with their labels, the length counter and submit.
 */
public abstract class ActivitySuggestionBinding extends ViewDataBinding {
    @NonNull
    public final EditText etContact;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvContactLabel;
    @NonNull
    public final TextView tvContentLabel;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTypeLabel;
    /**
     * tvTypeOther, tvTypeProblem, tvTypeSuggestion and tvTypeTip are four separate TextViews;
     * nothing here links them into a single choice.
     */
    @NonNull
    public final TextView tvTypeOther;
    @NonNull
    public final TextView tvTypeProblem;
    @NonNull
    public final TextView tvTypeSuggestion;
    @NonNull
    public final TextView tvTypeTip;

    /**
     * Parameters in field order, which is the order of the casts in the subclass.
     */
    public ActivitySuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etContact, EditText etContent, ImageView ivBack, TextView tvContactLabel, TextView tvContentLabel, TextView tvCount, TextView tvSubmit, TextView tvTitle, TextView tvTypeLabel, TextView tvTypeOther, TextView tvTypeProblem, TextView tvTypeSuggestion, TextView tvTypeTip) {
        // Stores the root and the local field count in ViewDataBinding; each view is then assigned
        // once and never changes.
        super(_bindingComponent, _root, _localFieldCount);
        this.etContact = etContact;
        this.etContent = etContent;
        this.ivBack = ivBack;
        this.tvContactLabel = tvContactLabel;
        this.tvContentLabel = tvContentLabel;
        this.tvCount = tvCount;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
        this.tvTypeLabel = tvTypeLabel;
        this.tvTypeOther = tvTypeOther;
        this.tvTypeProblem = tvTypeProblem;
        this.tvTypeSuggestion = tvTypeSuggestion;
        this.tvTypeTip = tvTypeTip;
    }
}
