/*
 * Typed holder for the about screen's views. The constructor stores the two text views and the
 * included title bar binding, and it links that include to this binding. The static factories
 * either inflate the activity_about_me layout or bind a view already inflated from it. The
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads, which do the work.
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
 * Views of the activity_about_me layout: the app name and version.
 */
public abstract class ActivityAboutMeBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutAppName;

  @NonNull
  public final TextView aboutVersion;

  @NonNull
  public final TitlebarLayoutBinding titleBar;

  protected ActivityAboutMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutAppName,
      TextView aboutVersion,
      TitlebarLayoutBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutAppName = aboutAppName;
    this.aboutVersion = aboutVersion;
    this.titleBar = titleBar;
    // Registers this binding as the container of the title bar binding. It runs after the field is
    // set.
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static ActivityAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated root is added to root; when false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to activity_about_me because the result is typed as this binding.
    return ViewDataBinding.<ActivityAboutMeBinding>inflateInternal(inflater, R.layout.activity_about_me, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and gets no container layout params.
    return ViewDataBinding.<ActivityAboutMeBinding>inflateInternal(inflater, R.layout.activity_about_me, null, false, component);
  }

  public static ActivityAboutMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_about_me layout.
    return (ActivityAboutMeBinding)bind(component, view, R.layout.activity_about_me);
  }
}
