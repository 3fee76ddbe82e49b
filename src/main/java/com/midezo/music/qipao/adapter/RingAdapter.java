/*
 * Binds a list of title strings to rows that each hold a two-column grid of up to maxCount tracks
 * and a feed ad. Track lists are fetched per row position through MusicApi and kept in musicCache,
 * so rebinding a position that already has tracks reuses them without another request. convert
 * sets lastHolder before it calls loadMusic, which takes that holder and fills its grid when the
 * request answers.
 */
package com.midezo.music.qipao.adapter;

import android.Manifest;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midezo.music.qipao.R;
import com.midezo.music.qipao.base.recyclerviewbase.BaseQuickAdapter;
import com.midezo.music.qipao.base.recyclerviewbase.BaseViewHolder;
import com.midezo.music.qipao.bean.MusicBean;
import com.midezo.music.qipao.bean.MusicListBean;

import api.MusicApi;
import app.ads.media.AdLoader;
import app.music.net.callback.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RingAdapter extends BaseQuickAdapter {
    public BaseViewHolder lastHolder;

    /**
     * Track lists by row layout position, written only by loadMusic on success.
     */
    public HashMap<Integer, ArrayList<MusicBean>> musicCache = new HashMap<>();
    /**
     * Upper limit on tracks kept per row after filtering.
     */
    public int maxCount = 4;

    public RingAdapter(List<String> list) {
        super(R.layout.item_ring, list);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        String name = (String) item;
        holder.setText(R.id.tvRingTitle, name);
        // The most recently bound row: loadMusic attaches its result to the row bound last when it
        // was called, which is this row when the load starts below.
        lastHolder = holder;

        // An empty cached list counts as not loaded, so such a row requests again on its next
        // bind.
        if (musicCache.containsKey(holder.getLayoutPosition()) && musicCache.get(holder.getLayoutPosition()).size() > 0) {
            RingChildAdapter ringChildAdapter = new RingChildAdapter(musicCache.get((holder.getLayoutPosition())));
            holder.<RecyclerView>getView(R.id.rvMusicList).setLayoutManager(new GridLayoutManager(mContext, 2));
            holder.<RecyclerView>getView(R.id.rvMusicList).setAdapter(ringChildAdapter);
            System.out.println("加载数据已有："+ MusicApi.toJson(musicCache.get(holder.getLayoutPosition())));

        } else {
            // Without READ_EXTERNAL_STORAGE nothing is requested and the row's grid keeps whatever
            // adapter it already had.
            if (mContext.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
           loadMusic(holder.getLayoutPosition());
            }
        }
        // Both "more" views are registered for the base adapter's child click handling.
        holder.addOnClickListener(R.id.ll_more);
        holder.addOnClickListener(R.id.tv_more);
        // A feed ad is requested into the row's ad frame on every bind, cached tracks or not.
        AdLoader.getInstance().loadFeedAd(mContext, holder.<FrameLayout>getView(R.id.adFrameLayout), 1, "音乐列表插入信息流", null);

    }

    public void  loadMusic(int position) {
        // The row that asked keeps its answer, though other rows bind before it arrives
        final BaseViewHolder row = lastHolder;
        MusicApi.requestMusicList(1, new ResultCallback() {
            @Override
            public void onSuccess(Object musicList) {
                MusicListBean musicListBean = (MusicListBean) musicList;
                ArrayList<MusicBean> musicListFilter = new ArrayList<>();
                if (musicListBean != null && musicListBean.getList() != null) {

                    // Stops at maxCount kept tracks or at the list's end; with 10 results where
                    // the second and fifth lack an audio URL, the kept tracks are results 1, 3, 4
                    // and 6.
                    for (int i = 0; i < musicListBean.getList().size() && musicListFilter.size() < maxCount; i++) {
                        if (!TextUtils.isEmpty(musicListBean.getList().get(i).getAudioUrl())) {
                            musicListFilter.add(musicListBean.getList().get(i));
                        }
                    }
                }
                // Stored even when empty, which the check in convert treats as a row still to
                // load.
                musicCache.put(position, musicListFilter);
                System.out.println("加载数据："+ MusicApi.toJson(musicCache.get(position)));
                RingChildAdapter ringChildAdapter = new RingChildAdapter(musicCache.get((position)));
                if (row != null) {
                    row.<RecyclerView>getView(R.id.rvMusicList).setLayoutManager(new GridLayoutManager(mContext, 2));
                    row.<RecyclerView>getView(R.id.rvMusicList).setAdapter(ringChildAdapter);

                }
            }

            // Nothing is cached on failure, so the row requests again on its next bind.
            @Override
            public void onError(String code, String message, String detail) {

            }
        });

    }

}
