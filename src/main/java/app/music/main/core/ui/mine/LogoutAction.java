/*
 * Action for the mine screen's logout row. It clears the stored sign-in in three places, in order:
 * the preferences file, the in-memory userId and the cached API client. It then restarts at the
 * splash.
 */
package app.music.main.core.ui.mine;

import android.content.Context;

import com.midezo.music.qipao.MyApplication;
import com.midezo.music.qipao.ui.HomeSplashActivity;
import com.midezo.music.qipao.ui.mine.MineViewModel;

import app.music.api.MusicApiClient;
import n.x.a.c.b.a;

/**
 * Mine row "log out": forgets the sign-in (token and userId) and goes back to the splash, which
 * signs the device in again.
 */
public final class LogoutAction implements a {
    public final MineViewModel viewModel;

    public LogoutAction(MineViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        Context context = viewModel.getApplication();
        // commit writes synchronously, so the keys are gone before the splash screen starts.
        context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit()
                .remove("token").remove("userId").commit();
        // Set to empty text, not null: resource and the other request builders send this value on
        // every call.
        MyApplication.userId = "";
        // Drop the cached client so the old token header is not sent again
        MusicApiClient.INSTANCE.reset();
        // The splash signs the device in again; the signed-in screen is closed, so back does not
        // return to it
        viewModel.startActivity(HomeSplashActivity.class);
        viewModel.finish();
    }
}
