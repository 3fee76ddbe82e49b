/*
 * Plays a looping, muted video from the app's external cache directory as a live wallpaper. Each
 * LiveEngine creates its MediaPlayer when the wallpaper surface is created, releases it when the
 * surface is destroyed, and starts or pauses it as visibility changes. The player field is the
 * only state shared by these callbacks, and each callback outside onSurfaceCreated checks it for
 * null before use.
 */
package com.midezo.music.qipao.service;

import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.io.IOException;

public class VideoLiveWallpaper extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        // Each call returns a new engine, so every engine holds its own player.
        return new LiveEngine();
    }

    public class LiveEngine extends Engine {

        /**
         * Set in onSurfaceCreated; null before that, after a failed setup and after
         * onSurfaceDestroyed.
         */
        public MediaPlayer player;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            // 1.创建一个MediaPlayer
            player = new MediaPlayer();
            // 2.将播放画面输出到壁纸的Surface
            player.setSurface(holder.getSurface());
            // prepare() is synchronous, so this callback blocks until the file is ready and
            // start() runs only on a prepared player.
            try {
                // 3.设置路径
                String videoPath = getExternalCacheDir()+"/wallpaper.mp4";
                // The file must already be in the cache directory. A missing file ends in the
                // IOException branch, which releases the unprepared player.
                player.setDataSource(videoPath);
                // 4.设置循环播放
                player.setLooping(true);
                // 5.设置静音
                player.setVolume(0, 0);
                // 同步准备
                player.prepare();
                // MediaPlayer 准备就绪，就可以播放了
                player.start();
            } catch (IOException e) {
                System.out.println("设置动态壁纸失败："+e.getMessage());
                e.printStackTrace();
                player.release();
                player = null;
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // After a failed setup the player was already released and nulled in the catch block,
            // so it must not be released twice.
            if (player != null) {
                player.release();
                player = null;
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // No surface yet, or no playable video: nothing to resume or pause.
            if (player == null) return;
            // After pause(), start() resumes from the paused position rather than from the
            // beginning of the video.
            if (visible) {
                player.start();
            } else {
                player.pause();
            }
        }
    }
}
