/*
 * Gives typed access to the four id-bearing views of one item_purchase_buddy row. It builds the
 * row either by inflating R.layout.item_purchase_buddy or by binding a tree that is already
 * inflated. The non-deprecated overloads add DataBindingUtil's default component and delegate to
 * the deprecated ones, which reach the ViewDataBinding base. A subclass hands the found views to
 * the protected constructor.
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
 * Views of the item_purchase_buddy layout: one purchase made through the user's sharing.
 */
public abstract class ItemPurchaseBuddyBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final ImageView itemHead;

  @NonNull
  public final ImageView itemSelect;

  /**
   * Views arrive in name order: itemContent, itemDate, itemHead, itemSelect. A caller that passes
   * them in layout order would swap the two ImageViews and the two TextViews.
   */
  protected ItemPurchaseBuddyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemContent,
      TextView itemDate,
      ImageView itemHead,
      ImageView itemSelect) {
    // The base stores the root and the local field count first; the fields below are final and are
    // set only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContent = itemContent;
    this.itemDate = itemDate;
    this.itemHead = itemHead;
    this.itemSelect = itemSelect;
  }

  @NonNull
  public static ItemPurchaseBuddyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only provides layout parameters for the row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPurchaseBuddyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPurchaseBuddyBinding>inflateInternal(inflater, R.layout.item_purchase_buddy, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPurchaseBuddyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPurchaseBuddyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is left unattached and has no parent layout parameters.
    return ViewDataBinding.<ItemPurchaseBuddyBinding>inflateInternal(inflater, R.layout.item_purchase_buddy, null, false, component);
  }

  public static ItemPurchaseBuddyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPurchaseBuddyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_purchase_buddy tree for the lookup to return this
    // binding type.
    return (ItemPurchaseBuddyBinding)bind(component, view, R.layout.item_purchase_buddy);
  }
}
