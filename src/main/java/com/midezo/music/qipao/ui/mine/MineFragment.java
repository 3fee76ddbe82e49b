/*
 * Shows the user page inside the MvvmFragment base, which supplies the layout id, binding variable
 * id and a MineViewModel. initView hides the profile block and wires click listeners for the VIP
 * image, header and settings rows. It also shows the total size of files directly in the app's
 * external files directory and loads a feed ad into the avatar frame. onResume recomputes the time
 * since first install each time the fragment resumes and pushes it into the view model's
 * durationText.
 */
package com.midezo.music.qipao.ui.mine;

import android.content.Context;
import android.text.format.Formatter;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.midezo.music.qipao.R;
import com.midezo.music.qipao.databinding.ActivityMineBinding;
import com.svkj.basemvvm.base.MvvmFragment;

import java.io.File;

import app.util.StringHelper;
import app.music.main.core.ui.mine.MineHeaderListener;
import app.music.main.core.ui.mine.MineSettingsListener;
import app.music.main.core.ui.mine.MineVipListener;
import app.ads.media.AdLoader;

public class MineFragment extends MvvmFragment<ActivityMineBinding, MineViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine;
    }

    @Override
    public int getVariableId() {
        return 3;
    }

    @Override
    public MineViewModel getViewModel() {
        return createViewModel(MineViewModel.class);
    }

    public static final int defaultValue = 0;

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        binding.profileLayout.setVisibility(View.GONE);
        binding.vipImage.setOnClickListener(new MineVipListener(this));
        binding.headerLayout.setOnClickListener(new MineHeaderListener(this));
        binding.settingsLayout.setOnClickListener(new MineSettingsListener(this));
        // Only files directly inside the directory are summed. Subdirectories are skipped, not
        // walked, so a 2 MB file next to a folder holding 5 MB shows about 2 MB.
        // No external storage: no directory, so the size shows as 0B below.
        final File filesDir = getActivity().getExternalFilesDir(null);
        // A null directory becomes an empty path, which sends the code to the 0B branch.
        final String filePath = filesDir == null ? "" : filesDir.getPath();
        if (StringHelper.isNotEmpty(filePath)) {
            long fileSize = 0;
            final File file = new File(filePath);
            for (File itemFile : file.listFiles()) {
                if (itemFile.isFile()) {
                    fileSize += itemFile.length();
                }
            }
            // The byte total is turned into a readable size string using the activity as context.
            final String sizeString = Formatter.formatFileSize(getActivity(), fileSize);
            binding.idText.setText(sizeString);
        } else {
            binding.idText.setText("0B");
        }
        AdLoader.getInstance().loadFeedAd(getActivity(), binding.avatarFrame, 2, "我的页面信息流", null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so the shown duration is refreshed whenever the page comes back.
        final MutableLiveData<String> durationText = getViewModel().durationText;
        final Context context = getActivity();
        String duration;
        // Time elapsed since the app was first installed, as days/hours/minutes/seconds
        try {
            final long firstInstallTime = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            // Example: 90061 seconds since install gives 1 day, 1 hour, 1 minute and 1 second,
            // shown as 1天1小时1分钟1秒. Units that are zero are left out, so 3600 gives 1小时, and under
            // one second gives an empty string.
            final long totalSeconds = (System.currentTimeMillis() - firstInstallTime) / 1000L;
            final long days = totalSeconds / 86400L;
            final long hours = totalSeconds % 86400L / 3600L;
            final long minutes = totalSeconds % 86400L % 3600L / 60L;
            final long seconds = totalSeconds % 86400L % 3600L % 60L;
            final StringBuilder builder = new StringBuilder("");
            if (days > 0L) {
                builder.append(days + "天");
            }
            if (hours > 0L) {
                builder.append(hours + "小时");
            }
            if (minutes > 0L) {
                builder.append(minutes + "分钟");
            }
            if (seconds > 0L) {
                builder.append(seconds + "秒");
            }
            duration = builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            duration = "0分钟";
        }
        durationText.setValue(duration);
    }
}
