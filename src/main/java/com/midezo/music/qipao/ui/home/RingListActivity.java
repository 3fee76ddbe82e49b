/*
 * Shows a paged two-column grid of tracks with pull-to-refresh and load-more. initView reads the
 * title and id extras, puts the title in the empty view and attaches an adapter over musicList, a
 * list the adapter and loadData share. loadData requests the current page: page 1 replaces
 * musicList and later pages append to it. The adapter's load-more is switched off once the
 * response reports the last page. Reaching the end of the list advances page before calling
 * loadData, and a failed request rolls page back.
 */
package com.midezo.music.qipao.ui.home;

import androidx.recyclerview.widget.GridLayoutManager;

import com.midezo.music.qipao.R;
import com.midezo.music.qipao.adapter.RingChildAdapter;
import com.midezo.music.qipao.base.recyclerviewbase.BaseQuickAdapter;
import com.midezo.music.qipao.bean.MusicBean;
import com.midezo.music.qipao.bean.MusicListBean;
import com.midezo.music.qipao.databinding.ActivityRingListBinding;
import com.svkj.basemvvm.base.BaseViewModel;
import com.svkj.basemvvm.base.MvvmActivity;

import java.util.ArrayList;

import api.MusicApi;
import app.ads.media.AdLoader;
import app.home.listeners.RingListRefreshListener;
import app.music.net.callback.ResultCallback;

public class RingListActivity extends MvvmActivity {

    public static final int DEFAULT_INDEX = 0;
    public int page = 1;
    public String title;
    public ArrayList<MusicBean> musicList = new ArrayList<>();
    public RingChildAdapter adapter;
    public int categoryId;

    @Override
    public void initView() {
        if (getIntent().getExtras() != null) {
            title = getIntent().getExtras().getString("title");
            categoryId = getIntent().getExtras().getInt("id");
            ((ActivityRingListBinding) binding).emptyText.setText(title);
        }

        ((ActivityRingListBinding) binding).recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new RingChildAdapter(musicList);
        ((ActivityRingListBinding) binding).recyclerView.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.OnLoadMoreListener(){
            @Override
            public void onLoadMore() {
                // page moves ahead before the request is made, so onError has to undo it if the
                // request fails.
                page++;
                loadData();
            }
        }, ((ActivityRingListBinding) binding).recyclerView);

        ((ActivityRingListBinding) binding).swipeRefresh.setOnRefreshListener(new RingListRefreshListener(this));

        AdLoader.getInstance().loadInnerAd(this, 11, "音乐列表弹窗", null);
    }

    @Override
    public void loadData() {
        MusicApi.requestMusicList(page, new ResultCallback(){
            @Override
            public void onSuccess(Object data) {
                MusicListBean musicListBean = (MusicListBean) data;
                // A null response or list leaves musicList unchanged, but the load-more and
                // refresh spinners below are still stopped.
                if (musicListBean != null && musicListBean.getList() != null) {
                    if (page == 1) {
                        musicList.clear();
                    }
                    musicList.addAll(musicListBean.getList());
                }
                adapter.setNewData(musicList);
                adapter.loadMoreComplete();
                ((ActivityRingListBinding) binding).swipeRefresh.setRefreshing(false);
                // A null response also switches load-more off, so further scrolling requests
                // nothing until a later successful response turns it back on.
                adapter.setEnableLoadMore(musicListBean != null && !musicListBean.isLastPage());
            }

            @Override
            public void onError(String code, String msg, String jsonRaw) {
                ((ActivityRingListBinding) binding).swipeRefresh.setRefreshing(false);
                adapter.loadMoreComplete();
                // The failed page is asked for again on the next load-more, not skipped
                if (page > 1) {
                    // For example, a failure on page 3 sets page back to 2, so the next load-more
                    // asks for 3 again; page 1 is never lowered to 0.
                    page -= 1;
                }
            }
        });
    }

    @Override
    public BaseViewModel createViewModel() {
        return getViewModel(RingListViewModel.class);
    }

    @Override
    public int getVariableId() {
        return 6;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ring_list;
    }
}
