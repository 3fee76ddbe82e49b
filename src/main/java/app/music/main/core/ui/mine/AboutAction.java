/*
 * Action for the mine screen's about row; it keeps the view model it was given and, when called,
 * asks it to start the about screen.
 */
package app.music.main.core.ui.mine;

import com.midezo.music.qipao.ui.mine.AboutUsActivity;
import com.midezo.music.qipao.ui.mine.MineViewModel;

import n.x.a.c.b.a;

/**
 * Mine row "about": opens the about screen.
 */
public final class AboutAction implements a {
    public final MineViewModel viewModel;

    public AboutAction(MineViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        // The view model asks its host screen to start AboutUsActivity.
        viewModel.startActivity(AboutUsActivity.class);
    }
}
