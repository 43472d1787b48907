/*
 * Declares typed, non-null references to the views of the data-export screen and its included
 * title bar binding. It also holds the static entry points that inflate activity_export_data or
 * attach to an already inflated tree. A subclass supplies every view through the protected
 * constructor, and each inflate and bind overload ends in ViewDataBinding with this layout id.
 * Overloads that take no component fill in DataBindingUtil's default one.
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

import com.pribenex.thermometer.R;

/**
 * Views of the activity_export_data layout: the email, the start and end days, the five intervals and send.
 */
public abstract class ActivityExportDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView dataEmail;

  @NonNull
  public final TextView dataEndDate;

  @NonNull
  public final LinearLayout dataEndTime;

  @NonNull
  public final TextView dataFifteenMinute;

  @NonNull
  public final TextView dataOneHour;

  @NonNull
  public final TextView dataOneMinute;

  @NonNull
  public final TextView dataSend;

  @NonNull
  public final TextView dataStartDate;

  @NonNull
  public final LinearLayout dataStartTime;

  @NonNull
  public final TextView dataThirtyMinute;

  @NonNull
  public final TextView dataTwelveHour;

  /**
   * The binding of the included title bar rather than a view; the subclass takes it from its
   * include slot.
   */
  @NonNull
  public final TitlebarLayoutBinding titleBar;

  /**
   * The parameters are in alphabetical order by field name, whatever order the views have in the
   * layout.
   */
  protected ActivityExportDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dataEmail,
      TextView dataEndDate,
      LinearLayout dataEndTime,
      TextView dataFifteenMinute,
      TextView dataOneHour,
      TextView dataOneMinute,
      TextView dataSend,
      TextView dataStartDate,
      LinearLayout dataStartTime,
      TextView dataThirtyMinute,
      TextView dataTwelveHour,
      TitlebarLayoutBinding titleBar) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes one,
    // for the title bar.
    super(_bindingComponent, _root, _localFieldCount);
    this.dataEmail = dataEmail;
    this.dataEndDate = dataEndDate;
    this.dataEndTime = dataEndTime;
    this.dataFifteenMinute = dataFifteenMinute;
    this.dataOneHour = dataOneHour;
    this.dataOneMinute = dataOneMinute;
    this.dataSend = dataSend;
    this.dataStartDate = dataStartDate;
    this.dataStartTime = dataStartTime;
    this.dataThirtyMinute = dataThirtyMinute;
    this.dataTwelveHour = dataTwelveHour;
    this.titleBar = titleBar;
    // Makes the title bar a child of this binding, so its rebind requests are routed through this
    // one instead of being scheduled separately.
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static ActivityExportDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExportDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityExportDataBinding>inflateInternal(inflater, R.layout.activity_export_data, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExportDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExportDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree gets no container layout parameters and is not
    // attached.
    return ViewDataBinding.<ActivityExportDataBinding>inflateInternal(inflater, R.layout.activity_export_data, null, false, component);
  }

  public static ActivityExportDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExportDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that was already inflated from activity_export_data.
    return (ActivityExportDataBinding)bind(component, view, R.layout.activity_export_data);
  }
}
