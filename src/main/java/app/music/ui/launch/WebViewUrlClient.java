/*
 * WebView client that loads every clicked link in the same WebView and returns true, so no other
 * app opens it; the activity argument is ignored.
 */
package app.music.ui.launch;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.midezo.music.qipao.ui.WebViewActivity;

public class WebViewUrlClient extends WebViewClient {
    public WebViewUrlClient(WebViewActivity webViewActivity) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        webView.loadUrl(url);
        return true;
    }
}
