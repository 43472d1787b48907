package com.google.android.gms.auth.api.signin;

/**
 * STAND-IN for Google Play services sign-in (not to be had here): no account is ever signed in,
 * and a sign-in attempt ends failed.
 */
public class GoogleSignInAccount {
    private String id;
    private String email;

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }
}
