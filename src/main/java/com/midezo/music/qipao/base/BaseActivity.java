/*
 * Template for screens: subclasses supply the layout and their setup, and onCreate calls them in a
 * fixed order around ButterKnife binding, which onDestroy releases.
 */
package com.midezo.music.qipao.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Screen base for ButterKnife screens: shows getLayoutId(), binds the views, then runs initData().
 */
public abstract class BaseActivity extends AppCompatActivity {
    public Unbinder unbinder;

    /**
     * Layout resource that onCreate sets as the content view.
     */
    public abstract int getLayoutId();

    public abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must exist before binding, because binding looks the views up in it.
        setContentView(getLayoutId());
        // Binding finds <Screen>_ViewBinding, so the fields exist before initData uses them.
        unbinder = ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        // Drops the view listeners the binding set.
        unbinder.unbind();
        super.onDestroy();
    }
}
