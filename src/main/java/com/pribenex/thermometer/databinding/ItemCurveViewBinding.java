/*
 * Gives typed access to the two id-bearing views of the item_curve_view layout. It can create a
 * binding in two ways: inflate builds a new view tree from the layout, and bind wraps a tree that
 * already exists. Each non-deprecated overload fills in DataBindingUtil's default component and
 * hands off to a deprecated one, which calls the ViewDataBinding base with
 * R.layout.item_curve_view.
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
import com.pribenex.thermometer.view.CurveLineView;

/**
 * Views of the item_curve_view layout: one segment of the curve and its day mark.
 */
public abstract class ItemCurveViewBinding extends ViewDataBinding {
  @NonNull
  public final CurveLineView line;

  @NonNull
  public final View line2;

  /**
   * Keeps views that a subclass has already looked up; the local field count goes to the base,
   * which sizes its tracking of observed fields from it.
   */
  protected ItemCurveViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CurveLineView line,
      View line2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.line2 = line2;
  }

  @NonNull
  public static ItemCurveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout parameters for the new root
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCurveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCurveViewBinding>inflateInternal(inflater, R.layout.item_curve_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCurveViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCurveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is not attached and takes no layout parameters from
    // a parent.
    return ViewDataBinding.<ItemCurveViewBinding>inflateInternal(inflater, R.layout.item_curve_view, null, false, component);
  }

  public static ItemCurveViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCurveViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_curve_view tree, because the cast depends on the lookup
    // for that layout id.
    return (ItemCurveViewBinding)bind(component, view, R.layout.item_curve_view);
  }
}
