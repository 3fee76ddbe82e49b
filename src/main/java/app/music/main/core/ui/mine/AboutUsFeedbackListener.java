/*
 * Click handler of the about screen that starts SuggestionActivity with no extras; the about
 * screen stays in the back stack beneath the form.
 */
package app.music.main.core.ui.mine;

import android.content.Intent;
import android.view.View;

import com.midezo.music.qipao.ui.mine.AboutUsActivity;
import com.midezo.music.qipao.ui.mine.SuggestionActivity;

/**
 * Feedback row of the about screen: opens the feedback form.
 */
public final class AboutUsFeedbackListener implements View.OnClickListener {
    public final AboutUsActivity activity;

    public AboutUsFeedbackListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, SuggestionActivity.class));
    }
}
