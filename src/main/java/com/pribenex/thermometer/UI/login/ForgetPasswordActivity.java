/*
 * Resets a forgotten password in two server steps. sendCode posts the email, and changePassword
 * posts the email, code and new password to forgetPw. After a successful send, the send button is
 * swapped for a countdown held in countTimeUtils, which restores the button when it ends and is
 * cancelled in onDestroy. Both steps validate input locally first and mark a failing field with a
 * red underline and a hint. A touch going down or moving, on the scroll view or on the activity,
 * hides the soft keyboard.
 */
package com.pribenex.thermometer.UI.login;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.pribenex.thermometer.HttpInterface.DefaultObserver;
import com.pribenex.thermometer.R;
import com.pribenex.thermometer.Utils.CountTimeUtils;
import com.pribenex.thermometer.Utils.SoftWareUtils;
import com.pribenex.thermometer.Utils.StatusBarUtil;
import com.pribenex.thermometer.Utils.StrUtils;
import com.pribenex.thermometer.Utils.ToastUtils;
import com.pribenex.thermometer.Utils.ValidUtils;
import com.pribenex.thermometer.app.App;
import com.pribenex.thermometer.base.activity.BaseActivity;
import com.pribenex.thermometer.databinding.ActivityForgetPasswordBinding;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class ForgetPasswordActivity extends BaseActivity {
    private ActivityForgetPasswordBinding binding;
    @Override
    public int getContentViewResId() {
        return R.layout.activity_forget_password;
    }
    @Override
    public void setListener() {
        super.setListener();
        binding.fpReturn.setOnClickListener(this);
        binding.fpSendCode.setOnClickListener(this);
        binding.fpConfirm.setOnClickListener(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.darkMode(mActivity);
        binding = (ActivityForgetPasswordBinding) getBindView();
        // Returns false so scrolling still works. Because ACTION_MOVE is matched, the keyboard
        // also hides as soon as the user drags.
        binding.scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int eventAction =event.getAction();
                switch (eventAction){
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        SoftWareUtils.hideSoftKeyboard(mActivity);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int eventAction =event.getAction();
        switch (eventAction){
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                SoftWareUtils.hideSoftKeyboard(mActivity);
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fp_return:
                finish();
                break;
            case R.id.fp_send_code:
                sendCode();
                break;
            case R.id.fp_confirm:
                changePassword();
                break;
        }
    }
    private void sendCode(){
        // The email is not trimmed here, so a leading or trailing space reaches ValidUtils.isEmail
        // exactly as typed.
        String email = binding.fpEmail.getText().toString();
        binding.errorEmailHint.setVisibility(View.GONE);
        // Resets the email and code underlines to white and hides both hints before validating, so
        // errors from an earlier attempt clear.
        binding.lineEmail.setBackgroundColor(Color.parseColor("#ffffff"));
        binding.lineCode.setBackgroundColor(Color.parseColor("#ffffff"));
        binding.errorCodeHint.setVisibility(View.GONE);
        if (TextUtils.isEmpty(email) || !ValidUtils.isEmail(email)){
            binding.errorEmailHint.setVisibility(View.VISIBLE);
            binding.lineEmail.setBackgroundColor(Color.parseColor("#DB2625"));
        }else {
            Map<String,Object> params= new HashMap<>();
            params.put("email",email);
            RequestBody requestBody = convertMapToBody(params);
            showLoadingDialog();
            // The loading dialog shown just before this call is closed in onFinish.
            App.getService().getNetApiService().sendCode(requestBody, new DefaultObserver(false) {
                @Override
                public void onSuccess(int code, JsonElement data, JsonObject msg) {
                    // Hiding the send button for the length of the countdown prevents a second
                    // send until the timer's onFinish puts the button back.
                    binding.fpSendCode.setVisibility(View.GONE);
                    binding.countDown.setVisibility(View.VISIBLE);
                    // The timer is stored in the field so that its own onFinish and the activity's
                    // onDestroy can cancel it.
                    countTimeUtils = new CountTimeUtils(60) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // The tick value is shown as received, wrapped as "(Ns)"; a tick of 42
                            // displays "(42s)".
                            binding.countDown.setText("("+millisUntilFinished+"s)");
                        }
                        @Override
                        public void onFinish() {
                            countTimeUtils.cancel();
                            binding.countDown.setVisibility(View.GONE);
                            binding.fpSendCode.setVisibility(View.VISIBLE);
                        }
                    }.start();
                }
                @Override
                public void onOther(int code, JsonElement data, JsonObject msg) {
                    super.onOther(code, data, msg);
                    // 415 marks the code field rather than the email field. Any other code shows
                    // the server's msg text as a toast when it is not empty. super.onOther runs
                    // first in both cases.
                    if (code==415){
                        binding.lineCode.setBackgroundColor(Color.parseColor("#DB2625"));
                        binding.errorCodeHint.setVisibility(View.VISIBLE);
                    }else {
                        String message = msg.get("msg").getAsString();
                        if (!StrUtils.isEmpty(message))
                            ToastUtils.show(message);
                    }
                }
                @Override
                public void onFinish() {
                    super.onFinish();
                    hideLoadingDialog();
                }
            });
        }
    }
    private CountTimeUtils countTimeUtils;
    /**
     * Validates in a fixed order (email, code, password length, confirmation) and shows only the
     * first failure. The request goes out only when every check passes.
     */
    private void changePassword(){
        String email = binding.fpEmail.getText().toString();
        String code = binding.fpCode.getText().toString();
        String password = binding.fpPw.getText().toString();
        String confirmPw = binding.fpComfirmPw.getText().toString();
        binding.lineEmail.setBackgroundColor(getResource().getColor(R.color.line));
        binding.lineCode.setBackgroundColor(getResource().getColor(R.color.line));
        binding.linePw.setBackgroundColor(getResource().getColor(R.color.line));
        binding.lineConfirmPw.setBackgroundColor(getResource().getColor(R.color.line));
        binding.errorEmailHint.setVisibility(View.GONE);
        binding.errorCodeHint.setVisibility(View.GONE);
        binding.errorPwHint.setVisibility(View.GONE);
        binding.errorConfirmPwHint.setVisibility(View.GONE);
        if (TextUtils.isEmpty(email) || !ValidUtils.isEmail(email)){
            binding.errorEmailHint.setVisibility(View.VISIBLE);
            binding.lineEmail.setBackgroundColor(Color.parseColor("#DB2625"));
        }else if (TextUtils.isEmpty(code)){
            binding.errorCodeHint.setVisibility(View.VISIBLE);
            binding.lineCode.setBackgroundColor(Color.parseColor("#DB2625"));
        }else if (password.length()<8||password.length()>16){
            binding.errorPwHint.setVisibility(View.VISIBLE);
            binding.linePw.setBackgroundColor(Color.parseColor("#DB2625"));
        }else if (!password.equals(confirmPw)){
            binding.linePw.setBackgroundColor(Color.parseColor("#DB2625"));
            binding.lineConfirmPw.setBackgroundColor(Color.parseColor("#DB2625"));
            binding.errorConfirmPwHint.setVisibility(View.VISIBLE);
        }else {
            // confirmPw is only checked locally and is not sent.
            Map<String,Object> params= new HashMap<>();
            params.put("email",email);
            params.put("code",code);
            params.put("password",password);
            RequestBody requestBody = convertMapToBody(params);
            showLoadingDialog();
            App.getService().getNetApiService().forgetPw(requestBody, new DefaultObserver() {
                @Override
                public void onSuccess(int code, JsonElement data, JsonObject msg) {
                    ToastUtils.show("Change Success");
                    finish();
                }
                @Override
                public void onOther(int code, JsonElement data, JsonObject msg) {
                    super.onOther(code, data, msg);
                    // 415 again points at the code field. Other codes get only the handling in
                    // super.onOther.
                    if (code==415){
                        binding.lineCode.setBackgroundColor(Color.parseColor("#DB2625"));
                        binding.errorCodeHint.setVisibility(View.VISIBLE);
                    }
                }
                @Override
                public void onFinish() {
                    super.onFinish();
                    hideLoadingDialog();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a countdown that is still running, so it stops updating views of a destroyed
        // activity. The null check covers the case where no code was ever sent successfully.
        if (countTimeUtils != null) {
            countTimeUtils.cancel();
        }
    }
}
