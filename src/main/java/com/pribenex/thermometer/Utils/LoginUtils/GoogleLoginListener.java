/*
 * A callback for a sign-in outcome: either the account or an error message.
 */
package com.pribenex.thermometer.Utils.LoginUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public interface GoogleLoginListener {
    void loginSuccess(GoogleSignInAccount account);

    void LoginFailed(String msg);
}
