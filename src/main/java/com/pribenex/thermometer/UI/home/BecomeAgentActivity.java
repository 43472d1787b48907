/*
 * Screen titled "Become an Agent" that fills its email field from the logged-in user cached in App
 * and closes through the title bar's left view.
 */
package com.pribenex.thermometer.UI.home;

import android.view.View;

import com.pribenex.thermometer.R;
import com.pribenex.thermometer.UI.UserInfoBean;
import com.pribenex.thermometer.Utils.StatusBarUtil;
import com.pribenex.thermometer.app.App;
import com.pribenex.thermometer.base.activity.BaseActivity;
import com.pribenex.thermometer.databinding.ActivityBecomeAgentBinding;

public class BecomeAgentActivity extends BaseActivity {
    private ActivityBecomeAgentBinding binding;
    private UserInfoBean userInfo;

    @Override
    public void setListener() {
        super.setListener();
        binding.titleBar.titlebarLeftView.setOnClickListener(this);
        binding.shareConfirm.setOnClickListener(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.darkMode(mActivity);
        binding= (ActivityBecomeAgentBinding) getBindView();
        binding.titleBar.titlebarName.setText("Become an Agent");
        // Reads the user cached in App; DefaultObserver sets it to null when a reply carries code
        // 401.
        userInfo=App.getUserInfo();
        // The email is filled once here and is not refreshed if the cached user changes while this
        // screen is open.
        binding.shareEmail.setText(userInfo.getEmail());
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.titlebar_left_view){
            finish();
        }

    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_become_agent;
    }
}
