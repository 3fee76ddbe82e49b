/*
 * Drives the Mine section's screens under Robolectric. Each test builds an activity with
 * Robolectric.buildActivity(...).setup(), clicks views through its binding or findViewById, and
 * checks texts, visibility, toasts, the clipboard and the next intent started from the shadow
 * application. Sign-in state and server switches live in the static HHADSDK.userInfo and
 * HHADSDK.serverValues, which tests change and tearDown resets, so no test may rely on another
 * having run first. Robolectric only records a started intent, so to follow navigation the test
 * builds the target activity itself from that same intent.
 */
package com.midezo.music.qipao.ui.mine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hhjz.adlib.HHADSDK;
import com.midezo.music.qipao.R;
import com.midezo.music.qipao.adapter.VipPackageAdapter;
import com.midezo.music.qipao.ui.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** About, the two web pages, contact, the feedback form; the VIP packages. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {
    /**
     * Shared application: started intents are popped from its shadow and the clipboard service is
     * read from it.
     */
    Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Static state outlives a single test, so a fresh UserInfo brings back the visitor state
        // that each test's first checks assume.
        HHADSDK.userInfo = new HHADSDK.UserInfo();
        // Clears switches such as existsPayType, so a later test sees both pay rows again.
        HHADSDK.serverValues.clear();
    }

    /**
     * Clicks row and asserts that the started intent targets WebViewActivity, then builds that
     * activity from the same intent so its extras decide the title and URL. It fails with a
     * NullPointerException if the click started nothing.
     */
    WebViewActivity web(View row, String title) {
        row.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        assertEquals(title, page.binding.tvTitle.getText().toString());
        return page;
    }

    @Test
    public void aboutShowsVersionAndOpensTheWebPages() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("版本号：1.0.4", about.binding.tvVersion.getText().toString());
        // A visitor sees neither feedback nor policy
        assertEquals(View.GONE, about.binding.layoutFeedback.getVisibility());
        assertEquals(View.GONE, about.binding.layoutPolicy.getVisibility());

        // Both pages get the same query: the app name from resources, a fixed theme and
        // recommended=0. Only the page path differs, yhxy for the agreement and ysxy for the
        // policy.
        String query = "?appName=" + app.getString(R.string.app_name) + "&appTheme=示例企业&recommended=0";
        WebViewActivity agreement = web(about.binding.layoutAgreement, "用户协议");
        assertEquals("https://agreement.example/sound/yhxy.html" + query, shadowOf(agreement.binding.webView).getLastLoadedUrl());
        // Back finishes the page instead of navigating inside it; this is checked before the next
        // page is opened.
        agreement.binding.ivBack.performClick();
        assertTrue(agreement.isFinishing());
        // The policy row is GONE for a visitor, yet performClick still runs its listener, so the
        // page can be tested without signing in.
        WebViewActivity policy = web(about.binding.layoutPolicy, "隐私政策");
        assertEquals("https://agreement.example/sound/ysxy.html" + query, shadowOf(policy.binding.webView).getLastLoadedUrl());

        // A page built from a bare url extra loads that URL unchanged, with no query appended.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(app, WebViewActivity.class).putExtra("url", "http://127.0.0.1/x.html")).setup().get();
        assertEquals("http://127.0.0.1/x.html", shadowOf(page.binding.webView).getLastLoadedUrl());

        about.binding.ivBack.performClick();
        assertTrue(about.isFinishing());

        // A signed-in user sees both rows; feedback opens the form
        HHADSDK.userInfo.visitor = false;
        about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals(View.VISIBLE, about.binding.layoutFeedback.getVisibility());
        assertEquals(View.VISIBLE, about.binding.layoutPolicy.getVisibility());
        about.binding.layoutFeedback.performClick();
        assertEquals(SuggestionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void contactCopiesTheQqGroup() {
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        assertEquals("QQ群：" + app.getString(R.string.qq), contact.binding.tvQq.getText().toString());
        // The click copies only the group number, without the QQ群： prefix shown in the text.
        contact.binding.tvQq.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(app.getString(R.string.qq), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void feedbackNeedsOneTypeAndSomeContent() {
        SuggestionActivity form = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        // With nothing chosen, the type check fails first, before the content is looked at.
        form.binding.tvSubmit.performClick();
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());

        View[] types = {form.binding.tvTypeProblem, form.binding.tvTypeSuggestion, form.binding.tvTypeOther};
        // Clicking each type in turn proves the types act as a single choice: only the one clicked
        // last is selected. The loop ends with tvTypeOther chosen for the submits below.
        for (View chosen : types) {
            chosen.performClick();
            for (View type : types) {
                assertEquals(type == chosen, type.isSelected());
            }
        }
        // Whitespace-only content counts as empty, so the form stays open.
        form.binding.etContent.setText("   ");
        form.binding.tvSubmit.performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        form.binding.etContent.setText("声音太小");
        // The counter shows length against a limit of 200: 声音太小 is four characters, giving 4/200.
        assertEquals("4/200", form.binding.tvCount.getText().toString());
        form.binding.tvSubmit.performClick();
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    /**
     * Measures and lays the list out at a fixed 1080x400, so the RecyclerView creates and binds
     * holders for the rows that fit. Call it again after anything that rebinds rows, before
     * reading holders.
     */
    static RecyclerView laidOut(VipByPackageActivity vip) {
        RecyclerView list = vip.findViewById(R.id.rv_package);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        return list;
    }

    static VipPackageAdapter.CustomViewHolder row(RecyclerView list, int position) {
        // Gives null for a position with no bound holder, for instance before laidOut or for a row
        // beyond the 400 px height.
        return (VipPackageAdapter.CustomViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void packagesShowPricesPreselectTypeFourAndSendAVisitorToLogin() {
        VipByPackageActivity vip = Robolectric.buildActivity(VipByPackageActivity.class).setup().get();
        RecyclerView list = laidOut(vip);
        assertEquals(3, list.getAdapter().getItemCount());
        VipPackageAdapter.CustomViewHolder forever = row(list, 1);
        assertEquals("永久会员", forever.getNameText().getText().toString());
        assertEquals("￥19.9", forever.getPriceText().getText().toString());
        assertEquals("原价:￥39.9", forever.getOriginalPriceText().getText().toString());
        // The original price must be struck through by the paint flag, not by characters in the
        // text.
        assertTrue((forever.getOriginalPriceText().getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // Worked through: 39.9 − 19.9 = 20 saved, and 19.9 / 39.9 ≈ 0.499, shown as 5.0折 on the
        // next line.
        assertEquals("￥立省20", forever.getSaveText().getText().toString());
        assertEquals("限时5.0折", forever.getTagText().getText().toString());
        // The first memberType "4" is preselected
        assertEquals("4", vip.getSelectedMember().memberType);
        // Only row 1, the forever package whose memberType is 4, starts selected, matching
        // getSelectedMember.
        for (int i = 0; i < 3; i++) {
            assertEquals(i == 1, row(list, i).getItemLayout().isSelected());
        }
        // Both pay rows without a pay-type switch
        assertEquals(View.VISIBLE, vip.findViewById(com.hhjz.adlib.R.id.ll_wechat_pay).getVisibility());
        assertEquals(View.VISIBLE, vip.findViewById(com.hhjz.adlib.R.id.ll_alipay).getVisibility());

        // Tapping another package moves the selection and what pay uses
        row(list, 2).itemView.performClick();
        // Laid out again so that the rebinding after the click reaches the holders before
        // selection is checked.
        laidOut(vip);
        assertEquals("3", vip.getSelectedMember().memberType);
        assertTrue(row(list, 2).getItemLayout().isSelected());
        assertFalse(row(list, 1).getItemLayout().isSelected());

        // A visitor's pay goes to the WeChat login, which shows the launcher icon
        vip.findViewById(com.hhjz.adlib.R.id.tv_pay).performClick();
        // A visitor is sent to LoginByWeiXinActivity instead of paying.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginByWeiXinActivity.class.getName(), next.getComponent().getClassName());
        LoginByWeiXinActivity login = Robolectric.buildActivity(LoginByWeiXinActivity.class, next).setup().get();
        // The logo is checked by the resource id its drawable was created from, not by comparing
        // bitmaps.
        assertEquals(R.mipmap.ic_launcher, shadowOf(login.logoView.getDrawable()).getCreatedFromResId());
        // A signed-in user pays through billing, which answers unpaid
        HHADSDK.userInfo.visitor = false;
        vip.findViewById(com.hhjz.adlib.R.id.tv_pay).performClick();
        // A signed-in user starts no activity; billing reports the payment unfinished, so a toast
        // shows and the member status stays 0.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertEquals("0", HHADSDK.getUserInfo(vip).getMemberStatus());
    }

    @Test
    public void payTypeSwitchHidesOnePayRow() {
        for (int type = 1; type <= 2; type++) {
            // The switch is set before each new activity is built, so every round starts a screen
            // under the new value.
            HHADSDK.serverValues.put("existsPayType", "" + type);
            VipByPackageActivity vip = Robolectric.buildActivity(VipByPackageActivity.class).setup().get();
            // 1 keeps Alipay alone (and chooses it), 2 WeChat pay alone
            assertEquals(type == 1, vip.findViewById(com.hhjz.adlib.R.id.ll_wechat_pay).getVisibility() == View.GONE);
            assertEquals(type == 2, vip.findViewById(com.hhjz.adlib.R.id.ll_alipay).getVisibility() == View.GONE);
            // payType 1 goes with Alipay and 0 with WeChat pay, as the imageChooseAliPay check on
            // the next line confirms.
            assertEquals(type == 1 ? 1 : 0, vip.payType);
            assertEquals(type == 1, vip.imageChooseAliPay.isSelected());
        }
    }
}
