/*
 * Static screen titled "Commission play" that wires only the title bar's left view, which finishes
 * the activity.
 */
package com.pribenex.thermometer.UI.home;

import android.view.View;

import com.pribenex.thermometer.R;
import com.pribenex.thermometer.Utils.StatusBarUtil;
import com.pribenex.thermometer.base.activity.BaseActivity;
import com.pribenex.thermometer.databinding.ActivityCommissionPlayBinding;

public class CommissionPlayActivity extends BaseActivity {
    private ActivityCommissionPlayBinding binding;
    @Override
    public void setListener() {
        super.setListener();
        binding.titleBar.titlebarLeftView.setOnClickListener(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.darkMode(mActivity);
        binding= (ActivityCommissionPlayBinding) getBindView();
        binding.titleBar.titlebarName.setText("Commission play");


    }

    @Override
    public void onClick(View v) {
        // The id check is needed because the activity itself is the click listener set in
        // setListener, so any view registered later needs its own branch here.
        if(v.getId()==R.id.titlebar_left_view){
            finish();
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_commission_play;
    }
}
