/*
 * Empty view model for the collection screen; it only passes the Application up to BaseViewModel.
 */
package com.midezo.music.qipao.ui.mine;

import android.app.Application;

import androidx.annotation.NonNull;

import com.svkj.basemvvm.base.BaseViewModel;

public class MyCollectViewModel extends BaseViewModel {

    public MyCollectViewModel(@NonNull Application application) {
        super(application);
    }
}
