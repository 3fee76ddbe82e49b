/*
 * Each page selection in the category ViewPager asks AdLoader for an ad with type 8 and a fixed
 * label, using the fragment's activity; scrolling callbacks do nothing.
 */
package app.home.listeners;

import androidx.viewpager.widget.ViewPager;

import app.ads.media.AdLoader;

import com.midezo.music.qipao.ui.home.CategoryFragment;

import java.util.Objects;

public class CategoryPageChangeListener implements ViewPager.OnPageChangeListener {
    public final CategoryFragment fragment;

    public CategoryPageChangeListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Do nothing
    }

    @Override
    public void onPageSelected(int position) {
        // Throws NullPointerException before the ad call if the listener was built with a null
        // fragment.
        Objects.requireNonNull(fragment);
        AdLoader.getInstance().loadInnerAd(fragment.getActivity(), 8, "壁纸分类切换tab插屏", null);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        Objects.requireNonNull(fragment);
    }
}
