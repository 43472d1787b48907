/*
 * Declares the views of the activity_configure_wifi layout as final fields and offers static
 * factories that return a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and the shorter overloads fill in
 * DataBindingUtil's default component. Both bind overloads attach to a view tree that is already
 * inflated. The constructor only stores views that a subclass has already located, and it links
 * the included title bar binding to this one.
 */
package com.pribenex.thermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribenex.thermometer.R;

public abstract class ActivityConfigureWifiBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView scrollView;

  /**
   * A child binding for an included layout rather than a view; the title bar's own views are
   * reached through it.
   */
  @NonNull
  public final TitlebarLayoutBinding titleBar;

  @NonNull
  public final TextView wifiConfirm;

  @NonNull
  public final ImageView wifiEye;

  @NonNull
  public final EditText wifiName;

  @NonNull
  public final TextView wifiNameError;

  @NonNull
  public final EditText wifiPw;

  @NonNull
  public final TextView wifiPwError;

  @NonNull
  public final TextView wifiReplaceNetwork;

  /**
   * The view arguments arrive in alphabetical order of field name, not layout order, and
   * _localFieldCount is the number of observable slots the subclass tracks.
   */
  protected ActivityConfigureWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView scrollView, TitlebarLayoutBinding titleBar, TextView wifiConfirm,
      ImageView wifiEye, EditText wifiName, TextView wifiNameError, EditText wifiPw,
      TextView wifiPwError, TextView wifiReplaceNetwork) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    // Makes this binding the container of the title bar binding, so rebind requests from the title
    // bar are routed through this one; it reads the field, so it has to follow the assignment
    // above.
    setContainedBinding(this.titleBar);
    this.wifiConfirm = wifiConfirm;
    this.wifiEye = wifiEye;
    this.wifiName = wifiName;
    this.wifiNameError = wifiNameError;
    this.wifiPw = wifiPw;
    this.wifiPwError = wifiPwError;
    this.wifiReplaceNetwork = wifiReplaceNetwork;
  }

  @NonNull
  public static ActivityConfigureWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null if none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConfigureWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned tree has no
    // parent.
    return ViewDataBinding.<ActivityConfigureWifiBinding>inflateInternal(inflater, R.layout.activity_configure_wifi, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConfigureWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConfigureWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no root, so the inflated tree gets no parent layout parameters and the caller has to
    // add it to a container.
    return ViewDataBinding.<ActivityConfigureWifiBinding>inflateInternal(inflater, R.layout.activity_configure_wifi, null, false, component);
  }

  public static ActivityConfigureWifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConfigureWifiBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of activity_configure_wifi; the result of the generic
    // lookup is cast to this type.
    return (ActivityConfigureWifiBinding)bind(component, view, R.layout.activity_configure_wifi);
  }
}
