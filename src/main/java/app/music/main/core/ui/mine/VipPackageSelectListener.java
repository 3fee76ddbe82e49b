/*
 * Turns a row tap into a selection: the tapped position is looked up in the member list given at
 * construction and stored on the activity.
 */
package app.music.main.core.ui.mine;

import com.midezo.music.qipao.ui.mine.VipByPackageActivity;
import com.svkj.lib_trackz.bean.MemberBean;

import java.util.List;

import app.music.ui.launch.vip.VipPackageListener;

/**
 * Keeps the VIP screen's selectedMember on the package the user tapped, so pay uses that one.
 */
public final class VipPackageSelectListener implements VipPackageListener {
    public final VipByPackageActivity activity;
    public final List<MemberBean> members;

    public VipPackageSelectListener(VipByPackageActivity activity, List<MemberBean> members) {
        this.activity = activity;
        this.members = members;
    }

    @Override
    public final void onPackageSelected(int position) {
        // members must be in the same order as the tapped rows; a position outside the list throws
        // from get.
        activity.selectedMember = members.get(position);
    }
}
