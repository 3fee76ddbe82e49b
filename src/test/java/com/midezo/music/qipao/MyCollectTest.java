/*
 * Robolectric tests of My collection. setUp saves a sign-in to preferences and registers Tracks as
 * the "media" provider, then runs the application's onCreate again. It also adds an interceptor to
 * MusicApiClient's OkHttp client that copies each play/getOperationList request body into
 * listBodies. Tests like tracks through RingListActivity or MusicApi.likeMedia, open
 * MyCollectActivity, and poll with StartTest.await until the answers from OkHttp threads are
 * shown. listBodies records which page each request asked for, and MusicServer.likes shows what
 * the backend holds, so together they check pages of twelve, retry, refresh and keeping the list
 * when the backend is down.
 */
package com.midezo.music.qipao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.midezo.music.qipao.StartTest.await;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonParser;
import com.midezo.music.qipao.bean.MusicBean;
import com.midezo.music.qipao.databinding.ActivityMainBinding;
import com.midezo.music.qipao.databinding.ActivityMyCollectBinding;
import com.midezo.music.qipao.databinding.ActivityRingListBinding;
import com.midezo.music.qipao.ui.MainActivity;
import com.midezo.music.qipao.ui.home.PlayActivity;
import com.midezo.music.qipao.ui.home.RingListActivity;
import com.midezo.music.qipao.ui.mine.MyCollectActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import api.MusicApi;
import app.music.api.MusicApiClient;
import okhttp3.Request;
import okio.Buffer;
import server.MusicServer;

/** Liked tracks of a track grid show in My collection, from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectTest {
    /**
     * The signed-in user: MusicServer.likes is keyed by this id, and the stored token is "token-"
     * followed by it.
     */
    static final String USER = "20000001";
    // Bodies of play/getOperationList as the app sent them
    final List<String> listBodies = new ArrayList<>();
    /**
     * Set in setUp; getSharedPreferences and the shadow's started-activity queue are both read
     * from it.
     */
    Application app;

    /** MediaStore's "media" provider holding count audio files the test wrote. */
    public static class Tracks extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself, so the test can only
         * reach it through a static. setUp sets 3, and the paging test raises it to 13 before any
         * query.
         */
        static int count;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "title", "artist", "_data"});
            for (int i = 1; i <= count; i++) {
                File file = new File(getContext().getCacheDir(), "track" + i + ".mp3");
                try {
                    // Three bytes are enough, because the test checks only that the file exists.
                    Files.write(file.toPath(), new byte[]{1, 2, 3});
                } catch (Exception e) {
                    // query cannot throw a checked exception, so an IOException is wrapped in
                    // RuntimeException.
                    throw new RuntimeException(e);
                }
                // Row i becomes "Song i" by "Singer i". The id is a string, and it is the same
                // value that MusicApi.likeMedia receives in the paging test.
                cursor.addRow(new Object[]{String.valueOf(i), "Song " + i, "Singer " + i, file.getPath()});
            }
            return cursor;
        }

        /**
         * Returning true reports that the provider loaded.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        System.setProperty("music.api.url", MusicServer.start());
        app = RuntimeEnvironment.getApplication();
        // Granted before any screen reads the device's tracks.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Tracks.count = 3;
        // "media" is MediaStore's authority, so queries on MediaStore URIs reach Tracks.
        Robolectric.setupContentProvider(Tracks.class, "media");
        // Started with the sign-in the backend's login left in the preferences
        app.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit()
                .putString("token", "token-" + USER).putString("userId", USER).commit();
        // Runs after commit, so the application starts with the saved sign-in.
        app.onCreate();
        // The app's own client, plus a look at the collection requests
        MusicApiClient.getApi();
        // newBuilder keeps every setting of the app's client and only adds the interceptor.
        MusicApiClient.INSTANCE.client = MusicApiClient.INSTANCE.client.newBuilder().addInterceptor(chain -> {
            Request request = chain.request();
            // Only the collection list request is recorded; like requests go through untouched.
            if (request.url().toString().endsWith("play/getOperationList")) {
                Buffer buffer = new Buffer();
                // The body is copied into a buffer as UTF-8 JSON, and the request itself goes on
                // unchanged.
                request.body().writeTo(buffer);
                listBodies.add(buffer.readUtf8());
            }
            return chain.proceed(request);
        }).build();
        // Clearing the service makes the next API call build it again on the rebuilt client, so
        // that call passes the interceptor.
        MusicApiClient.INSTANCE.service = null;
    }

    @After
    public void tearDown() {
        MusicServer.stop();
    }

    /**
     * Throws NullPointerException if the row is not laid out, so callers wait for the view holder
     * first.
     */
    static View row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    // Whether that view of a laid-out row shows (false while the row is not laid out)
    static boolean shown(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder != null && holder.itemView.findViewById(id).isShown();
    }

    /**
     * Text of that TextView in the row at position.
     */
    static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position, id)).getText().toString();
    }

    @Test
    public void likedTracksShowInMyCollectionThenUnlikeRefreshAndError() throws Exception {
        // Like the first two tracks of the more list
        RingListActivity ring = Robolectric.buildActivity(RingListActivity.class).setup().get();
        RecyclerView grid = ((ActivityRingListBinding) ring.binding).recyclerView;
        // Waits for the row at position 1 as well, because the adapter count can be right before
        // the rows are bound.
        await(() -> grid.getAdapter().getItemCount() == 3 && grid.findViewHolderForAdapterPosition(1) != null);
        row(grid, 0, R.id.ivLike).performClick();
        // isLike turns true only after the backend has answered the click.
        await(() -> ring.musicList.get(0).isLike());
        row(grid, 1, R.id.ivLike).performClick();
        await(() -> ring.musicList.get(1).isLike());
        // Both likes are stored on the backend under USER.
        assertEquals(2, MusicServer.likes.get(USER).size());

        // Mine tab, then its collection row
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ActivityMainBinding) main.binding).tvMine.performClick();
        // Idling lets the Mine fragment come in, so layout_collect can be found.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.layout_collect).performClick();
        // MainActivity can start other activities during setup, so intents are skipped until the
        // MyCollectActivity intent comes up.
        Intent next = shadowOf(app).getNextStartedActivity();
        while (next != null && !MyCollectActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(app).getNextStartedActivity();
        }
        // Built from the captured intent, so it gets the extras MainActivity sent.
        MyCollectActivity collect = Robolectric.buildActivity(MyCollectActivity.class, next).setup().get();
        ActivityMyCollectBinding binding = (ActivityMyCollectBinding) collect.binding;
        RecyclerView list = binding.recyclerView;
        await(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);

        // Both tracks, newest like first, two columns, no load-more footer on the last page
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // "Song 2" was liked last, so it comes first: the list is newest first.
        assertEquals("Song 2", text(list, 0, R.id.tvTitle));
        assertEquals("Singer 2", text(list, 0, R.id.tvArtist));
        assertEquals("Song 1", text(list, 1, R.id.tvTitle));
        assertEquals("Singer 1", text(list, 1, R.id.tvArtist));
        // A collected row shows its heart as selected.
        assertTrue(row(list, 0, R.id.ivLike).isSelected());
        // The body is compared as parsed JSON, so key order does not matter: operationType 0, page
        // 1, pageSize 12, resourcesType 2 and the user id.
        assertEquals(JsonParser.parseString("{\"operationType\":0,\"page\":1,\"pageSize\":12,\"resourcesType\":2,\"userId\":\"" + USER + "\"}"),
                JsonParser.parseString(listBodies.get(0)));

        // A collected track plays from here
        row(list, 1, R.id.root).performClick();
        // Read from the application's queue, because this start came from the collection screen.
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("Song 1", ((MusicBean) play.getSerializableExtra("data")).getMuTitle());
        // The path sent to PlayActivity is the file Tracks wrote, so collected tracks are matched
        // to local files.
        assertTrue(new File(((MusicBean) play.getSerializableExtra("data")).getAudioUrl()).isFile());

        // Unlike "Song 2" and pull to refresh: one left
        row(list, 0, R.id.ivLike).performClick();
        // The unlike is done once the backend holds a single like.
        await(() -> MusicServer.likes.get(USER).size() == 1);
        SwipeRefreshLayout swipe = binding.swipeRefresh;
        // Calls the refresh listener the way a finished pull does.
        WallpaperTest.refresh(swipe);
        await(() -> list.getAdapter().getItemCount() == 1 && !swipe.isRefreshing());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Song 1", ((MusicBean) collect.collectedMusics.get(0)).getMuTitle());
        assertFalse(swipe.isRefreshing());
        // The first load and the refresh: unliking sends no list request.
        assertEquals(2, listBodies.size());

        // Backend down: the spinner stops and the list stays
        MusicServer.stop();
        // The refresh fails on a closed port; the spinner must stop anyway.
        WallpaperTest.refresh(swipe);
        await(() -> !swipe.isRefreshing());
        assertFalse(swipe.isRefreshing());
        // The failed refresh leaves the earlier row in place instead of emptying the list.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Song 1", text(list, 0, R.id.tvTitle));
    }

    @Test
    public void pagesOfTwelveRetryAFailedPageStopAtTheLastRefreshStartsOver() throws Exception {
        // Thirteen tracks is one more than a page of twelve, so a second page holds one item.
        Tracks.count = 13;
        MusicApi.requestMusicList(1, null);
        for (int i = 1; i <= 13; i++) {
            // Like of track i with resource type 2, the type the list request asks for.
            MusicApi.likeMedia(String.valueOf(i), true, 2, null);
            int liked = i;
            // Each like is awaited before the next, so the backend holds them in the order 1 to 13
            // and "Song 13" is newest.
            await(() -> MusicServer.likes.get(USER) != null && MusicServer.likes.get(USER).size() == liked);
        }
        MyCollectActivity collect = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        RecyclerView list = ((ActivityMyCollectBinding) collect.binding).recyclerView;
        // The first page holds twelve items.
        await(() -> collect.collectedMusics.size() == 12);
        // Twelve rows and the load-more footer; reaching it with the backend down keeps the
        // list and stops the footer's spinner
        assertEquals(13, list.getAdapter().getItemCount());
        // The port is kept so the server can come back at the address the client already uses.
        int port = MusicServer.server.getAddress().getPort();
        // A copy of the likes, because the restarted server gets them back from this copy.
        Map<String, LinkedHashMap<String, Map<String, Object>>> saved = new LinkedHashMap<>(MusicServer.likes);
        MusicServer.stop();
        // Bringing the footer into view asks for page 2.
        list.scrollToPosition(12);
        // The interceptor records the page-2 body before the failed connection, so the second body
        // exists although the request failed.
        await(() -> listBodies.size() == 2 && shown(list, 12, R.id.load_more_load_fail_view));
        // The failed page adds nothing and removes nothing.
        assertEquals(12, collect.collectedMusics.size());
        assertTrue(row(list, 12, R.id.load_more_load_fail_view).isShown());
        assertFalse(row(list, 12, R.id.load_more_loading_view).isShown());
        // A tap on the footer with the backend back asks for the page that failed
        MusicServer.start(port);
        MusicServer.likes.putAll(saved);
        // A tap on the failed footer asks again for the page that failed.
        list.findViewHolderForAdapterPosition(12).itemView.performClick();
        await(() -> collect.collectedMusics.size() == 13);
        assertEquals(3, listBodies.size());
        // The retry asks for page 2, not page 3: the failed attempt did not move the page counter.
        assertEquals(2, JsonParser.parseString(listBodies.get(2)).getAsJsonObject().get("page").getAsInt());
        assertEquals(13, list.getAdapter().getItemCount());
        // "Song 1", the oldest like, ends the list.
        assertEquals("Song 1", collect.collectedMusics.get(12).getMuTitle());

        // A refresh asks for page 1 again and replaces the list; the footer still in view then
        // brings the last page back, once
        WallpaperTest.refresh(((ActivityMyCollectBinding) collect.binding).swipeRefresh);
        // Body four is the refreshed page 1, and body five is page 2 loaded again because the
        // footer is still in view.
        await(() -> listBodies.size() == 5 && collect.collectedMusics.size() == 13);
        // The short sleep and extra idle give a further, unwanted load the chance to be recorded
        // before the count is checked.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        // Still five bodies, so the last page came back only once.
        assertEquals(5, listBodies.size());
        assertEquals(1, JsonParser.parseString(listBodies.get(3)).getAsJsonObject().get("page").getAsInt());
        assertEquals(2, JsonParser.parseString(listBodies.get(4)).getAsJsonObject().get("page").getAsInt());
        assertEquals(13, collect.collectedMusics.size());
        // The refresh replaced the list instead of adding to it: it starts again with "Song 13"
        // and still ends with "Song 1".
        assertEquals("Song 13", collect.collectedMusics.get(0).getMuTitle());
        assertEquals("Song 1", collect.collectedMusics.get(12).getMuTitle());
    }
}
