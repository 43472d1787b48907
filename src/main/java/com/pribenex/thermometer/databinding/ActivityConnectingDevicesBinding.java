/*
 * Exposes the single image view and the included title bar of activity_connecting_devices, plus
 * static factories that return a binding for that layout. The inflate overloads route through
 * ViewDataBinding.inflateInternal, and where no component is given they use the default one. The
 * bind overloads wrap an already-inflated tree.
 */
package com.pribenex.thermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribenex.thermometer.R;

public abstract class ActivityConnectingDevicesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView connecting;

  @NonNull
  public final TitlebarLayoutBinding titleBar;

  /**
   * _localFieldCount is passed through untouched to ViewDataBinding.
   */
  protected ActivityConnectingDevicesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView connecting, TitlebarLayoutBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connecting = connecting;
    this.titleBar = titleBar;
    // Registers this binding as the title bar's container; it must follow the field assignment
    // because it reads the field.
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static ActivityConnectingDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConnectingDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the tree joins root or only takes its layout parameters.
    return ViewDataBinding.<ActivityConnectingDevicesBinding>inflateInternal(inflater, R.layout.activity_connecting_devices, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConnectingDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConnectingDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No root and no attachment; the caller adds the returned view.
    return ViewDataBinding.<ActivityConnectingDevicesBinding>inflateInternal(inflater, R.layout.activity_connecting_devices, null, false, component);
  }

  public static ActivityConnectingDevicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConnectingDevicesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of activity_connecting_devices; the lookup result is cast to
    // this type.
    return (ActivityConnectingDevicesBinding)bind(component, view, R.layout.activity_connecting_devices);
  }
}
