/*
 * Declares the abstract binding for the mine tab: fourteen final view references plus one bindable
 * MineViewModel. The generated subclass looks the views up once and passes them to the constructor
 * in field order. It then drives viewModel through setVariable and executeBindings. Click commands
 * and the duration text come from the view model; the avatar, header, profile, settings, VIP image
 * and idText get no bound values here and are only exposed as fields.
 */
package com.midezo.music.qipao.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.midezo.music.qipao.ui.mine.MineViewModel;

/**
 * Holds the views of the mine tab: header, settings, VIP entry, the feed ad frame, the cache size
 * (idText), the time since install (tvDuration) and the seven rows. viewModel is the bindable
 * variable.
 */
public abstract class ActivityMineBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setVariable for variable ID 3, which also marks the binding dirty
     * and requests a rebind; assigning this plain field directly would skip that rebind.
     */
    @Bindable
    public MineViewModel viewModel;
    @NonNull
    public final FrameLayout avatarFrame;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final TextView idText;
    @NonNull
    public final LinearLayout layoutAbout;
    @NonNull
    public final LinearLayout layoutClearCache;
    @NonNull
    public final LinearLayout layoutCollect;
    @NonNull
    public final LinearLayout layoutContact;
    @NonNull
    public final LinearLayout layoutFeedback;
    @NonNull
    public final LinearLayout layoutLogout;
    @NonNull
    public final LinearLayout layoutVip;
    @NonNull
    public final LinearLayout profileLayout;
    @NonNull
    public final LinearLayout settingsLayout;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final ImageView vipImage;

    /**
     * Each argument is stored once. The subclass casts its mapped views in exactly this order, so
     * adding or reordering a view means changing this parameter list and those casts together.
     */
    public ActivityMineBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout avatarFrame, LinearLayout headerLayout, TextView idText, LinearLayout layoutAbout, LinearLayout layoutClearCache, LinearLayout layoutCollect, LinearLayout layoutContact, LinearLayout layoutFeedback, LinearLayout layoutLogout, LinearLayout layoutVip, LinearLayout profileLayout, LinearLayout settingsLayout, TextView tvDuration, ImageView vipImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarFrame = avatarFrame;
        this.headerLayout = headerLayout;
        this.idText = idText;
        this.layoutAbout = layoutAbout;
        this.layoutClearCache = layoutClearCache;
        this.layoutCollect = layoutCollect;
        this.layoutContact = layoutContact;
        this.layoutFeedback = layoutFeedback;
        this.layoutLogout = layoutLogout;
        this.layoutVip = layoutVip;
        this.profileLayout = profileLayout;
        this.settingsLayout = settingsLayout;
        this.tvDuration = tvDuration;
        this.vipImage = vipImage;
    }
}
