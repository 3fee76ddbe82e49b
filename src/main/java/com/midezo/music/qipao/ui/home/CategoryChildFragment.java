/*
 * Shows one category's media items in a three-column grid and pages them in from MusicApi.
 * onCreateView reads the type and category from the arguments, wires an adapter over the shared
 * mediaList, and sets a span rule that lets some items span two columns. It then hooks a scroll
 * listener that asks for the next page, a swipe refresh that asks for page 1, and a tap handler
 * that opens MediaDetailsActivity. Finally it starts the first load. Each request hands
 * CategoryChildDataCallback this fragment and a flag: true for page-1 loads, false for appended
 * pages. The callback works on the public page, noMoreData, mediaList and adapter fields.
 */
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

import api.MusicApi;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import app.home.listeners.CategoryChildDataCallback;

public class CategoryChildFragment extends Fragment {
    public RecyclerView recyclerView;
    /**
     * Content type from the "type" argument; the adapter, every MusicApi request and the details
     * screen all receive it.
     */
    public int contentType = 0;
    /**
     * The one list instance the adapter is built over, so changes to it are what the grid shows.
     */
    public ArrayList<MediaDetailsInfo> mediaList = new ArrayList<>();

    public CategoryChildListKtAdapter adapter;

    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * One-based page number of the last request; it is raised before each next-page request.
     */
    public int page = 1;
    /**
     * While true, scrolling to the end requests nothing; nothing in this class sets it true, and
     * onCreateView resets it to false.
     */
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

        // The list is cleared rather than replaced, because the new adapter below and the load
        // callbacks must share this same instance.
        mediaList.clear();
        adapter = new CategoryChildListKtAdapter(requireContext(), contentType, mediaList);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                Log.d("devtag","getSpanSize: ");
                // Positions past the end of the list get two columns; for example, with 5 items,
                // position 5 is not an item and gets span 2.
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
                // Each tab keeps its own contentType, so the next page is of this tab's type.
                if (noMoreData) {
                    // With no more data, the adapter's loadState is set to 4 and no request is
                    // made.
                    adapter.loadState = 4;
                } else {
                    // The page is raised before the call, so after page 1 the request is for page
                    // 2; the false flag tells the callback this is a next-page load.
                    page++;
                    adapter.loadState = 2;
                    MusicApi.loadMediaList(contentType, page, categoryId, new CategoryChildDataCallback(CategoryChildFragment.this, false));
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads page 1; its answer replaces the list and sets noMoreData anew.
                page = 1;
                MusicApi.loadMediaList(contentType, page, categoryId, new CategoryChildDataCallback(CategoryChildFragment.this, true));
            }
        });
        // The adapter reports the tapped position as an Object, which is cast back to int.
        adapter.itemClickListener = new Function1() {
            @Override
            public Object invoke(Object position) {
                int index = (int) position;
                // Only items with layoutType 0 open the details screen; taps on other layout types
                // do nothing.
                if (mediaList.get(index).getLayoutType() == 0) {
                    final Context context = getActivity();
                    // The details screen gets the whole list, the tapped index, and the current
                    // page and category, so it has the same paging state as this grid.
                    Intent intent = new Intent(context, MediaDetailsActivity.class).putExtra("type", contentType).putExtra("list", mediaList).putExtra("position", index).putExtra("page", page).putExtra("categoryId", categoryId);
                    context.startActivity(intent);
                }
                return null;
            }
        };
        // A rebuilt view starts again at page 1, since mediaList was cleared above.
        page = 1;
        noMoreData = false;
        MusicApi.loadMediaList(contentType, page, categoryId, new CategoryChildDataCallback(CategoryChildFragment.this, true));
        return view;
    }

}
