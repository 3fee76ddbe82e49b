/*
 * Click handler of the feedback form's submit button; it validates in order, stops at the first
 * problem with a toast, and closes the form only when both checks pass.
 */
package app.music.main.core.ui.mine;

import android.text.TextUtils;
import android.view.View;

import com.midezo.music.qipao.ui.mine.SuggestionActivity;

import api.MusicApi;

/**
 * Submit of the feedback form: a type and some content are required; then it thanks and closes.
 */
public final class SuggestionSubmitListener implements View.OnClickListener {
    public final SuggestionActivity activity;

    public SuggestionSubmitListener(SuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The type is checked first, so when neither is filled in only the type toast appears.
        if (activity.selectedView == null) {
            MusicApi.showToast(activity, "请选择反馈类型");
            return;
        }
        // trim makes content of only spaces count as empty.
        if (TextUtils.isEmpty(activity.binding.etContent.getText().toString().trim())) {
            MusicApi.showToast(activity, "请输入反馈内容");
            return;
        }
        MusicApi.showToast(activity, "感谢您的反馈");
        activity.finish();
    }
}
