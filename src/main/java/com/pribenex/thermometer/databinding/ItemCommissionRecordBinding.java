/*
 * Gives typed access to the three TextViews of the item_commission_record layout. The inflate
 * overloads end in inflateInternal with R.layout.item_commission_record, and bind wraps a view
 * that is already inflated. The subclass fills the fields once, in the constructor, from its slot
 * array.
 */
package com.pribenex.thermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribenex.thermometer.R;

/**
 * Views of the item_commission_record layout: one withdrawal record.
 */
public abstract class ItemCommissionRecordBinding extends ViewDataBinding {
  /**
   * Set from slot 2 of the subclass's array.
   */
  @NonNull
  public final TextView itemAmount;

  /**
   * Set from slot 3.
   */
  @NonNull
  public final TextView itemRemain;

  /**
   * Set from slot 1.
   */
  @NonNull
  public final TextView itemTime;

  /**
   * Parameters follow the alphabetical order of the field names (itemAmount, itemRemain,
   * itemTime), not slot order.
   */
  protected ItemCommissionRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemAmount,
      TextView itemRemain,
      TextView itemTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAmount = itemAmount;
    this.itemRemain = itemRemain;
    this.itemTime = itemTime;
  }

  @NonNull
  public static ItemCommissionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the library's default binding component on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommissionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false gives the root that parent's layout parameters
    // without adding the root to it.
    return ViewDataBinding.<ItemCommissionRecordBinding>inflateInternal(inflater, R.layout.item_commission_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommissionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommissionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no container layout parameters.
    return ViewDataBinding.<ItemCommissionRecordBinding>inflateInternal(inflater, R.layout.item_commission_record, null, false, component);
  }

  public static ItemCommissionRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommissionRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_commission_record.
    return (ItemCommissionRecordBinding)bind(component, view, R.layout.item_commission_record);
  }
}
