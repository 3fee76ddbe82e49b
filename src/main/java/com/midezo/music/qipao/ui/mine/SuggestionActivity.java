/*
 * Builds the feedback form: full screen and a data-bound layout as content. It adds a back
 * listener, one shared listener for the three type options, a text watcher on the content field
 * and a submit listener, then makes an inner ad request. Each listener and the watcher receive the
 * activity itself.
 */
package com.midezo.music.qipao.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.midezo.music.qipao.R;
import com.midezo.music.qipao.databinding.ActivitySuggestionBinding;

import app.music.main.core.ui.mine.SuggestionBackListener;
import app.music.main.core.ui.mine.SuggestionOptionListener;
import app.music.main.core.ui.mine.SuggestionSubmitListener;
import app.music.main.core.ui.mine.SuggestionTextWatcher;
import app.ads.media.AdLoader;
import app.ads.media.AppUiUtils;

public class SuggestionActivity extends AppCompatActivity {

    public ActivitySuggestionBinding binding;
    public final SuggestionActivity self = this;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUiUtils.enterFullscreen(self);
        LayoutInflater layoutInflater = getLayoutInflater();
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_suggestion, null, false,
                DataBindingUtil.getDefaultComponent());
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(new SuggestionBackListener(self));
        // One instance is shared by all three option views rather than one per view.
        final SuggestionOptionListener listener = new SuggestionOptionListener(self);
        binding.tvTypeProblem.setOnClickListener(listener);
        binding.tvTypeSuggestion.setOnClickListener(listener);
        binding.tvTypeOther.setOnClickListener(listener);
        binding.etContent.addTextChangedListener(new SuggestionTextWatcher(self));
        binding.tvSubmit.setOnClickListener(new SuggestionSubmitListener(self));
        AdLoader.getInstance().loadInnerAd(self, 16, "意见建议页面弹窗", null);
    }

    /**
     * Public and null at start; this class never assigns it again, so any change comes from code
     * holding the activity.
     */
    public View selectedView = null;
}
