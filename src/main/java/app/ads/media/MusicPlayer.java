/*
 * Drives a playback progress timer for a MediaPlayer held in a public field. startProgressTimer,
 * which PreparedListener calls once the player is prepared, replaces any running timer with a 500
 * ms interval that ends once the stopped flag is true. Each tick reads position and duration on
 * the main thread and passes them to the PlaybackCallback. Completion sets stopped and notifies
 * the owning PlayActivity. A failure while reading the player also sets stopped and reports an
 * error message.
 */
package app.ads.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import com.midezo.music.qipao.ui.home.PlayActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 音乐播放器封装类
 */
public class MusicPlayer {
    /**
     * Assigned from outside this class; ticks do nothing while it is null.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Starts true, so nothing reports progress before the first startProgressTimer. It is read by
     * takeWhile on the timer's thread and written from others.
     */
    public boolean stopped = true;
    public boolean prepared = false;

    public Observer<Long> progressObserver;
    /**
     * The current timer's subscription, ended when a new timer starts.
     */
    public Disposable progressDisposable;
    /**
     * Must be a PlayActivity.PlayerListener, because the completion handler casts it.
     */
    public PlaybackCallback callback;
    /**
     * Setting stopped makes takeWhile end the timer at its next tick, and onNext returns early for
     * any tick already queued.
     */
    public MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            stopped = true;
            if (callback != null) {
                PlayActivity activity = ((PlayActivity.PlayerListener) callback).owner;
                activity.onPlaybackComplete();
            }
            Log.i("OnCompletionListener", "MediaPlayer Released");
        }
    };
    
    public MusicPlayer(Context context, PlaybackCallback callback) {
        this.callback = callback;
    }
    
    /**
     * 开始进度计时器，每 500ms 回调一次播放进度
     */
    public final void startProgressTimer() {
        // The old observer's onComplete body is empty; it is the dispose below that actually ends
        // the old stream.
        if (progressObserver != null) {
            progressObserver.onComplete();
        }
        // Only one timer ticks: the old one would go on once stopped is cleared below.
        if (progressDisposable != null) {
            progressDisposable.dispose();
        }
        stopped = false;
        
        progressObserver = new Observer<Long>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                progressDisposable = d;
            }
            
            @Override
            public void onNext(@NonNull Long aLong) {
                // At 65 s into a 3-minute track, onProgress receives (65000, 180000), both in
                // milliseconds.
                if (callback == null || mediaPlayer == null || stopped) return;
                try {
                    int sumTime = mediaPlayer.getDuration();
                    int currentTime = mediaPlayer.getCurrentPosition();
                    
                    callback.onProgress(currentTime, sumTime);
                    System.out.println("播放时回调：current=" + currentTime + ",duration=" + sumTime);
                } catch (Exception e) {
                    stopped = true;
                    callback.onError("文件格式有误，播放失败");
                }
            }
            
            @Override
            public void onError(@NonNull Throwable e) { }
            
            @Override
            public void onComplete() { }
        };
        
        // subscribeOn does not move interval's ticks, which come from RxJava's computation
        // scheduler. observeOn moves onNext to the main thread, where the player and the callback
        // are used.
        Observable.interval(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .takeWhile(new Predicate<Long>() {
                    @Override
                    public boolean test(@NonNull Long aLong) throws Exception {
                        return !stopped;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progressObserver);
    }

    /**
     * 播放回调接口
     */
    public interface PlaybackCallback {
        void onError(String message);

        void onProgress(int currentPosition, int totalDuration);
    }
}
