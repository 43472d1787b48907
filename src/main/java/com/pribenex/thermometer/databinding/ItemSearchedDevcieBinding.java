/*
 * Gives typed access to the two id-bearing views of one item_searched_devcie row, itemName and
 * itemView. The row can be built by inflating R.layout.item_searched_devcie, or by binding a tree
 * that is already inflated. Each non-deprecated overload adds DataBindingUtil's default component
 * and calls a deprecated one, which goes to the ViewDataBinding base. A subclass looks up the
 * views and passes them through the protected constructor.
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
 * Views of the item_searched_devcie layout: one found device.
 */
public abstract class ItemSearchedDevcieBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemName;

  /**
   * A LinearLayout inside the row, separate from the row's root view.
   */
  @NonNull
  public final LinearLayout itemView;

  /**
   * Takes itemName before itemView, which is name order; the subclass reads them from slots 2 and
   * 1.
   */
  protected ItemSearchedDevcieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemName,
      LinearLayout itemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemName = itemName;
    this.itemView = itemView;
  }

  @NonNull
  public static ItemSearchedDevcieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only lends layout parameters to the new row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchedDevcieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchedDevcieBinding>inflateInternal(inflater, R.layout.item_searched_devcie, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchedDevcieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchedDevcieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is not attached and has no parent layout parameters.
    return ViewDataBinding.<ItemSearchedDevcieBinding>inflateInternal(inflater, R.layout.item_searched_devcie, null, false, component);
  }

  public static ItemSearchedDevcieBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchedDevcieBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_searched_devcie tree for the cast to hold.
    return (ItemSearchedDevcieBinding)bind(component, view, R.layout.item_searched_devcie);
  }
}
