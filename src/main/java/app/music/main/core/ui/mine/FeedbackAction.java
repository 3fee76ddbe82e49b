/*
 * Action for the mine screen's feedback row; it holds the view model given at creation and
 * delegates to it, keeping no state of its own.
 */
package app.music.main.core.ui.mine;

import com.midezo.music.qipao.ui.mine.SuggestionActivity;
import com.midezo.music.qipao.ui.mine.MineViewModel;

import n.x.a.c.b.a;

/**
 * Mine row "feedback": opens the feedback form.
 */
public final class FeedbackAction implements a {
    public final MineViewModel viewModel;

    public FeedbackAction(MineViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        // The view model asks its host screen to start SuggestionActivity.
        viewModel.startActivity(SuggestionActivity.class);
    }
}
