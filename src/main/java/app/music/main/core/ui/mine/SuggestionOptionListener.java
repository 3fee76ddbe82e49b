/*
 * One click handler shared by all three type views. It clears the selected state of each, then
 * selects the clicked view, so at most one is ever selected.
 */
package app.music.main.core.ui.mine;

import android.view.View;

import com.midezo.music.qipao.ui.mine.SuggestionActivity;

/**
 * The three feedback types: the clicked one is selected alone and remembered as the chosen type.
 */
public final class SuggestionOptionListener implements View.OnClickListener {
    public final SuggestionActivity activity;

    public SuggestionOptionListener(SuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.binding.tvTypeProblem.setSelected(false);
        activity.binding.tvTypeSuggestion.setSelected(false);
        activity.binding.tvTypeOther.setSelected(false);
        view.setSelected(true);
        // selectedView is what the submit handler checks; it stays null until a type is tapped.
        activity.selectedView = view;
    }
}
