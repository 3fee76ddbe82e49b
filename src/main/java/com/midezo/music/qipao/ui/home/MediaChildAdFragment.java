/*
 * One page of a media detail pager, which shows a single item with its like, share, set and
 * download actions and may show a feed ad. onCreateView reads the item, its position and display
 * data from the arguments and inflates the video layout for contentType 0 or the audio layout
 * otherwise. For ordinary items, those with layoutType 0, it sets up the player or cover image,
 * the title, the like state and the action buttons. For every item it loads the round avatar and
 * the formatted like count. Tapped actions go either to MusicApi.likeMedia or, as a
 * SetOperationBean, to the hosting activity, which must implement SetOperationCallback. The
 * storage and write-settings checks come from PermissionFragment.
 */
package com.midezo.music.qipao.ui.home;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.midezo.music.qipao.R;
import com.midezo.music.qipao.bean.MediaDetailsInfo;
import com.midezo.music.qipao.bean.SetOperationBean;
import com.midezo.music.qipao.widget.MyVideoPlayer;
import com.hhjz.adlib.HHADSDK;
import com.hhjz.adlib.adUtils.interceptors.ADSDKListener;

import api.MusicApi;
import app.ads.media.AdLoader;
import app.music.callback.SetOperationCallback;
import app.home.listeners.MediaLikeCallback;

public class MediaChildAdFragment extends PermissionFragment {
    public Context context;
    public int contentType = 0;

    public MyVideoPlayer videoPlayer;
    public MediaDetailsInfo mediaInfo;
    public int position = 0;
    /**
     * The pager position that should start playing on creation; -1, the default, means none.
     */
    public int currentPosition = -1;

    /**
     * Ad spacing from the server; it stays -1, which disables ads, unless the server value is
     * present.
     */
    public int feedAdIndex = -1;

    public ImageView avatarView;
    public String iconUrl;
    public String likeCount;
    public TextView likeCountView;

    public View rootView;
    public FrameLayout adContainer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.ALL;
        Priority priority = Priority.HIGH;

        if (getArguments() != null) {
            contentType = getArguments().getInt("type");
            // The "data" argument is required: mediaInfo is read at the layoutType check below
            // with no null test.
            mediaInfo = (MediaDetailsInfo) getArguments().get("data");
            position = getArguments().getInt("position");
            currentPosition = getArguments().getInt("currentPosition", -1);
            iconUrl = getArguments().getString("iconUrl");
            likeCount = getArguments().getString("likeCount");
        }
        // Content type 0 uses the video layout; any other value uses the audio layout, and the
        // branches below look up views from that layout.
        int layoutId = contentType == 0 ? R.layout.media_child_fragment : R.layout.media_child_audio_fragment;
        rootView = inflater.inflate(layoutId, null);
        adContainer = rootView.findViewById(R.id.ad_container);
        context = getActivity();

        if (mediaInfo.getLayoutType() == 0) {
            if (contentType == 0) {
                videoPlayer = (MyVideoPlayer) findViewById(R.id.video_player);
                videoPlayer.setCoverImageUrl(mediaInfo.getVisitUrl());
                // Autoplay only happens on the page whose position matches currentPosition;
                // resetting it to -1 keeps this instance from treating itself as the start page
                // again.
                if (currentPosition == position) {
                    videoPlayer.setUp(mediaInfo.getMovUrl(), mediaInfo.getTitle(), 0);
                    videoPlayer.startVideo();
                    currentPosition = -1;
                }
            } else {
                // Audio pages show the item's image in R.id.avatar, with the default cover shown
                // while loading and on error.
                int coverPlaceholder = com.svkj.basemvvm.R.drawable.ic_ring_default_cover;
                RequestOptions coverOptions = new RequestOptions().centerCrop()
                    .placeholder(coverPlaceholder)
                    .error(coverPlaceholder)
                    .priority(priority)
                    .diskCacheStrategy(diskCacheStrategy);
                Glide.with(context)
                    .asBitmap()
                    .load(mediaInfo.getImgUrl())
                    .apply(coverOptions)
                    .into((ImageView) findViewById(R.id.avatar));
            }
            if (!TextUtils.isEmpty(mediaInfo.getTitle())) {
                ((TextView) rootView.findViewById(R.id.media_name)).setText(mediaInfo.getTitle());
            }

            // The collect view's selected state mirrors whether the item is already liked.
            findViewById(R.id.collect_state).setSelected(mediaInfo.isLike());
            bindClickListener(R.id.collect);
            bindClickListener(R.id.share);
            bindClickListener(R.id.upload);
            bindClickListener(R.id.download);
        }

        String feedIndex = HHADSDK.getServerValueByKey(getActivity(), "wallpaperScrollFeedIndex");
        System.out.println("ADSDK GET wallpaperScrollFeedIndex:" + feedIndex);
        if (!TextUtils.isEmpty(feedIndex)) {
            // A non-numeric server value makes parseInt throw NumberFormatException here.
            feedAdIndex = Integer.parseInt(feedIndex);
        }
        // The first page's ad is asked for once the index above is known
        if (position == 0) {
            // Only page 0 asks for an ad here, and it passes showFeedAd's test only when
            // feedAdIndex is 1: with 1, (0+1) % 1 is 0 and the ad loads; with 3, 1 % 3 is 1 and
            // nothing loads.
            showFeedAd();
        }

        avatarView = (ImageView) findViewById(R.id.media_avatar);
        int headPlaceholder = com.svkj.basemvvm.R.drawable.pic_head_default;
        RequestOptions avatarOptions = new RequestOptions().centerCrop()
            .placeholder(headPlaceholder)
            .error(headPlaceholder)
            .priority(priority)
            .diskCacheStrategy(diskCacheStrategy)
            .transform(new CircleCrop());
        // The avatar is circle-cropped, with the default head image shown while loading and on
        // error.
        Glide.with(getContext()).asBitmap().load(iconUrl).apply(avatarOptions).into(avatarView);

        likeCountView = (TextView) findViewById(R.id.media_like_count);
        likeCountView.setText(formatLikeCount(likeCount));
        return rootView;
    }

    /**
     * The like count as shown: empty is "0", below 10000 as it is ("12"), from 10000 on in units of
     * 10000 with one decimal and "w" ("1.2w"). A non-numeric value throws NumberFormatException.
     */
    public static String formatLikeCount(String count) {
        if (TextUtils.isEmpty(count)) return "0";
        long n = Long.parseLong(count);
        return n < 10000 ? String.valueOf(n) : MusicApi.intToCountString(n, 10000.0, 1) + "w";
    }

    /**
     * Loads an ad into ad_container when feedAdIndex is positive and position + 1 is a multiple of
     * it; with feedAdIndex 5, positions 4, 9 and 14 qualify. The listener's callbacks are empty,
     * so ad errors and skips do not change the page.
     */
    public final void showFeedAd() {
        System.out.println("ADSDK SHOW FEED\twallpaperScrollFeedIndex=" + feedAdIndex + ",position=" + position + ",wallpaperScrollFeedIndex=" + feedAdIndex);
        if (feedAdIndex > 0 && (position + 1) % feedAdIndex == 0) {
            AdLoader.getInstance().loadFeedAd(getActivity(), adContainer, 3, "壁纸详情页信息流",
                new ADSDKListener() {
                    @Override
                    public void error(int code, String msg) {

                    }

                    @Override
                    public void show() {

                    }

                    @Override
                    public void success() {

                    }

                    @Override
                    public void skip() {

                    }
                });
        }
    }

    /**
     * Inner handler, so it reads the enclosing fragment's current mediaInfo and contentType when a
     * tap happens.
     */
    public class ClickHandler implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.collect:
                    // Asks for the opposite of the current like state; MediaLikeCallback receives
                    // this fragment.
                    MusicApi.likeMedia(mediaInfo.getId(), !mediaInfo.isLike(), contentType, new MediaLikeCallback(MediaChildAdFragment.this));
                    break;
                case R.id.share:
                    if (!checkStoragePermission()) {
                        return;
                    }
                    // 4 shares the downloaded file (WallpaperDownloader).
                    reportOperation(MediaChildAdFragment.this, mediaInfo, 4, contentType);
                    break;
                case R.id.upload:
                    if (!checkStoragePermission()) {
                        return;
                    }
                    // Upload needs both the storage and the write-settings permission. It builds
                    // its bean directly with 3 and a content type of 0, not through
                    // reportOperation.
                    if (!checkWriteSettingsPermission()) {
                        return;
                    }
                    ((SetOperationCallback) getActivity()).onOperationSet(new SetOperationBean(mediaInfo.getId(), mediaInfo.getImgUrl(), 3, 0));
                    break;
                case R.id.download:
                    if (!checkStoragePermission()) {
                        return;
                    }
                    // 2 saves the downloaded file into the gallery (WallpaperDownloader).
                    reportOperation(MediaChildAdFragment.this, mediaInfo, 2, contentType);
                    break;
                case R.id.btn_set_wallpaper:
                    reportOperation(MediaChildAdFragment.this, mediaInfo, 6, contentType);
                    break;
                case R.id.btn_set_friend:
                    reportOperation(MediaChildAdFragment.this, mediaInfo, 7, contentType);
                    break;
            }
        }
    }

    /**
     * Sends a SetOperationBean with the given operation type and content type to the hosting
     * activity, but only when the storage check passes; otherwise it does nothing. A host that
     * does not implement SetOperationCallback causes a ClassCastException.
     */
    public static void reportOperation(MediaChildAdFragment fragment, MediaDetailsInfo info, int type, int contentType) {
        if (fragment.checkStoragePermission()) {
            ((SetOperationCallback) fragment.getActivity()).onOperationSet(new SetOperationBean(info.getId(), info.getImgUrl(), type, contentType));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the media interface when the view goes away stops playback for this page;
        // audio pages never create a player, so they skip this.
        if (videoPlayer != null) {
            if (videoPlayer.mediaInterface != null) {
                videoPlayer.mediaInterface.release();
            }
        }
    }

    public void bindClickListener(int resId) {
        rootView.findViewById(resId).setOnClickListener(new ClickHandler());
    }

    /**
     * Looks only inside rootView, so it works only after rootView is inflated in onCreateView.
     */
    public final View findViewById(int id) {
        return rootView.findViewById(id);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 is handled. If the first permission was refused, a toast is shown
        // and the app's system settings page opens; the length check keeps grantResults[0] from
        // being read on an empty result.
        if (requestCode == 0) {
            if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), "获取权限失败，请允许存储权限后再试", Toast.LENGTH_SHORT).show();
                //启动当前应用设置页面
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                // NEW_TASK lets the settings page start as its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }
}
