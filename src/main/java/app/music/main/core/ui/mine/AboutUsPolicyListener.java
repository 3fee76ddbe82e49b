/*
 * Click handler of the about screen, the twin of the agreement row's handler; only the type extra
 * differs, 1 here instead of 0, and the about screen stays open beneath the page.
 */
package app.music.main.core.ui.mine;

import android.content.Intent;
import android.view.View;

import com.midezo.music.qipao.ui.WebViewActivity;
import com.midezo.music.qipao.ui.mine.AboutUsActivity;

/**
 * Privacy policy row of the about screen: WebViewActivity with type 1 shows that page.
 */
public final class AboutUsPolicyListener implements View.OnClickListener {
    public final AboutUsActivity activity;

    public AboutUsPolicyListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, WebViewActivity.class).putExtra("type", 1));
    }
}
