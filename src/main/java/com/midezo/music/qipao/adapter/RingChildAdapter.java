/*
 * Shows tracks in grid cells with play, like, download, ringtone and share buttons, each wired to
 * a listener that gets this adapter and the cell's position. musicList mirrors the adapter's data,
 * so those listeners and the methods here index the list that is on screen. toggleLike flips the
 * like on the server and then locally. onMenuAction puts downloading, ringtone setting and sharing
 * behind a reward ad and, for ringtones, behind system-setting and storage permission checks.
 */
package com.midezo.music.qipao.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.widget.ImageView;

import com.midezo.music.qipao.R;
import com.midezo.music.qipao.base.recyclerviewbase.BaseQuickAdapter;
import com.midezo.music.qipao.base.recyclerviewbase.BaseViewHolder;
import com.midezo.music.qipao.bean.MusicBean;

import java.util.ArrayList;
import java.util.List;

import api.MusicApi;
import app.core.ad.util.ImageLoader;
import app.music.net.callback.ResultCallback;
import app.ui.dialog.DownloadDialog;
import app.ui.dialog.RewardAdLoader;
import app.ui.dialog.TipDialog;
import app.home.listeners.AllFilesAccessCallback;
import app.home.listeners.DownloadClickListener;
import app.home.listeners.DownloadSuccessCallback;
import app.home.listeners.ItemClickListener;
import app.home.listeners.LikeClickListener;
import app.home.listeners.PlayClickListener;
import app.home.listeners.SetRingClickListener;
import app.home.listeners.SetRingtoneCallback;
import app.home.listeners.ShareCallback;
import app.home.listeners.ShareClickListener;
import app.home.listeners.StoragePermissionCallback;
import app.home.listeners.WriteSettingsPermissionCallback;

public class RingChildAdapter extends BaseQuickAdapter {

    public ArrayList<MusicBean> musicList = new ArrayList<>();

    public RingChildAdapter(List<MusicBean> list) {
        super(R.layout.item_ring_child, list);
        // The caller must pass an ArrayList, since the cast fails for any other List.
        musicList = (ArrayList<MusicBean>) list;
    }

    @Override
    public void setNewData(List list) {
        super.setNewData(list);
        // musicList stays the list the base adapter shows, also when a new list replaces it.
        musicList = (ArrayList<MusicBean>) data;
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        MusicBean musicBean = (MusicBean) item;
        holder.setText(R.id.tvArtist, musicBean.getSigner()); // 歌手
        holder.setText(R.id.tvTitle, musicBean.getMuTitle()); // 标题
        holder.getView(R.id.ivLike).setSelected(musicBean.isLike());
        ImageLoader.loadImage(mContext, 3, musicBean.getMuImg(), holder.<ImageView>getView(R.id.ivCover));
        // Listeners keep this position until the cell is bound again.
        int currentPosition = holder.getLayoutPosition();
        holder.getView(R.id.btnPlay).setOnClickListener(new PlayClickListener(this, currentPosition));
        holder.getView(R.id.ivLike).setOnClickListener(new LikeClickListener(this, currentPosition));
        holder.getView(R.id.ivDown).setOnClickListener(new DownloadClickListener(this, currentPosition));
        holder.getView(R.id.ivRing).setOnClickListener(new SetRingClickListener(this, currentPosition));
        holder.getView(R.id.ivShare).setOnClickListener(new ShareClickListener(this, currentPosition));
        holder.getView(R.id.root).setOnClickListener(new ItemClickListener(this, musicBean));

    }

    public void toggleLike(int position) {
        // Sends the opposite of the current state, so an unliked track is requested as liked.
        MusicApi.likeMedia(musicList.get(position).getId(), !musicList.get(position).isLike(), 2, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                // The local flag flips only after the server accepts, and the full redraw updates
                // the selected state of ivLike; on error nothing changes.
                musicList.get(position).setLike(!musicList.get(position).isLike());
                notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String message, String detail) {
            }
        });
    }

    /**
     * The chosen action runs only after the reward ad completes. Index 2 downloads with
     * DownloadSuccessCallback, 3 sets a ringtone, 4 downloads and shares with ShareCallback, and
     * any other index does nothing.
     */
    public void onMenuAction(int index, int position) {
        RewardAdLoader adLoader = new RewardAdLoader(mContext);
        adLoader.showRewardAd(new RewardAdLoader.RewardCallback() {
            @Override
            public void onComplete() {

                switch (index) {
                    case 2:
                        new DownloadDialog(mContext, musicList.get(position).getAudioUrl(), new DownloadSuccessCallback((Activity) mContext));
                        break;
                    case 3: //权限检测需要权限设置回调
                        // Three checks run in order: writing system settings, then all-files
                        // access on Android R and later, then read and write storage; the first
                        // one missing shows its tip dialog and no download starts.
                        boolean canWriteSettings = false;
                        // 没有修改系统设置的权限，引导（修改系统设置里的应用内铃声等）
                        if (!Settings.System.canWrite(mContext)) {
                            new TipDialog(mContext).showTip("温馨提示", "设置铃声需要先同意修改系统设置权限", new WriteSettingsPermissionCallback((Activity) mContext));
                        } else {
                            canWriteSettings = true;
                        }

                        if (canWriteSettings) {
                            boolean hasDownloadPermission = false;
                            // 没有文件管理权限，引导
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                                new TipDialog(mContext).showTip("温馨提示", "请先同意修改文件管理权限，用于应用内设置铃声等操作", new AllFilesAccessCallback((Activity) mContext));
                            } else {
                                if (mContext.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                                        mContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                    hasDownloadPermission = true;
                                } else {
                                    new TipDialog(mContext).showTip("温馨提示", "请先同意媒体文件读写权限，用于应用内设置铃声等操作", new StoragePermissionCallback((Activity) mContext));

                                }
                            }
                            if (hasDownloadPermission) {
                                // The ringtone callback gets this adapter and the position, so it
                                // can look up the same track once the download ends.
                                new DownloadDialog(mContext, musicList.get(position).getAudioUrl(), new SetRingtoneCallback(RingChildAdapter.this, position));
                            }
                        }
                        break;
                    case 4:
                        // Same download as index 2, but the finished file goes to ShareCallback.
                        new DownloadDialog(mContext, musicList.get(position).getAudioUrl(), new ShareCallback((Activity) mContext));
                        break;
                }
            }
        });

    }

    @Override
    public long getItemId(int position) {
        // Every cell reports the same id, 0.
        return 0L;
    }

}
