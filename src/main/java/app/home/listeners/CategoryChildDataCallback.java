/*
 * Turns a media-list response into rows for a CategoryChildFragment. The fragment's contentType
 * decides whether the result is read as a video page or an image page, and that page's last-page
 * flag goes to fragment.noMoreData. The rows then either replace or extend the adapter's datas.
 * The replace flag is fixed for each instance, so a reload and a load-more use separate callbacks.
 */
package app.home.listeners;

import com.midezo.music.qipao.bean.ImageListBean;
import com.midezo.music.qipao.bean.MediaDetailsInfo;
import com.midezo.music.qipao.bean.VideoListBean;
import com.midezo.music.qipao.ui.home.CategoryChildFragment;

import app.music.net.callback.ResultCallback;

import java.util.ArrayList;

public class CategoryChildDataCallback implements ResultCallback {
    public final CategoryChildFragment fragment;
    public final boolean replace;

    public CategoryChildDataCallback(CategoryChildFragment fragment, boolean replace) {
        this.fragment = fragment;
        this.replace = replace;
    }

    @Override
    public void onSuccess(Object result) {
        // Starts as an empty list, so a null result of either type adds nothing; if a getter
        // returns null, the size check below covers it.
        ArrayList<MediaDetailsInfo> mediaDetailsInfoList = new ArrayList<>();

        // contentType 0 casts the result to VideoListBean and any other value to ImageListBean; a
        // result of the other type throws ClassCastException.
        if (fragment.contentType == 0) {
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
            if (replace) {
                fragment.adapter.datas.clear();
                fragment.adapter.datas.addAll(mediaDetailsInfoList);
                fragment.adapter.notifyDataSetChanged();
            } else {
                fragment.adapter.datas.addAll(mediaDetailsInfoList);
                fragment.adapter.notifyDataSetChanged();
            }
            // Set only after rows were added: 4 shows "没有更多数据啦" under the last page, 3 hides
            // the footer.
            fragment.adapter.loadState = fragment.noMoreData ? 4 : 3;
        }
        // The spinner stops even when the page came back empty, so the refresh indicator is not
        // left running.
        fragment.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onError(String errorCode, String msg, String ext) {
        // Errors stop the spinner and leave the list and noMoreData as they were; a failed page
        // after the first is asked for again on the next load-more, not skipped
        fragment.swipeRefreshLayout.setRefreshing(false);
        if (fragment.page > 1) {
            fragment.page -= 1;
        }
    }
}
