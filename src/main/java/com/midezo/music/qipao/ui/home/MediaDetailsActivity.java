/*
 * Shows one media item list in a full-screen MediaFragment and carries out the wallpaper
 * operations that fragment asks for. initData copies the intent extras unchanged into the
 * fragment's arguments, adds the fragment to fl_parent and asks AdLoader for an inner ad. The
 * fragment calls back through SetOperationCallback.onOperationSet, which lazily builds a single
 * WallpaperDownloader and starts it with the bean's fields. When a result with request code 1999
 * comes back, the stored operation is started again with recheckMembership set.
 */
package com.midezo.music.qipao.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.midezo.music.qipao.R;
import com.midezo.music.qipao.base.BaseActivity;
import com.midezo.music.qipao.bean.MediaDetailsInfo;
import com.midezo.music.qipao.bean.SetOperationBean;
import com.hhjz.adlib.adUtils.interceptors.ADSDKListener;

import java.util.ArrayList;

import app.ads.media.AdLoader;
import app.ads.media.WallpaperDownloader;
import app.music.callback.SetOperationCallback;

public class MediaDetailsActivity extends BaseActivity implements SetOperationCallback {

    public static final int NO_POSITION = 0;
    public int mediaType;
    public int page;
    public int position;
    public int categoryId;
    public ArrayList<MediaDetailsInfo> mediaList = new ArrayList<>();
    public MediaFragment mediaFragment;
    public WallpaperDownloader operationManager;

    {
        page = -1;
        operationManager = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_media_details;
    }

    @Override
    public void initData() {
        // type and position are unboxed from get(), so when extras exist those keys must hold
        // Integer values; page falls back to -1 and categoryId to 0. With no extras the fragment
        // receives type 0, an empty list, position 0, page -1 and categoryId 0.
        if (getIntent().getExtras() != null) {
            mediaType = (int) getIntent().getExtras().get("type");
            mediaList = (ArrayList<MediaDetailsInfo>) getIntent().getExtras().get("list");
            position = (int) getIntent().getExtras().get("position");
            page = getIntent().getExtras().getInt("page", -1);
            categoryId = getIntent().getExtras().getInt("categoryId");
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        mediaFragment = new MediaFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", mediaType);
        bundle.putSerializable("list", mediaList);
        bundle.putInt("position", position);
        bundle.putInt("page", page);
        bundle.putInt("categoryId", categoryId);
        mediaFragment.setArguments(bundle);
        // The fragment is tagged with its simple class name, "MediaFragment".
        transaction.add(R.id.fl_parent, mediaFragment, mediaFragment.getClass().getSimpleName()).commit();

        AdLoader.getInstance().loadInnerAd(this, 9, "壁纸详情弹窗", null);
    }

    @OnClick(R.id.ll_back)
    public void onclickBack(View view) {
        this.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Retry the pending operation after returning from the screen opened with request code 1999
        if (requestCode == 1999)
            if (operationManager != null)
                if (!TextUtils.isEmpty(operationManager.title) && !TextUtils.isEmpty(operationManager.url)) {
                    // The flag is set before start() so the restarted run sees it; the same title,
                    // url, type and mode are passed back in.
                    operationManager.recheckMembership = true;
                    operationManager.start(operationManager.title, operationManager.url, operationManager.type, operationManager.mode);
                }
    }

    @Override
    public void onOperationSet(SetOperationBean bean) {
        // Built once and then reused, so the listener below is attached only on the first call and
        // later operations share it.
        if (operationManager == null) {
            operationManager = new WallpaperDownloader(this);
            operationManager.listener = new ADSDKListener() {
                @Override
                public void success() {
                    // Both success() and error() lead to download(), so an error reported to the
                    // listener still ends in a download.
                    operationManager.download();
                }

                @Override
                public void error(int code, String msg) {
                    operationManager.download();
                }

                @Override
                public void show() {
                }

                @Override
                public void skip() {
                }
            };
        }
        // Each call replaces the previous start arguments with the bean's resourceId, path,
        // operationType and mediaType.
        operationManager.start(bean.resourceId, bean.path, bean.operationType, bean.mediaType);
    }
}
