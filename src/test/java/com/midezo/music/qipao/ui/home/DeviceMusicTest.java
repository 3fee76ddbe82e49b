/*
 * Tests device audio end to end: the home sections, RingListActivity's paged list, PlayActivity
 * and SearchActivity, with the MediaStore "media" authority replaced by AudioProvider.
 * AudioProvider is an in-memory table whose rows point at real files under the app's external
 * files directory. Permissions are granted through the shadow application and denied or allowed
 * per AppOps operation. Dialogs are read by walking their view tree's text, and started activities
 * are taken one by one from the shadow application's queue. Likes go to the MusicServer started
 * per test, while ShadowMediaPlayer fakes playback by keying media info to each file's content.
 * DataSource.reset and MusicServer.stop in tearDown undo the per-test player setup and backend.
 */
package com.midezo.music.qipao.ui.home;

import static android.provider.MediaStore.Audio.Media.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.database.*;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.*;
import android.view.*;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hhjz.adlib.HHADSDK;
import com.midezo.music.qipao.*;
import com.midezo.music.qipao.bean.MusicBean;
import com.midezo.music.qipao.databinding.*;
import com.midezo.music.qipao.ui.MainActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import java.io.*;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;

import server.MusicServer;

/** The device's music on home, in track grids, the player, the more list and search. */
@RunWith(RobolectricTestRunner.class)
public class DeviceMusicTest {
    /**
     * A permission request starts an intent with this action and no component, which is why
     * started() falls back to the action.
     */
    static final String ASK = "android.content.pm.action.REQUEST_PERMISSIONS";
    Application app;
    /**
     * The provider instance registered in setUp; tests add rows to it, edit them and make its
     * queries fail directly.
     */
    AudioProvider media;

    /** MediaStore's "media" authority: audio rows (_id, title, artist, _data) over real files. */
    public static class AudioProvider extends ContentProvider {
        /**
         * Each ContentValues is one row keyed by column name; columns a row lacks come back as
         * null in query results.
         */
        public final List<ContentValues> rows = new ArrayList<>();
        // The next this many queries fail, as a media store that cannot be read
        public int failQueries;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // failQueries counts down once per failing query, so setting it to 1 fails exactly the
            // next read and lets the one after succeed.
            if (failQueries > 0) {
                failQueries--;
                throw new IllegalStateException("media store unavailable");
            }
            // A null projection falls back to the _ID column alone.
            String[] cols = projection == null ? new String[]{_ID} : projection;
            MatrixCursor cursor = new MatrixCursor(cols);
            for (ContentValues row : rows) {
                // The selection text is ignored: when args are given only rows whose DATA equals
                // args[0] match, so a row with a null path never matches a lookup by path.
                if (args != null && !args[0].equals(row.getAsString(DATA))) continue;
                Object[] values = new Object[cols.length];
                for (int i = 0; i < cols.length; i++) values[i] = row.get(cols[i]);
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Merges the values into every row with the path in args[0], and always reports 1 even
            // when none matched; this is how IS_RINGTONE reaches a row.
            for (ContentValues row : rows) if (args[0].equals(row.getAsString(DATA))) row.putAll(values);
            return 1;
        }
        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public String getType(Uri uri) { return "audio/mpeg"; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        System.setProperty("music.api.url", MusicServer.start());
        app = RuntimeEnvironment.getApplication();
        // AppFirst false skips the first-launch consent, so these tests start straight at the
        // content.
        prefs().edit().putString("token", "token-42").putBoolean("AppFirst", false).commit();
        HHADSDK.calls.clear();
        media = Robolectric.setupContentProvider(AudioProvider.class, "media");
        // Environment.isExternalStorageManager asks about the device's first shared volume
        ShadowEnvironment.addExternalDir("sdcard");
        WallpaperTest.clearFileProviderRoots();
    }

    @After
    public void tearDown() {
        // Clears the file descriptor transform and media registrations that play() sets up.
        DataSource.reset();
        MusicServer.stop();
    }

    SharedPreferences prefs() {
        return app.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE);
    }

    /** n tracks "Song i" by "Singer i" (_id 100 + i) on real files; with gap track 1 has no path. */
    void addTracks(int n, boolean gap) throws IOException {
        // With n = 6 and gap this makes _id 100–105 on t0.mp3–t5.mp3, each containing "good",
        // while row 1 keeps a null DATA although t1.mp3 exists.
        for (int i = 0; i < n; i++) {
            File file = new File(app.getExternalFilesDir(null), "t" + i + ".mp3");
            try (FileOutputStream out = new FileOutputStream(file)) { out.write("good".getBytes()); }
            ContentValues row = new ContentValues();
            row.put(_ID, String.valueOf(100 + i));
            row.put(TITLE, "Song " + i);
            row.put(ARTIST, "Singer " + i);
            row.put(DATA, gap && i == 1 ? null : file.getPath());
            media.rows.add(row);
        }
    }

    static ShadowLooper looper() {
        return shadowOf(Looper.getMainLooper());
    }

    static void idle() {
        // Moves the looper clock on by 200 ms, so delayed tasks due in that time run too, not only
        // those due now.
        looper().idleFor(Duration.ofMillis(200));
    }

    /** Waits in real time (the looper's clock stands still) for backend answers and player ticks. */
    static void waitFor(BooleanSupplier cond) throws InterruptedException {
        // At most 250 rounds of 20 ms, about 5 s of real time, before the final assertion fails.
        for (int i = 0; i < 250 && !cond.getAsBoolean(); i++) { looper().idle(); Thread.sleep(20); }
        assertTrue(cond.getAsBoolean());
    }

    static String texts(View view) {
        // Depth-first concatenation of each TextView's text followed by "|", so "Song 0|Singer 0|"
        // means the title directly followed by its artist.
        StringBuilder sb = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
        return sb.toString();
    }

    static String dialogText() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Clicks view, expects the tip, confirms it: what that started. */
    String confirmTip(View view, String tip) {
        view.performClick();
        assertTrue(dialogText(), dialogText().contains(tip));
        // tv_sure is the confirming button of the tip dialog; started() then reports what that
        // confirm launched.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        return started();
    }

    static View row(RecyclerView list, int position, int id) {
        // The position must already be bound to a view holder, that is laid out on screen, for
        // this lookup to work.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    void allow(String op, boolean allowed) {
        // MODE_ERRORED stands for a denied operation and MODE_ALLOWED for a granted one.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(op, Process.myUid(), app.getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /** The file the share chooser offers. */
    String shared() {
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Unwraps the chooser to its inner intent's EXTRA_STREAM and strips the provider prefix,
        // leaving the path under external files, such as "t2.mp3".
        return String.valueOf(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM))
                .replace("content://com.midezo.music.qipao.provider/external_files/", "");
    }

    /** The track of the player that was started. */
    String played() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), intent.getComponent().getClassName());
        return ((MusicBean) intent.getSerializableExtra("data")).id;
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs the activity up to resumed; the idle afterwards lets the first loads posted
        // from it finish.
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return screen;
    }

    /** The activity (or else action) that was started last. */
    String started() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
    }

    @Test
    @Config(qualifiers = "h1200dp") // room for two sections
    public void homeSectionNeedsPermissionThenListsFirstFourTracksWithPath() throws Exception {
        // Tracks 0–5 with track 1 pathless: the section should list the first four with a path, 0,
        // 2, 3 and 4, leaving out 1 and 5.
        addTracks(6, true);
        MainActivity main = open(MainActivity.class, null);
        HomeFragment home = main.homeFragment;
        View section = home.binding.listView.findViewHolderForAdapterPosition(0).itemView;
        RecyclerView grid = section.findViewById(R.id.rvMusicList);
        assertNull(grid.getAdapter());
        assertTrue(dialogText(), dialogText().contains("请先同意媒体文件读写权限"));

        // search asks again instead of opening; the tip's confirm asks, the grant loads the section
        assertEquals(ASK, confirmTip(home.binding.tvTitle, "请先同意媒体文件读写权限"));
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // Grants in the shadow first, then delivers the result by hand, with one
        // PERMISSION_GRANTED (0) per requested permission.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0});
        idle();
        assertEquals(4, grid.getAdapter().getItemCount());
        String shown = texts(grid);
        assertTrue(shown, shown.contains("Song 0|Singer 0|") && shown.contains("Song 4|Singer 4|"));
        assertFalse(shown, shown.contains("Song 1|") || shown.contains("Song 5|"));

        // two sections that load together each get their own answer: track 1 has a path now
        media.rows.get(1).put(DATA, new File(app.getExternalFilesDir(null), "t1.mp3").getPath());
        home.titles.add("本地音乐");
        home.ringAdapter.musicCache.clear();
        home.ringAdapter.notifyDataSetChanged();
        idle();
        for (int i = 0; i < 2; i++) {
            RecyclerView rows = home.binding.listView.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.rvMusicList);
            assertTrue(texts(rows).contains("Song 1|"));
        }

        section.findViewById(R.id.tv_more).performClick();
        // Peeked first because started() consumes the intent it reads.
        assertEquals("本地音乐", shadowOf(app).peekNextStartedActivity().getStringExtra("title"));
        assertEquals(RingListActivity.class.getName(), started());
        home.binding.tvTitle.performClick();
        assertEquals(SearchActivity.class.getName(), started());
    }

    @Test
    public void trackGridActionsPlayLikeDownloadRingtoneShare() throws Exception {
        addTracks(3, false);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        RingListActivity screen = open(RingListActivity.class, null);
        RecyclerView grid = ((ActivityRingListBinding) screen.binding).recyclerView;
        row(grid, 0, R.id.btnPlay).performClick();
        // Both the play button and the whole row start the player with that row's _id.
        assertEquals("100", played());
        row(grid, 1, R.id.root).performClick();
        assertEquals("101", played());

        // like sends the opposite state; the heart follows the backend's success only
        row(grid, 0, R.id.ivLike).performClick();
        // The first tap sends "liked" and the server records "2:100" under user "42"; the heart is
        // selected only after that answer.
        waitFor(() -> row(grid, 0, R.id.ivLike).isSelected() && MusicServer.likes.get("42").containsKey("2:100"));
        row(grid, 0, R.id.ivLike).performClick();
        waitFor(() -> !row(grid, 0, R.id.ivLike).isSelected() && MusicServer.likes.get("42").isEmpty());
        // With the backend gone the like request fails, and about half a second later the heart
        // must still be unselected.
        MusicServer.stop();
        row(grid, 1, R.id.ivLike).performClick();
        for (int i = 0; i < 25; i++) { looper().idle(); Thread.sleep(20); }
        assertFalse(row(grid, 1, R.id.ivLike).isSelected());

        row(grid, 2, R.id.ivDown).performClick();
        // Download goes through the reward ad before the success toast.
        assertTrue(HHADSDK.calls.contains("loadReward sp1 功能解锁激励"));
        assertEquals("下载成功", ShadowToast.getTextOfLatestToast());

        // ringtone asks for write-settings, then all-files, then storage access, then sets the file
        View ring = row(grid, 2, R.id.ivRing);
        // The checks run in a fixed order, write settings, then all-files access, then the storage
        // permission, so each step allows one operation and denies the next.
        allow(AppOpsManager.OPSTR_WRITE_SETTINGS, false);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, confirmTip(ring, "设置铃声需要先同意修改系统设置权限"));
        allow(AppOpsManager.OPSTR_WRITE_SETTINGS, true);
        allow(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, false);
        assertEquals(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION, confirmTip(ring, "请先同意修改文件管理权限"));
        allow(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, true);
        assertEquals(ASK, confirmTip(ring, "请先同意媒体文件读写权限，用于应用内设置铃声等操作"));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ring.performClick();
        assertEquals("设置铃声成功！", ShadowToast.getTextOfLatestToast());
        // The ringtone is set to the media URI ending in row 2's _id 102, and the provider's
        // update marked that row with IS_RINGTONE.
        assertTrue(Settings.System.getString(app.getContentResolver(), Settings.System.RINGTONE).endsWith("/audio/media/102"));
        assertTrue(media.rows.get(2).containsKey(IS_RINGTONE));

        row(grid, 2, R.id.ivShare).performClick();
        assertEquals("t2.mp3", shared());
    }

    /** The player on a file; the host's player knows a file by its content ("good": 120 s, "broken"). */
    PlayActivity play(String path) {
        // The transform reads the first token from the file's descriptor, so a data source is
        // known by the file's content. A "good" file plays for 120000 ms with no preparation
        // delay, and a "broken" one throws.
        DataSource.setFileDescriptorTransform((fd, offset) -> new Scanner(new FileInputStream(fd)).next());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("good"), new ShadowMediaPlayer.MediaInfo(120000, 0));
        ShadowMediaPlayer.addException(DataSource.toDataSource("broken"), new IOException("broken"));
        MusicBean track = new MusicBean();
        track.id = "100";
        track.muTitle = "Song 0";
        track.audioUrl = path;
        return open(PlayActivity.class, new Intent(app, PlayActivity.class).putExtra("data", track));
    }

    @Test
    public void playerPlaysWithTimesPauseSeekLikeAndActions() throws Exception {
        addTracks(1, false);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PlayActivity screen = play(media.rows.get(0).getAsString(DATA));
        ActivityPlayBinding b = (ActivityPlayBinding) screen.binding;
        assertEquals("Song 0", b.tvTitle.getText().toString());
        // Advancing the looper clock 30 s moves the shadow player to 30000 ms; 30000 of 120000 ms
        // gives progress 25.
        looper().idleFor(Duration.ofSeconds(30));
        waitFor(() -> b.tvCurrentTime.getText().toString().equals("00:30"));
        assertEquals("02:00", b.tvTotalTime.getText().toString());
        assertEquals(25, b.seekBar.getProgress());

        // paused, the button shows the play icon; playing again, the pause icon
        assertEquals(android.R.drawable.ic_media_pause, shadowOf(b.ivPlay.getDrawable().getCurrent()).getCreatedFromResId());
        b.ivPlay.performClick();
        // Selected stands for the paused state on this button.
        assertTrue(b.ivPlay.isSelected());
        assertFalse(screen.player.mediaPlayer.isPlaying());
        assertEquals(android.R.drawable.ic_media_play, shadowOf(b.ivPlay.getDrawable().getCurrent()).getCreatedFromResId());
        b.ivPlay.performClick();
        assertTrue(screen.player.mediaPlayer.isPlaying());
        waitFor(() -> !b.ivPlay.isSelected());
        assertEquals(android.R.drawable.ic_media_pause, shadowOf(b.ivPlay.getDrawable().getCurrent()).getCreatedFromResId());

        // releasing the seek bar seeks there and plays, also when paused
        b.ivPlay.performClick();
        // Progress 50 of 120000 ms maps to 60000 ms, which is "01:00".
        b.seekBar.setProgress(50);
        shadowOf(b.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(b.seekBar);
        looper().idle();
        assertTrue(screen.player.mediaPlayer.isPlaying());
        assertEquals(60000, screen.player.mediaPlayer.getCurrentPosition());
        waitFor(() -> b.tvCurrentTime.getText().toString().equals("01:00"));

        // the heart shows the like once the backend has it
        assertFalse(b.ivLike.isSelected());
        b.ivLike.performClick();
        waitFor(() -> screen.music.like && MusicServer.likes.get("42").containsKey("2:100"));
        assertTrue(b.ivLike.isSelected());

        // download, ringtone and share, each after the reward ad
        b.ivSequence.performClick();
        assertEquals("下载成功", ShadowToast.getTextOfLatestToast());
        b.ivShuffle.performClick();
        assertEquals("设置铃声成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(Settings.System.getString(app.getContentResolver(), Settings.System.RINGTONE).endsWith("/audio/media/100"));
        b.ivLoop.performClick();
        assertEquals("t0.mp3", shared());

        // the end of the track shows the paused state
        looper().idleFor(Duration.ofSeconds(61));
        assertTrue(b.ivPlay.isSelected());
        assertFalse(screen.player.mediaPlayer.isPlaying());

        // a liked track opens with the heart shown
        PlayActivity again = open(PlayActivity.class, new Intent(app, PlayActivity.class).putExtra("data", screen.music));
        assertTrue(((ActivityPlayBinding) again.binding).ivLike.isSelected());
    }

    @Test
    public void playerShowsMissingAndBrokenFile() throws Exception {
        // A missing file and a file whose content makes the shadow player throw give different
        // toasts, and the broken one leaves the button paused.
        play(new File(app.getExternalFilesDir(null), "gone.mp3").getPath());
        assertEquals("歌曲播放失败！", ShadowToast.getTextOfLatestToast());
        File broken = new File(app.getExternalFilesDir(null), "broken.mp3");
        try (FileOutputStream out = new FileOutputStream(broken)) { out.write("broken".getBytes()); }
        PlayActivity bad = play(broken.getPath());
        assertEquals("歌曲文件损坏！", ShadowToast.getTextOfLatestToast());
        assertTrue(((ActivityPlayBinding) bad.binding).ivPlay.isSelected());
    }

    @Test
    public void moreListPagesAppendsRefreshesAndStopsAtLastPage() throws Exception {
        // A page holds 12 tracks: page 1 shows 12 plus a loading footer (13), and page 2 adds the
        // last 2 for 14 with no footer.
        addTracks(14, false);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        RingListActivity screen = open(RingListActivity.class, new Intent(app, RingListActivity.class).putExtra("title", "本地音乐"));
        ActivityRingListBinding b = (ActivityRingListBinding) screen.binding;
        // The title extra is shown in emptyText.
        assertEquals("本地音乐", b.emptyText.getText().toString());
        assertEquals(12 + 1, screen.adapter.getItemCount());
        // scrolling to the footer asks for page 2, which fails once: the footer offers a retry
        media.failQueries = 1;
        b.recyclerView.scrollToPosition(12);
        idle();
        assertEquals(12 + 1, screen.adapter.getItemCount());
        assertTrue(row(b.recyclerView, 12, R.id.load_more_load_fail_view).isShown());
        // the retry asks for page 2 again, the last one: it appends and the footer goes
        b.recyclerView.findViewHolderForAdapterPosition(12).itemView.performClick();
        idle();
        assertEquals(14, screen.adapter.getItemCount());
        assertEquals(2, screen.page);

        // pull to refresh (at the top of the list) restarts at page 1, which replaces the list
        b.recyclerView.scrollToPosition(0);
        idle();
        // Pull to refresh is triggered on swipeRefresh, which needs the list at its top.
        WallpaperTest.refresh(b.swipeRefresh);
        idle();
        assertEquals(1, screen.page);
        assertEquals(12 + 1, screen.adapter.getItemCount());
        assertFalse(b.swipeRefresh.isRefreshing());
    }

    static void search(ActivitySearchBinding b, String text) {
        b.searchInput.setText(text);
        b.searchButton.performClick();
    }

    @Test
    public void searchFiltersByTitleAndKeepsHistory() throws Exception {
        // Matching is case-sensitive on muTitle: "Song" finds "Song A" and "My Song" but not "song
        // c", giving 2 results.
        for (String title : new String[]{"Song A", "My Song", "song c", "Other"}) {
            MusicBean track = new MusicBean();
            track.id = track.muTitle = title;
            MyApplication.musicList.add(track);
        }
        SearchActivity screen = open(SearchActivity.class, null);
        ActivitySearchBinding b = (ActivitySearchBinding) screen.binding;
        // Blank input is rejected with a toast and writes no history at all.
        search(b, "  ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(prefs().getString("SearchHistory", null));

        b.searchInput.setText("zzz");
        // The keyboard's send action also searches; with no match the result list is hidden.
        b.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals(View.GONE, b.resultList.getVisibility());
        // Newest first with at most 10 entries: zzz and t0–t8 fill ten, and "Song" pushes zzz out.
        for (int i = 0; i < 9; i++) search(b, "t" + i);
        search(b, "Song");
        assertEquals(View.VISIBLE, b.resultList.getVisibility());
        assertEquals(2, screen.resultAdapter.data.size());
        // A term already in the history is neither added again nor moved, so t5 keeps its place.
        search(b, "t5");
        assertEquals("Song,t8,t7,t6,t5,t4,t3,t2,t1,t0", prefs().getString("SearchHistory", null));

        // kept across restarts; a tag searches its term
        screen = open(SearchActivity.class, null);
        ActivitySearchBinding again = (ActivitySearchBinding) screen.binding;
        // The ten saved terms come back as ten tags, and the first tag, "Song", searches again for
        // 2 results.
        assertEquals(10, again.tagView.getChildCount());
        again.tagView.getChildAt(0).performClick();
        assertEquals(2, screen.resultAdapter.data.size());

        // the trash icon asks first and clears on confirm only
        again.ivDelete.performClick();
        // Cancelling the dialog leaves the history as it was.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertEquals(10, again.tagView.getChildCount());
        confirmTip(again.ivDelete, "确定删除历史搜索记录吗？");
        assertEquals(0, again.tagView.getChildCount());
        // A confirmed clear stores an empty string rather than removing the key.
        assertEquals("", prefs().getString("SearchHistory", null));
    }
}
