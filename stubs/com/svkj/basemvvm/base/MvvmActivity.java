// Stand-in for the MVVM base library's activity: inflates getLayoutId() through DataBindingUtil,
// creates the view model, sets it as the binding variable, then calls initView, initData and
// loadData. Subclasses name their hooks differently; each hook falls through to its other names.
package com.svkj.basemvvm.base;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public abstract class MvvmActivity extends AppCompatActivity {
    public ViewDataBinding binding;
    public BaseViewModel viewModel;

    public abstract int getLayoutId();

    public abstract void initView();

    // The screen's view model: createViewModel -> initViewModel -> getViewModel (null: none).
    public BaseViewModel createViewModel() {
        return initViewModel();
    }

    public BaseViewModel initViewModel() {
        return getViewModel();
    }

    public BaseViewModel getViewModel() {
        return viewModel;
    }

    // The view model's binding variable id: getVariableId -> initVariableId.
    public int getVariableId() {
        return initVariableId();
    }

    public int initVariableId() {
        return 0;
    }

    public void initData() {
    }

    public void loadData() {
    }

    public boolean isFullScreen() {
        return false;
    }

    // Ad clicks this screen was told of (MainActivity forwards the ad SDK's click events).
    public int adClickCount = 0;

    public void onAdClicked() {
        adClickCount++;
    }

    /**
     * The view model of class cls kept in this activity's store: the same instance on every call.
     * Its factory is made for this application (getInstance would keep the first one it saw).
     */
    public <T extends ViewModel> T createViewModel(Class<T> cls) {
        return new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(cls);
    }

    public <T extends ViewModel> T getViewModel(Class<T> cls) {
        return createViewModel(cls);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        viewModel = createViewModel();
        if (viewModel != null) {
            viewModel.attach(this);
            binding.setVariable(getVariableId(), viewModel);
        }
        initView();
        initData();
        loadData();
    }
}
