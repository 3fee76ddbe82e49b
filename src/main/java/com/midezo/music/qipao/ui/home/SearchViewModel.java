/*
 * Holds no state and only passes the Application to BaseViewModel for SearchActivity.
 */
package com.midezo.music.qipao.ui.home;

import android.app.Application;

import androidx.annotation.NonNull;

import com.svkj.basemvvm.base.BaseViewModel;

public class SearchViewModel extends BaseViewModel {
    public SearchViewModel(@NonNull Application application) {
        super(application);
    }
}
