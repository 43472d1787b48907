package com.facebook;

/**
 * STAND-IN for the Facebook SDK (sign-in service, not to be had here): no account is ever signed
 * in, and a login attempt ends cancelled.
 */
public class AccessToken {
    public static AccessToken getCurrentAccessToken() {
        return null;
    }

    public boolean isExpired() {
        return true;
    }
}
