/*
 * Base for the ad-or-VIP dialog binding: its constructor takes the dialog's eight views from the
 * subclass and passes only the binding component, root and local field count to ViewDataBinding.
 */
package com.midezo.music.qipao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogSeeAdOrBuyBinding extends ViewDataBinding {
    public DialogSeeAdOrBuyBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgBg, ImageView ivClose, ImageView ivGif, LinearLayout seeNative, LinearLayout seeVip, TextView tvAdClickCount, TextView tvVipDetails, TextView tvWatchAd) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
