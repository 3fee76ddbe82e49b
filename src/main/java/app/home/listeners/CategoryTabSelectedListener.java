/*
 * Keeps the category TabLayout and ViewPager in step. Selecting a tab moves the pager to that
 * tab's position. The tab's title switches between the tv_tab_on and tv_tab_off text styles on
 * select and unselect, and reselecting changes nothing.
 */
package app.home.listeners;

import android.widget.TextView;

import com.midezo.music.qipao.R;
import com.midezo.music.qipao.ui.home.CategoryFragment;
import com.google.android.material.tabs.TabLayout;

public class CategoryTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final CategoryFragment fragment;

    public CategoryTabSelectedListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab position is used directly as the pager index.
        fragment.viewPager.setCurrentItem(tab.getPosition());
        // Title styling applies only to tabs with a custom view (category_tab_view, title in
        // R.id.tv_title as CategoryFragment set it).
        if (null != tab.getCustomView()) {
            TextView mTitle = tab.getCustomView().findViewById(R.id.tv_title);
            mTitle.setTextAppearance(fragment.getActivity(), R.style.tv_tab_on);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (null != tab.getCustomView()) {
            TextView mTitle = tab.getCustomView().findViewById(R.id.tv_title);
            // The two-argument setTextAppearance(Context, int) form is deprecated since API 23 but
            // still applies the style.
            mTitle.setTextAppearance(fragment.getActivity(), R.style.tv_tab_off);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Do nothing
    }
}
