/*
 * Action for the mine screen's contact row; it holds only the view model and keeps no state
 * between calls.
 */
package app.music.main.core.ui.mine;

import com.midezo.music.qipao.ui.mine.ContactUsActivity;
import com.midezo.music.qipao.ui.mine.MineViewModel;

import n.x.a.c.b.a;

/**
 * Mine row "contact": opens the contact screen.
 */
public final class ContactAction implements a {
    public final MineViewModel viewModel;

    public ContactAction(MineViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        // The view model asks its host screen to start ContactUsActivity.
        viewModel.startActivity(ContactUsActivity.class);
    }
}
