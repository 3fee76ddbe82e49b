/*
 * Action whose call sets the view model's tabSelection to 1, which observers of that value can use
 * to switch tabs.
 */
package app.music.ui.launch;

import com.midezo.music.qipao.ui.MainActivityViewModel;

import n.x.a.c.b.a;

public final class SetTabOneAction implements a {
    public final MainActivityViewModel viewModel;

    @Override
    public final void call() {
        this.viewModel.tabSelection.setValue(1);
    }

    public SetTabOneAction(MainActivityViewModel mainActivityViewModel) {
        this.viewModel = mainActivityViewModel;
    }
}
