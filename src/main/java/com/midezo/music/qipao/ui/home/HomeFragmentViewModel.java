/*
 * ViewModel for HomeFragment that holds no state; it only passes the Application to BaseViewModel.
 */
package com.midezo.music.qipao.ui.home;

import android.app.Application;

import androidx.annotation.NonNull;

import com.svkj.basemvvm.base.BaseViewModel;

public class HomeFragmentViewModel extends BaseViewModel {
    public HomeFragmentViewModel(@NonNull Application application) {
        super(application);
    }
}
