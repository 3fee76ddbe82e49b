/*
 * On confirmation, sets the "SearchHistory" entry in the JUZHEN_Account_DATA preferences to an
 * empty string. It then clears the in-memory list and hands it back to the history adapter, so the
 * list on screen empties too.
 */
package app.home.listeners;

import android.content.SharedPreferences;

import app.ui.dialog.TipDialog;

import com.midezo.music.qipao.ui.home.SearchActivity;

/**
 * 清除历史回调
 */
public class ClearHistoryCallback implements TipDialog.TipCallback {

    public final SearchActivity activity;

    public ClearHistoryCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("JUZHEN_Account_DATA", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("SearchHistory", "");
        // commit writes synchronously and returns only after the write, so the stored history is
        // already empty when the list refreshes.
        edit.commit();
        // The list is null while nothing was ever searched.
        if (activity.searchHistory != null) {
            activity.searchHistory.clear();
        }
        activity.historyAdapter.dataList = activity.searchHistory;
        activity.historyAdapter.notifyDataSetChanged();
    }
}
