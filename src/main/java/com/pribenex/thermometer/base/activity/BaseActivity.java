/*
 * Gives each screen a fixed start-up order and shared helpers. onCreate sets the context fields,
 * binds the layout, then runs the subclass hooks. The loading dialog is built at most once per
 * activity and is dismissed again on destroy. Subclasses supply the layout id and the view setup,
 * and they also implement onClick.
 */
package com.pribenex.thermometer.base.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribenex.thermometer.Utils.JsonUtils;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Base of every screen: binds getContentViewResId(), then calls initView() and setListener().
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected Activity mActivity;
    protected Context mContext;
    private ViewDataBinding bindView;
    private Dialog loadingDialog;

    public abstract int getContentViewResId();

    public abstract void initView();

    public void setListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initView() so that subclass setup can already use them.
        mActivity = this;
        mContext = this;
        // Bound before initView(), so getBindView() already returns this binding inside initView()
        // and setListener().
        bindView = DataBindingUtil.setContentView(this, getContentViewResId());
        initView();
        setListener();
    }

    public ViewDataBinding getBindView() {
        return bindView;
    }

    public Resources getResource() {
        return getResources();
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            // Built on first use and then reused. It cannot be cancelled, so it stays up until
            // hideLoadingDialog() runs.
            loadingDialog = new AlertDialog.Builder(this).setView(new ProgressBar(this)).setCancelable(false).create();
        }
        // Showing is skipped once the activity is finishing; the dialog object is still kept.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        // Does nothing if the dialog was never built or is already hidden, so calling it twice is
        // harmless.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The map as a JSON request body.
     */
    public RequestBody convertMapToBody(Map<String, ?> map) {
        // The content type is fixed to UTF-8 JSON, and the text comes from JsonUtils.toJson.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(map));
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog that is still showing before the activity goes away.
        hideLoadingDialog();
        super.onDestroy();
    }
}
