/*
 * Holds typed, final references to the views of the activity_device_detail layout. These are a
 * detail container, temperature and relative humidity tab frames, each with a label and a line
 * view, and the included title bar, which is held as its own binding. Every static inflate and
 * bind method ends in ViewDataBinding with R.layout.activity_device_detail, which creates the
 * concrete binding and hands the views it found to the protected constructor.
 */
package com.pribenex.thermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribenex.thermometer.R;

public abstract class ActivityDeviceDetailBinding extends ViewDataBinding {
  /**
   * Every field here is final and set once by the constructor from the views found in the inflated
   * layout.
   */
  @NonNull
  public final FrameLayout layoutDetial;

  @NonNull
  public final View lineRelativeHumidity;

  @NonNull
  public final View lineTemperature;

  @NonNull
  public final FrameLayout tabRelativeHumidity;

  @NonNull
  public final FrameLayout tabTemperature;

  /**
   * The title bar comes from an included layout, so it is held as a nested binding rather than a
   * plain view.
   */
  @NonNull
  public final TitlebarLayoutBinding titleBar;

  @NonNull
  public final TextView tvRelativeHumidity;

  @NonNull
  public final TextView tvTemperature;

  /**
   * _localFieldCount is the number of observable slots the concrete binding tracks; the subclass
   * passes 1, the title bar.
   */
  protected ActivityDeviceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutDetial, View lineRelativeHumidity, View lineTemperature,
      FrameLayout tabRelativeHumidity, FrameLayout tabTemperature, TitlebarLayoutBinding titleBar,
      TextView tvRelativeHumidity, TextView tvTemperature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutDetial = layoutDetial;
    this.lineRelativeHumidity = lineRelativeHumidity;
    this.lineTemperature = lineTemperature;
    this.tabRelativeHumidity = tabRelativeHumidity;
    this.tabTemperature = tabTemperature;
    this.titleBar = titleBar;
    // Registers the title bar as contained in this binding, so rebinds and pending checks of the
    // included layout are tied to this one.
    setContainedBinding(this.titleBar);
    this.tvRelativeHumidity = tvRelativeHumidity;
    this.tvTemperature = tvTemperature;
  }

  /**
   * Uses the default binding component, which may be null. root alone only supplies layout
   * parameters; attachToRoot true also adds the inflated tree to root.
   */
  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceDetailBinding>inflateInternal(inflater, R.layout.activity_device_detail, root, attachToRoot, component);
  }

  /**
   * Builds the tree with no parent and no attach, so the returned root has no layout parameters
   * until something adds it to a parent.
   */
  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceDetailBinding>inflateInternal(inflater, R.layout.activity_device_detail, null, false, component);
  }

  /**
   * view should be the root of an already inflated activity_device_detail layout; the base binding
   * found for it is cast to this type.
   */
  public static ActivityDeviceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDeviceDetailBinding)bind(component, view, R.layout.activity_device_detail);
  }
}
