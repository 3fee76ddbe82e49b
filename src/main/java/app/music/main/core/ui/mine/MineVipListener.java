/*
 * Click handler of the mine screen's VIP image; the fragment starts VipByPackageActivity with no
 * extras, using its activity as the intent's context.
 */
package app.music.main.core.ui.mine;

import android.content.Intent;
import android.view.View;

import com.midezo.music.qipao.ui.mine.MineFragment;
import com.midezo.music.qipao.ui.mine.VipByPackageActivity;

/**
 * Mine VIP image: opens the package purchase screen.
 */
public final class MineVipListener implements View.OnClickListener {
    public final MineFragment fragment;

    public MineVipListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.startActivity(new Intent(fragment.getActivity(), VipByPackageActivity.class));
    }
}
