/*
 * Holds the views of the activity_purchase_buddy layout: a RecyclerView and the binding of the
 * included title bar. The static inflate and bind overloads all resolve to
 * R.layout.activity_purchase_buddy, and the library creates the concrete subclass that supplies
 * these views to the protected constructor. Because the title bar is registered as a contained
 * binding, its rebinds run through this binding.
 */
package com.pribenex.thermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenex.thermometer.R;

/**
 * Views of the activity_purchase_buddy layout: the purchase list.
 */
public abstract class ActivityPurchaseBuddyBinding extends ViewDataBinding {
  /**
   * The view with id recycle_view. Its adapter and layout manager are not set here, so a
   * RecyclerView shows nothing until code outside this binding supplies them.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TitlebarLayoutBinding titleBar;

  protected ActivityPurchaseBuddyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleView,
      TitlebarLayoutBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
    this.titleBar = titleBar;
    // Title bar rebind requests are forwarded to this binding and executed inside its
    // executeBindings.
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static ActivityPurchaseBuddyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent
    // installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPurchaseBuddyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPurchaseBuddyBinding>inflateInternal(inflater, R.layout.activity_purchase_buddy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPurchaseBuddyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPurchaseBuddyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent and left detached, so the caller decides where it goes.
    return ViewDataBinding.<ActivityPurchaseBuddyBinding>inflateInternal(inflater, R.layout.activity_purchase_buddy, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_purchase_buddy instead of inflating a new tree.
   */
  public static ActivityPurchaseBuddyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPurchaseBuddyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPurchaseBuddyBinding)bind(component, view, R.layout.activity_purchase_buddy);
  }
}
