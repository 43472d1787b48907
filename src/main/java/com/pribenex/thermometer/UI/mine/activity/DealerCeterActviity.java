/*
 * Loads the dealer's amount figures once when the screen opens and sends taps to four sub-screens.
 * initView sets the binding, shows a loading dialog and posts the token to getUserRmb. The
 * observer fills three counters on success and hides the dialog in onFinish. setListener reads the
 * binding from initView, and onClick starts one activity per row id.
 */
package com.pribenex.thermometer.UI.mine.activity;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pribenex.thermometer.HttpInterface.DefaultObserver;
import com.pribenex.thermometer.R;
import com.pribenex.thermometer.UI.home.CommissionPlayActivity;
import com.pribenex.thermometer.UI.mine.model.AmountInfoBean;
import com.pribenex.thermometer.Utils.JsonUtils;
import com.pribenex.thermometer.Utils.MathUtils;
import com.pribenex.thermometer.Utils.StatusBarUtil;
import com.pribenex.thermometer.app.App;
import com.pribenex.thermometer.base.activity.BaseActivity;
import com.pribenex.thermometer.databinding.ActivityDealerCenterBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * Dealer centre: the dealer's amount, shares and received purchases, and the rows to the
 * commission rules, share history, purchase buddies and withdrawal record.
 */
public class DealerCeterActviity extends BaseActivity {
    private ActivityDealerCenterBinding binding;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_dealer_center;
    }

    @Override
    public void initView() {
        StatusBarUtil.darkMode(mActivity);
        binding = (ActivityDealerCenterBinding) getBindView();
        binding.titlerBar.titlebarName.setText("Dealer centre");
        // The request body carries only the user's token, turned by convertMapToBody into the body
        // getUserRmb takes.
        Map<String, Object> map = new HashMap<>();
        map.put("token", App.getToken());
        // The dialog is hidden only in onFinish below, so that callback has to fire for every
        // outcome or the dialog stays up.
        showLoadingDialog();
        App.getService().getNetApiService().getUserRmb(convertMapToBody(map), new DefaultObserver() {
            @Override
            public void onSuccess(int code, JsonElement value, JsonObject jsonObject) {
                AmountInfoBean amount = JsonUtils.fromJson(value, AmountInfoBean.class);
                // Only the sum goes through MathUtils.formatDouble before it becomes text; the
                // share and receive counts are shown as they arrive.
                binding.lcAmountNum.setText(String.valueOf(MathUtils.formatDouble(amount.getSum())));
                binding.lcShareNum.setText(String.valueOf(amount.getShare_count()));
                binding.lcWithdrawnNum.setText(String.valueOf(amount.getReceive_count()));
            }

            @Override
            public void onFinish() {
                // super.onFinish runs before the dialog is hidden, so DefaultObserver's own end
                // handling is kept.
                super.onFinish();
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void setListener() {
        super.setListener();
        binding.titlerBar.titlebarLeftView.setOnClickListener(this);
        binding.lcCommissionView.setOnClickListener(this);
        binding.shareHistoryView.setOnClickListener(this);
        binding.purchaseView.setOnClickListener(this);
        binding.withdrawalRecordView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids not listed fall through and do nothing; the back arrow closes the screen, and each
        // of the other four rows opens its own activity.
        switch (v.getId()) {
            case R.id.titlebar_left_view:
                finish();
                break;
            case R.id.lc_commission_view:
                startActivity(new Intent(mActivity, CommissionPlayActivity.class));
                break;
            case R.id.share_history_view:
                startActivity(new Intent(mActivity, ShareHistoryActivity.class));
                break;
            case R.id.purchase_view:
                startActivity(new Intent(mActivity, PurchaseBuddyActivity.class));
                break;
            case R.id.withdrawal_record_view:
                startActivity(new Intent(mActivity, WithdrawalRecordActivity.class));
                break;
        }
    }
}
