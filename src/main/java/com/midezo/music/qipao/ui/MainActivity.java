/*
 * Hosts the four-tab main screen. initView registers for EventBus, collects the tab labels in tab
 * order, observes the view model's tabSelection to switch tabs and load a per-tab interstitial,
 * and shows tab 0. Then it loads the first ad or, on first launch, shows the privacy consent.
 * switchTab keeps one cached fragment per tab and hides the current one while showing or adding
 * the chosen one in R.id.fl. EventBus events for an ad click and a return from the background lead
 * to onAdClicked or an ad load, and the back key needs two presses within two seconds to exit.
 */
package com.midezo.music.qipao.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.midezo.music.qipao.R;
import com.midezo.music.qipao.bean.EB_BackToFront;
import com.midezo.music.qipao.bean.EB_ClickEvent;
import com.midezo.music.qipao.databinding.ActivityMainBinding;
import com.midezo.music.qipao.ui.home.CategoryFragment;
import com.midezo.music.qipao.ui.home.HomeFragment;
import com.midezo.music.qipao.ui.mine.MineFragment;
import com.hhjz.pdlib.AppStartPrivacyBuilder;
import com.svkj.basemvvm.base.BaseViewModel;
import com.svkj.basemvvm.base.MvvmActivity;

import java.util.ArrayList;

import app.ads.media.AdLoader;
import api.MusicApi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends MvvmActivity implements AppStartPrivacyBuilder.AgreeListener {

    public FragmentManager fragmentManager;
    public HomeFragment homeFragment;
    public MineFragment mineFragment;
    public CategoryFragment categoryFragmentType0,categoryFragmentType1;
    /**
     * The fragment now shown; null until the first switchTab call, which adds a fragment without
     * hiding anything.
     */
    public Fragment currentFragment = null;

    public final static int DEFAULT_TAB = 0;
    /**
     * Clears AppFirst with a synchronous commit so the consent does not show again, then loads the
     * same ad that initView loads on later launches.
     */
    @Override
    public void agree() {
        SharedPreferences spf = getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putBoolean("AppFirst", false);
        editor.commit();
        AdLoader.getInstance().loadInnerAdThrottled(this, 3, "首页点击tab插屏1", null);
    }

    /**
     * AppFirst stays true here, so the consent is shown again on the next launch.
     */
    @Override
    public void disagree() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Starting at 0 makes the first back press always count as more than 2000 ms after the last
     * one.
     */
    public long lastBackPressTime = 0;

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public BaseViewModel initViewModel() {
        return createViewModel(MainActivityViewModel.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    public ArrayList<TextView> tabViews = new ArrayList<>();

    @Override
    public void initView() {
        EventBus.getDefault().register(this);

        // The order must match switchTab's positions: 0 home, 1 category type 0, 2 category type
        // 1, 3 mine.
        tabViews.add(((ActivityMainBinding) binding).tvHome);
        tabViews.add(((ActivityMainBinding) binding).tvCategory);
        tabViews.add(((ActivityMainBinding) binding).tvCategoryOther);
        tabViews.add(((ActivityMainBinding) binding).tvMine);

        fragmentManager = getSupportFragmentManager();

        // For tab t the ad call gets t + 3 and the name suffix t + 1; for example, tab 2 gives 5
        // and "首页点击tab插屏3".
        createViewModel(MainActivityViewModel.class).tabSelection.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer tab) {
                switchTab(tab);
                AdLoader.getInstance().loadInnerAdThrottled(MainActivity.this, tab + 3, "首页点击tab插屏" + (tab + 1), null);
            }
        });

        // With currentFragment null, this adds the home fragment directly; this call loads no ad,
        // the startup ad comes from the branch below.
        switchTab(DEFAULT_TAB);

        SharedPreferences spf = getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE);
        boolean isFirst = spf.getBoolean("AppFirst", true);

        // On the first launch the consent is shown, and this ad waits until agree() clears AppFirst.
        if (!isFirst){
            // isFirst is true only while AppFirst is unset, so this runs on every launch after
            // agree() has stored false.
            AdLoader.getInstance().loadInnerAdThrottled(this, 3, "首页点击tab插屏1", null);
        } else {
            new AppStartPrivacyBuilder(this, this).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EB_ClickEvent event) {
        // The ad handling runs only when both flags are true.
        if (event.clickEvent && event.clickFromAdd) {
            onAdClicked();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EB_BackToFront backEvent) {
        // Only launcherType 1 loads this ad, and it uses loadInnerAd rather than the throttled
        // call used for tabs.
        if (backEvent.launcherType == 1) {
            AdLoader.getInstance().loadInnerAd(MainActivity.this, 7, "后台切前台插屏", null);
        }
    }
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() returning the newest intent while this activity is reused.
        setIntent(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // A first press at time t records t and shows a toast; a second press at t + 1500
                // gives 1500, which is not over 2000, so the activity finishes and System.exit(0)
                // ends the process. Both paths return true to consume the key.
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    lastBackPressTime = System.currentTimeMillis();
                    MusicApi.showToast(this, "再点一次退出应用");
                    return true;
                } else {
                    finish();
                    System.exit(0);
                    return true;
                }
            }
            return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onDestroy() {
        // Matches the register call in initView so EventBus stops holding this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    /**
     * position must be 0 to 3, since tabViews.get(position) runs before the switch and throws for
     * any other index. Both category tabs share the CategoryFragment class but are separate cached
     * instances with type 0 and type 1 arguments.
     */
    public final void switchTab(int position) {
        Fragment fragment = null;
        //重置按钮为未选中状态
        for (int i = 0; i < tabViews.size(); i++) {
            // Every label is reset first, so exactly the selected label ends up bold.
            tabViews.get(i).setTypeface(null, Typeface.NORMAL);
        }
        //将点中的按钮设置为选中状态
        tabViews.get(position).setTypeface(null, Typeface.BOLD);
            switch (position) {
                case 0:
                    if (homeFragment == null)
                        homeFragment = new HomeFragment();

                    fragment = homeFragment;
                    break;
                case 1:
                    if (categoryFragmentType0 == null)
                        categoryFragmentType0 = new CategoryFragment();
                    //put Bundle to CategoryFragment
                    Bundle bundle = new Bundle();
                    bundle.putInt("type",0);
                    categoryFragmentType0.setArguments(bundle);
                    fragment = categoryFragmentType0;
                    break;
                case 2:
                    if (categoryFragmentType1 == null)
                        categoryFragmentType1 = new CategoryFragment();
                    //put Bundle to CategoryFragment
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("type",1);
                    categoryFragmentType1.setArguments(bundle1);
                    fragment = categoryFragmentType1;
                    break;
                case 3:
                    if (mineFragment == null)
                        mineFragment = new MineFragment();
                    fragment = mineFragment;
                    break;
            }

        if (fragment == null) return;

        // Selecting the tab already shown matches neither branch and changes no fragment.
        if(currentFragment != null && currentFragment != fragment){//切换Fragment
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            // Both CategoryFragment instances are added under the same tag, the simple class name,
            // so isAdded() is what tells them apart here.
            if(fragment.isAdded()) {
                // commitAllowingStateLoss lets a tab switch go through even after the activity
                // state has been saved.
                transaction.hide(currentFragment).show(fragment).commitAllowingStateLoss();
            } else {
                transaction.hide(currentFragment).add(R.id.fl, fragment,fragment.getClass().getSimpleName()).commitAllowingStateLoss();
            }
            currentFragment = fragment;
        }else if (null == currentFragment){
            // The first fragment is added with plain commit(), without hiding another.
            fragmentManager.beginTransaction().add(R.id.fl, fragment,fragment.getClass().getSimpleName()).commit();
            currentFragment = fragment;
        }
    }

}
