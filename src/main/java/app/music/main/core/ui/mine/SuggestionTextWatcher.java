/*
 * Text watcher of the feedback content field; only afterTextChanged does any work, writing the
 * current length into the counter view after each edit.
 */
package app.music.main.core.ui.mine;

import android.text.Editable;
import android.text.TextWatcher;

import com.midezo.music.qipao.ui.mine.SuggestionActivity;

/**
 * Feedback content: shows how many of the 200 allowed characters have been typed, e.g. "25/200".
 */
public final class SuggestionTextWatcher implements TextWatcher {
    public final SuggestionActivity activity;

    public SuggestionTextWatcher(SuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // s.length() counts UTF-16 chars, so an emoji may add 2 to the count.
        activity.binding.tvCount.setText(s.length() + "/200");
    }
}
