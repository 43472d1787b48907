/*
 * Shows a splash screen with the app name, year and version, then after a CountTimeUtils countdown
 * opens LoginActivity with source 1 when no token is stored, or MainActivity otherwise. It
 * finishes itself, so Back does not return here.
 */
package com.pribenex.thermometer.UI.login;

import android.content.Intent;
import android.view.View;

import com.pribenex.thermometer.R;
import com.pribenex.thermometer.UI.home.activity.MainActivity;
import com.pribenex.thermometer.Utils.AppUtils;
import com.pribenex.thermometer.Utils.CountTimeUtils;
import com.pribenex.thermometer.Utils.StatusBarUtil;
import com.pribenex.thermometer.Utils.StrUtils;
import com.pribenex.thermometer.app.App;
import com.pribenex.thermometer.base.activity.BaseActivity;
import com.pribenex.thermometer.databinding.ActivityWelcomeBinding;

import java.util.Calendar;

public class WelcomeActivity extends BaseActivity {

    private ActivityWelcomeBinding binding;
    private CountTimeUtils countTimeUtils;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initView() {
        StatusBarUtil.darkMode(mActivity);
        binding = (ActivityWelcomeBinding) getBindView();
        String version = AppUtils.getVersionName();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Text is the app name, a space, the current year, then "V" and the version name with no
        // space between the year and the V.
        binding.welcomeVersion.setText(AppUtils.getAppName() + " " + year + "V" + version);
        countTimeUtils = new CountTimeUtils(1L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // An empty token means nobody is logged in, so the login screen opens, tagged with
                // source 1.
                if (StrUtils.isEmpty(App.getToken())){
                    startActivity(new Intent(mContext,LoginActivity.class)
                            .putExtra("source",1));
                }else{
                    startActivity(new Intent(mActivity, MainActivity.class));
                }
                finish();
            }
        };
        countTimeUtils.start();
    }
}
