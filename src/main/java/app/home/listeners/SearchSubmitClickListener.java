/*
 * Submits a search only when the input has text after trimming; blank input shows a toast instead.
 * filterMusic runs first and saveSearchHistory second, both reading the activity's input.
 */
package app.home.listeners;

import android.text.TextUtils;
import android.view.View;

import com.midezo.music.qipao.databinding.ActivitySearchBinding;
import com.midezo.music.qipao.ui.home.SearchActivity;
import com.hhjz.adlib.vip.utils.ToastUtil;

/**
 * 搜索提交点击监听器
 */
public final class SearchSubmitClickListener implements View.OnClickListener {

    public final SearchActivity activity;

    public SearchSubmitClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Trimming means input of only spaces, such as "   ", becomes "" and is rejected like
        // empty input.
        if (TextUtils.isEmpty(((ActivitySearchBinding) activity.binding).searchInput.getText().toString().trim())) {
            ToastUtil.showToast(activity, "请输入搜索内容");
        } else {
            activity.filterMusic();
            activity.saveSearchHistory();
        }
    }
}
