/*
 * Shows the app's name and version, and closes when the back arrow is tapped. initView stores the
 * binding that setListener later reads, so initView has to run first or setListener fails on a
 * null binding.
 */
package com.pribenex.thermometer.UI.mine.activity;

import android.view.View;

import com.pribenex.thermometer.R;
import com.pribenex.thermometer.Utils.AppUtils;
import com.pribenex.thermometer.Utils.StatusBarUtil;
import com.pribenex.thermometer.base.activity.BaseActivity;
import com.pribenex.thermometer.databinding.ActivityAboutMeBinding;

/**
 * About: the app's name and version.
 */
public class AboutMeActivity extends BaseActivity {
    private ActivityAboutMeBinding binding;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_about_me;
    }

    @Override
    public void initView() {
        StatusBarUtil.darkMode(mActivity);
        binding = (ActivityAboutMeBinding) getBindView();
        binding.titleBar.titlebarName.setText("About us");
        binding.aboutAppName.setText(AppUtils.getAppName());
        binding.aboutVersion.setText("Version " + AppUtils.getVersionName());
    }

    @Override
    public void setListener() {
        // Keeps whatever listeners BaseActivity sets before adding the back arrow.
        super.setListener();
        binding.titleBar.titlebarLeftView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The activity itself is the click listener, so onClick sorts taps by view id.
        if (v.getId() == R.id.titlebar_left_view) {
            finish();
        }
    }
}
