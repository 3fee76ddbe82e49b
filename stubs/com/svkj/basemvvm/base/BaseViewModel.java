// Stand-in for the MVVM base library's BaseViewModel: an AndroidViewModel that can start a screen
// and close its own, through the activity its MvvmActivity/MvvmFragment hands in.
package com.svkj.basemvvm.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import java.lang.ref.WeakReference;

import app.mvvm.binding.command.wrapper.BindingCommand;

public class BaseViewModel extends AndroidViewModel {
    // Weak, so a kept view model does not hold a destroyed activity.
    private WeakReference<Activity> activityRef = new WeakReference<>(null);

    /**
     * Closes the screen (the back arrow bound in activity_search).
     */
    public final BindingCommand viewCommand = new BindingCommand<>(this::finish);

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Called by MvvmActivity/MvvmFragment with the activity that shows this view model.
     */
    public void attach(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public Activity getActivity() {
        return activityRef.get();
    }

    /**
     * Opens cls from the attached activity, or from the application in a new task.
     */
    public void startActivity(Class<?> cls) {
        Activity activity = getActivity();
        Context context = activity != null ? activity : getApplication();
        Intent intent = new Intent(context, cls);
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void finish() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
