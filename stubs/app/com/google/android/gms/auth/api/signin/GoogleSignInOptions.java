package com.google.android.gms.auth.api.signin;

/**
 * STAND-IN for Google Play services sign-in (not to be had here): no account is ever signed in,
 * and a sign-in attempt ends failed.
 */
public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    public static class Builder {
        public Builder(GoogleSignInOptions options) {
        }

        public Builder requestEmail() {
            return this;
        }

        public GoogleSignInOptions build() {
            return DEFAULT_SIGN_IN;
        }
    }
}
