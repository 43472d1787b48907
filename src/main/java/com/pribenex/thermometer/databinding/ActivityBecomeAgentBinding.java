/*
 * Typed holder for the become-agent screen. The constructor stores the confirm and email text
 * views and the included title bar binding, then registers that include as contained in this
 * binding. The static factories inflate activity_become_agent or bind an existing view of it. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads.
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
 * Views of the activity_become_agent layout: the user's email and the confirm button.
 */
public abstract class ActivityBecomeAgentBinding extends ViewDataBinding {
  @NonNull
  public final TextView shareConfirm;

  @NonNull
  public final TextView shareEmail;

  @NonNull
  public final TitlebarLayoutBinding titleBar;

  /**
   * Parameters come confirm first, then email. A subclass must pass the views in this order,
   * whatever their slot numbers are.
   */
  protected ActivityBecomeAgentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView shareConfirm,
      TextView shareEmail,
      TitlebarLayoutBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareConfirm = shareConfirm;
    this.shareEmail = shareEmail;
    this.titleBar = titleBar;
    // Linked after the field is set, so the include records this binding as its container.
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static ActivityBecomeAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBecomeAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to activity_become_agent. root and attachToRoot act as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<ActivityBecomeAgentBinding>inflateInternal(inflater, R.layout.activity_become_agent, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBecomeAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBecomeAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and gets no container layout params.
    return ViewDataBinding.<ActivityBecomeAgentBinding>inflateInternal(inflater, R.layout.activity_become_agent, null, false, component);
  }

  public static ActivityBecomeAgentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBecomeAgentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_become_agent layout.
    return (ActivityBecomeAgentBinding)bind(component, view, R.layout.activity_become_agent);
  }
}
