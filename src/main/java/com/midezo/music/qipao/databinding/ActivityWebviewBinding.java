/*
 * Exposes the web page screen's back button, title and WebView to callers and inflates its layout.
 * inflate goes through DataBindingUtil, which builds the concrete binding for the layout. The
 * constructor forwards the binding component, root and local field count to ViewDataBinding and
 * keeps the three views.
 */
package com.midezo.music.qipao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midezo.music.qipao.R;

public abstract class ActivityWebviewBinding extends ViewDataBinding {
    public static final int defaultFlag = 0;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final WebView webView;

    /**
     * Parameters arrive from the subclass in slot order: back button from slot 1, title from slot
     * 2, WebView from slot 3.
     */
    public ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, TextView tvTitle, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }

    /**
     * Inflates activity_webview without a parent; the caller attaches the root.
     */
    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_webview, null, false);
    }
}
