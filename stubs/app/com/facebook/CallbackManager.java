package com.facebook;

import android.content.Intent;

/**
 * STAND-IN for the Facebook SDK (sign-in service, not to be had here): no account is ever signed
 * in, and a login attempt ends cancelled.
 */
public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
