package com.facebook;

import android.os.Bundle;

import org.json.JSONObject;

/**
 * STAND-IN for the Facebook SDK (sign-in service, not to be had here): no account is ever signed
 * in, and a login attempt ends cancelled.
 */
public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final GraphJSONObjectCallback callback;

    private GraphRequest(GraphJSONObjectCallback callback) {
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(callback);
    }

    public void setParameters(Bundle parameters) {
    }

    /** Answers with an empty profile: the stand-in knows no user. */
    public void executeAsync() {
        callback.onCompleted(new JSONObject(), new GraphResponse());
    }
}
