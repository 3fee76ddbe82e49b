/*
 * Downloads one resource through a DownloadDialog and then acts on the file according to type and
 * mode. It can save the file to the gallery, share it, set the home or lock-screen wallpaper, or
 * copy a video and open the live wallpaper picker for VideoLiveWallpaper. start records the
 * request in fields and, unless the user is a member, shows a rewarded ad first; in both cases it
 * then reports success to listener. download reads the fields that start sets and returns at once
 * while url is empty.
 */
package app.ads.media;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.midezo.music.qipao.service.VideoLiveWallpaper;
import com.hhjz.adlib.HHADSDK;
import com.hhjz.adlib.adUtils.interceptors.ADSDKListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.ui.dialog.DownloadDialog;
import app.ui.dialog.RewardAdLoader;
import api.MusicApi;

/**
 * 资源下载器：下载完成后按类型保存、分享或设置壁纸
 */
public class WallpaperDownloader {
    /**
     * Must be an Activity, because download's success handler casts it in order to post work to
     * the UI thread.
     */
    public Context context;
    public String title;
    public String url;
    /**
     * Picks the action after download: 2 saves, 4 shares, 6 sets the wallpaper, 7 sets the
     * lock-screen wallpaper. Any other value leaves the file as downloaded. mode refines 2 and 6,
     * and only 0 and 1 are handled.
     */
    public int type;
    public int mode;
    public RewardAdLoader rewardAdLoader;
    /**
     * When true, the next start shows the ad even to a member. The flag then resets to false, so
     * later calls go back to trusting membership.
     */
    public boolean recheckMembership = false;
    public ADSDKListener listener;
    
    public WallpaperDownloader(Context context) {
        this.context = context;
    }
    
    /**
     * 执行下载
     */
    public void download() {
        if (TextUtils.isEmpty(url)) return;
        
        // Only the dialog's callbacks are handled here. Work on success is posted to the UI thread
        // through the Activity.
        DownloadDialog  proDialog = new DownloadDialog(context, url, new DownloadDialog.DownloadCallback() {
            @Override
            public void onSuccess(String path) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A missing path or file shows the storage-permission hint instead of
                        // acting on it.
                        if (!TextUtils.isEmpty(path) && new File(path).exists()){
                            switch (type) {
                                // 2：保存到相册
                                case 2:
                                    MusicApi.showToast(context, "下载成功！");
                                    if (mode == 1) {
                                        // mode 1 copies the decoded picture into the gallery under
                                        // the file's name and asks the media scanner to index the
                                        // original file. mode 0 only scans the file, so a video is
                                        // indexed where it lies.
                                        MediaStore.Images.Media.insertImage(context.getContentResolver(), BitmapFactory.decodeFile(new File(path).getAbsolutePath()), new File(path).getName(), null);
                                        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                        scanIntent.setData(Uri.fromFile(new File(path)));
                                        context.sendBroadcast(scanIntent);
                                    } else if (mode == 0) {
                                        MediaScannerConnection.scanFile(context, new String[]{new File(path).getPath()}, null, null);
                                    }
                                    break;
                                // 4：分享文件
                                case 4:
                                    AppUiUtils.shareFile(context, path);
                                    break;
                                // 6：设置壁纸，mode 1 为静态壁纸，mode 0 为动态视频壁纸
                                case 6:
                                    if (mode == 1) {
                                        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
                                        Bitmap bitmap = BitmapFactory.decodeFile(path);
                                        try {
                                            // A file that is no picture cannot be set.
                                            if (bitmap == null) throw new IOException("not a picture: " + path);
                                            wallpaperManager.setBitmap(bitmap);
                                            MusicApi.showToast(context, "设置壁纸成功！");
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            MusicApi.showToast(context, "设置壁纸失败！");
                                        }
                                    } else if (mode == 0) {
                                        // The copy always goes to the same file name, so each new
                                        // live wallpaper overwrites the previous video.
                                        String wallpaperPath = context.getExternalCacheDir() + "/" + "wallpaper.mp4";
                                        try {
                                            // 将视频复制到缓存目录，作为动态壁纸的视频源
                                            if (new File(path).exists()) {
                                                // Both streams are closed however the copy ends.
                                                try (InputStream inputStream = new FileInputStream(path);
                                                     FileOutputStream fileOutputStream = new FileOutputStream(wallpaperPath)) {
                                                    byte[] buffer = new byte[1444];
                                                    int byteRead = 0;
                                                    while ((byteRead = inputStream.read(buffer)) != -1) {
                                                        fileOutputStream.write(buffer, 0, byteRead);
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            // Without the video the wallpaper stays as it is and
                                            // no picker opens.
                                            MusicApi.showToast(context, "设置壁纸失败！");
                                            break;
                                        }
                                        try {
                                            // Clearing first returns the system to its default
                                            // wallpaper. A failure here is only logged, and the
                                            // picker still opens.
                                            context.clearWallpaper();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        // Opens the system live wallpaper screen with
                                        // VideoLiveWallpaper proposed; the user still confirms the
                                        // choice there.
                                        Intent pickerIntent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                                        pickerIntent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(context, VideoLiveWallpaper.class));
                                        context.startActivity(pickerIntent);
                                    }
                                    break;
                                // 7：设置锁屏壁纸，取下载的图片
                                case 7:
                                    Bitmap lockBitmap = BitmapFactory.decodeFile(path);
                                    try {
                                        // A file that is no picture (a video) cannot be set.
                                        if (lockBitmap == null) throw new IOException("not a picture: " + path);
                                        // With FLAG_LOCK only the lock-screen image changes. A
                                        // null crop hint uses the whole picture, and true allows
                                        // the system to back it up.
                                        WallpaperManager.getInstance(context).setBitmap(lockBitmap, null, true, WallpaperManager.FLAG_LOCK);
                                        MusicApi.showToast(context, "设置壁纸成功！");
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        MusicApi.showToast(context, "设置壁纸失败！");
                                    }
                                    break;
                            }
                        } else {
                            MusicApi.showToast(context, "下载失败，请检查存储权限是否打开");
                        }
                    }
                });
            }

            @Override
            public void error(String err) {
                // Every download error shows the same fixed message; err is not displayed.
                MusicApi.showToast(context, "下载失败！");
            }
        });
    }
    
    /**
     * 下载入口：会员直接回调成功，否则先展示激励广告
     */
    public void start(String inTitle, String inUrl, int inType, int inMode) {
        // An empty URL stops here before any field changes, so the previous request's values stay
        // in place.
        if (TextUtils.isEmpty(inUrl)) {
            MusicApi.showToast(context, "资源有误");
            return;
        }
        
        title = inTitle;
        url = inUrl;
        type = inType;
        mode = inMode;
        
        // Drops any earlier ad loader before deciding, so the member path leaves rewardAdLoader
        // null.
        if (rewardAdLoader != null) rewardAdLoader = null;
        
        // 会员且未要求重新校验时直接回调成功
        if (!recheckMembership && "1".equals(HHADSDK.getUserInfo(context).getMemberStatus())) {
            if (listener != null) listener.success();
        } else {
            recheckMembership = false;
            
            rewardAdLoader = new RewardAdLoader(context);
            // listener.success runs only when the ad reports onComplete; no other outcome of the
            // ad leads to a call here.
            rewardAdLoader.showRewardAd(new RewardAdLoader.RewardCallback() {
                @Override
                public void onComplete() {
                    if (listener != null) listener.success();
                }
            });
        }
    }
}
