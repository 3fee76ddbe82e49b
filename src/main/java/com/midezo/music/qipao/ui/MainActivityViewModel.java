/*
 * Holds the selected tab as LiveData and four BindingCommand fields, one per tab, each wrapping a
 * SetTab action built with this view model. MainActivity observes tabSelection and switches tab
 * and loads an ad on each new value.
 */
package com.midezo.music.qipao.ui;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.svkj.basemvvm.base.BaseViewModel;

import app.music.ui.launch.SetTabOneAction;
import app.music.ui.launch.SetTabThreeAction;
import app.music.ui.launch.SetTabTwoAction;
import app.music.ui.launch.SetTabZeroAction;
import app.mvvm.binding.command.wrapper.BindingCommand;

public class MainActivityViewModel extends BaseViewModel {

    /**
     * Starts with no value, so observers get nothing until one is set; MainActivity shows tab 0
     * itself at startup.
     */
    public MutableLiveData<Integer> tabSelection = new MutableLiveData<>();


    public BindingCommand<?> primaryRequest = new BindingCommand(new SetTabZeroAction(this));

    public BindingCommand<?> secondaryRequest = new BindingCommand(new SetTabOneAction(this));

    public BindingCommand<?> tertiaryRequest = new BindingCommand(new SetTabTwoAction(this));

    public BindingCommand<?> quaternaryRequest = new BindingCommand(new SetTabThreeAction(this));
    public MainActivityViewModel(@NonNull Application application) {
        super(application);
    }
}
