/*
 * Click handler of the mine screen's settings entry; the fragment starts AboutUsActivity with no
 * extras, the same screen the about row opens.
 */
package app.music.main.core.ui.mine;

import android.content.Intent;
import android.view.View;

import com.midezo.music.qipao.ui.mine.AboutUsActivity;
import com.midezo.music.qipao.ui.mine.MineFragment;

/**
 * Mine settings entry: opens the about screen.
 */
public final class MineSettingsListener implements View.OnClickListener {
    public final MineFragment fragment;

    public MineSettingsListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.startActivity(new Intent(fragment.getActivity(), AboutUsActivity.class));
    }
}
