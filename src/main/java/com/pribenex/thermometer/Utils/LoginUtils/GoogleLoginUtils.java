/*
 * initGoogle builds a client that asks for the email and passes it to the listener together with
 * any account already signed in. gooleAuthLogin stores its listener in a static field and launches
 * the sign-in screen, and handleSignInResult later reports the task's outcome to that stored
 * listener. So gooleAuthLogin must come before handleSignInResult, and only the most recent
 * listener is told.
 */
package com.pribenex.thermometer.Utils.LoginUtils;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;

/**
 * Google sign-in: the sign-in screen is started for request code 100, and its answer, handed to
 * handleSignInResult from onActivityResult, reaches the listener of the last login.
 */
public class GoogleLoginUtils {
    public static final int REQUEST_CODE = 100;
    /**
     * Replaced on each login, and still held after the result arrives.
     */
    private static GoogleLoginListener loginListener;

    public static void initGoogle(Activity activity, GoogleInitListener listener) {
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        GoogleSignInClient client = GoogleSignIn.getClient(activity, options);
        listener.initFinish(GoogleSignIn.getLastSignedInAccount(activity), client);
    }

    public static void gooleAuthLogin(Activity activity, GoogleSignInClient client, GoogleLoginListener listener) {
        loginListener = listener;
        activity.startActivityForResult(client.getSignInIntent(), REQUEST_CODE);
    }

    public static void handleSignInResult(Task<GoogleSignInAccount> task) {
        // A result that arrives before any login was started is ignored.
        if (loginListener == null) {
            return;
        }
        if (task.isSuccessful()) {
            loginListener.loginSuccess(task.getResult());
        } else {
            // A missing exception message is passed on as the text "null".
            loginListener.LoginFailed(String.valueOf(task.getException().getMessage()));
        }
    }
}
