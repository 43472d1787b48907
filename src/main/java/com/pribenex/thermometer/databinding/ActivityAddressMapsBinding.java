/*
 * Typed holder for the address map screen, which exposes no views by id. The constructor only
 * passes its arguments to ViewDataBinding. The static methods inflate the activity_address_maps
 * layout or bind an existing view of it. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads, which do the work.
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
 * Root of the activity_address_maps layout, the address map screen.
 */
public abstract class ActivityAddressMapsBinding extends ViewDataBinding {
  protected ActivityAddressMapsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityAddressMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated root is added to root; when false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so these factories only ever return this binding for
    // activity_address_maps.
    return ViewDataBinding.<ActivityAddressMapsBinding>inflateInternal(inflater, R.layout.activity_address_maps, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddressMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the returned root is detached.
    return ViewDataBinding.<ActivityAddressMapsBinding>inflateInternal(inflater, R.layout.activity_address_maps, null, false, component);
  }

  public static ActivityAddressMapsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddressMapsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_address_maps layout.
    return (ActivityAddressMapsBinding)bind(component, view, R.layout.activity_address_maps);
  }
}
