/*
 * Supplies one CategoryChildFragment per CategoryBean to a view pager, passing the adapter's type
 * and the bean's id as arguments and using bean names as tab titles. Fragments are kept per
 * position, so getItem hands back the same instance for a position it has seen before.
 */
package com.midezo.music.qipao.adapter;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.midezo.music.qipao.bean.CategoryBean;
import com.midezo.music.qipao.ui.home.CategoryChildFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class CategoryAdapter extends FragmentPagerAdapter {
    public ArrayList<CategoryBean> beans;
    public int type;
    /**
     * Fragments keyed by pager position, filled by getItem and reused on later calls for the same
     * position.
     */
    public HashMap<Integer, Fragment> fragments = new HashMap<>();

    public CategoryAdapter(
            FragmentManager fm, ArrayList<CategoryBean> beans, int type) {
        super(fm);
        this.type = type;
        this.beans = beans;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragments.get(position);
        // Arguments are rebuilt on every call from the current beans, so a cached fragment also
        // gets them again; for example, type 2 and a bean with id 7 give type=2 and categoryId=7.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("categoryId", beans.get(position).getId());

        if (fragment == null) {
            fragment = new CategoryChildFragment();
        }
        fragment.setArguments(bundle);
        fragments.put(position, fragment);
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return beans.get(position).getName();
    }
}
