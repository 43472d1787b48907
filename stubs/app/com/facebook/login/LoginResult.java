package com.facebook.login;

import com.facebook.AccessToken;

/**
 * STAND-IN for the Facebook SDK (sign-in service, not to be had here): no account is ever signed
 * in, and a login attempt ends cancelled.
 */
public class LoginResult {
    public AccessToken getAccessToken() {
        return null;
    }
}
