/*
 * Holds the user page's state: a duration string, a loading flag and seven BindingCommands. Each
 * command wraps an action object that is given this view model.
 */
package com.midezo.music.qipao.ui.mine;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.svkj.basemvvm.base.BaseViewModel;

import app.music.main.core.ui.mine.AboutAction;
import app.music.main.core.ui.mine.CollectAction;
import app.music.main.core.ui.mine.ClearCacheAction;
import app.music.main.core.ui.mine.ContactAction;
import app.music.main.core.ui.mine.FeedbackAction;
import app.music.main.core.ui.mine.LogoutAction;
import app.music.main.core.ui.mine.VipAction;
import app.mvvm.binding.command.wrapper.BindingCommand;

public class MineViewModel extends BaseViewModel {

    /**
     * Starts as 0分钟 until MineFragment.onResume sets the computed time since install.
     */
    public MutableLiveData<String> durationText = new MutableLiveData<>("0分钟");
    /**
     * Starts false; nothing in this class changes it.
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    /**
     * Each command is built once when the view model is created, with this instance passed to its
     * action.
     */
    public BindingCommand clearCacheCommand = new BindingCommand<>(new ClearCacheAction(this));
    public BindingCommand logoutCommand = new BindingCommand<>(new LogoutAction(this));
    public BindingCommand feedbackCommand = new BindingCommand<>(new FeedbackAction(this));
    public BindingCommand aboutCommand = new BindingCommand<>(new AboutAction(this));
    public BindingCommand contactCommand = new BindingCommand<>(new ContactAction(this));
    public BindingCommand vipCommand = new BindingCommand<>(new VipAction(this));
    public BindingCommand collectCommand = new BindingCommand<>(new CollectAction(this));

    public MineViewModel(@NonNull Application application) {
        super(application);
    }
}
