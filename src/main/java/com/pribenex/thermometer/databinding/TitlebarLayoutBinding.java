/*
 * Gives typed access to the six id-bearing views of the titlebar_layout layout. It can inflate a
 * new bar from R.layout.titlebar_layout or bind one that already exists. Each non-deprecated
 * overload fills in DataBindingUtil's default component and delegates to a deprecated twin, which
 * calls the ViewDataBinding base. A subclass supplies the views through the protected constructor.
 */
package com.pribenex.thermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribenex.thermometer.R;

/**
 * Views of the titlebar_layout layout, the title bar each screen includes: a status bar spacer, back, title and
 * an optional right image or text.
 */
public abstract class TitlebarLayoutBinding extends ViewDataBinding {
  /**
   * A TextView on the left, not an ImageView, so any back icon it shows must come from the text
   * view itself.
   */
  @NonNull
  public final TextView titlebarLeftView;

  @NonNull
  public final TextView titlebarName;

  @NonNull
  public final ImageView titlebarRightImg;

  @NonNull
  public final TextView titlebarRightTv;

  /**
   * A FrameLayout that callers can use to show or hide the right-hand area as a unit.
   */
  @NonNull
  public final FrameLayout titlebarRightView;

  /**
   * A plain View, with no text or image of its own.
   */
  @NonNull
  public final View titlebarTopView;

  /**
   * Parameters are in name order, so the last one, titlebarTopView, is the first view in the
   * layout.
   */
  protected TitlebarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titlebarLeftView,
      TextView titlebarName,
      ImageView titlebarRightImg,
      TextView titlebarRightTv,
      FrameLayout titlebarRightView,
      View titlebarTopView) {
    // The base stores the root and local field count before the final view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.titlebarLeftView = titlebarLeftView;
    this.titlebarName = titlebarName;
    this.titlebarRightImg = titlebarRightImg;
    this.titlebarRightTv = titlebarRightTv;
    this.titlebarRightView = titlebarRightView;
    this.titlebarTopView = titlebarTopView;
  }

  @NonNull
  public static TitlebarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout parameters for the bar.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitlebarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TitlebarLayoutBinding>inflateInternal(inflater, R.layout.titlebar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TitlebarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitlebarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the bar is not attached and has no parent layout parameters.
    return ViewDataBinding.<TitlebarLayoutBinding>inflateInternal(inflater, R.layout.titlebar_layout, null, false, component);
  }

  public static TitlebarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitlebarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a titlebar_layout tree for the cast to succeed.
    return (TitlebarLayoutBinding)bind(component, view, R.layout.titlebar_layout);
  }
}
