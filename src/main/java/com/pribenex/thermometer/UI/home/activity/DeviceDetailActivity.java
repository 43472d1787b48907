/*
 * Shows one device's detail screen with two tabs, temperature and relative humidity, each backed
 * by a fragment built once in initView from the DeviceBean passed in the launching Intent. Tab
 * clicks restyle both tab labels and underlines, then hand the chosen fragment to
 * FragmentUtils.selectFragment, and mCurFragment tracks the one on screen. The title bar's right
 * icon opens DeviceSetActivity with the same bean, and the left view closes the screen. initView
 * must run before setListener and onClick, since both use the binding it assigns.
 */
package com.pribenex.thermometer.UI.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.pribenex.thermometer.R;
import com.pribenex.thermometer.UI.home.fragment.RelativeHumidityFragment;
import com.pribenex.thermometer.UI.home.fragment.TemperatureFragment;
import com.pribenex.thermometer.UI.home.model.DeviceBean;
import com.pribenex.thermometer.Utils.FragmentUtils;
import com.pribenex.thermometer.Utils.StatusBarUtil;
import com.pribenex.thermometer.base.activity.BaseActivity;
import com.pribenex.thermometer.databinding.ActivityDeviceDetailBinding;

public class DeviceDetailActivity extends BaseActivity {
    private ActivityDeviceDetailBinding binding;
    private TemperatureFragment temperatureFragment;
    private Fragment mCurFragment;
    /**
     * Device read from the "device_bean" extra; the same instance is handed to both fragments and
     * forwarded to the settings screen.
     */
    private DeviceBean devcieBean;
    private RelativeHumidityFragment relativeHumidityFragment;


    @Override
    public int getContentViewResId() {
        return R.layout.activity_device_detail;
    }

    @Override
    public void setListener() {
        super.setListener();
        // The right-hand title view is made visible here so the settings icon can be tapped.
        binding.titleBar.titlebarRightView.setVisibility(View.VISIBLE);
        binding.titleBar.titlebarRightImg.setImageResource(R.mipmap.icon_setting);

        binding.titleBar.titlebarRightView.setOnClickListener(this);
        binding.titleBar.titlebarLeftView.setOnClickListener(this);
        binding.tabTemperature.setOnClickListener(this);
        binding.tabRelativeHumidity.setOnClickListener(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.darkMode(mActivity);
        binding = (ActivityDeviceDetailBinding) getBindView();
        // The launching Intent must carry a Serializable DeviceBean under "device_bean"; its name
        // becomes the title on the next line.
        devcieBean= (DeviceBean) getIntent().getSerializableExtra("device_bean");
        binding.titleBar.titlebarName.setText(devcieBean.getName());
        temperatureFragment = new TemperatureFragment(devcieBean);
        relativeHumidityFragment = new RelativeHumidityFragment(devcieBean);
        // The temperature tab starts selected: bold label in the dark text color with its
        // underline shown, while the humidity tab gets the unselected color, normal weight and a
        // hidden underline, the same styling onClick applies.
        switchFragment(temperatureFragment);
        binding.tvTemperature.setTextColor(getResource().getColor(R.color.text_black));
        binding.tvTemperature.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        binding.lineTemperature.setVisibility(View.VISIBLE);

        binding.tvRelativeHumidity.setTextColor(Color.parseColor("#ADC5E3"));
        binding.tvRelativeHumidity.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.lineRelativeHumidity.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Each tab branch restyles both tabs before switching, so exactly one label is bold
            // and one underline is visible.
            case R.id.tab_temperature:
                binding.tvTemperature.setTextColor(getResource().getColor(R.color.text_black));
                binding.tvTemperature.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.lineTemperature.setVisibility(View.VISIBLE);

                binding.tvRelativeHumidity.setTextColor(Color.parseColor("#ADC5E3"));
                binding.tvRelativeHumidity.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.lineRelativeHumidity.setVisibility(View.GONE);
                switchFragment(temperatureFragment);
                break;
            case R.id.tab_relative_humidity:
                binding.tvTemperature.setTextColor(Color.parseColor("#ADC5E3"));
                binding.tvTemperature.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.lineTemperature.setVisibility(View.GONE);

                binding.tvRelativeHumidity.setTextColor(getResource().getColor(R.color.text_black));
                binding.tvRelativeHumidity.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.lineRelativeHumidity.setVisibility(View.VISIBLE);
                switchFragment(relativeHumidityFragment);
                break;
            case R.id.titlebar_right_view:
                startActivity(new Intent(mActivity,DeviceSetActivity.class).putExtra("device_bean",devcieBean));
                break;
            case R.id.titlebar_left_view:
                finish();
                break;
        }
    }

    public void switchFragment(Fragment fragment) {
        // The fragment returned by selectFragment is stored as current and passed back as the
        // previous one on the next switch; both fragments are created once, so switching reuses
        // the same instances.
        mCurFragment = FragmentUtils.selectFragment(this, mCurFragment, fragment, R.id.layout_detial);
    }
}
