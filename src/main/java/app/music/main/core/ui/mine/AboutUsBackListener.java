/*
 * Click handler that finishes the about screen it was built with, returning to whatever screen
 * started it.
 */
package app.music.main.core.ui.mine;

import android.view.View;

import com.midezo.music.qipao.ui.mine.AboutUsActivity;

/**
 * Back icon of the about screen: closes it.
 */
public final class AboutUsBackListener implements View.OnClickListener {
    public final AboutUsActivity activity;

    public AboutUsBackListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
