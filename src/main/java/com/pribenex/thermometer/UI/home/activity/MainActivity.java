/*
 * Hosts the app's two main tabs, home and mine, each a fragment made once in createFragment and
 * shown through FragmentUtils.selectFragment into the content container. initView shows home
 * first. Tab clicks swap the fragment and flip which tab is marked selected, and mCurFragment
 * tracks the one on screen.
 */
package com.pribenex.thermometer.UI.home.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.pribenex.thermometer.R;
import com.pribenex.thermometer.UI.home.fragment.HomeFragment;
import com.pribenex.thermometer.UI.home.fragment.MineFragment;
import com.pribenex.thermometer.Utils.FragmentUtils;
import com.pribenex.thermometer.Utils.StatusBarUtil;
import com.pribenex.thermometer.base.activity.BaseActivity;
import com.pribenex.thermometer.databinding.ActivityMainBinding;

public class MainActivity extends BaseActivity {
    private ActivityMainBinding binding;
    private HomeFragment homeFragment;
    private MineFragment mineFragment;
    private Fragment mCurFragment;

    /**
     * Empty body and no super call, so the base implementation never records view or fragment
     * state in the bundle.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_main;
    }

    @Override
    public void setListener() {
        super.setListener();
        binding.tabHome.setOnClickListener(this);
        binding.tabMine.setOnClickListener(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.darkMode(mActivity);
        binding = (ActivityMainBinding) getBindView();
        // The fragments must exist before switchFragment receives homeFragment on the next line.
        createFragment();
        switchFragment(homeFragment);
        binding.tabHome.setSelected(true);
        binding.tabMine.setSelected(false);
    }

    private void createFragment() {
        homeFragment = new HomeFragment();
        mineFragment = new MineFragment();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_home:
                switchFragment(homeFragment);
                binding.tabHome.setSelected(true);
                binding.tabMine.setSelected(false);
                break;
            case R.id.tab_mine:
                switchFragment(mineFragment);
                binding.tabHome.setSelected(false);
                binding.tabMine.setSelected(true);
                break;
        }
    }

    public void switchFragment(Fragment fragment) {
        // The returned fragment becomes current and is passed as the previous one on the next
        // switch.
        mCurFragment = FragmentUtils.selectFragment(this, mCurFragment, fragment, R.id.layout_content);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


}
