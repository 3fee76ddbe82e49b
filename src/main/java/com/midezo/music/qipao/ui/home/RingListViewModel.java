/*
 * Holds no state and only passes the Application to BaseViewModel for RingListActivity.
 */
package com.midezo.music.qipao.ui.home;

import android.app.Application;

import androidx.annotation.NonNull;

import com.svkj.basemvvm.base.BaseViewModel;

public class RingListViewModel extends BaseViewModel {
    public RingListViewModel(@NonNull Application application) {
        super(application);
    }
}
