/*
 * Plays a single track passed in the intent's "data" extra and shows its title, singer and liked
 * state over a slideshow of background images in random order. initView builds the screen, creates
 * the MusicPlayer with a callback that drives the seek bar, time labels and play button, then
 * calls playAudio. playAudio rebuilds player.mediaPlayer from the track's audioUrl, read as a
 * local file. The prepared and stopped flags on the shared player tell onPause, onResume and
 * playAudio when pausing or restarting is allowed. handleAction holds the download, ringtone and
 * share actions back until a reward ad completes.
 */
package com.midezo.music.qipao.ui.home;

import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.midezo.music.qipao.R;
import com.midezo.music.qipao.bean.MusicBean;
import com.midezo.music.qipao.databinding.ActivityPlayBinding;
import com.svkj.basemvvm.base.BaseViewModel;
import com.svkj.basemvvm.base.MvvmActivity;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import api.MusicApi;
import app.ads.media.AdLoader;
import app.ads.media.MusicPlayer;
import app.ads.media.PreparedListener;
import app.ads.media.TimeFormatUtils;
import app.home.listeners.AllFilesAccessCallback;
import app.home.listeners.DownloadSuccessCallback;
import app.home.listeners.PlayLikeClickListener;
import app.home.listeners.PlayLoopClickListener;
import app.home.listeners.PlayPauseClickListener;
import app.home.listeners.PlaySequenceClickListener;
import app.home.listeners.PlayShuffleClickListener;
import app.home.listeners.RingtoneCallback;
import app.home.listeners.ShareCallback;
import app.home.listeners.StoragePermissionCallback;
import app.home.listeners.WriteSettingsPermissionCallback;
import app.ui.dialog.DownloadDialog;
import app.ui.dialog.RewardAdLoader;
import app.ui.dialog.TipDialog;

public class PlayActivity extends MvvmActivity {

    public static final int DEFAULT_INDEX = 0;
    public MusicBean music;
    public MusicPlayer player;

    @Override
    public void initView() {

        if (getIntent().getExtras() != null) {
            // The extra is cast straight to MusicBean; with no extras, music stays null and
            // playAudio later shows a toast instead of playing.
            music = (MusicBean) getIntent().getExtras().get("data");
            bindMusicInfo();
        }

        ArrayList<Integer> flags = new ArrayList<>();

        //加载背景图片
        int mDisplayImageNums = 13;
        int i = 0;
        //随机顺序添加背景图，已添加的编号跳过
        while (i < mDisplayImageNums) {

            // Draws from 0 to 12 until all 13 distinct numbers have been taken, so each background
            // from ic_play_bg_0 to ic_play_bg_12 is added exactly once; a repeated draw is dropped
            // without advancing i.
            int num = new Random().nextInt(mDisplayImageNums);
            if (flags.contains(num)) {
                continue;
            }

            flags.add(num);
            i++;
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Drawables are found by name at run time, so adding or removing backgrounds also
            // means changing mDisplayImageNums.
            int resId = getResources().getIdentifier("ic_play_bg_" + num, "drawable", getPackageName());
            imageView.setImageResource(resId);
            ((ActivityPlayBinding) binding).flipper.addView(imageView);
        }
        //入场动画
        AlphaAnimation inAnimation = new AlphaAnimation(0.0f,1.0f);
        // Each fade lasts 10000 ms, the same as the flip interval set below, so every switch
        // cross-fades over the whole time an image is on screen.
        inAnimation.setDuration(10000);
        inAnimation.setFillAfter(true); //保持最后状态
        //出场动画
        AlphaAnimation outAnimation = new AlphaAnimation(1.0f,0.0f);
        outAnimation.setDuration(10000);
        outAnimation.setFillAfter(true); //保持最后状态
        //设置进入和出去动画效果
        ((ActivityPlayBinding) binding).flipper.setInAnimation(inAnimation);
        ((ActivityPlayBinding) binding).flipper.setOutAnimation(outAnimation);

        ((ActivityPlayBinding) binding).flipper.setAutoStart(true);
        ((ActivityPlayBinding) binding).flipper.setFlipInterval(10000);
        ((ActivityPlayBinding) binding).flipper.startFlipping();

        AdLoader.getInstance().loadInnerAd(this, 10, "音乐播放详情弹窗", null);

        // playAudio reports open and read failures through player.callback, and onError here then
        // shows the message and marks the play button.
        player = new MusicPlayer(this, new PlayerListener(){

            @Override
            public void onError(String message) {
                // Shows the failure's own message (missing or broken file). ivPlay is set selected
                // on error, while onProgress clears it for as long as progress is being reported.
                MusicApi.showToast(PlayActivity.this, message);
                ((ActivityPlayBinding) binding).ivPlay.setSelected(true);
            }

            // The seek bar works in percent: 30000 ms played of 120000 ms gives 30000 * 100 /
            // 120000 = 25.
            @Override
            public void onProgress(int currentPosition, int totalDuration) {
                ((ActivityPlayBinding) binding).seekBar.setProgress(currentPosition * 100 / totalDuration);
                ((ActivityPlayBinding) binding).tvCurrentTime.setText(TimeFormatUtils.formatTime(currentPosition));
                ((ActivityPlayBinding) binding).tvTotalTime.setText(TimeFormatUtils.formatTime(totalDuration));
                ((ActivityPlayBinding) binding).ivPlay.setSelected(false);
            }
        });

        ((ActivityPlayBinding) binding).ivLike.setOnClickListener(new PlayLikeClickListener(this));
        ((ActivityPlayBinding) binding).ivPlay.setOnClickListener(new PlayPauseClickListener(this));
        ((ActivityPlayBinding) binding).seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Turns the percent back into milliseconds: progress 50 on a 200000 ms track seeks
                // to 50 * 200000 / 100 = 100000 ms.
                int progress = seekBar.getProgress();
                MediaPlayer mediaPlayer = player.mediaPlayer;
                if (mediaPlayer != null) {
                    //进度条按百分比显示，换算成毫秒
                    mediaPlayer.seekTo(progress * mediaPlayer.getDuration() / 100);
                    // A drag always resumes playback and restarts the progress timer, even if the
                    // track was paused before it.
                    player.mediaPlayer.start();
                    player.startProgressTimer();
                }
            }
        });

        ((ActivityPlayBinding) binding).ivSequence.setOnClickListener(new PlaySequenceClickListener(this));
        ((ActivityPlayBinding) binding).ivShuffle.setOnClickListener(new PlayShuffleClickListener(this));
        ((ActivityPlayBinding) binding).ivLoop.setOnClickListener(new PlayLoopClickListener(this));

        playAudio();
    }

    @Override
    public void loadData() {

    }

    @Override
    public BaseViewModel createViewModel() {
        return getViewModel(PlayViewModel.class);
    }

    @Override
    public int getVariableId() {
        return 5;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_play;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The MediaPlayer holds native playback resources, so it is released once the screen is
        // destroyed.
        if (player != null && player.mediaPlayer != null ) {
            player.mediaPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only when prepared is set and stopped is clear. Setting stopped lets onResume
        // know it has to restart.
        if (player != null && player.prepared && !player.stopped && player.mediaPlayer != null) {
            player.stopped = true;
            player.mediaPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts whenever stopped and prepared are both set. The progress timer is restarted
        // too, so the seek bar updates again.
        if (player != null && player.stopped && player.prepared && player.mediaPlayer != null) {
            player.mediaPlayer.start();
            player.startProgressTimer();
        }
    }

    /**
     * Action 2 opens a DownloadDialog for the track with a download-success callback, 3 with a
     * ringtone callback after the permission checks, and 4 with a share callback. Any other code
     * does nothing, and nothing runs unless the reward ad reports completion.
     */
    public void handleAction(final int action) {
        final RewardAdLoader rewardAdLoader = new RewardAdLoader(this);
        rewardAdLoader.showRewardAd(new RewardAdLoader.RewardCallback() {
            @Override
            public void onComplete() {
                PlayActivity activity = PlayActivity.this;
                switch (action) {
                    case 2:
                        new DownloadDialog(activity, activity.music.getAudioUrl(), new DownloadSuccessCallback(activity));
                        break;
                    case 3:
                        //设置铃声前先检查修改系统设置、文件管理和读写权限
                        if (!Settings.System.canWrite(activity)) {
                            // Checks stop at the first missing permission: a TipDialog is shown
                            // with a callback that asks for it, and no download starts.
                            new TipDialog(activity).showTip("温馨提示",
                                    "设置铃声需要先同意修改系统设置权限",
                                    new WriteSettingsPermissionCallback(activity));
                            break;
                        }
                        // granted becomes true only when every check passes; on Android 11 and
                        // later, even with all-files access already held, the read and write
                        // storage permissions are still checked.
                        boolean granted = false;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                            new TipDialog(activity).showTip("温馨提示",
                                    "请先同意修改文件管理权限，用于应用内设置铃声等操作",
                                    new AllFilesAccessCallback(activity));
                        } else if (activity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                                && activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                            granted = true;
                        } else {
                            new TipDialog(activity).showTip("温馨提示",
                                    "请先同意媒体文件读写权限，用于应用内设置铃声等操作",
                                    new StoragePermissionCallback(activity));
                        }
                        if (granted) {
                            new DownloadDialog(activity, activity.music.getAudioUrl(), new RingtoneCallback(activity));
                        }
                        break;
                    case 4:
                        new DownloadDialog(activity, activity.music.getAudioUrl(), new ShareCallback(activity));
                        break;
                    default:
                }
            }
        });
    }

    public final void bindMusicInfo() {
        if (music != null) {
            // The heart shows whether the track is liked
            ((ActivityPlayBinding) binding).ivLike.setSelected(music.isLike());
            // An empty title or singer leaves the layout's existing text in place instead of
            // blanking it.
            if (!TextUtils.isEmpty(music.getMuTitle())) {
                ((ActivityPlayBinding) binding).tvTitle.setText(music.getMuTitle());
            }
            if (!TextUtils.isEmpty(music.getSigner())) {
                ((ActivityPlayBinding) binding).tvSinger.setText(music.getSigner());
            }
        }
    }

    /**
     * The track has ended: the play button shows the paused state.
     */
    public void onPlaybackComplete() {
        ((ActivityPlayBinding) binding).ivPlay.setSelected(true);
    }

    /**
     * The player's callback; MusicPlayer reaches this screen through owner.
     */
    public abstract class PlayerListener implements MusicPlayer.PlaybackCallback {
        public final PlayActivity owner = PlayActivity.this;
    }

    public final void playAudio() {
        // A null track or empty audioUrl skips playback and only shows a toast; the current player
        // is left as it was.
        if (music != null && !TextUtils.isEmpty(music.getAudioUrl())) {
            String audioUrl = music.getAudioUrl();
            // The previous player is released before a new one is built. prepared stays false
            // during setup, so onPause and onResume leave the half-built player alone.
            player.stopped = true;
            if (player.mediaPlayer != null) {
                player.mediaPlayer.release();
            }
            player.prepared = false;
            player.mediaPlayer = new MediaPlayer();
            player.mediaPlayer.setOnCompletionListener(player.completionListener);
            player.mediaPlayer.setOnPreparedListener(new PreparedListener(player));
            // audioUrl is opened as a local file path; the player keeps its own copy of the
            // descriptor, so the stream is closed when this block ends.
            try (FileInputStream stream = new FileInputStream(audioUrl)) {
                // prepare() is synchronous, so start() follows it directly.
                player.mediaPlayer.setDataSource(stream.getFD());
                player.mediaPlayer.prepare();
                Log.i("MediaPlayer", "Start Player");
                player.mediaPlayer.start();
                // Only a player that started counts as set up; onPause and onResume leave a failed one alone.
                player.prepared = true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // FileNotFoundException is caught before its parent IOException, so a missing path
                // gets the play-failed message and other open or prepare errors get the
                // damaged-file message. prepared stays false in both cases.
                if (player.callback != null) {
                    player.callback.onError("歌曲播放失败！");
                }
            } catch (IOException e) {
                e.printStackTrace();
                if (player.callback != null) {
                    player.callback.onError("歌曲文件损坏！");
                }
            }
        } else {
            MusicApi.showToast(this, "该条音频资源未授权，请更换其它铃声播放");
        }
    }

}
