/*
 * Click handler that finishes the feedback form it was built with, dropping any typed content and
 * chosen type.
 */
package app.music.main.core.ui.mine;

import android.view.View;

import com.midezo.music.qipao.ui.mine.SuggestionActivity;

/**
 * Back icon of the feedback form: closes it.
 */
public final class SuggestionBackListener implements View.OnClickListener {
    public final SuggestionActivity activity;

    public SuggestionBackListener(SuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
