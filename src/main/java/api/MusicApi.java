/*
 * Gathers static helpers that screens call directly: short toasts, JSON request bodies built from
 * maps with the shared Gson instance, backend requests sent through MusicApiClient, and a local
 * track list read from MediaStore. Most backend helpers build a map with resource or with page
 * fields, turn it into a body with toRequestBody and send it with execute, so every request
 * carries MyApplication.userId. requestMusicList replaces MyApplication.musicList, which likeMedia
 * later searches for a track's fields.
 */
package api;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Toast;

import com.midezo.music.qipao.MyApplication;
import com.midezo.music.qipao.bean.ImageListBean;
import com.midezo.music.qipao.bean.MusicBean;
import com.midezo.music.qipao.bean.MusicListBean;
import com.midezo.music.qipao.bean.VideoListBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.ads.media.GsonHolder;
import app.music.api.ApiCallback;
import app.music.api.MusicApiClient;
import app.music.net.callback.ResultCallback;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Static helpers of the app: toasts, JSON bodies, backend calls and the device's music list.
 */
public class MusicApi {
    // Items per page of media, tracks and liked tracks
    public static final int PAGE_SIZE = 12;
    // operationType of play/addOperation: 0 like (the collection lists these), 1 set as wallpaper
    public static final int OPERATION_LIKE = 0;
    public static final int OPERATION_SET_WALLPAPER = 1;

    public static void showToast(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static String toJson(Object object) {
        return GsonHolder.getInstance().getGson().toJson(object);
    }

    // The map as a JSON request body
    public static RequestBody toRequestBody(Map<String, ?> params) {
        // Every body goes out as UTF-8 JSON; map values pass through Gson, so Integer values stay
        // JSON numbers and strings stay quoted.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), toJson(params));
    }

    // Sends the call; the answer's content reaches callback as an object of type (null callback: ignored)
    public static void execute(Call<ResponseBody> call, ResultCallback callback, Class type) {
        // enqueue returns at once; the result arrives later through the ApiCallback built from
        // callback and type.
        call.enqueue(new ApiCallback(callback, type));
    }

    // Likes (like true) or unlikes one item; resourcesType 0 video, 1 picture, 2 track
    public static void likeMedia(String id, boolean like, int resourcesType, ResultCallback callback) {
        // resourcesType is sent as text, as resource requires, while status is the number 1 for
        // like and 0 for unlike.
        HashMap<String, Object> params = resource(String.valueOf(resourcesType), id);
        params.put("operationType", OPERATION_LIKE);
        params.put("status", like ? 1 : 0);
        if (resourcesType == 2) {
            // A track lives on the device only: its fields go along so the collection can play it
            for (MusicBean music : MyApplication.musicList) {
                // The first track with a matching id supplies the fields; if none matches, the
                // body goes out without them.
                if (music.id != null && music.id.equals(id)) {
                    params.put("title", music.muTitle);
                    params.put("signer", music.signer);
                    params.put("img", music.muImg);
                    params.put("audioUrl", music.audioUrl);
                    break;
                }
            }
        }
        // The answer is handed to callback parsed as a String, not as a bean.
        execute(MusicApiClient.getApi().addOperation(toRequestBody(params)), callback, String.class);
    }

    // Records that the user viewed an item
    public static void reportView(String type, String id) {
        execute(MusicApiClient.getApi().addWatchHistory(toRequestBody(resource(type, id))), null, null);
    }

    // Records that the user set an item as wallpaper
    public static void reportWallpaperSet(String type, String id) {
        HashMap<String, Object> params = resource(type, id);
        // Same endpoint as likeMedia but with operationType 1 and status always 1, so a wallpaper
        // set is recorded and never undone here.
        params.put("operationType", OPERATION_SET_WALLPAPER);
        params.put("status", 1);
        execute(MusicApiClient.getApi().addOperation(toRequestBody(params)), null, null);
    }

    // Body fields naming one item of the backend and the signed-in user
    public static HashMap<String, Object> resource(String type, String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("resourcesId", id);
        params.put("resourcesType", type);
        // userId is read at call time, so after LogoutAction clears it the field is sent as empty
        // text.
        params.put("userId", MyApplication.userId);
        return params;
    }

    // One page of a category: type 0 videos (VideoListBean), otherwise pictures (ImageListBean)
    public static void loadMediaList(int type, int page, int categoryId, ResultCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("categoryId", categoryId);
        params.put("page", page);
        params.put("pageSize", PAGE_SIZE);
        params.put("userId", MyApplication.userId);
        RequestBody body = toRequestBody(params);
        // Any type other than 0 goes to getPhoto, so 1 and unknown values alike load pictures.
        if (type == 0) {
            execute(MusicApiClient.getApi().getVideo(body), callback, VideoListBean.class);
        } else {
            execute(MusicApiClient.getApi().getPhoto(body), callback, ImageListBean.class);
        }
    }

    /**
     * Reads the device's audio files from MediaStore into MyApplication.musicList and answers page
     * (from 1) of them as a MusicListBean on the main thread; a failed query (no permission) is an error.
     */
    public static void requestMusicList(int page, final ResultCallback callback) {
        // The query itself runs on the calling thread; only the callbacks are moved to the main
        // thread through this handler.
        Handler main = new Handler(Looper.getMainLooper());
        final MusicListBean bean = new MusicListBean();
        ArrayList<MusicBean> all = new ArrayList<>();
        String[] columns = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DATA};
        // try-with-resources closes the cursor even if reading a row throws; a null cursor simply
        // yields an empty list.
        try (Cursor cursor = MyApplication.getInstance().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                MusicBean music = new MusicBean();
                music.id = column(cursor, columns[0]);
                music.muTitle = column(cursor, columns[1]);
                music.signer = column(cursor, columns[2]);
                music.muImg = "";
                music.audioUrl = column(cursor, columns[3]);
                // A reload keeps the like flags the user set on the tracks already listed
                for (MusicBean old : MyApplication.musicList) {
                    // id cannot be null here, since column turns a missing value into empty text;
                    // the |= keeps a true once any old entry with the same id was liked.
                    music.like |= music.id.equals(old.id) && old.like;
                }
                all.add(music);
            }
        } catch (RuntimeException e) {
            // String.valueOf turns a null message into the text "null", so onError never gets a
            // null message.
            final String message = String.valueOf(e.getMessage());
            main.post(() -> { if (callback != null) callback.onError("", message, null); });
            return;
        }
        // The global list is replaced only after a complete read; a failed query returns above and
        // leaves the old list in place.
        MyApplication.musicList = all;
        // With 30 tracks, page 1 gives 0 to 12, page 3 gives 24 to 30 with lastPage true, and page
        // 4 gives 30 to 30, an empty list; page 0 or below is treated as page 1.
        int from = Math.min(Math.max(page - 1, 0) * PAGE_SIZE, all.size());
        int to = Math.min(from + PAGE_SIZE, all.size());
        bean.list = new ArrayList<>(all.subList(from, to));
        bean.lastPage = to >= all.size();
        main.post(() -> { if (callback != null) callback.onSuccess(bean); });
    }

    // A cursor column as text, "" when the column is missing or null
    public static String column(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        // getColumnIndex returns -1 for an unknown column, which is checked before getString.
        String value = index < 0 ? null : cursor.getString(index);
        return value == null ? "" : value;
    }

    // Asks for the device's OAID: there is no OAID service on this host, so the answer is an error
    // and the login falls back to ANDROID_ID or the saved random id
    public static void requestOaid(Activity activity, n.j.b.a.b callback) {
        // The callback runs at once on the caller's thread, before this method returns.
        callback.onOAIDGetError(new Exception("OAID not supported"));
    }

    // count in units of divisor with the given decimals: (12345, 10000.0, 1) gives "1.2"
    public static String intToCountString(long count, double divisor, int decimals) {
        // The division is done in double, then rounded half up: (15000, 10000.0, 1) gives "1.5"
        // and (5, 10000.0, 2) gives "0.00". toPlainString keeps large or tiny values out of
        // exponent form.
        return BigDecimal.valueOf(count / divisor).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }
}
