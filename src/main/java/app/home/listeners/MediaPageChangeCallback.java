/*
 * Runs each page change of the media ViewPager2. It records the new position on the MediaFragment
 * and its adapter, and it starts the feed ad and video of a cached child page. It also requests
 * the next page at the last item, prepares the next video's URL, and reports a view or releases
 * the players. MediaDataCallback and MediaRefreshListener share mediaList, page and noMoreData
 * with it.
 */
package app.home.listeners;

import android.text.TextUtils;

import androidx.viewpager2.widget.ViewPager2;

import cn.jzvd.Jzvd;

import com.midezo.music.qipao.MyApplication;
import com.midezo.music.qipao.R;
import com.midezo.music.qipao.bean.MediaDetailsInfo;
import com.midezo.music.qipao.ui.home.MediaChildAdFragment;
import com.midezo.music.qipao.ui.home.MediaFragment;
import com.midezo.music.qipao.widget.MyVideoPlayer;

import api.MusicApi;

import n.h.a.e_2;
import n.h.a.f_2;

public class MediaPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final MediaFragment fragment;

    public MediaPageChangeCallback(MediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);

        // pageChangeCount grows only on a real position change, so re-selecting the same page leaves
        // it as is.
        if (fragment.currentPosition != position) fragment.pageChangeCount++;

        // Must come after the comparison above, which reads the previous position.
        fragment.currentPosition = position;

        // 播放当前页
        if (fragment.adapter.fragmentCache.containsKey(position) && fragment.adapter.fragmentCache.get(position) != null) {
            System.out.println("play===========:");
            // Only a page whose child fragment is already in fragmentCache gets its feed ad and
            // autoplay here.
            MediaChildAdFragment child = fragment.adapter.fragmentCache.get(position);
            assert child != null;
            System.out.println("ADSDK 播放play currentPosition:" + child.currentPosition + ",position=" + child.position);
            child.showFeedAd();
            MediaDetailsInfo info = child.mediaInfo;
            // Autoplay needs media info, a created root view, layout type 0 and contentType 0.
            if (info != null && child.rootView != null && info.getLayoutType() == 0 && child.contentType == 0) {
                System.out.println("播放startVideo");
                ((MyVideoPlayer) child.findViewById(R.id.video_player)).setUp(child.mediaInfo.getMovUrl(), child.mediaInfo.getTitle(), 0);
                ((MyVideoPlayer) child.findViewById(R.id.video_player)).startVideo();
            }
        }

        fragment.adapter.currentPosition = position;
        System.out.println("onPageSelected===" + position);

        // 触底
        if (fragment.currentPosition == fragment.mediaList.size() - 1) {
            if (fragment.categoryId != -1 && !fragment.noMoreData && fragment.page != -1) {
                fragment.page++;
                MediaFragment.loadMedia(fragment);
            }
        }

        //预加载
        if (position + 1 < fragment.mediaList.size() && fragment.mediaList.get(position + 1).getLayoutType() == 0) {
            String url = fragment.mediaList.get(position + 1).getMovUrl();
            if (!TextUtils.isEmpty(url)&&url.startsWith("http")) {
                f_2 proxy = MyApplication.getProxy(fragment.getActivity());
                url = proxy.c(fragment.mediaList.get(position + 1).getMovUrl(), false);
                if (null == proxy.i.b_3.get(url)) {
                    proxy.i.a.execute(new e_2(proxy, fragment.mediaList.get(position + 1).getMovUrl(), 10, url));
                }
            }
        }

        // 上传浏览数据
        if (fragment.mediaList.get(position).getLayoutType() == 0) {
            // View reports go out only for layout type 0 items; other pages release the players instead.
            MusicApi.reportView(fragment.mediaType + "", fragment.mediaList.get(position).getId());
        } else {
            // A page of any other layout type stops every video player, so a video from the
            // previous page does not keep playing.
            Jzvd.releaseAllVideos();
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
    }
}
