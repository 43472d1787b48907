/*
 * Collects an email address twice, checks it, and binds it to the signed-in account through the
 * bindEmail request, then opens MainActivity and closes itself on success. initView assigns
 * binding before setListener reads it. A touch going down or up, on the scroll view or on the
 * activity itself, hides the soft keyboard.
 */
package com.pribenex.thermometer.UI.login;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.pribenex.thermometer.HttpInterface.DefaultObserver;
import com.pribenex.thermometer.R;
import com.pribenex.thermometer.UI.home.activity.MainActivity;
import com.pribenex.thermometer.Utils.SoftWareUtils;
import com.pribenex.thermometer.Utils.StatusBarUtil;
import com.pribenex.thermometer.Utils.ValidUtils;
import com.pribenex.thermometer.app.App;
import com.pribenex.thermometer.base.activity.BaseActivity;
import com.pribenex.thermometer.databinding.ActivityConfirmEmailBinding;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class ConfirmEmailActivity extends BaseActivity {
    private ActivityConfirmEmailBinding binding;
    @Override
    public int getContentViewResId() {
        return R.layout.activity_confirm_email;
    }
    @Override
    public void setListener() {
        super.setListener();
        binding.suReturn.setOnClickListener(this);
        binding.suConfirm.setOnClickListener(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.darkMode(mActivity);
        binding = (ActivityConfirmEmailBinding) getBindView();
        // Returns false so the scroll view still receives the event and can scroll; hiding the
        // keyboard is only a side effect.
        binding.scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int eventAction =event.getAction();
                switch (eventAction){
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:
                        SoftWareUtils.hideSoftKeyboard(mActivity);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Receives touches that no child view consumed, such as taps on areas no view handles, and
     * then defers to the default handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int eventAction =event.getAction();
        switch (eventAction){
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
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
            case R.id.su_return:
                finish();
                break;
            case R.id.su_confirm:
                confirmEmail();
                break;
        }
    }
    private void confirmEmail(){
        // Error hints and underline colours are reset first, so a message from an earlier attempt
        // disappears once that field is valid.
        binding.errorEmailHint.setVisibility(View.GONE);
        binding.errorConfirmEmailHint.setVisibility(View.GONE);
        binding.lineEmail.setBackgroundColor(getResource().getColor(R.color.line));
        binding.lineConfirmEmail.setBackgroundColor(getResource().getColor(R.color.line));
        String email = binding.email.getText().toString().trim();
        String confirmEmail = binding.confirmEmail.getText().toString().trim();
        if (email.isEmpty() || !ValidUtils.isEmail(email)){
            binding.lineEmail.setBackgroundColor(getResource().getColor(R.color.text_red));
            binding.errorEmailHint.setVisibility(View.VISIBLE);
        }else if (!confirmEmail.equals(email)){
            binding.errorConfirmEmailHint.setVisibility(View.VISIBLE);
            binding.lineConfirmEmail.setBackgroundColor(getResource().getColor(R.color.text_red));
        }else {
            Map<String,Object> params= new HashMap<>();
            // The request carries the stored token, the user's tid and the email under the key
            // binding.
            params.put("token", App.getToken());
            params.put("tid",App.getUserInfo().getTid());
            params.put("binding",email);
            RequestBody requestBody = convertMapToBody(params);
            // The loading dialog stays up until onFinish hides it.
            showLoadingDialog();
            App.getService().getNetApiService().bindEmail(requestBody, new DefaultObserver() {
                @Override
                public void onSuccess(int code, JsonElement data, JsonObject msg) {
                    startActivity(new Intent(mActivity, MainActivity.class));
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
}
