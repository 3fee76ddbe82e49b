/*
 * Holds no state and only passes the Application to BaseViewModel for PlayActivity.
 */
package com.midezo.music.qipao.ui.home;

import android.app.Application;

import androidx.annotation.NonNull;

import com.svkj.basemvvm.base.BaseViewModel;

public class PlayViewModel extends BaseViewModel {
    public PlayViewModel(@NonNull Application application) {
        super(application);
    }
}
