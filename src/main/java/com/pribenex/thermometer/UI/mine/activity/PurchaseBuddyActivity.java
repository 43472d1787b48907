/*
 * Lists purchase entries from the brokerage log. initView attaches an empty PurchaseBuddyAdapter
 * to a vertical list, then posts the token to getBrokerageLog and hands the parsed entries to the
 * adapter. No loading dialog is shown, so the list stays empty until the answer arrives.
 * setListener uses the binding from initView, so initView must run first.
 */
package com.pribenex.thermometer.UI.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pribenex.thermometer.HttpInterface.DefaultObserver;
import com.pribenex.thermometer.R;
import com.pribenex.thermometer.UI.mine.adapter.PurchaseBuddyAdapter;
import com.pribenex.thermometer.UI.mine.model.PurchaseBuddyBean;
import com.pribenex.thermometer.Utils.JsonUtils;
import com.pribenex.thermometer.Utils.StatusBarUtil;
import com.pribenex.thermometer.app.App;
import com.pribenex.thermometer.base.activity.BaseActivity;
import com.pribenex.thermometer.databinding.ActivityPurchaseBuddyBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The purchases made through the dealer's sharing: the brokerage log's entries.
 */
public class PurchaseBuddyActivity extends BaseActivity {
    private ActivityPurchaseBuddyBinding binding;
    private PurchaseBuddyAdapter adapter;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_purchase_buddy;
    }

    @Override
    public void initView() {
        StatusBarUtil.darkMode(mActivity);
        binding = (ActivityPurchaseBuddyBinding) getBindView();
        binding.titleBar.titlebarName.setText("Purchase buddies");
        // Starting with an empty list gives the RecyclerView an adapter before the network answer;
        // the entries replace that list later.
        adapter = new PurchaseBuddyAdapter(mActivity, new ArrayList<>());
        binding.recycleView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recycleView.setAdapter(adapter);
        Map<String, Object> map = new HashMap<>();
        map.put("token", App.getToken());
        App.getService().getNetApiService().getBrokerageLog(convertMapToBody(map), new DefaultObserver() {
            @Override
            public void onSuccess(int code, JsonElement value, JsonObject jsonObject) {
                // WithdrawalRecordActivity reads the same endpoint, but here each entry is mapped
                // to PurchaseBuddyBean.
                adapter.setNitifyDatas(JsonUtils.getList(value, PurchaseBuddyBean.class), true, false);
            }
        });
    }

    @Override
    public void setListener() {
        super.setListener();
        binding.titleBar.titlebarLeftView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.titlebar_left_view) {
            finish();
        }
    }
}
