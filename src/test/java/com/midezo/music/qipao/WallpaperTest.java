/*
 * Robolectric tests of the wallpaper screens, run against MusicServer with a signed-in user
 * 12345678 saved in preferences. They cover category grids (paging, refresh, tab ads, opening
 * details), the MediaDetailsActivity pager (playing, preloading, watch reports, likes, paging),
 * picture actions (permission tips, reward ads, download, desktop and lock wallpaper, share) and
 * the video live wallpaper. The static helpers idle the main looper, wait for answers from OkHttp
 * threads, fire a pull-to-refresh and read text. clearFileProviderRoots is public, so other tests
 * with their own files directory can reset FileProvider too.
 */
package com.midezo.music.qipao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.Settings;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hhjz.adlib.HHADSDK;
import com.midezo.music.qipao.bean.ImageListBean;
import com.midezo.music.qipao.bean.MediaDetailsInfo;
import com.midezo.music.qipao.bean.VideoListBean;
import com.midezo.music.qipao.service.VideoLiveWallpaper;
import com.midezo.music.qipao.ui.MainActivity;
import com.midezo.music.qipao.ui.home.CategoryChildFragment;
import com.midezo.music.qipao.ui.home.CategoryFragment;
import com.midezo.music.qipao.ui.home.MediaChildAdFragment;
import com.midezo.music.qipao.ui.home.MediaDetailsActivity;
import com.midezo.music.qipao.ui.home.MediaFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import api.MusicApi;
import app.ads.media.AppUiUtils;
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
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAppOpsManager;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;
import org.robolectric.shadows.util.DataSource;

import server.MusicServer;

/** Wallpaper categories, details pager and actions, live wallpaper; against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    @Before
    public void setUp() throws Exception {
        System.setProperty("music.api.url", MusicServer.start());
        // A signed-in device: the token goes along as the authorization header
        RuntimeEnvironment.getApplication().getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit()
                .putString("token", "token-12345678").putString("userId", "12345678").putBoolean("AppFirst", false).commit();
        // Set directly as well, since the application has already read preferences before this
        // commit.
        MyApplication.userId = "12345678";
        // HHADSDK keeps its calls, server values and user info in statics, so each test starts
        // them empty and the user as a non-member.
        HHADSDK.calls.clear();
        HHADSDK.serverValues.clear();
        HHADSDK.userInfo = new HHADSDK.UserInfo();
        clearFileProviderRoots();
    }

    // FileProvider keeps its roots across tests, but each test has its own files dir
    public static void clearFileProviderRoots() {
        // sCache is FileProvider's static map of authority to path roots; once it is cleared, the
        // next use reads the roots for this test's directories.
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(androidx.core.content.FileProvider.class, "sCache").clear();
    }

    @After
    public void tearDown() {
        MusicServer.stop();
    }

    /**
     * Runs every task queued on the main looper that is due now.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls like StartTest.await, at most 150 rounds of 20 ms, then idles once more and asserts,
     * so a timeout fails right here.
     */
    static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 150 && !cond.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        idle();
        assertTrue(cond.getAsBoolean());
    }

    /**
     * The latest toast's text, or null if no toast was shown.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    // What a pull does at its end: the layout calls its refresh listener
    public static void refresh(SwipeRefreshLayout layout) {
        // Set first so isRefreshing is true until the app stops the spinner.
        layout.setRefreshing(true);
        // mListener is the layout's private listener field, read by reflection because
        // SwipeRefreshLayout has no getter for it.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(layout, "mListener").onRefresh();
    }

    /**
     * The pager adapter's fragment list is indexed by tab.
     */
    static CategoryChildFragment child(CategoryFragment f, int i) {
        return (CategoryChildFragment) f.pagerAdapter.fragments.get(i);
    }

    @Test
    public void categoryTabsPageTheGridAndOpenDetails() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opens the video categories.
        activity.findViewById(R.id.tv_category).performClick();
        idle();
        CategoryFragment videos = activity.categoryFragmentType0;
        // Eight video categories, one tab each.
        assertEquals(8, videos.tabLayout.getTabCount());
        CategoryChildFragment first = child(videos, 0);
        // The first tab's grid loads a page of twelve.
        waitFor(() -> first.mediaList.size() == 12);
        RecyclerView grid = first.recyclerView;
        // The first item's title and like count come straight from the backend's answer.
        assertEquals("简约 1", text(grid.getChildAt(0), R.id.tv_title));
        assertEquals("11", text(grid.getChildAt(0), R.id.tv_like_count));

        // The end of the grid asks for page 2 of the same type (videos); with the backend down it
        // fails, and the next scroll to the end asks for page 2 again, the last one
        int port = MusicServer.server.getAddress().getPort();
        // Stopped so the request for page 2 fails.
        MusicServer.stop();
        // 20000 px is more than the grid's height, so the scroll reaches the end.
        grid.scrollBy(0, 20000);
        // After the failure the page counter stays at 1, so the next try asks for page 2 again.
        waitFor(() -> first.page == 1);
        assertEquals(12, first.mediaList.size());
        MusicServer.start(port);
        MusicServer.requests.clear();
        // Scrolling up a little before going back down makes the grid reach its end anew, which a
        // single further scroll down would not do.
        grid.scrollBy(0, -100);
        grid.scrollBy(0, 20000);
        // 12 + 3: page 2 is the last and holds three items.
        waitFor(() -> first.mediaList.size() == 15);
        // One request, to the video endpoint: the grid keeps its type when paging.
        assertEquals("[play/getVideo]", MusicServer.requests.toString());
        grid.scrollBy(0, 20000);
        idle();
        // The footer says there is no more data, and no further request was made.
        assertEquals("没有更多数据啦", text(grid.getChildAt(grid.getChildCount() - 1), R.id.tv_load));
        assertEquals(1, MusicServer.requests.size());

        // Refresh reloads page 1, still of videos after the end was reached
        MusicServer.requests.clear();
        refresh(first.swipeRefreshLayout);
        // Refresh puts the list back to page 1's twelve items.
        waitFor(() -> first.mediaList.size() == 12 && !first.swipeRefreshLayout.isRefreshing());
        assertEquals("[play/getVideo]", MusicServer.requests.toString());

        // Paged past page 1, a grid whose view goes while a tab two away is shown starts at page 1 again
        grid.scrollBy(0, -100);
        grid.scrollBy(0, 20000);
        // Page 2 again, so the next step starts from a paged grid.
        waitFor(() -> first.mediaList.size() == 15);
        videos.viewPager.setCurrentItem(2, false);
        idle();
        videos.viewPager.setCurrentItem(0, false);
        // Back on tab 0 the grid has twelve items again, because it started over at page 1.
        waitFor(() -> first.mediaList.size() == 12);

        // Another tab loads the category inner ad and its own category
        videos.tabLayout.getTabAt(1).select();
        // Idling lets the tab change and its ad load run.
        idle();
        // A tab change loads the category inner ad at cp8.
        assertTrue(HHADSDK.calls.contains("loadInner cp8 壁纸分类切换tab插屏"));
        CategoryChildFragment second = child(videos, 1);
        // The second category has six items.
        waitFor(() -> second.mediaList.size() == 6);
        assertEquals("炫酷 1", second.mediaList.get(0).title);

        // Tapping an item opens its details
        second.recyclerView.getChildAt(2).performClick();
        // The activity's shadow has the intent of the tapped item.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The extras carry the tapped item's position and type 0 for videos.
        assertEquals(2, next.getIntExtra("position", -1));
        assertEquals(0, next.getIntExtra("type", -1));

        // The picture tab: nine categories of pictures
        activity.findViewById(R.id.tv_category_other).performClick();
        // Idling lets the picture categories come in.
        idle();
        CategoryFragment pictures = activity.categoryFragmentType1;
        // Nine picture categories.
        assertEquals(9, pictures.tabLayout.getTabCount());
        waitFor(() -> child(pictures, 0).mediaList.size() == 12);
        // The picture tab asks the photo endpoint.
        assertTrue(MusicServer.requests.contains("play/getPhoto"));
    }

    // Page 1 of a category as the grid gets it
    static ArrayList<MediaDetailsInfo> page1(int type) throws Exception {
        ArrayList<MediaDetailsInfo> list = new ArrayList<>();
        // Asks the backend directly for page 1, outside any screen.
        MusicApi.loadMediaList(type, 1, 1, new ResultCallback() {
            public void onSuccess(Object r) {
                // Videos come as VideoListBean.getList, and pictures as
                // ImageListBean.getPhotoList.
                list.addAll(type == 0 ? ((VideoListBean) r).getList() : ((ImageListBean) r).getPhotoList());
            }

            // Errors are ignored; the list stays empty and the waitFor below then fails.
            public void onError(String c, String m, String e) {
            }
        });
        waitFor(() -> list.size() == 12);
        return list;
    }

    static MediaDetailsActivity details(int type, ArrayList<MediaDetailsInfo> list, int position) {
        // The same extras a grid sends: type, list, start position, page 1 and category 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaDetailsActivity.class).putExtra("type", type)
                .putExtra("list", list).putExtra("position", position).putExtra("page", 1).putExtra("categoryId", 1);
        MediaDetailsActivity activity = Robolectric.buildActivity(MediaDetailsActivity.class, intent).setup().get();
        // Idles so the pager and its first fragment are set up before the test reads them.
        idle();
        return activity;
    }

    @Test
    public void detailsPagerPlaysPreloadsReportsLikesAndPages() throws Exception {
        ArrayList<MediaDetailsInfo> list = page1(0);
        // Opened at position 1, so position 2 is the next video.
        MediaFragment media = details(0, list, 1).mediaFragment;
        // fragmentCache is keyed by pager position.
        MediaChildAdFragment page = media.adapter.fragmentCache.get(1);
        assertEquals(list.get(1).movUrl, page.videoPlayer.jzDataSource.getCurrentUrl());
        // The shown page's player is preparing the item's movUrl.
        assertEquals(Jzvd.STATE_PREPARING, page.videoPlayer.state);
        // The next video's first part is preloaded; the shown page is reported
        f_2 proxy = MyApplication.getProxy(RuntimeEnvironment.getApplication());
        waitFor(() -> proxy.i.b_3.containsKey(list.get(2).movUrl));
        // The watch report reads user, type 0 and the shown item's id.
        waitFor(() -> MusicServer.watchHistory.contains("12345678,0," + list.get(1).id));

        // Like and unlike follow the backend's answer
        TextView count = page.rootView.findViewById(R.id.media_like_count);
        View heart = page.rootView.findViewById(R.id.collect_state);
        // The count starts at the backend's value for this item.
        assertEquals("12", count.getText().toString());
        page.rootView.findViewById(R.id.collect).performClick();
        // The count rises by one only once the backend has accepted the like.
        waitFor(() -> "13".equals(count.getText().toString()));
        assertTrue(heart.isSelected());
        page.rootView.findViewById(R.id.collect).performClick();
        waitFor(() -> "12".equals(count.getText().toString()));
        assertFalse(heart.isSelected());

        // The last item loads page 2
        media.viewPager2.setCurrentItem(11, false);
        // Reaching it appends page 2's three items.
        waitFor(() -> media.mediaList.size() == 15);

        // Pull to refresh there reloads page 1 in place of the list
        MusicServer.requests.clear();
        refresh(media.swipeRefreshLayout);
        // A frame drawn while page 1 is on its way lays out the pager over its list
        View pager = media.viewPager2.getChildAt(0);
        // The pager's current size is used for an exact measure.
        int w = pager.getWidth(), h = pager.getHeight();
        pager.requestLayout();
        pager.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        // A layout pass is forced while the refresh is still on its way.
        pager.layout(0, 0, w, h);
        waitFor(() -> !media.swipeRefreshLayout.isRefreshing() && media.mediaList.size() == 15);
        // page 1, then page 2 again since item 11 is still shown and is page 1's last
        assertEquals(2, Collections.frequency(MusicServer.requests, "play/getVideo"));

        // A refused like leaves heart and count as they are
        View shown = media.adapter.fragmentCache.get(media.viewPager2.getCurrentItem()).rootView;
        // Emptying the catalogue makes the backend refuse the next like.
        MusicServer.catalogue.clear();
        shown.findViewById(R.id.collect).performClick();
        waitFor(() -> "操作失败！".equals(toast()));
        // The count and heart keep what they showed before the refused like.
        assertEquals("22", text(shown, R.id.media_like_count));
        assertFalse(shown.findViewById(R.id.collect_state).isSelected());
    }

    @Test
    public void firstPageMadeAgainByRefreshLoadsItsFeedAd() throws Exception {
        // A server value of "1" for wallpaperScrollFeedIndex makes the details pages include a
        // feed ad.
        HHADSDK.serverValues.put("wallpaperScrollFeedIndex", "1");
        // Details of pictures, opened at position 0.
        MediaFragment media = details(1, page1(1), 0).mediaFragment;
        // Cleared, so only the calls made by the refresh are checked.
        HHADSDK.calls.clear();
        refresh(media.swipeRefreshLayout);
        waitFor(() -> !media.swipeRefreshLayout.isRefreshing());
        // The call log is the failure message, to show what loaded instead.
        assertTrue(HHADSDK.calls.toString(), HHADSDK.calls.contains("loadFeed xxl3 壁纸详情页信息流"));
    }

    static String tipText() {
        // The text of the latest dialog, the tip shown before a permission is asked for.
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content);
    }

    static long rewards() {
        // The number of reward loads recorded so far.
        return HHADSDK.calls.stream().filter(c -> c.startsWith("loadReward")).count();
    }

    @Test
    public void pictureActionsCheckPermissionsShowTheAdThenSaveSetOrShare() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The AppOps shadow decides the all-files and write-settings checks.
        ShadowAppOpsManager ops = shadowOf(app.getSystemService(AppOpsManager.class));
        // The uid and package name identify this app to setMode.
        int uid = app.getApplicationInfo().uid;
        // The device's shared storage, which the all-files check looks at
        ShadowEnvironment.addExternalDir("sdcard");
        ArrayList<MediaDetailsInfo> list = page1(1);
        // Item 1 gets no URL, for the "资源有误" case.
        list.get(1).imgUrl = "";
        // Item 2 points to a file the server does not have, for the failed download.
        list.get(2).imgUrl = MusicServer.root() + "api/music/none.png";
        MediaFragment media = details(1, list, 0).mediaFragment;
        View page = media.adapter.fragmentCache.get(0).rootView;

        // All-files access, then the storage permissions, each asked with a tip before anything else
        ops.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.getPackageName(), AppOpsManager.MODE_ERRORED);
        // With all-files access refused, the first tip asks for it.
        page.findViewById(R.id.download).performClick();
        assertTrue(tipText().contains("文件管理权限"));
        ops.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // With all-files access allowed, the storage permissions are asked for next.
        page.findViewById(R.id.download).performClick();
        assertTrue(tipText().contains("媒体文件读写权限"));
        // No reward ad was shown while permissions were missing.
        assertEquals(0, rewards());

        // Download: reward ad, progress dialog, file in the external files directory, gallery
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With every permission granted, download goes on to the reward ad.
        page.findViewById(R.id.download).performClick();
        assertEquals(1, rewards());
        // The dialog shown after the reward is the progress dialog.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> "下载成功！".equals(toast()));
        assertEquals("100%", text(progress.getWindow().getDecorView(), R.id.percent));
        // The file is named after the item's id and saved as .png in the external files directory.
        File file = new File(app.getExternalFilesDir(null), list.get(0).id + ".png");
        assertTrue(file.exists());

        // Desktop on a picture sets the static wallpaper and reports it
        media.tv_setDeskTop.performClick();
        waitFor(() -> "设置壁纸成功！".equals(toast()));
        // The wallpaper manager's shadow keeps the bitmap set for each flag.
        ShadowWallpaperManager wallpapers = Shadow.extract(WallpaperManager.getInstance(app));
        Bitmap home = wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertTrue(home != null);
        // The operation report reads user, type 1, item id and 1 for desktop.
        waitFor(() -> MusicServer.operations.contains("12345678,1," + list.get(0).id + ",1"));

        // Lock asks for write-settings first, then sets the lock screen from the picture
        ops.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, uid, app.getPackageName(), AppOpsManager.MODE_ERRORED);
        // Write-settings is refused, so the click sends the user to the settings screen.
        media.getView().findViewById(R.id.tv_setLock).performClick();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        // The lock screen still holds the bitmap from the desktop action: nothing was set.
        assertSame(home, wallpapers.getBitmap(WallpaperManager.FLAG_LOCK));
        ops.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Reset so the earlier success toast cannot satisfy the next wait.
        ShadowToast.reset();
        idle();
        media.getView().findViewById(R.id.tv_setLock).performClick();
        waitFor(() -> "设置壁纸成功！".equals(toast()));
        // Only the lock screen changed; the desktop keeps its bitmap.
        assertNotSame(home, wallpapers.getBitmap(WallpaperManager.FLAG_LOCK));
        assertSame(home, wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM));

        // Share of a member: no ad, the file on disk is reused, the chooser opens
        HHADSDK.userInfo.memberStatus = "1";
        long before = rewards();
        // If the file were downloaded again, "kept" would be overwritten.
        Files.write(file.toPath(), "kept".getBytes());
        page.findViewById(R.id.share).performClick();
        idle();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).getNextStartedActivity().getAction());
        assertEquals("kept", new String(Files.readAllBytes(file.toPath())));
        // A member shares without a reward ad.
        assertEquals(before, rewards());
        // Shared from a context that is not an Activity, the chooser starts all the same
        AppUiUtils.shareFile(app, file.getPath());
        // A chooser started from the application context shows that a context which is not an
        // Activity works too.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).getNextStartedActivity().getAction());
        // A file that is no picture leaves the desktop as it was
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // The file now holds "kept", and with invalid image data refused it does not decode, so
        // setting the desktop fails.
        media.tv_setDeskTop.performClick();
        waitFor(() -> "设置壁纸失败！".equals(toast()));
        // The failed attempt left the desktop as it was.
        assertSame(home, wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM));

        // An item without a URL, and one whose download fails
        media.viewPager2.setCurrentItem(1, false);
        idle();
        media.adapter.fragmentCache.get(1).rootView.findViewById(R.id.download).performClick();
        // An item with an empty URL is refused at once with a toast, before anything downloads.
        assertEquals("资源有误", toast());
        media.viewPager2.setCurrentItem(2, false);
        idle();
        media.adapter.fragmentCache.get(2).rootView.findViewById(R.id.download).performClick();
        // The missing file ends in the download-failed toast.
        waitFor(() -> "下载失败！".equals(toast()));
    }

    @Test
    public void videoDesktopMakesTheLiveWallpaperThatPlaysIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registers the shared storage and grants permission, so no tip stops the action.
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Videos, so the desktop action makes a live wallpaper.
        ArrayList<MediaDetailsInfo> list = page1(0);
        MediaFragment media = details(0, list, 0).mediaFragment;

        // A video that cannot be copied to the cache opens no chooser
        File wallpaper = new File(app.getExternalCacheDir(), "wallpaper.mp4");
        // A directory at the path of wallpaper.mp4 makes the copy to the cache fail.
        assertTrue(wallpaper.mkdirs());
        media.tv_setDeskTop.performClick();
        waitFor(() -> "设置壁纸失败！".equals(toast()));
        // The failed copy starts nothing.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        // The directory goes, so the next try can write the file.
        assertTrue(wallpaper.delete());

        // The video is downloaded, copied to the cache as wallpaper.mp4 and offered to the live-wallpaper chooser
        media.tv_setDeskTop.performClick();
        // The copy exists before the chooser is checked.
        waitFor(wallpaper::exists);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        // The chooser names this app's VideoLiveWallpaper as the live wallpaper.
        assertEquals(new ComponentName(app, VideoLiveWallpaper.class),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

        // The live wallpaper plays that file muted and looping, and pauses while hidden
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(wallpaper.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // setupService creates the service, and its engine is a LiveEngine.
        VideoLiveWallpaper.LiveEngine engine = (VideoLiveWallpaper.LiveEngine) Robolectric.setupService(VideoLiveWallpaper.class).onCreateEngine();
        // A SurfaceView supplies a holder to pass as the created surface.
        SurfaceHolder surface = new SurfaceView(app).getHolder();
        // The engine prepares and starts the player when the surface is created.
        engine.onSurfaceCreated(surface);
        ShadowMediaPlayer player = shadowOf(engine.player);
        assertEquals(DataSource.toDataSource(wallpaper.getPath()), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertTrue(engine.player.isLooping());
        // A left volume of 0 means the wallpaper plays muted.
        assertEquals(0f, player.getLeftVolume(), 0f);
        engine.onVisibilityChanged(false);
        // Hiding the wallpaper pauses the player, and showing it starts it again.
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());
        engine.onVisibilityChanged(true);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        // Shown again after its surface went, it has no player to start
        engine.onSurfaceDestroyed(surface);
        engine.onVisibilityChanged(true);
        // Once the surface is destroyed the player is released (END), and showing the wallpaper
        // again does not start it.
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }
}
