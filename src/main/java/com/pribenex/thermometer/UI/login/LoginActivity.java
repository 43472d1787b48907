/*
 * Runs the login screen, which offers three ways in: an email and password form, Facebook login
 * and Google sign-in. Every route ends in login(), which posts the credentials to the backend
 * login call; on success it saves the user info and token through SPUtil, opens MainActivity and
 * finishes. Facebook results only arrive when onActivityResult forwards them to callbackManager.
 * The Google client comes from initView, and the cached Google account is re-read in onStart.
 * setListener uses binding, which initView assigns, so it relies on initView having run first.
 */
package com.pribenex.thermometer.UI.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.pribenex.thermometer.HttpInterface.DefaultObserver;
import com.pribenex.thermometer.R;
import com.pribenex.thermometer.UI.UserInfoBean;
import com.pribenex.thermometer.UI.home.activity.MainActivity;
import com.pribenex.thermometer.Utils.JsonUtils;
import com.pribenex.thermometer.Utils.LogUtils;
import com.pribenex.thermometer.Utils.LoginUtils.GoogleInitListener;
import com.pribenex.thermometer.Utils.LoginUtils.GoogleLoginListener;
import com.pribenex.thermometer.Utils.LoginUtils.GoogleLoginUtils;
import com.pribenex.thermometer.Utils.SPUtil;
import com.pribenex.thermometer.Utils.SoftWareUtils;
import com.pribenex.thermometer.Utils.StatusBarUtil;
import com.pribenex.thermometer.Utils.ToastUtils;
import com.pribenex.thermometer.Utils.ValidUtils;
import com.pribenex.thermometer.app.App;
import com.pribenex.thermometer.app.HYLifecycleHandle;
import com.pribenex.thermometer.base.activity.BaseActivity;
import com.pribenex.thermometer.databinding.ActivityLoginBinding;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.Task;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    /**
     * Assigned in initView; it is null until then, and every view access goes through it.
     */
    private ActivityLoginBinding binding;
    private SPUtil spUtil;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_login;
    }

    /**
     * Routes clicks on all six buttons to onClick below.
     */
    @Override
    public void setListener() {
        super.setListener();
        binding.loginForget.setOnClickListener(this);
        binding.loginBt.setOnClickListener(this);
        binding.loginSignUp.setOnClickListener(this);
        binding.loginFacebook.setOnClickListener(this);
        binding.loginTwitter.setOnClickListener(this);
        binding.loginGoogle.setOnClickListener(this);
    }

    /**
     * True only when a current Facebook access token exists and has not expired at creation time.
     */
    private boolean isLoggedIn;
    /**
     * Receives the Facebook login results that onActivityResult forwards to it; without that
     * forwarding the callback registered in onCreate never fires.
     */
    private CallbackManager callbackManager;
    /**
     * Last signed-in Google account, refreshed on every onStart; null means no earlier sign-in, so
     * the Google button starts the interactive flow instead.
     */
    private GoogleSignInAccount account;
    /**
     * Filled in asynchronously by the initGoogle callback, so it stays null until that callback
     * has run.
     */
    private GoogleSignInClient mClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callbackManager = CallbackManager.Factory.create();
        // The callback is registered on the shared LoginManager, so results from the login started
        // in onClick come back here.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // After Facebook grants access, a second async request fetches the user's
                        // profile with the granted token.
                        GraphRequest graphRequest = GraphRequest.newMeRequest(
                                loginResult.getAccessToken(),
                                new GraphRequest.GraphJSONObjectCallback() {
                                    @Override
                                    public void onCompleted(JSONObject object, GraphResponse response) {
                                        Log.d("TAG", object.toString());
                                        try {
                                            // getString throws JSONException when a field is
                                            // missing, for example when email permission was
                                            // refused; login is then skipped and only the stack
                                            // trace is printed.
                                            String first_name = object.getString("first_name");
                                            String last_name = object.getString("last_name");
                                            String email = object.getString("email");
                                            String id = object.getString("id");
                                            // Built from the id and only written to the log.
                                            String image_url = "https://graph.facebook.com/" + id + "/picture?type=normal";
                                            LogUtils.logD("first_name:" + first_name);
                                            LogUtils.logD("last_name:" + last_name);
                                            LogUtils.logD("email:" + email);
                                            LogUtils.logD("id:" + id);
                                            LogUtils.logD("image_url:" + image_url);
                                            // login_type 3 marks Facebook: there is no password,
                                            // and the Facebook id goes as tid.
                                            login(email, 3, "", id);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                        Bundle parameters = new Bundle();
                        // Limits the profile response to the four fields read above.
                        parameters.putString("fields", "first_name,last_name,email,id");
                        graphRequest.setParameters(parameters);
                        // Returns at once; onCompleted runs when the response arrives.
                        graphRequest.executeAsync();
                    }

                    @Override
                    public void onCancel() {
                        LogUtils.logD("onCancel");
                    }

                    @Override
                    public void onError(FacebookException error) {
                        LogUtils.logD("onError:" + error.toString());
                    }
                });
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        isLoggedIn = accessToken != null && !accessToken.isExpired();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-read each time the activity becomes visible, so a sign-in made elsewhere is picked up
        // before the Google button is pressed.
        account = GoogleSignIn.getLastSignedInAccount(mActivity);
        LogUtils.logD("account:" + JsonUtils.toJson(account));
    }

    @Override
    public void initView() {
        StatusBarUtil.darkMode(mActivity);
        binding = (ActivityLoginBinding) getBindView();
        spUtil = SPUtil.getInstance();
        // Where the screen was opened from, default 0; WelcomeActivity passes 1, and only the
        // value 2 triggers the refresh broadcast after login.
        source = getIntent().getIntExtra("source", 0);
        GoogleLoginUtils.initGoogle(mActivity, new GoogleInitListener() {
            @Override
            public void initFinish(GoogleSignInAccount googleSignInAccount, GoogleSignInClient client) {
                mClient = client;
            }
        });
        // Hides the keyboard on touch or drag inside the scroll view; returning false still lets
        // the scroll view handle the event and scroll.
        binding.scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int act = event.getAction();
                if (    act == MotionEvent.ACTION_DOWN ||
                        act == MotionEvent.ACTION_MOVE){
                    SoftWareUtils.hideSoftKeyboard(mActivity);
                }
                return false;
            }
        });
    }

    /**
     * Does the same for touches that reach the activity outside the scroll view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int act = event.getAction();
        if (    act == MotionEvent.ACTION_DOWN ||
                act == MotionEvent.ACTION_MOVE ) {
            SoftWareUtils.hideSoftKeyboard(mActivity);
        }
        return super.onTouchEvent(event);
    }

    private int source;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_forget:
                startActivity(new Intent(mActivity, ForgetPasswordActivity.class));
                break;
            case R.id.login_bt:
                emailLogin();
                break;
            case R.id.login_sign_up:
                startActivity(new Intent(mActivity, SignUpActivity.class));
                break;
            case R.id.login_twitter:
                ToastUtils.show("Not currently supported");
                break;
            case R.id.login_facebook:
                // Opens Facebook login asking for profile and email; the outcome reaches onSuccess
                // only through onActivityResult and callbackManager.
                LoginManager.getInstance().logInWithReadPermissions(mActivity, Arrays.asList("public_profile", "email"));
                break;
            case R.id.login_google:
                // A cached account logs straight in with login_type 2 without showing the Google
                // picker.
                if (account != null) {
                    login(account.getEmail(), 2, "", account.getId());
                } else {
                    GoogleLoginUtils.gooleAuthLogin(mActivity, mClient, new GoogleLoginListener() {
                        @Override
                        public void loginSuccess(GoogleSignInAccount googleSignInAccount) {
                            LogUtils.logD("loginsuccess:" + JsonUtils.toJson(googleSignInAccount));
                            // A null account is ignored, so the user stays on this screen.
                            if (googleSignInAccount == null) {
                                return;
                            }
                            login(googleSignInAccount.getEmail(), 2, "", googleSignInAccount.getId());
                        }

                        @Override
                        public void LoginFailed(String msg) {
                            LogUtils.logD("loginfaild:" + msg);
                        }
                    });
                }

                break;
        }
    }

    /**
     * Clears earlier error styling, then checks the email and password in turn and stops at the
     * first failure, so only one error shows at a time. A password of 8 to 16 characters passes: 8
     * characters is accepted and 17 is rejected. Valid input goes to login with type 1 and no tid.
     */
    private void emailLogin() {
        binding.lineEmail.setBackgroundColor(getResource().getColor(R.color.line));
        binding.errorEmailHint.setVisibility(View.GONE);
        binding.linePw.setBackgroundColor(getResource().getColor(R.color.line));
        binding.errorPwHint.setVisibility(View.GONE);
        String email = binding.loginEmail.getText().toString();
        String password = binding.loginPw.getText().toString();

        if (TextUtils.isEmpty(email) || !ValidUtils.isEmail(email)) {
            binding.lineEmail.setBackgroundColor(getResource().getColor(R.color.text_red));
            binding.errorEmailHint.setVisibility(View.VISIBLE);
            return;
        }
        if (password.length() < 8||password.length() > 16) {
            binding.linePw.setBackgroundColor(getResource().getColor(R.color.text_red));
            binding.errorPwHint.setVisibility(View.VISIBLE);
            return;
        }
        login(email, 1, password, "");
    }

    private void login(String email, int login_type, String password, String tid) {
        // Read from SPUtil and sent as notice_id; the request is still sent when nothing is
        // stored.
        String token = SPUtil.getInstance().getString("Google_token");
        Map<String, Object> map = new HashMap<>();
        map.put("email", email);
        map.put("password", password);
        map.put("login_type", login_type);
        map.put("phone_type", 1);
        map.put("notice_id", token);
        // Short name of the device's default time zone without daylight saving, formatted for the
        // default locale.
        String gmt = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT, Locale.getDefault());
        map.put("gmt", gmt);
        map.put("identificationCode", "1");
        // Only the social logins pass a tid; the email path passes "" and so sends no tid key.
        if (!tid.isEmpty()) {
            map.put("tid", tid);
        }
        RequestBody requestBody = convertMapToBody(map);
        // Shown before the request; onFinish hides it whether the call succeeds or fails.
        showLoadingDialog();

        App.getService().getNetApiService().login(requestBody, new DefaultObserver(false) {
            @Override
            public void onSuccess(int code, JsonElement result, JsonObject data) {
                // A null result leaves the user on this screen with nothing saved.
                if (result != null) {
                    UserInfoBean userInfo = JsonUtils.fromJson(result, UserInfoBean.class);
                    // The user info and token are saved before MainActivity starts.
                    spUtil.putString("user_info", JsonUtils.toJson(userInfo));
                    spUtil.putString("token", userInfo.getToken());
                    startActivity(new Intent(mActivity, MainActivity.class));
                    // Only when opened with source 2 does it broadcast "refresh_device_list"
                    // before closing.
                    if (source == 2) {
                        Intent in = new Intent();
                        in.setAction("refresh_device_list");
                        LoginActivity.this.sendBroadcast(in);
                    }
                    finish();
                }
            }

            @Override
            public void onOther(int code, JsonElement result, JsonObject data) {
                super.onOther(code, result, data);
                binding.linePw.setBackgroundColor(Color.parseColor("#DB2625"));
                binding.lineEmail.setBackgroundColor(Color.parseColor("#DB2625"));
                binding.errorPwHint.setVisibility(View.VISIBLE);
                binding.errorPwHint.setText("No user found with that email / password combination");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Facebook result is forwarded first; request code 100 is then treated as a Google
        // sign-in result.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            Task<GoogleSignInAccount> signInAccountTask = GoogleSignIn
                    .getSignedInAccountFromIntent(data);
            GoogleLoginUtils.handleSignInResult(signInAccountTask);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the back key, calls HYLifecycleHandle.exit() and still passes the event on to the
        // default handling.
        if (keyCode == event.KEYCODE_BACK) {
            HYLifecycleHandle.exit();
        }
        return super.onKeyDown(keyCode, event);
    }
}
