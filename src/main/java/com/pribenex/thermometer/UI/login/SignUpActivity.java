/*
 * Runs the registration form. It checks the email format, the email confirmation, a password
 * length of 8 to 16 and the password confirmation, in that order and stopping at the first
 * failure. Valid input is posted to the backend register call with login_type 1, and on success
 * the screen closes to reveal the previous one.
 */
package com.pribenex.thermometer.UI.login;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.pribenex.thermometer.HttpInterface.DefaultObserver;
import com.pribenex.thermometer.R;
import com.pribenex.thermometer.Utils.SoftWareUtils;
import com.pribenex.thermometer.Utils.StatusBarUtil;
import com.pribenex.thermometer.Utils.ToastUtils;
import com.pribenex.thermometer.Utils.ValidUtils;
import com.pribenex.thermometer.app.App;
import com.pribenex.thermometer.base.activity.BaseActivity;
import com.pribenex.thermometer.databinding.ActivitySignUpBinding;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class SignUpActivity extends BaseActivity {

    private ActivitySignUpBinding binding;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_sign_up;
    }

    @Override
    public void setListener() {
        super.setListener();
        binding.suReturn.setOnClickListener(this);
        binding.suSignUp.setOnClickListener(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.darkMode(mActivity);
        binding = (ActivitySignUpBinding) getBindView();
        // Hides the keyboard on touch or drag; returning false keeps scrolling working.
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
     * Same keyboard hiding for touches outside the scroll view.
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.su_return:
                finish();
                break;
            case R.id.su_sign_up:
                signUp();
                break;
        }
    }

    /**
     * Every underline is reset to white and every hint hidden first, so errors from an earlier
     * attempt never linger. Each failed check marks only the fields involved and returns, so at
     * most one hint is visible.
     */
    private void signUp() {
        String email = binding.caEmail.getText().toString();
        String cmEmail = binding.caConfirmEmail.getText().toString();
        String password = binding.caPw.getText().toString();
        String cmPw = binding.caConfirmPw.getText().toString();

        binding.lineEmail.setBackgroundColor(Color.parseColor("#ffffff"));
        binding.lineConfirmEmail.setBackgroundColor(Color.parseColor("#ffffff"));
        binding.linePw.setBackgroundColor(Color.parseColor("#ffffff"));
        binding.lineConfirmPw.setBackgroundColor(Color.parseColor("#ffffff"));

        binding.errorEmailHint.setVisibility(View.GONE);
        binding.errorConfirmEmailHint.setVisibility(View.GONE);
        binding.errorPwHint.setVisibility(View.GONE);
        binding.errorConfirmPwHint.setVisibility(View.GONE);
        if (TextUtils.isEmpty(email) || !ValidUtils.isEmail(email)) {
            binding.errorEmailHint.setVisibility(View.VISIBLE);
            binding.lineEmail.setBackgroundColor(Color.parseColor("#DB2625"));
            return;
        }
        if (!email.equals(cmEmail)) {
            binding.errorConfirmEmailHint.setVisibility(View.VISIBLE);
            binding.lineEmail.setBackgroundColor(Color.parseColor("#DB2625"));
            binding.lineConfirmEmail.setBackgroundColor(Color.parseColor("#DB2625"));
            return;
        }
        // The same 8 to 16 character rule as login, so a 7-character password is rejected here
        // before the match check runs.
        if (password.length() < 8||password.length() > 16) {
            binding.errorPwHint.setVisibility(View.VISIBLE);
            binding.linePw.setBackgroundColor(Color.parseColor("#DB2625"));
            return;
        }
        if (!password.equals(cmPw)) {
            binding.errorConfirmPwHint.setVisibility(View.VISIBLE);
            binding.linePw.setBackgroundColor(Color.parseColor("#DB2625"));
            binding.lineConfirmPw.setBackgroundColor(Color.parseColor("#DB2625"));
            return;
        }
        // phone and name go as empty strings because the form has no fields for them.
        Map<String, Object> map = new HashMap<>();
        map.put("email", email);
        map.put("password", password);
        map.put("login_type", 1);
        map.put("phone", "");
        map.put("name", "");
        RequestBody requestBody = convertMapToBody(map);

        showLoadingDialog();
        // Only success and finish are overridden, so failures fall to DefaultObserver's own
        // handling while the user stays on the form.
        App.getService().getNetApiService().register(requestBody, new DefaultObserver() {
            @Override
            public void onSuccess(int code, JsonElement result, JsonObject data) {
                ToastUtils.show("success");
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
            }

        });
    }
}
