/*
 * Asks before clearing search history: a click only shows a TipDialog, and only its confirm path
 * runs ClearHistoryCallback, which empties the stored and shown history.
 */
package app.home.listeners;

import android.view.View;

import app.ui.dialog.TipDialog;

import com.midezo.music.qipao.ui.home.SearchActivity;

import java.util.Objects;

/**
 * 清除搜索历史点击监听器
 */
public final class SearchHistoryClearClickListener implements View.OnClickListener {

    public final SearchActivity activity;

    public SearchHistoryClearClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        new TipDialog(activity).showTip("提示", "确定删除历史搜索记录吗？", new ClearHistoryCallback(activity));
    }
}
