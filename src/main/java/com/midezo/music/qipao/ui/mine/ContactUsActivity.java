/*
 * Builds the contact screen: full screen, a data-bound layout set as content, a text line made
 * from a fixed label plus the qq string resource, click listeners for back and for that text, and
 * finally an inner ad request. Both listeners receive the activity itself.
 */
package com.midezo.music.qipao.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.midezo.music.qipao.R;
import com.midezo.music.qipao.databinding.ActivityContactUsBinding;

import app.music.main.core.ui.mine.ContactBackListener;
import app.music.main.core.ui.mine.ContactQqListener;
import app.ads.media.AdLoader;
import app.ads.media.AppUiUtils;

public class ContactUsActivity extends AppCompatActivity {

    public ActivityContactUsBinding binding;
    public final ContactUsActivity self = this;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUiUtils.enterFullscreen(self);
        LayoutInflater layoutInflater = getLayoutInflater();
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_contact_us, null, false,
                DataBindingUtil.getDefaultComponent());
        setContentView(binding.getRoot());
        // The same TextView that shows this text is the click target for ContactQqListener below.
        final String tip = "QQ群：" + getString(R.string.qq);
        binding.tvQq.setText(tip);
        binding.ivBack.setOnClickListener(new ContactBackListener(self));
        binding.tvQq.setOnClickListener(new ContactQqListener(self));
        AdLoader.getInstance().loadInnerAd(self, 14, "联系我们页面弹窗", null);
    }
}
