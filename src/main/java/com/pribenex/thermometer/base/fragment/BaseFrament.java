/*
 * Applies the activity base's pattern to fragments. The layout is inflated into a binding in
 * onCreateView, and the subclass hooks then run on it. The loading-dialog and request-body helpers
 * are forwarded to the host activity. Those helpers work only when the host is a BaseActivity and
 * only after onAttach has set mActivity.
 */
package com.pribenex.thermometer.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.pribenex.thermometer.base.activity.BaseActivity;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Base of the fragments: binds getContentResId(), then calls initView() and setListener(View).
 */
public abstract class BaseFrament extends Fragment {

    protected Activity mActivity;
    private ViewDataBinding bindView;

    public abstract int getContentResId();

    public abstract void initView();

    public abstract void setListener(View view);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast assumes that the context given on attach is an Activity.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here; the fragment machinery adds the returned root view
        // itself.
        bindView = DataBindingUtil.inflate(inflater, getContentResId(), container, false);
        View view = bindView.getRoot();
        // initView() runs before setListener(view), and both run with the binding already set.
        initView();
        setListener(view);
        return view;
    }

    public ViewDataBinding getBindView() {
        return bindView;
    }

    public void showLoadingDialog() {
        ((BaseActivity) mActivity).showLoadingDialog();
    }

    public void hideLoadingDialog() {
        ((BaseActivity) mActivity).hideLoadingDialog();
    }

    public RequestBody convertMapToBody(Map<String, ?> map) {
        return ((BaseActivity) mActivity).convertMapToBody(map);
    }
}
