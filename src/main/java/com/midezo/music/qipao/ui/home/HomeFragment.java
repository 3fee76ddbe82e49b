/*
 * Home screen fragment built on MvvmFragment. initView lists the titles through RingAdapter, and a
 * tap on a title opens RingListActivity for that title. It also routes taps on the title text and
 * the banner to separate listener classes, then checks for the storage read permission. When the
 * permission is missing, a tip dialog asks for it. The permission result is checked against the
 * actual permission state, and once read access is granted the adapter is told to load music.
 */
package com.midezo.music.qipao.ui.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.midezo.music.qipao.R;
import com.midezo.music.qipao.adapter.RingAdapter;
import com.midezo.music.qipao.base.recyclerviewbase.BaseQuickAdapter;
import com.midezo.music.qipao.databinding.FragmentHomeBinding;
import com.svkj.basemvvm.base.BaseViewModel;
import com.svkj.basemvvm.base.MvvmFragment;

import java.util.ArrayList;
import java.util.Arrays;

import api.MusicApi;

import app.ui.dialog.TipDialog;
import app.home.listeners.HomeSearchClickListener;
import app.home.listeners.HomeMineClickListener;

public class HomeFragment extends MvvmFragment<FragmentHomeBinding, HomeFragmentViewModel> {

    /**
     * One section title; a tapped position indexes into this list to pick the title that is passed
     * on.
     */
    public ArrayList<String> titles = new ArrayList<>(Arrays.asList("本地音乐"));
    public RingAdapter ringAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData() {

    }

    @Override
    public BaseViewModel createViewModel() {
        // The view model comes from the base class's obtainViewModel, keyed by
        // HomeFragmentViewModel.
        return obtainViewModel(HomeFragmentViewModel.class);
    }

   
    @Override
    public void initView(View view) {
        System.out.println("onCreate=============");
        binding.listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ringAdapter = new RingAdapter(titles);

        binding.listView.setAdapter(ringAdapter);
        ringAdapter.onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The section's more link (ll_more / tv_more) opens the whole list under its title.
                Intent intent = new Intent(getActivity(), RingListActivity.class);
                // Position is a row index in titles; the list has one entry, so the only valid
                // position is 0.
                intent.putExtra("title", titles.get(position));
                startActivity(intent);
            }
        };

        binding.tvTitle.setOnClickListener(new HomeSearchClickListener(this));
        binding.ivBanner.setOnClickListener(new HomeMineClickListener(this));
        // Without the read permission the tip asks for it; the grant loads the section.
        ensureStoragePermission();

    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public boolean isLazyLoad() {
        // False, so the base class does not defer loading until the fragment becomes visible.
        return false;
    }

    @Override
    public void initObserver() {

    }

    /**
     * Returns true when the read permission is already held. Otherwise it shows the tip and
     * returns false at once, without waiting for the user. initView ignores the return value.
     */
    public boolean ensureStoragePermission() {
        if (getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            new TipDialog(getActivity()).showTip("提示", "请先同意媒体文件读写权限，用于扫描本地音乐文件", new TipDialog.TipCallback() {
                @Override
                public void onConfirm() {
                    // Asks for both write and read access with code 10001; because the fragment's
                    // own requestPermissions is called, the result comes back to this fragment's
                    // onRequestPermissionsResult.
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 10001);
                }
            });
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        System.out.println("DEVTAG========权限回调");
        // The request code and grantResults are not used; the decision rests only on whether read
        // access is now held, so a denial shows the settings hint.
        if (getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            MusicApi.showToast(getActivity(), "拒绝后请前往设置中同意应用文件访问权限");
            return;
        } else {
            System.out.println("DEVTAG========权限回调 同意权限");
            // Posting to the list view runs loadMusic(0) on the UI thread after this callback has
            // returned.
            binding.listView.post(new Runnable() {
                @Override
                public void run() {
                    ringAdapter.loadMusic(0);
                }
            });
        }
    }
}
