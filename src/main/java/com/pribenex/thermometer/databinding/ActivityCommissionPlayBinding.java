/*
 * Typed holder for the commission rules screen, which exposes only its included title bar. The
 * constructor stores that include and registers it as contained in this binding. The static
 * factories inflate activity_commission_play or bind an existing view of it. The overloads without
 * a component argument pass DataBindingUtil's default component to the deprecated overloads.
 */
package com.pribenex.thermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribenex.thermometer.R;

/**
 * Views of the activity_commission_play layout: the title bar over the commission rules.
 */
public abstract class ActivityCommissionPlayBinding extends ViewDataBinding {
  @NonNull
  public final TitlebarLayoutBinding titleBar;

  protected ActivityCommissionPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitlebarLayoutBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    // Registers this binding as the container of the title bar binding. It runs after the field is
    // set.
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static ActivityCommissionPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated root is added to root; when false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommissionPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to activity_commission_play because the result is typed as this
    // binding.
    return ViewDataBinding.<ActivityCommissionPlayBinding>inflateInternal(inflater, R.layout.activity_commission_play, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommissionPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommissionPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and gets no container layout params.
    return ViewDataBinding.<ActivityCommissionPlayBinding>inflateInternal(inflater, R.layout.activity_commission_play, null, false, component);
  }

  public static ActivityCommissionPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommissionPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_commission_play layout.
    return (ActivityCommissionPlayBinding)bind(component, view, R.layout.activity_commission_play);
  }
}
