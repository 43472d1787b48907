/*
 * Typed holder for the big image screen. The constructor stores the single image view, and the
 * static factories inflate activity_big_image or bind a view already inflated from it. The
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads.
 */
package com.pribenex.thermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribenex.thermometer.R;

/**
 * Views of the activity_big_image layout: one full-screen image.
 */
public abstract class ActivityBigImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView biImage;

  protected ActivityBigImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView biImage) {
    super(_bindingComponent, _root, _localFieldCount);
    // The image view is the only view exposed, and there is no included layout to link.
    this.biImage = biImage;
  }

  @NonNull
  public static ActivityBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated root is added to root; when false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to activity_big_image because the result is typed as this binding.
    return ViewDataBinding.<ActivityBigImageBinding>inflateInternal(inflater, R.layout.activity_big_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and gets no container layout params.
    return ViewDataBinding.<ActivityBigImageBinding>inflateInternal(inflater, R.layout.activity_big_image, null, false, component);
  }

  public static ActivityBigImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBigImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_big_image layout.
    return (ActivityBigImageBinding)bind(component, view, R.layout.activity_big_image);
  }
}
