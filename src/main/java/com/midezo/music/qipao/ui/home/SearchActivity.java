/*
 * Searches the app-wide track list in MyApplication.musicList by title and keeps up to ten recent
 * search terms. Submitting from the keyboard runs filterMusic and then saveSearchHistory, while
 * tapping a saved tag only reruns filterMusic with that text. History is stored as one
 * comma-joined string in the "JUZHEN_Account_DATA" preferences under "SearchHistory" and is split
 * back into searchHistory on start. That list is shared with historyAdapter, which is given the
 * list again after each save. Results fill a two-column grid and are never paged.
 */
package com.midezo.music.qipao.ui.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.midezo.music.qipao.MyApplication;
import com.midezo.music.qipao.R;
import com.midezo.music.qipao.adapter.RingChildAdapter;
import com.midezo.music.qipao.base.recyclerviewbase.BaseQuickAdapter;
import com.midezo.music.qipao.bean.MusicBean;
import com.midezo.music.qipao.databinding.ActivitySearchBinding;
import com.midezo.music.qipao.widget.FlowTagView;
import com.hhjz.adlib.vip.utils.ToastUtil;
import com.svkj.basemvvm.base.BaseViewModel;
import com.svkj.basemvvm.base.MvvmActivity;

import java.util.ArrayList;
import java.util.Arrays;

import app.adapter.SearchHistoryAdapter;
import app.ads.media.AdLoader;
import app.home.listeners.SearchHistoryClearClickListener;
import app.home.listeners.SearchSubmitClickListener;

public class SearchActivity extends MvvmActivity {

    public static final int DEFAULT_INDEX = 0;
    public ArrayList<MusicBean> searchResults = new ArrayList<>();
    public ArrayList<String> searchHistory;
    public RingChildAdapter resultAdapter;
    public SearchHistoryAdapter historyAdapter;

    @Override
    public void initView() {

        ((ActivitySearchBinding) binding).searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Reacts to the send action or an Enter key event; returning true marks the action
                // as handled, and false passes other actions on.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {

                    // Input that is blank after trimming is rejected, but otherwise the untrimmed
                    // text is both searched and saved, so leading or trailing spaces become part
                    // of the term.
                    if (TextUtils.isEmpty(((ActivitySearchBinding) binding).searchInput.getText().toString().trim())) {
                        ToastUtil.showToast(SearchActivity.this, "请输入搜索内容");
                        return true;
                    }

                    filterMusic();

                    saveSearchHistory();

                    return true;
                }

                return false;
            }
        });

        ((ActivitySearchBinding) binding).searchButton.setOnClickListener(new SearchSubmitClickListener(this));

        SharedPreferences sp = getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE);
        String history = sp.getString("SearchHistory", null);
        // With nothing saved, searchHistory stays null until the first saveSearchHistory creates
        // the list.
        if (!TextUtils.isEmpty(history)) {
            searchHistory = new ArrayList<>(Arrays.asList(history.split(",")));
        }

        historyAdapter = new SearchHistoryAdapter(this, searchHistory);
        ((ActivitySearchBinding) binding).tagView.setAdapter(historyAdapter);
        ((ActivitySearchBinding) binding).tagView.setItemClickListener(new FlowTagView.OnItemClickListener(){
            @Override
            public void onItemClick(Object item) {
                // A tapped history tag is searched as if typed in.
                ((ActivitySearchBinding) binding).searchInput.setText((String) item);
                filterMusic();
            }
        });

        resultAdapter = new RingChildAdapter(searchResults);
        ((ActivitySearchBinding) binding).resultList.setLayoutManager(new GridLayoutManager(this, 2));
        ((ActivitySearchBinding) binding).resultList.setAdapter(resultAdapter);

        resultAdapter.setOnLoadMoreListener(new BaseQuickAdapter.OnLoadMoreListener(){
            @Override
            public void onLoadMore() {
                // 搜索结果一次性展示，不分页
            }
        }, ((ActivitySearchBinding) binding).resultList);

        ((ActivitySearchBinding) binding).ivDelete.setOnClickListener(new SearchHistoryClearClickListener(this));

        AdLoader.getInstance().loadInnerAd(this, 12, "音乐搜索弹窗", null);
    }

    @Override
    public void loadData() {
    }

    @Override
    public BaseViewModel createViewModel() {
        return getViewModel(SearchViewModel.class);
    }

    @Override
    public int getVariableId() {
        return 7;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    public final void saveSearchHistory() {
        // save history
        String historyString = ((ActivitySearchBinding) binding).searchInput.getText().toString();
        StringBuilder sb = new StringBuilder();
        boolean contains = false;

        if (searchHistory == null) {
            searchHistory = new ArrayList<>();
        } else {
            // Only an exact, case-sensitive match counts as a duplicate, and a duplicate is
            // neither saved again nor moved to the front.
            for (int i = 0; i < searchHistory.size(); i++) {
                if (searchHistory.get(i).equals(historyString)) {
                    contains = true;
                }
            }
        }

        if (!contains) {
            // New terms go in at index 0, so the newest comes first; with ten terms already saved,
            // an eleventh pushes the entry now at index 10, the oldest, out.
            searchHistory.add(DEFAULT_INDEX, historyString);

            if (searchHistory.size() > 10) {
                searchHistory.remove(10);
            }

            // Entries are joined with a comma between each and none at the end: [rain, snow]
            // becomes "rain,snow".
            for (int i = 0; i < searchHistory.size(); i++) {
                if (!TextUtils.isEmpty(sb.toString())) {
                    sb.append(",");
                }
                sb.append(searchHistory.get(i));
            }

            String history = sb.toString();
            SharedPreferences sp = getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            edit.putString("SearchHistory", history);
            // commit writes the preferences synchronously before the history tags are refreshed.
            edit.commit();

            // 更新历史记录
            historyAdapter.dataList = searchHistory;
            historyAdapter.notifyDataSetChanged();
        }
    }

    public final void filterMusic() {

        if (resultAdapter.data != null) {
            resultAdapter.data.clear();
        }

        String key = ((ActivitySearchBinding) binding).searchInput.getText().toString();
        ArrayList<MusicBean> filterList = new ArrayList<>();
        if (TextUtils.isEmpty(key)) {
            // An empty key gives an empty result list, so the grid is hidden.
            resultAdapter.setNewData(filterList);
            ((ActivitySearchBinding) binding).resultList.setVisibility(resultAdapter.data != null
                    && resultAdapter.data.size() != 0 ? View.VISIBLE : View.GONE);
        } else {
            if (MyApplication.musicList != null) {
                for (int i = 0; i < MyApplication.musicList.size(); i++) {
                    String name = MyApplication.musicList.get(i).getMuTitle();
                    if (!TextUtils.isEmpty(name)) {
                        // Matching is a case-sensitive substring test on the title: the key "love"
                        // finds "Endless love" but not "Love Song", and tracks with an empty title
                        // are skipped.
                        if (name.contains(key)) {
                            filterList.add(MyApplication.musicList.get(i));
                        }
                    }
                }
            }
            // The grid is shown only when at least one track matched, and hidden otherwise.
            resultAdapter.setNewData(filterList);
            ((ActivitySearchBinding) binding).resultList.setVisibility(resultAdapter.data != null
                    && resultAdapter.data.size() != 0 ? View.VISIBLE : View.GONE);
        }
    }
}
