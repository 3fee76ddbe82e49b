/*
 * Click handler of the mine screen's header; it asks HHADSDK for the hosting activity's user info
 * on every click and acts only for visitors.
 */
package app.music.main.core.ui.mine;

import android.content.Intent;
import android.view.View;

import com.hhjz.adlib.HHADSDK;
import com.midezo.music.qipao.ui.mine.LoginByVerifyCodeActivity;
import com.midezo.music.qipao.ui.mine.MineFragment;

/**
 * Mine header: a visitor is sent to the verify-code login; a signed-in user stays here.
 */
public final class MineHeaderListener implements View.OnClickListener {
    public final MineFragment fragment;

    public MineHeaderListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The check runs at click time, so a user who has signed in since the screen was built is
        // no longer sent to login.
        if (HHADSDK.getUserInfo(fragment.getActivity()).isVisitor()) {
            fragment.startActivity(new Intent(fragment.getActivity(), LoginByVerifyCodeActivity.class));
        }
    }
}
