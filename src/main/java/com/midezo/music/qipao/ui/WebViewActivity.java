/*
 * Shows a full-screen web page chosen by the intent's "type" extra: 0 loads the user agreement
 * URL, 1 loads the privacy policy URL, and any other value loads the "url" extra. Before loading,
 * it enables JavaScript, DOM storage, zoom controls, wide viewport and network images. It then
 * attaches a back button listener and a WebViewUrlClient that both receive this activity.
 */
package com.midezo.music.qipao.ui;

import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.midezo.music.qipao.databinding.ActivityWebviewBinding;

import app.music.ui.launch.BackPressClickListener;
import app.music.ui.launch.WebViewUrlClient;
import app.ads.media.AppUiUtils;

public class WebViewActivity extends AppCompatActivity {
    public ActivityWebviewBinding binding;
    /**
     * Refers to this same instance and is passed to enterFullscreen.
     */
    public final WebViewActivity activity = this;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUiUtils.enterFullscreen(activity);

        binding = ActivityWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 设置WebView属性
        binding.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setBuiltInZoomControls(true);

        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setDomStorageEnabled(true);

        //设置成false才可以显示图片
        binding.webView.getSettings().setBlockNetworkImage(false);
        binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        // Without extras nothing is loaded and the title keeps its layout text.
        if (getIntent().getExtras() != null) {
            // A missing type reads as -1 and falls to the default branch; for example, extras
            // holding only a url load that url.
            switch (getIntent().getExtras().getInt("type", -1)) {
                case 0:
                    binding.tvTitle.setText("用户协议");
                    binding.webView.loadUrl(AppUiUtils.getUserAgreementUrl(this));
                    break;
                case 1:
                    binding.tvTitle.setText("隐私政策");
                    binding.webView.loadUrl(AppUiUtils.getPrivacyPolicyUrl(this));
                    break;
                default:
                    String url = getIntent().getExtras().getString("url");
                    // A null url leaves the WebView blank instead of calling loadUrl.
                    if (url != null) {
                        binding.webView.loadUrl(url);
                    }
                    break;
            }
        }

        binding.ivBack.setOnClickListener(new BackPressClickListener(this));

        binding.webView.setWebViewClient(new WebViewUrlClient(this));
    }
}
