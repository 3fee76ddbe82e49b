/*
 * Click handler that finishes the contact screen it was built with, so back navigation returns to
 * the screen below.
 */
package app.music.main.core.ui.mine;

import android.view.View;

import com.midezo.music.qipao.ui.mine.ContactUsActivity;

/**
 * Back icon of the contact screen: closes it.
 */
public final class ContactBackListener implements View.OnClickListener {
    public final ContactUsActivity activity;

    public ContactBackListener(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
