package com.midezo.music.qipao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hhjz.adlib.HHADSDK;
import com.midezo.music.qipao.bean.ImageListBean;
import com.midezo.music.qipao.bean.MediaDetailsInfo;
import com.midezo.music.qipao.bean.VideoListBean;
import com.midezo.music.qipao.ui.MainActivity;
import com.midezo.music.qipao.ui.home.CategoryChildFragment;
import com.midezo.music.qipao.ui.home.CategoryFragment;
import com.midezo.music.qipao.ui.home.MediaChildAdFragment;
import com.midezo.music.qipao.ui.home.MediaDetailsActivity;
import com.midezo.music.qipao.ui.home.MediaFragment;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import api.MusicApi;
import app.music.net.callback.ResultCallback;
import cn.jzvd.Jzvd;
import n.h.a.f_2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.MusicServer;

/** Jobs 8-9: wallpaper categories, details pager and its actions, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    @Before
    public void setUp() throws Exception {
        System.setProperty("music.api.url", MusicServer.start());
        // A signed-in device: the token goes along as the authorization header
        RuntimeEnvironment.getApplication().getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit()
                .putString("token", "token-12345678").putString("userId", "12345678").putBoolean("AppFirst", false).commit();
        MyApplication.userId = "12345678";
        HHADSDK.calls.clear();
        HHADSDK.userInfo = new HHADSDK.UserInfo();
    }

    @After
    public void tearDown() {
        MusicServer.stop();
        HHADSDK.userInfo = new HHADSDK.UserInfo();
    }

    static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 150 && !cond.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cond.getAsBoolean());
    }

    static void refresh(SwipeRefreshLayout layout) throws Exception {
        // What a pull does at its end: the layout calls its refresh listener
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
    }

    static CategoryChildFragment child(CategoryFragment f, int i) {
        return (CategoryChildFragment) f.pagerAdapter.fragments.get(i);
    }

    @Test
    public void categoryTabsPageTheGridAndOpenDetails() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tv_category).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CategoryFragment videos = activity.categoryFragmentType0;
        assertEquals(8, videos.tabLayout.getTabCount());
        CategoryChildFragment first = child(videos, 0);
        waitFor(() -> first.mediaList.size() == 12);
        RecyclerView grid = first.recyclerView;
        assertEquals("简约 1", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("11", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_like_count)).getText().toString());

        // The end of the grid loads page 2 of the same type (videos), the last one
        MusicServer.requests.clear();
        grid.scrollBy(0, 20000);
        waitFor(() -> first.mediaList.size() == 15);
        assertEquals("[play/getVideo]", MusicServer.requests.toString());
        grid.scrollBy(0, 20000);
        shadowOf(Looper.getMainLooper()).idle();
        TextView footer = grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.tv_load);
        assertEquals("没有更多数据啦", footer.getText().toString());
        assertEquals(1, MusicServer.requests.size());

        // Refresh reloads page 1
        refresh(first.swipeRefreshLayout);
        waitFor(() -> first.mediaList.size() == 12 && !first.swipeRefreshLayout.isRefreshing());

        // Another tab loads the category inner ad and its own category
        videos.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(HHADSDK.calls.contains("loadInner cp8 壁纸分类切换tab插屏"));
        CategoryChildFragment second = child(videos, 1);
        waitFor(() -> second.mediaList.size() == 6);
        assertEquals("炫酷 1", second.mediaList.get(0).title);

        // Tapping an item opens its details
        second.recyclerView.getChildAt(2).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("position", -1));
        assertEquals(0, next.getIntExtra("type", -1));

        // The picture tab: nine categories of pictures
        activity.findViewById(R.id.tv_category_other).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CategoryFragment pictures = activity.categoryFragmentType1;
        assertEquals(9, pictures.tabLayout.getTabCount());
        waitFor(() -> child(pictures, 0).mediaList.size() == 12);
        assertTrue(MusicServer.requests.contains("play/getPhoto"));
    }

    // Page 1 of a category as the grid gets it
    static ArrayList<MediaDetailsInfo> page1(int type) throws Exception {
        ArrayList<MediaDetailsInfo> list = new ArrayList<>();
        MusicApi.loadMediaList(type, 1, 1, new ResultCallback() {
            public void onSuccess(Object r) {
                list.addAll(type == 0 ? ((VideoListBean) r).getList() : ((ImageListBean) r).getPhotoList());
            }

            public void onError(String c, String m, String e) {
            }
        });
        waitFor(() -> list.size() == 12);
        return list;
    }

    static MediaDetailsActivity details(int type, ArrayList<MediaDetailsInfo> list, int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaDetailsActivity.class).putExtra("type", type)
                .putExtra("list", list).putExtra("position", position).putExtra("page", 1).putExtra("categoryId", 1);
        MediaDetailsActivity activity = Robolectric.buildActivity(MediaDetailsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void detailsPagerPlaysPreloadsReportsLikesAndPages() throws Exception {
        ArrayList<MediaDetailsInfo> list = page1(0);
        MediaFragment media = details(0, list, 1).mediaFragment;
        assertEquals(1, media.viewPager2.getCurrentItem());
        MediaChildAdFragment page = media.adapter.fragmentCache.get(1);
        assertEquals(list.get(1).movUrl, page.videoPlayer.jzDataSource.getCurrentUrl());
        assertEquals(Jzvd.STATE_PREPARING, page.videoPlayer.state);
        assertEquals("简约 2", ((TextView) page.rootView.findViewById(R.id.media_name)).getText().toString());
        // The next video's first part is preloaded; the shown page is reported
        f_2 proxy = MyApplication.getProxy(RuntimeEnvironment.getApplication());
        waitFor(() -> proxy.i.b_3.containsKey(list.get(2).movUrl));
        waitFor(() -> MusicServer.watchHistory.contains("12345678,0," + list.get(1).id));

        // Like and unlike follow the backend's answer
        TextView count = page.rootView.findViewById(R.id.media_like_count);
        View heart = page.rootView.findViewById(R.id.collect_state);
        assertEquals("12", count.getText().toString());
        page.rootView.findViewById(R.id.collect).performClick();
        waitFor(() -> "13".equals(count.getText().toString()));
        assertTrue(heart.isSelected());
        assertEquals("点赞成功！", ShadowToast.getTextOfLatestToast());
        page.rootView.findViewById(R.id.collect).performClick();
        waitFor(() -> "12".equals(count.getText().toString()));
        assertFalse(heart.isSelected());

        // The last item loads page 2
        media.viewPager2.setCurrentItem(11, false);
        waitFor(() -> media.mediaList.size() == 15);
        assertEquals(15, media.adapter.getItemCount());
        waitFor(() -> MusicServer.watchHistory.contains("12345678,0," + list.get(11).id));

        // Pull to refresh reloads page 1
        media.viewPager2.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        refresh(media.swipeRefreshLayout);
        waitFor(() -> media.mediaList.size() == 12 && !media.swipeRefreshLayout.isRefreshing());

        // A refused like leaves heart and count as they are
        MediaChildAdFragment shown = media.adapter.fragmentCache.get(media.viewPager2.getCurrentItem());
        TextView shownCount = shown.rootView.findViewById(R.id.media_like_count);
        String before = shownCount.getText().toString();
        MusicServer.catalogue.clear();
        shown.rootView.findViewById(R.id.collect).performClick();
        waitFor(() -> "操作失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, shownCount.getText().toString());
        assertFalse(shown.rootView.findViewById(R.id.collect_state).isSelected());
    }
}
