/*
 * Lists the user's liked items in a two-column grid with paging. loadData posts the current
 * pageIndex, page size, like operation type, resource type and userId to the API. On success, page
 * 1 replaces the contents of collectedMusics while later pages append to it, and the adapter is
 * pointed at that list again. Load-more raises pageIndex before loading, a failed load steps it
 * back, and swipe refresh is handed to MyCollectRefreshListener.
 */
package com.midezo.music.qipao.ui.mine;

import androidx.recyclerview.widget.GridLayoutManager;

import com.midezo.music.qipao.MyApplication;
import com.midezo.music.qipao.R;
import com.midezo.music.qipao.adapter.RingChildAdapter;
import com.midezo.music.qipao.base.recyclerviewbase.BaseQuickAdapter;
import com.midezo.music.qipao.bean.MusicBean;
import com.midezo.music.qipao.bean.MusicListBean;
import com.midezo.music.qipao.databinding.ActivityMyCollectBinding;
import com.svkj.basemvvm.base.BaseViewModel;
import com.svkj.basemvvm.base.MvvmActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.music.api.MusicApiClient;
import app.music.net.callback.ResultCallback;
import app.music.main.core.ui.mine.MyCollectRefreshListener;
import app.ads.media.AdLoader;
import api.MusicApi;

public class MyCollectActivity extends MvvmActivity {

    public int pageIndex = 1;
    public RingChildAdapter ringAdapter;
    /**
     * Shared backing list: the adapter is built on it, and every success passes it back with
     * setNewData.
     */
    public ArrayList<MusicBean> collectedMusics = new ArrayList<>();
    public static final int defaultResult = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    @Override
    public BaseViewModel getViewModel() {
        return createViewModel(MyCollectViewModel.class);
    }

    @Override
    public int getVariableId() {
        return 4;
    }

    @Override
    public void initView() {
        ((ActivityMyCollectBinding) binding).recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        ringAdapter = new RingChildAdapter(collectedMusics);
        ((ActivityMyCollectBinding) binding).recyclerView.setAdapter(ringAdapter);
        ringAdapter.setOnLoadMoreListener(new BaseQuickAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is raised before the request, so loadData asks for the next
                // page.
                pageIndex += 1;
                loadData();
            }
        }, ((ActivityMyCollectBinding) binding).recyclerView);
        ((ActivityMyCollectBinding) binding).swipeRefresh.setOnRefreshListener(new MyCollectRefreshListener(this));
        AdLoader.getInstance().loadInnerAd(this, 15, "我的收藏页面弹窗", null);
    }

    @Override
    public void loadData() {
        final ResultCallback listener = new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                final MusicListBean response = (MusicListBean) result;
                if (response != null && response.getList() != null) {
                    // Page 1 means a fresh load, so old items are dropped before the new ones are
                    // added.
                    if (pageIndex == 1) {
                        collectedMusics.clear();
                    }
                    collectedMusics.addAll(response.getList());
                }
                ringAdapter.setNewData(collectedMusics);//给数据
                ringAdapter.loadMoreComplete();
                ((ActivityMyCollectBinding) binding).swipeRefresh.setRefreshing(false);//不管成功失败都要隐藏下拉刷新
                // A null response or a last page turns load-more off; otherwise it stays on for
                // the next page.
                ringAdapter.setEnableLoadMore(response != null && !response.isLastPage());
            }

            @Override
            public void onError(String code, String msg, String hint) {
                ((ActivityMyCollectBinding) binding).swipeRefresh.setRefreshing(false);//不管成功失败都要隐藏下拉刷新
                ringAdapter.loadMoreComplete();
                // The failed page is asked for again on the next load-more, not skipped
                if (pageIndex > 1) {
                    pageIndex -= 1;
                }
            }
        };
        final HashMap<String, Object> params = new HashMap<>();
        params.put("operationType", MusicApi.OPERATION_LIKE);
        // Example: after two load-more calls pageIndex is 3, so page 3 of PAGE_SIZE items is asked
        // for.
        params.put("page", pageIndex);
        params.put("pageSize", MusicApi.PAGE_SIZE);
        params.put("resourcesType", 2);
        params.put("userId", MyApplication.userId);
        // The response is parsed as MusicListBean and delivered to the listener above.
        MusicApi.execute(MusicApiClient.getApi().getOperationList(MusicApi.toRequestBody(params)), listener, MusicListBean.class);
    }
}
