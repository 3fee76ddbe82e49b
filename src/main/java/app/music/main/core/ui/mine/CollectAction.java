/*
 * Action for the mine screen's collection row; it holds the view model given at creation and, when
 * called, has it open MyCollectActivity.
 */
package app.music.main.core.ui.mine;

import com.midezo.music.qipao.ui.mine.MyCollectActivity;
import com.midezo.music.qipao.ui.mine.MineViewModel;

import n.x.a.c.b.a;

/**
 * Mine row "my collection": opens the liked tracks.
 */
public final class CollectAction implements a {
    public final MineViewModel viewModel;

    public CollectAction(MineViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        // The view model asks its host screen to start MyCollectActivity.
        viewModel.startActivity(MyCollectActivity.class);
    }
}
