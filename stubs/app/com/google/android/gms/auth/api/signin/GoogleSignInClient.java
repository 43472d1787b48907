package com.google.android.gms.auth.api.signin;

import android.content.Intent;

/**
 * STAND-IN for Google Play services sign-in (not to be had here): no account is ever signed in,
 * and a sign-in attempt ends failed.
 */
public class GoogleSignInClient {
    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
