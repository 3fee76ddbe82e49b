/*
 * Declares the abstract binding for the player screen: eleven final view references and no
 * bindable variable. The fields are set once in the constructor and never reassigned. The subclass
 * fills them from the mapped layout, so any code that updates the player reaches the views through
 * these fields.
 */
package com.midezo.music.qipao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the player: the background flipper, title and singer, seek bar and times,
 * play/pause, like, and the download (ivSequence), ringtone (ivShuffle) and share (ivLoop) buttons.
 */
public abstract class ActivityPlayBinding extends ViewDataBinding {
    @NonNull
    public final ViewFlipper flipper;
    @NonNull
    public final ImageView ivLike;
    @NonNull
    public final ImageView ivLoop;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ImageView ivSequence;
    @NonNull
    public final ImageView ivShuffle;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView tvCurrentTime;
    @NonNull
    public final TextView tvSinger;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTotalTime;

    /**
     * Parameter order must match the subclass's casts of slots 1 to 11. Swapping two ImageView
     * arguments would still compile but would attach the wrong button to the field, and the five
     * ImageView and four TextView runs make such a swap easy to miss.
     */
    public ActivityPlayBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewFlipper flipper, ImageView ivLike, ImageView ivLoop, ImageView ivPlay, ImageView ivSequence, ImageView ivShuffle, SeekBar seekBar, TextView tvCurrentTime, TextView tvSinger, TextView tvTitle, TextView tvTotalTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flipper = flipper;
        this.ivLike = ivLike;
        this.ivLoop = ivLoop;
        this.ivPlay = ivPlay;
        this.ivSequence = ivSequence;
        this.ivShuffle = ivShuffle;
        this.seekBar = seekBar;
        this.tvCurrentTime = tvCurrentTime;
        this.tvSinger = tvSinger;
        this.tvTitle = tvTitle;
        this.tvTotalTime = tvTotalTime;
    }
}
