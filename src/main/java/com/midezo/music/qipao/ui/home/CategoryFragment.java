/*
 * Shows a row of scrollable tabs over a ViewPager of categories. The "type" argument picks one of
 * two fixed category lists: type 0 uses defaultCategories, any other type uses
 * alternateCategories. CategoryAdapter builds the pages from a copy of that list, and
 * setupWithViewPager creates one tab per page. Each tab then gets a custom title view, and the
 * first tab is styled as selected. CategoryTabSelectedListener and CategoryPageChangeListener
 * receive this fragment to react to tab and page changes. ButterKnife fills tabLayout and
 * viewPager when the view is created, and they are unbound in onDestroy.
 */
package com.midezo.music.qipao.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.midezo.music.qipao.R;
import com.midezo.music.qipao.adapter.CategoryAdapter;
import com.midezo.music.qipao.bean.CategoryBean;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;

import app.home.listeners.CategoryTabSelectedListener;
import app.home.listeners.CategoryPageChangeListener;

public class CategoryFragment extends Fragment {
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.vp_category)
    public ViewPager viewPager;
    public Unbinder unbinder;

    /**
     * The categories used when categoryType is 0; each entry is built with a third argument of 0.
     */
    public ArrayList<CategoryBean> defaultCategories = new ArrayList<>(Arrays.asList(
            new CategoryBean(1, "简约", 0),
            new CategoryBean(2, "炫酷", 0),
            new CategoryBean(3, "风景", 0),
            new CategoryBean(4, "美女", 0),
            new CategoryBean(5, "明星", 0),
            new CategoryBean(6, "动漫", 0),
            new CategoryBean(7, "宠物", 0),
            new CategoryBean(8, "游戏", 0)));
    /**
     * The categories used for any categoryType other than 0.
     */
    public ArrayList<CategoryBean> alternateCategories = new ArrayList<>(Arrays.asList(new CategoryBean(1, "头像"), new CategoryBean(2, "抽象"), new CategoryBean(3, "简约"), new CategoryBean(4, "动漫"), new CategoryBean(5, "可爱"), new CategoryBean(6, "美女"), new CategoryBean(7, "明星"), new CategoryBean(8, "影视"), new CategoryBean(9, "情侣")));

    public int categoryType = 0;
    public CategoryAdapter pagerAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, null);
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            // When arguments exist, the "type" entry must be present, because get() returns an
            // Object that is unboxed to int here.
            categoryType = (int) getArguments().get("type");
        }
        ArrayList<CategoryBean> dataList = new ArrayList<>();
        // The chosen list is copied, so the adapter never holds either field list itself.
        dataList.addAll(categoryType == 0 ? defaultCategories : alternateCategories);

        pagerAdapter = new CategoryAdapter(getChildFragmentManager(), dataList, categoryType);
        viewPager.setAdapter(pagerAdapter);
        // This creates one tab per adapter page, so the loop below covers every category.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // The custom layout replaces the default tab look; its tv_title view carries the page
            // title set below.
            tab.setCustomView(R.layout.category_tab_view);
            TextView title = tab.getCustomView().findViewById(R.id.tv_title);
            if (i == 0) {
                // Tab 0 starts with the selected style because page 0 is made current at the end
                // of onCreateView.
                title.setTextAppearance(getActivity(), R.style.TextAppearance_Tab_Select);
            } else {
                title.setTextAppearance(getActivity(), R.style.TextAppearance_Tab);
            }
            title.setText(pagerAdapter.getPageTitle(i));
        }

        tabLayout.addOnTabSelectedListener(new CategoryTabSelectedListener(this));
        viewPager.addOnPageChangeListener(new CategoryPageChangeListener(this));

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        viewPager.setCurrentItem(0);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, the bound fields are null, so nothing may touch tabLayout or viewPager once
        // the fragment is destroyed.
        unbinder.unbind();
    }
}
