/*
 * Customises the library's VIP purchase screen. It names the layout and view ids the base class
 * should use, shows the packages in a horizontal list, preselects a package and limits the pay
 * options from a server value. startPay sends visitors to LoginByWeiXinActivity when the
 * all-switch is off, and otherwise pays through the base class.
 */
package com.midezo.music.qipao.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midezo.music.qipao.adapter.VipPackageAdapter;
import com.hhjz.adlib.HHADSDK;
import com.hhjz.adlib.R;
import com.hhjz.adlib.vip.VipPackageActivity;
import com.svkj.lib_trackz.bean.MemberBean;

import java.util.List;

import app.music.main.core.ui.mine.VipPackageSelectListener;

public class VipByPackageActivity extends VipPackageActivity {

    @Override
    public int getContentView() {
        // Layout and ids from the app's own R are fully qualified; the unqualified R in this file
        // is the library's.
        return com.midezo.music.qipao.R.layout.activity_vip_by_package;
    }

    @Override
    public int getVipServiceViewId() {
        return com.midezo.music.qipao.R.id.agreement_layout;
    }

    @Override
    public int getImageAliPayChooseViewId() {
        return R.id.img_alipay;
    }

    @Override
    public int getImageWxPayChooseViewId() {
        return R.id.img_wechat_pay;
    }

    @Override
    public int getImageAgreeChooseViewId() {
        return com.midezo.music.qipao.R.id.imgChoose;
    }

    public MemberBean selectedMember;

    @Override
    public MemberBean getSelectedMember() {
        return selectedMember;
    }

    @Override
    public void initList(final List<MemberBean> datas) {
        super.initList(datas);
        final VipPackageAdapter packageAdapter = new VipPackageAdapter(VipByPackageActivity.this);
        final RecyclerView recyclerView = findViewById(R.id.rv_package);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(VipByPackageActivity.this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(packageAdapter);
        packageAdapter.members.clear();
        packageAdapter.members.addAll(datas);
        for (int index = 0, count = datas.size(); index < count; ++index) {
            final MemberBean item = datas.get(index);
            // Only a memberType of 4 is preselected, and only while the adapter still reports no
            // selection (-1).
            if ("4".equals(item.memberType) && packageAdapter.selectedPosition == -1) {
                packageAdapter.updateSelectedPosition(index);
                packageAdapter.updateSelectedMember(item);
            }
        }
        packageAdapter.notifyItemRangeChanged(0, datas.size());
        // Copied from the adapter after the loop, so it stays whatever the adapter holds when no
        // item has memberType 4.
        selectedMember = packageAdapter.selectedMember;
        packageAdapter.listener = new VipPackageSelectListener(VipByPackageActivity.this, datas);
        final String existsPayType = HHADSDK.getServerValueByKey(VipByPackageActivity.this, "existsPayType");
        // An empty server value counts as 0, which keeps both pay options visible; so does any
        // value other than 1 or 2.
        int payTypeSwitch = TextUtils.isEmpty(existsPayType) ? 0 : Integer.parseInt(existsPayType);
        final ConstraintLayout wechatContainer = findViewById(R.id.ll_wechat_pay);
        final ConstraintLayout aliPayContainer = findViewById(R.id.ll_alipay);
        //1:只显示支付宝支付
        //2.只显示微信支付
        if (payTypeSwitch == 1) {
            // With only one option left, payType is set to 1 and its choose image is marked
            // selected. The value 2 hides the other option but leaves payType and the images
            // alone.
            payType = 1;
            wechatContainer.setVisibility(View.GONE);
            imageChooseAliPay.setSelected(true);
        } else if (payTypeSwitch == 2) {
            aliPayContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void startPay() {
        if (HHADSDK.getUserInfo(this).isVisitor() && !HHADSDK.getAllSwitch(this)) {
            startActivity(new Intent(VipByPackageActivity.this, LoginByWeiXinActivity.class));
        } else {
            super.startPay();
        }
    }
}
