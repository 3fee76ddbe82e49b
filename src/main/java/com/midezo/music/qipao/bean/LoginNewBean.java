/*
 * Read-only access to two strings; both stay null unless assigned directly, since there is no
 * constructor or setter.
 */
package com.midezo.music.qipao.bean;

/**
 * Answer of wx/login: the token sent back as the authorization header, and the user's id.
 */
public class LoginNewBean {
    public String authorization;
    public String userId;

    public String getAuthorization() {
        return authorization;
    }

    public String getUserId() {
        return userId;
    }
}
