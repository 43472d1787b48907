/*
 * Gives typed access to the five id-bearing views of one item_shared_history row. It creates the
 * row either by inflating R.layout.item_shared_history or by binding an existing tree. The
 * non-deprecated overloads supply DataBindingUtil's default component to the deprecated ones,
 * which call the ViewDataBinding base. A subclass passes the views it finds into the protected
 * constructor, which stores them in final fields.
 */
package com.pribenex.thermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribenex.thermometer.R;

/**
 * Views of the item_shared_history layout: one share of the user's link.
 */
public abstract class ItemSharedHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemEmail;

  @NonNull
  public final ImageView itemPlatform;

  @NonNull
  public final TextView itemPlatformName;

  @NonNull
  public final ImageView itemSelect;

  @NonNull
  public final TextView itemTime;

  /**
   * Views are expected in name order: itemEmail, itemPlatform, itemPlatformName, itemSelect,
   * itemTime. Passing two TextViews in swapped positions would compile but put each text in the
   * other's view.
   */
  protected ItemSharedHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemEmail,
      ImageView itemPlatform,
      TextView itemPlatformName,
      ImageView itemSelect,
      TextView itemTime) {
    // The base records the root and local field count before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemEmail = itemEmail;
    this.itemPlatform = itemPlatform;
    this.itemPlatformName = itemPlatformName;
    this.itemSelect = itemSelect;
    this.itemTime = itemTime;
  }

  @NonNull
  public static ItemSharedHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout parameters for the new row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSharedHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSharedHistoryBinding>inflateInternal(inflater, R.layout.item_shared_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSharedHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSharedHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the row is not attached and has no parent layout parameters.
    return ViewDataBinding.<ItemSharedHistoryBinding>inflateInternal(inflater, R.layout.item_shared_history, null, false, component);
  }

  public static ItemSharedHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSharedHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_shared_history tree for the lookup to return this type.
    return (ItemSharedHistoryBinding)bind(component, view, R.layout.item_shared_history);
  }
}
