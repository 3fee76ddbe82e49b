/*
 * Ties an action to one view model: each call() hands the screen launch to that view model, and
 * the action keeps no other state, so it can run any number of times.
 */
package app.music.main.core.ui.mine;

import com.midezo.music.qipao.ui.mine.VipByPackageActivity;
import com.midezo.music.qipao.ui.mine.MineViewModel;

import n.x.a.c.b.a;

/**
 * Mine row "VIP": opens the package purchase screen.
 */
public final class VipAction implements a {
    public final MineViewModel viewModel;

    public VipAction(MineViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        // The view model asks its host screen to start VipByPackageActivity.
        viewModel.startActivity(VipByPackageActivity.class);
    }
}
