/*
 * Gives typed access to the seven id-bearing views of the fragment_home layout: TextViews,
 * LinearLayouts, a RecyclerView and a SmartRefreshLayout. The inflate overloads end in
 * inflateInternal with R.layout.fragment_home, and bind wraps a tree that is already inflated. The
 * subclass fills each field once from its slot array and never reassigns it, so screen code can
 * hold on to these references.
 */
package com.pribenex.thermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenex.thermometer.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of the fragment_home layout: the device list in its refresh layout, the empty view, and the Bluetooth hint.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Set from slot 7 of the subclass's array.
   */
  @NonNull
  public final TextView addDevice;

  /**
   * Set from slot 3.
   */
  @NonNull
  public final TextView hintClose;

  /**
   * Set from slot 2, a LinearLayout.
   */
  @NonNull
  public final LinearLayout hintView;

  /**
   * Set from slot 1.
   */
  @NonNull
  public final TextView homeAddDevice;

  /**
   * Set from slot 6, a LinearLayout.
   */
  @NonNull
  public final LinearLayout noDeviceView;

  /**
   * Set from slot 5.
   */
  @NonNull
  public final RecyclerView recycleView;

  /**
   * Set from slot 4, the SmartRefreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Parameters follow the alphabetical order of the field names, not slot order, and the subclass
   * reorders its slot array to match, so adding a view means changing both this list and the
   * subclass casts.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addDevice,
      TextView hintClose,
      LinearLayout hintView,
      TextView homeAddDevice,
      LinearLayout noDeviceView,
      RecyclerView recycleView,
      SmartRefreshLayout refreshLayout) {
    // The local field count comes from the subclass, and it is 0 here because nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.addDevice = addDevice;
    this.hintClose = hintClose;
    this.hintView = hintView;
    this.homeAddDevice = homeAddDevice;
    this.noDeviceView = noDeviceView;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the library's default binding component on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the tree to root only when attachToRoot is true; root otherwise only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is returned unattached.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_home.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
