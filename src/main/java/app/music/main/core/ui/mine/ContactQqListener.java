/*
 * Click handler of the contact screen; it fetches the clipboard service from the activity, writes
 * one plain-text item and confirms with a toast.
 */
package app.music.main.core.ui.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.midezo.music.qipao.R;
import com.midezo.music.qipao.ui.mine.ContactUsActivity;

import api.MusicApi;

/**
 * QQ group text of the contact screen: copies the group number (R.string.qq) to the clipboard.
 */
public final class ContactQqListener implements View.OnClickListener {
    public final ContactUsActivity activity;

    public ContactQqListener(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // setPrimaryClip replaces whatever the clipboard held before. The label "qq" passed to
        // newPlainText only describes the clip; the pasted text is the string resource alone.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the number is copied, without the "QQ群：" prefix shown on screen
        clipboard.setPrimaryClip(ClipData.newPlainText("qq", activity.getString(R.string.qq)));
        MusicApi.showToast(activity, "已复制到剪贴板");
    }
}
