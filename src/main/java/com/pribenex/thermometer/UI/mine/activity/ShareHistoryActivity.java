/*
 * Shows the share log and lets the user delete entries. isEdit is the only mode state. setEdit
 * flips it, relabels the title button, shows or hides Delete, and sends the current list back to
 * the adapter with the new flag. loadShareLogs passes the same flag, so a reload keeps the mode.
 * deleteSelected collects the selected ids and posts them; on success it leaves edit mode and
 * reloads.
 */
package com.pribenex.thermometer.UI.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pribenex.thermometer.HttpInterface.DefaultObserver;
import com.pribenex.thermometer.R;
import com.pribenex.thermometer.UI.mine.adapter.ShareHistoryAdapter;
import com.pribenex.thermometer.UI.mine.model.ShareLogBean;
import com.pribenex.thermometer.Utils.JsonUtils;
import com.pribenex.thermometer.Utils.StatusBarUtil;
import com.pribenex.thermometer.app.App;
import com.pribenex.thermometer.base.activity.BaseActivity;
import com.pribenex.thermometer.databinding.ActivityShareHistoryBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The dealer's shares. "Edit" shows a selector on each row; "Delete" removes the selected ones.
 */
public class ShareHistoryActivity extends BaseActivity {
    private ActivityShareHistoryBinding binding;
    private ShareHistoryAdapter adapter;
    /**
     * False at start, so the list first shows without selectors.
     */
    private boolean isEdit;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_share_history;
    }

    @Override
    public void initView() {
        StatusBarUtil.darkMode(mActivity);
        binding = (ActivityShareHistoryBinding) getBindView();
        binding.titleBar.titlebarName.setText("Share history");
        binding.titleBar.titlebarRightTv.setVisibility(View.VISIBLE);
        binding.titleBar.titlebarRightTv.setText("Edit");
        adapter = new ShareHistoryAdapter(mActivity, new ArrayList<>());
        adapter.setOnClickListener(new ShareHistoryAdapter.OnClickListener() {
            @Override
            public void itemClick() {
            }

            @Override
            public void select(List<ShareLogBean> list, ShareLogBean bean) {
                bean.setSelect(!bean.isSelect());
                adapter.notifyDataSetChanged();
            }
        });
        binding.recycleView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recycleView.setAdapter(adapter);
        loadShareLogs();
    }

    @Override
    public void setListener() {
        super.setListener();
        binding.titleBar.titlebarLeftView.setOnClickListener(this);
        binding.titleBar.titlebarRightTv.setOnClickListener(this);
        binding.shareDelete.setOnClickListener(this);
    }

    /**
     * Builds a new map on each call, so deleteSelected can add ids without changing any other
     * request.
     */
    private Map<String, Object> tokenMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", App.getToken());
        return map;
    }

    private void loadShareLogs() {
        App.getService().getNetApiService().shareLogList(convertMapToBody(tokenMap()), new DefaultObserver() {
            @Override
            public void onSuccess(int code, JsonElement value, JsonObject jsonObject) {
                // Passing isEdit means a list that loads while in edit mode still shows its
                // selectors.
                adapter.setNitifyDatas(JsonUtils.getList(value, ShareLogBean.class), isEdit);
            }
        });
    }

    private void setEdit(boolean edit) {
        isEdit = edit;
        binding.titleBar.titlebarRightTv.setText(edit ? "Done" : "Edit");
        binding.shareDelete.setVisibility(edit ? View.VISIBLE : View.GONE);
        // Sends the adapter its own list again, so rows selected so far stay selected when the
        // mode changes.
        adapter.setNitifyDatas(adapter.getShareLogList(), edit);
    }

    private void deleteSelected() {
        StringBuilder ids = new StringBuilder();
        for (ShareLogBean bean : adapter.getShareLogList()) {
            if (bean.isSelect()) {
                // Joins ids with commas and no leading comma: selected ids 3 and 7 give "3,7".
                ids.append(ids.length() == 0 ? "" : ",").append(bean.getId());
            }
        }
        // With nothing selected there is no request and no dialog.
        if (ids.length() == 0) {
            return;
        }
        Map<String, Object> map = tokenMap();
        map.put("ids", ids.toString());
        showLoadingDialog();
        App.getService().getNetApiService().deleteShareLog(convertMapToBody(map), new DefaultObserver() {
            @Override
            public void onSuccess(int code, JsonElement value, JsonObject jsonObject) {
                // Leaving edit mode hides Delete and the selectors; the reload then replaces the
                // list, which drops the deleted rows.
                setEdit(false);
                loadShareLogs();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_left_view:
                finish();
                break;
            case R.id.titlebar_right_tv:
                setEdit(!isEdit);
                break;
            case R.id.share_delete:
                deleteSelected();
                break;
        }
    }
}
