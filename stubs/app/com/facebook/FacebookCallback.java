package com.facebook;

/**
 * STAND-IN for the Facebook SDK (sign-in service, not to be had here): no account is ever signed
 * in, and a login attempt ends cancelled.
 */
public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
