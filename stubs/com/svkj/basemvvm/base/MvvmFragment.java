// Stand-in for the MVVM base library's fragment: inflates getLayoutId() through DataBindingUtil,
// creates the view model, sets it as the binding variable, then calls initView, initObserver and
// initData (at once, or on the first resume when isLazyLoad()). Each hook falls through to its other name.
package com.svkj.basemvvm.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public abstract class MvvmFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    public V binding;
    public VM viewModel;
    private boolean dataLoaded = false;

    public abstract int getLayoutId();

    public abstract void initView(View view);

    // The fragment's view model: createViewModel -> getViewModel (null: none).
    public BaseViewModel createViewModel() {
        return getViewModel();
    }

    public VM getViewModel() {
        return viewModel;
    }

    // The view model's binding variable id: getVariableId -> getBindingVariable.
    public int getVariableId() {
        return getBindingVariable();
    }

    public int getBindingVariable() {
        return 0;
    }

    public void initData() {
    }

    public void initObserver() {
    }

    public boolean isLazyLoad() {
        return false;
    }

    /**
     * The view model of class cls kept in this fragment's store: the same instance on every call.
     * Its factory is made for this application (getInstance would keep the first one it saw).
     */
    public <T extends ViewModel> T createViewModel(Class<T> cls) {
        return new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication())).get(cls);
    }

    public <T extends ViewModel> T obtainViewModel(Class<T> cls) {
        return createViewModel(cls);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        viewModel = (VM) createViewModel();
        if (viewModel != null) {
            viewModel.attach(getActivity());
            binding.setVariable(getVariableId(), viewModel);
        }
        initView(view);
        initObserver();
        if (!isLazyLoad()) {
            dataLoaded = true;
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!dataLoaded) {
            dataLoaded = true;
            initData();
        }
    }
}
