/*
 * Pages vertically through a list of media items in a ViewPager2 and offers buttons that set the
 * current item as desktop or lock-screen wallpaper. onCreateView reads the arguments from
 * MediaDetailsActivity, sets up the adapter and passes this fragment to MediaRefreshListener and
 * MediaPageChangeCallback. loadMedia passes it to MediaDataCallback for a MusicApi list request.
 * The button handler checks permissions, then hands a SetOperationBean to the host activity, which
 * must implement SetOperationCallback. onPause releases every video player and onResume restarts
 * the cached current page's video.
 */
package com.midezo.music.qipao.ui.home;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;

import com.midezo.music.qipao.R;
import com.midezo.music.qipao.adapter.MediaAdFragmentAdapter;
import com.midezo.music.qipao.bean.MediaDetailsInfo;
import com.midezo.music.qipao.bean.SetOperationBean;
import com.midezo.music.qipao.widget.MyVideoPlayer;

import api.MusicApi;

import java.util.ArrayList;

import app.music.callback.SetOperationCallback;
import app.home.listeners.MediaDataCallback;
import app.home.listeners.MediaPageChangeCallback;
import app.home.listeners.MediaRefreshListener;

public class MediaFragment extends PermissionFragment {
    public int mediaType;
    public int categoryId;
    public Unbinder unbinder;
    public MediaAdFragmentAdapter adapter;
    @BindView(R.id.viewPager2)
    public ViewPager2 viewPager2;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_setDeskTop)
    public TextView tv_setDeskTop;
    @BindView(R.id.v_wallpaper_bg)
    public View setWallpaperBg;
    public ArrayList<MediaDetailsInfo> mediaList = new ArrayList<>();
    /**
     * Index into mediaList of the shown page; it starts from the "position" argument and indexes
     * the list in clickView and onResume.
     */
    public int currentPosition = 0;
    public boolean noMoreData = false;
    public int page = -1;
    public int pageChangeCount = 0;

    /**
     * Static so the listeners and callbacks holding this fragment can trigger a reload. A
     * categoryId of -1 only stops the refresh spinner and sends no request; the default read from
     * the arguments is 0, so only an explicit -1 skips.
     */
    public static void loadMedia(final MediaFragment fragment) {
        if (fragment.categoryId == -1) {
            fragment.swipeRefreshLayout.setRefreshing(false);
            return;
        }
        MusicApi.loadMediaList(fragment.mediaType, fragment.page, fragment.categoryId, new MediaDataCallback(fragment));
    }

    @OnClick({R.id.tv_setDeskTop, R.id.tv_setLock})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.tv_setDeskTop:
                // When a permission is missing, checkStoragePermission has already shown its
                // dialog, so the tap does nothing more and the user must tap again after granting.
                if (!checkStoragePermission()) return;
                MediaDetailsInfo bean = mediaList.get(currentPosition);
                if (checkStoragePermission()) {
                    ((SetOperationCallback) getActivity()).onOperationSet(new SetOperationBean(bean.getId(), bean.getImgUrl(), 6, mediaType));
                }
                // The report is sent right after the operation is handed over, with mediaType
                // turned into a string, whatever the outcome of that operation.
                MusicApi.reportWallpaperSet(mediaType + "", mediaList.get(currentPosition).getId());
                break;
            case R.id.tv_setLock:
                if (!checkStoragePermission()) return;
                // Lock-screen setting needs both storage access and permission to write system
                // settings; the second check opens the system screen itself and returns false.
                if (!checkWriteSettingsPermission()) return;
                ((SetOperationCallback) getActivity()).onOperationSet(new SetOperationBean(mediaList.get(currentPosition).getId(), mediaList.get(currentPosition).getImgUrl(), 7, 0));
                break;
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_media, null);
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            // As in the activity, "type" and "position" are unboxed and must be present; page
            // defaults to -1 and categoryId to 0.
            mediaType = (int) getArguments().get("type");
            mediaList = (ArrayList<MediaDetailsInfo>) getArguments().get("list");
            currentPosition = (int) getArguments().get("position");
            page = getArguments().getInt("page", -1);
            categoryId = getArguments().getInt("categoryId");
        }
        // mediaType 0 gets the dynamic-wallpaper label and a selected background; any other value
        // gets the static label.
        tv_setDeskTop.setText(mediaType == 0 ? "设为动态壁纸" : "设为静态壁纸");
        setWallpaperBg.setSelected(mediaType == 0);
        swipeRefreshLayout.setOnRefreshListener(new MediaRefreshListener(this));
        adapter = new MediaAdFragmentAdapter(getActivity(), this, mediaList, mediaType);
        // Keeps three pages on each side of the current one alive, so neighbouring fragments stay
        // in the adapter's fragmentCache.
        viewPager2.setOffscreenPageLimit(3);
        viewPager2.setAdapter(adapter);
        viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        viewPager2.registerOnPageChangeCallback(new MediaPageChangeCallback(this));
        // Set after the adapter is attached; false jumps straight to the starting item without a
        // scroll animation.
        viewPager2.setCurrentItem(currentPosition, false);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops every player when the screen leaves the foreground; onResume starts the current
        // page's video again.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0) {
            if (permissions.length != 0) {
                // Only the first grant result is checked; a denial shows a toast and opens this
                // app's details page in system settings in a new task.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getActivity(), "获取权限失败，请允许存储权限后再试", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                    intent.setData(uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restart playback of the current page when it shows a video
        // Only a page whose fragment is already held in the adapter's fragmentCache can be
        // restarted.
        if (adapter.fragmentCache.containsKey(currentPosition) && adapter.fragmentCache.get(currentPosition) != null) {
            MediaChildAdFragment fragment = adapter.fragmentCache.get(currentPosition);
            MediaDetailsInfo info = fragment.mediaInfo;
            // Playback restarts only when the page has its info and root view, a layout type of 0
            // and a content type of 0 (video).
            if (info != null && fragment.rootView != null && info.getLayoutType() == 0 && fragment.contentType == 0) {
                ((MyVideoPlayer) fragment.findViewById(R.id.video_player)).setUp(fragment.mediaInfo.getMovUrl(), fragment.mediaInfo.getTitle(), 0);
                ((MyVideoPlayer) fragment.findViewById(R.id.video_player)).startVideo();
            }
        }
    }
}
