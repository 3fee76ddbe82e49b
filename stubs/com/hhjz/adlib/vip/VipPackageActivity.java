package com.hhjz.adlib.vip;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.hhjz.adlib.vip.utils.ToastUtil;
import com.svkj.lib_trackz.bean.MemberBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the VIP SDK's package purchase screen: a fixed small package list, no network, and
 * billing always answers unpaid. payType 0 is WeChat pay, 1 Alipay.
 */
public abstract class VipPackageActivity extends AppCompatActivity {
    public int payType = 0;
    public View imageChooseAliPay, imageChooseWxPay, imageChooseAgree;

    public abstract int getContentView();

    public abstract int getVipServiceViewId();

    public abstract int getImageAliPayChooseViewId();

    public abstract int getImageWxPayChooseViewId();

    public abstract int getImageAgreeChooseViewId();

    public abstract MemberBean getSelectedMember();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        imageChooseAliPay = findViewById(getImageAliPayChooseViewId());
        imageChooseWxPay = findViewById(getImageWxPayChooseViewId());
        imageChooseAgree = findViewById(getImageAgreeChooseViewId());
        // WeChat pay is chosen until the user taps Alipay; the two images select one another out
        imageChooseWxPay.setSelected(true);
        imageChooseAliPay.setOnClickListener(v -> choosePayType(1));
        imageChooseWxPay.setOnClickListener(v -> choosePayType(0));
        // the agreement row ticks or unticks the agree image
        findViewById(getVipServiceViewId()).setOnClickListener(v -> imageChooseAgree.setSelected(!imageChooseAgree.isSelected()));
        // the host's pay button starts the purchase of the selected package
        findViewById(com.hhjz.adlib.R.id.tv_pay).setOnClickListener(v -> startPay());
        initList(new ArrayList<>(Arrays.asList(
                new MemberBean("1", "月度会员", 990, 1990),
                new MemberBean("4", "永久会员", 1990, 3990),
                new MemberBean("3", "年度会员", 1490, 2990))));
    }

    public void choosePayType(int type) {
        payType = type;
        imageChooseAliPay.setSelected(type == 1);
        imageChooseWxPay.setSelected(type == 0);
    }

    /** Shows the packages; the subclass builds the list view. */
    public void initList(List<MemberBean> datas) {
    }

    /** No payment provider here: the purchase never completes, the user stays unpaid. */
    public void startPay() {
        ToastUtil.showToast(this, "支付未完成");
    }
}
