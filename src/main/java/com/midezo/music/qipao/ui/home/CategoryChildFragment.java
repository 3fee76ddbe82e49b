package com.midezo.music.qipao.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midezo.music.qipao.R;
import com.midezo.music.qipao.adapter.CategoryChildListKtAdapter;
import com.midezo.music.qipao.bean.MediaDetailsInfo;
import com.midezo.music.qipao.interceptors.EndRecyclerOnScrollListener;
import com.hhjz.adlib.HHADSDK;

import common.MusicApi;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import app.home.listeners.CategoryChildDataCallback;

/**
 * Grid page of media items for one category. Pages are fetched through MusicApi and each response
 * is handed back to this fragment through CategoryChildDataCallback.
 */
public class CategoryChildFragment extends Fragment {
    public RecyclerView recyclerView;
    public int contentType = 0;
    public ArrayList<MediaDetailsInfo> mediaList = new ArrayList<>();

    public CategoryChildListKtAdapter adapter;

    public SwipeRefreshLayout swipeRefreshLayout;
    public int page = 1;
    public boolean noMoreData = false;

    public int categoryId = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_child, null);
        recyclerView = view.findViewById(R.id.zu_recycler);
        swipeRefreshLayout = view.findViewById(R.id.swiperefresh);
        if (getArguments() != null) {
            contentType = getArguments().getInt("type");
            categoryId = getArguments().getInt("categoryId");
        }

        // The adapter and the span lookup both hold this same list, so it is cleared in place
        // rather than replaced when the view is rebuilt.
        mediaList.clear();
        adapter = new CategoryChildListKtAdapter(requireContext(), contentType, mediaList);
        // Three columns. Positions past the end of mediaList take 2 spans. A layout type 1 item
        // takes 2 spans only when the ad switch is on and "infoStreamAd" is "1". Every other item
        // takes 1 span.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                Log.d("devtag","getSpanSize: ");
                if (position < mediaList.size()) {
                    //广告
                    if (mediaList.get(position).getLayoutType() == 1 && HHADSDK.getAllSwitch(getActivity())) {
                        if ("1".equals(HHADSDK.getServerValueByKey(getActivity(), "infoStreamAd"))) {
                            return 2;
                        }
                    }
                    return 1;
                }
                return 2;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new EndRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // contentType is 1 while the next page is requested and goes back to 0 afterwards.
                // On the noMoreData path it stays 1, and later refreshes and item clicks then send
                // 1.
                contentType = 1;
                if (noMoreData) {
                    adapter.loadState = 4;
                } else {
                    // The page is advanced before the request. The callback gets false here, but
                    // true for refresh and for the first load.
                    page++;
                    adapter.loadState = 2;
                    MusicApi.loadCategoryMedia(contentType, page, categoryId, new CategoryChildDataCallback(CategoryChildFragment.this, false));
                    contentType = 0;
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 only once noMoreData is set. Otherwise it asks for
                // the next page, for example 3 becomes 4.
                if (noMoreData) {
                    page = 1;
                } else {
                    page++;
                }
                MusicApi.loadCategoryMedia(contentType, page, categoryId, new CategoryChildDataCallback(CategoryChildFragment.this, true));
            }
        });
        adapter.itemClickListener = new Function1() {
            @Override
            public Object invoke(Object id) {
                // The adapter passes the tapped position boxed as an Object. Only layout type 0
                // items open details, carrying the whole list, the index, the current page and the
                // categoryId.
                int index = (int) id;
                if (mediaList.get(index).getLayoutType() == 0) {
                    final Context context = getActivity();
                    Intent intent = new Intent(context, MediaDetailsActivity.class).putExtra("type", contentType).putExtra("list", mediaList).putExtra("position", index).putExtra("page", page).putExtra("categoryId", categoryId);
                    context.startActivity(intent);
                }
                return null;
            }
        };
        // page is a field and is not reset here, so a rebuilt view loads whatever page was last
        // reached.
        MusicApi.loadCategoryMedia(contentType, page, categoryId, new CategoryChildDataCallback(CategoryChildFragment.this, true));
        return view;
    }

}
