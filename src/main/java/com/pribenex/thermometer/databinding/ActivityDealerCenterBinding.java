/*
 * Holds the views of activity_dealer_center as final fields, four text or linear views for counts
 * and four clickable-looking LinearLayout sections, plus an included title bar under the name
 * titlerBar. The static inflate overloads resolve to ViewDataBinding.inflateInternal with that
 * layout id, using DataBindingUtil's default component when the caller passes none. The bind
 * overloads attach to a tree that already exists. The constructor stores the views and makes this
 * binding the container of the title bar binding.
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

public abstract class ActivityDealerCenterBinding extends ViewDataBinding {
  @NonNull
  public final TextView lcAmountNum;

  @NonNull
  public final LinearLayout lcCommissionView;

  @NonNull
  public final TextView lcShareNum;

  @NonNull
  public final TextView lcWithdrawnNum;

  @NonNull
  public final LinearLayout purchaseView;

  @NonNull
  public final LinearLayout shareHistoryView;

  /**
   * The title bar binding is named titlerBar, and the subclass refers to it by that name.
   */
  @NonNull
  public final TitlebarLayoutBinding titlerBar;

  @NonNull
  public final LinearLayout withdrawalRecordView;

  /**
   * View arguments follow the alphabetical order of field names; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ActivityDealerCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lcAmountNum, LinearLayout lcCommissionView, TextView lcShareNum,
      TextView lcWithdrawnNum, LinearLayout purchaseView, LinearLayout shareHistoryView,
      TitlebarLayoutBinding titlerBar, LinearLayout withdrawalRecordView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lcAmountNum = lcAmountNum;
    this.lcCommissionView = lcCommissionView;
    this.lcShareNum = lcShareNum;
    this.lcWithdrawnNum = lcWithdrawnNum;
    this.purchaseView = purchaseView;
    this.shareHistoryView = shareHistoryView;
    this.titlerBar = titlerBar;
    // Links the title bar binding so that its rebind requests pass through this binding; it needs
    // the field already assigned.
    setContainedBinding(this.titlerBar);
    this.withdrawalRecordView = withdrawalRecordView;
  }

  @NonNull
  public static ActivityDealerCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDealerCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters.
    return ViewDataBinding.<ActivityDealerCenterBinding>inflateInternal(inflater, R.layout.activity_dealer_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDealerCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDealerCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller attaches the view.
    return ViewDataBinding.<ActivityDealerCenterBinding>inflateInternal(inflater, R.layout.activity_dealer_center, null, false, component);
  }

  public static ActivityDealerCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDealerCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of activity_dealer_center and casts the lookup result to this type.
    return (ActivityDealerCenterBinding)bind(component, view, R.layout.activity_dealer_center);
  }
}
