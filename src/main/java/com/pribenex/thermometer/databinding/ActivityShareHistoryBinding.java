/*
 * Holds the views of the activity_share_history layout: a RecyclerView, a TextView with id
 * share_delete, and the binding of the included title bar. Each static inflate overload ends in
 * inflateInternal with R.layout.activity_share_history, and each bind overload resolves by the
 * same layout id. The library creates the concrete subclass, which passes these views to the
 * protected constructor. The constructor also links the title bar as a contained binding, so its
 * rebinds are carried out through this one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pribenex.thermometer.R;

/**
 * Views of the activity_share_history layout: the share list and the delete button of the edit mode.
 */
public abstract class ActivityShareHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleView;

  /**
   * The view with id share_delete. This binding only exposes it; its visibility and click handling
   * are not touched here.
   */
  @NonNull
  public final TextView shareDelete;

  @NonNull
  public final TitlebarLayoutBinding titleBar;

  protected ActivityShareHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleView,
      TextView shareDelete,
      TitlebarLayoutBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
    this.shareDelete = shareDelete;
    this.titleBar = titleBar;
    // Must run after the field is set, since it registers this exact title bar instance. Its later
    // rebind requests are then forwarded to this parent.
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static ActivityShareHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShareHistoryBinding>inflateInternal(inflater, R.layout.activity_share_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShareHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and its XML layout params are not
    // resolved against a container.
    return ViewDataBinding.<ActivityShareHistoryBinding>inflateInternal(inflater, R.layout.activity_share_history, null, false, component);
  }

  /**
   * Attaches to a view already inflated from activity_share_history instead of creating a new
   * tree.
   */
  public static ActivityShareHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityShareHistoryBinding)bind(component, view, R.layout.activity_share_history);
  }
}
