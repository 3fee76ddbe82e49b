/*
 * Base for the home screen binding: the subclass passes six views, and the constructor forwards
 * the binding component, root and local field count to ViewDataBinding. Only the banner image,
 * list and title view are stored, so those three are the views callers reach through this class.
 */
package com.midezo.music.qipao.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBanner;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView tvTitle;

    public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameAd, ImageView ivBanner, LinearLayout llTitle, RecyclerView listView, TabLayout tabLayout, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBanner = ivBanner;
        this.listView = listView;
        this.tvTitle = tvTitle;
    }
}
