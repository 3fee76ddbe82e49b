/*
 * Holds the search screen's views and its SearchViewModel for a generated subclass to fill. The
 * constructor passes the binding component, root and local field count up to ViewDataBinding and
 * keeps six of the eight views it receives. The subclass then sets viewModel through setVariable
 * and reads it when binding.
 */
package com.midezo.music.qipao.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.midezo.music.qipao.ui.home.SearchViewModel;
import com.midezo.music.qipao.widget.FlowTagView;

public abstract class ActivitySearchBinding extends ViewDataBinding {
    /**
     * Left null by the constructor; the subclass assigns it when variable 7 is set and reads it in
     * executeBindings.
     */
    @Bindable
    public SearchViewModel viewModel;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final FlowTagView tagView;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final RecyclerView resultList;
    @NonNull
    public final View searchButton;

    public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText searchInput, FlowTagView tagView, ImageView ivCover, ImageView ivDelete, RecyclerView resultList, View searchButton, View include, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.tagView = tagView;
        this.ivCover = ivCover;
        this.ivDelete = ivDelete;
        this.resultList = resultList;
        this.searchButton = searchButton;
    }
}
