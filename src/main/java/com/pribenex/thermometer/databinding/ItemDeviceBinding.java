/*
 * Gives typed access to the nine id-bearing views of one item_device row, and creates bindings for
 * that layout. The inflate overloads build a new tree from R.layout.item_device, while the bind
 * overloads wrap a tree that is already inflated. Each non-deprecated overload fills in
 * DataBindingUtil's default component and passes it to its deprecated twin, which calls the
 * ViewDataBinding base. A subclass finds the views and supplies them through the protected
 * constructor.
 */
package com.pribenex.thermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribenex.thermometer.R;

/**
 * Views of the item_device layout: one device row with its battery, links, readings and update time.
 */
public abstract class ItemDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemBluetooth;

  @NonNull
  public final ProgressBar itemCellPro;

  @NonNull
  public final FrameLayout itemCellView;

  @NonNull
  public final TextView itemDeviceName;

  @NonNull
  public final TextView itemRelativeHumidity;

  @NonNull
  public final TextView itemTemperature;

  @NonNull
  public final TextView itemUpdateTime;

  /**
   * A LinearLayout inside the row; it is a separate view from the row's root.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final ImageView itemWifi;

  /**
   * Parameters come in name order, not layout order, so each view must be passed in its matching
   * position. Swapping two TextViews such as itemTemperature and itemRelativeHumidity would still
   * compile but would show each reading in the other's place.
   */
  protected ItemDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemBluetooth,
      ProgressBar itemCellPro,
      FrameLayout itemCellView,
      TextView itemDeviceName,
      TextView itemRelativeHumidity,
      TextView itemTemperature,
      TextView itemUpdateTime,
      LinearLayout itemView,
      ImageView itemWifi) {
    // The base records the root and the local field count before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBluetooth = itemBluetooth;
    this.itemCellPro = itemCellPro;
    this.itemCellView = itemCellView;
    this.itemDeviceName = itemDeviceName;
    this.itemRelativeHumidity = itemRelativeHumidity;
    this.itemTemperature = itemTemperature;
    this.itemUpdateTime = itemUpdateTime;
    this.itemView = itemView;
    this.itemWifi = itemWifi;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only lends layout parameters to the inflated row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceBinding>inflateInternal(inflater, R.layout.item_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row is not attached and gets no parent layout parameters.
    return ViewDataBinding.<ItemDeviceBinding>inflateInternal(inflater, R.layout.item_device, null, false, component);
  }

  public static ItemDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be the root of an item_device tree, because the cast relies on the
    // lookup for that layout id.
    return (ItemDeviceBinding)bind(component, view, R.layout.item_device);
  }
}
