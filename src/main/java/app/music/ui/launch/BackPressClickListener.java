/*
 * Click listener that forwards any click to the held activity's onBackPressed, so a view acts like
 * the back key.
 */
package app.music.ui.launch;

import android.view.View;

import com.midezo.music.qipao.ui.WebViewActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final WebViewActivity activity;

    public BackPressClickListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
