package app.home.listeners;

import com.midezo.music.qipao.bean.ImageListBean;
import com.midezo.music.qipao.bean.MediaDetailsInfo;
import com.midezo.music.qipao.bean.VideoListBean;
import com.midezo.music.qipao.ui.home.MediaFragment;

import app.music.net.callback.ResultCallback;

import java.util.ArrayList;

public class MediaDataCallback implements ResultCallback {
    public final MediaFragment fragment;

    public MediaDataCallback(MediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        // A result arriving during refresh drops the old list, the cached items and position-keyed
        // child fragments, which would otherwise point at the old list.
        if (fragment.swipeRefreshLayout.isRefreshing()) {
            fragment.mediaList.clear();
            fragment.adapter.itemIds.clear();
            fragment.adapter.fragmentCache.clear();
        }
        ArrayList<MediaDetailsInfo> mediaDetailsInfoList = new ArrayList<>();
        // mediaType 0 expects a VideoListBean, otherwise an ImageListBean; noMoreData takes the
        // last-page flag.
        if (fragment.mediaType == 0) {
            VideoListBean videoListBean = (VideoListBean) result;
            if (videoListBean != null) {
                fragment.noMoreData = videoListBean.isLastPage();
                mediaDetailsInfoList = videoListBean.getList();
            }
        } else {
            ImageListBean imageListBean = (ImageListBean) result;
            if (imageListBean != null) {
                fragment.noMoreData = imageListBean.isLastPage();
                mediaDetailsInfoList = imageListBean.getPhotoList();
            }
        }
        if (null != mediaDetailsInfoList && mediaDetailsInfoList.size() > 0) {
            // Always appends; a refresh has cleared mediaList above.
            fragment.mediaList.addAll(mediaDetailsInfoList);
            if (fragment.mediaList != null) {
                fragment.adapter.mediaList = fragment.mediaList;
            }
            fragment.adapter.notifyDataSetChanged();
        }
        // The spinner stops on every success, including an empty page.
        fragment.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onError(String errorCode, String msg, String ext) {
        // Errors only stop the spinner; the list and noMoreData stay unchanged.
        fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
