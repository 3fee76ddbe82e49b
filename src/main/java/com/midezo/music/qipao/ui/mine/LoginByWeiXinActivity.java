/*
 * Reuses the library's LoginWxActivity screen, supplying only the launcher icon as its logo.
 */
package com.midezo.music.qipao.ui.mine;

import com.midezo.music.qipao.R;
import com.hhjz.adlib.login.LoginWxActivity;

public class LoginByWeiXinActivity extends LoginWxActivity {

    @Override
    public int getLogoResourceId() {
        return R.mipmap.ic_launcher;
    }
}
