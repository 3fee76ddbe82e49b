/*
 * Builds the About screen. It goes full screen, inflates the layout through data binding and sets
 * its root as content, then fills the version text. It hides the feedback and policy rows for
 * visitor accounts and attaches one click listener each to back, feedback, policy and agreement.
 * Every listener gets the activity itself, so it works against this instance and its public
 * binding. An inner ad request is made last.
 */
package com.midezo.music.qipao.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.midezo.music.qipao.R;
import com.midezo.music.qipao.databinding.ActivityAboutUsBinding;
import com.hhjz.adlib.HHADSDK;

import app.ui.dialog.TipDialog;
import app.music.main.core.ui.mine.AboutUsAgreementListener;
import app.music.main.core.ui.mine.AboutUsBackListener;
import app.music.main.core.ui.mine.AboutUsFeedbackListener;
import app.music.main.core.ui.mine.AboutUsPolicyListener;
import app.ads.media.AdLoader;
import app.ads.media.AppUiUtils;

public class AboutUsActivity extends AppCompatActivity {

    public ActivityAboutUsBinding binding;
    public final TipDialog jumpHelper = new TipDialog(this);
    public final AboutUsActivity self = this;

    public static final int defaultCode = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUiUtils.enterFullscreen(self);
        LayoutInflater layoutInflater = getLayoutInflater();
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Inflated with no parent and no attach, so the root can be passed straight to
        // setContentView on the next line.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_about_us, null, false, defaultComponent);
        setContentView(binding.getRoot());
        binding.tvVersion.setText("版本号：1.0.4");
        // Visitors do not see these two entries
        final int visibility = HHADSDK.getUserInfo(this).isVisitor() ? View.GONE : View.VISIBLE;
        binding.layoutFeedback.setVisibility(visibility);
        binding.layoutPolicy.setVisibility(visibility);
        binding.ivBack.setOnClickListener(new AboutUsBackListener(self));
        binding.layoutFeedback.setOnClickListener(new AboutUsFeedbackListener(self));
        binding.layoutPolicy.setOnClickListener(new AboutUsPolicyListener(self));
        binding.layoutAgreement.setOnClickListener(new AboutUsAgreementListener(self));
        // Called after setContentView, so the ad request starts once the content view is set.
        AdLoader.getInstance().loadInnerAd(self, 13, "关于我们页面弹窗", null);
    }
}
