/*
 * Action whose call sets the view model's tabSelection to 2, which observers of that value can use
 * to switch tabs.
 */
package app.music.ui.launch;

import com.midezo.music.qipao.ui.MainActivityViewModel;

import n.x.a.c.b.a;

public final class SetTabTwoAction implements a {
    public final MainActivityViewModel viewModel;

    @Override
    public final void call() {
        this.viewModel.tabSelection.setValue(2);
    }

    public SetTabTwoAction(MainActivityViewModel mainActivityViewModel) {
        this.viewModel = mainActivityViewModel;
    }
}
