/*
 * Holds typed, final references to the views of the activity_device_name layout: an EditText named
 * deviceName, the TextViews deviceNameSize and deviceConfirm, and the included title bar as a
 * nested binding. Each inflate and bind overload resolves through ViewDataBinding to the concrete
 * binding for R.layout.activity_device_name, which fills these fields through the protected
 * constructor.
 */
package com.pribenex.thermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribenex.thermometer.R;

public abstract class ActivityDeviceNameBinding extends ViewDataBinding {
  @NonNull
  public final TextView deviceConfirm;

  @NonNull
  public final EditText deviceName;

  @NonNull
  public final TextView deviceNameSize;

  @NonNull
  public final TitlebarLayoutBinding titleBar;

  /**
   * _localFieldCount counts the observable slots the concrete binding tracks; here that is only
   * the title bar.
   */
  protected ActivityDeviceNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deviceConfirm, EditText deviceName, TextView deviceNameSize,
      TitlebarLayoutBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceConfirm = deviceConfirm;
    this.deviceName = deviceName;
    this.deviceNameSize = deviceNameSize;
    this.titleBar = titleBar;
    // Ties the included title bar to this binding, so its rebinds and pending state are reached
    // through this one.
    setContainedBinding(this.titleBar);
  }

  /**
   * With attachToRoot false, root only lends layout parameters; true also adds the inflated tree
   * to root. The default component may be null.
   */
  @NonNull
  public static ActivityDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceNameBinding>inflateInternal(inflater, R.layout.activity_device_name, root, attachToRoot, component);
  }

  /**
   * Inflates the tree detached, with no parent, using the default component.
   */
  @NonNull
  public static ActivityDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceNameBinding>inflateInternal(inflater, R.layout.activity_device_name, null, false, component);
  }

  /**
   * view should be the root of an activity_device_name layout; the returned base binding is cast
   * to this type.
   */
  public static ActivityDeviceNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDeviceNameBinding)bind(component, view, R.layout.activity_device_name);
  }
}
