/*
 * Reuses the library's verification-code login screen, supplying only the launcher icon as its
 * logo.
 */
package com.midezo.music.qipao.ui.mine;

import com.midezo.music.qipao.R;
import com.hhjz.adlib.login.LoginVerifyCodeActivity;

public class LoginByVerifyCodeActivity extends LoginVerifyCodeActivity {

    @Override
    public int getLogoResourceId() {
        return R.mipmap.ic_launcher;
    }
}
