/*
 * A callback that receives the sign-in client along with any account already signed in, or null if
 * there is none.
 */
package com.pribenex.thermometer.Utils.LoginUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

public interface GoogleInitListener {
    void initFinish(GoogleSignInAccount account, GoogleSignInClient client);
}
