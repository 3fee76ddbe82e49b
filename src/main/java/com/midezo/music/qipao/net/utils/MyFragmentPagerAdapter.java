/*
 * Declares a FragmentPagerAdapter subclass whose constructor passes a null FragmentManager to the
 * superclass and whose item, count and title methods each throw a NullPointerException through
 * throw null.
 */
package com.midezo.music.qipao.net.utils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * 占位适配器，各方法被调用时都会抛出异常
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    protected MyFragmentPagerAdapter() {
        super(null);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        throw null;
    }

    @Override
    public int getCount() {
        throw null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        throw null;
    }
}
