/*
 * Declares typed, non-null references to the sign-in screen's views, with no includes, plus the
 * static entry points that inflate activity_login or attach to an already inflated tree. The email
 * and password EditTexts each have a View and an error TextView named after them, and three
 * ImageViews are named for three external sign-in options. The overloads that take no component
 * use DataBindingUtil's default one.
 */
package com.pribenex.thermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribenex.thermometer.R;

/**
 * Views of the activity_login layout: email and password with their error lines and hints, the links and
 * the three sign-in buttons.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorEmailHint;

  @NonNull
  public final TextView errorPwHint;

  /**
   * Typed as a plain View, so only generic View methods are available without a cast.
   */
  @NonNull
  public final View lineEmail;

  @NonNull
  public final View linePw;

  @NonNull
  public final TextView loginBt;

  @NonNull
  public final EditText loginEmail;

  @NonNull
  public final ImageView loginFacebook;

  @NonNull
  public final TextView loginForget;

  @NonNull
  public final ImageView loginGoogle;

  @NonNull
  public final EditText loginPw;

  @NonNull
  public final TextView loginSignUp;

  @NonNull
  public final ImageView loginTwitter;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The parameters are in alphabetical order by field name; the subclass maps its layout-ordered
   * slots onto this order.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorEmailHint,
      TextView errorPwHint,
      View lineEmail,
      View linePw,
      TextView loginBt,
      EditText loginEmail,
      ImageView loginFacebook,
      TextView loginForget,
      ImageView loginGoogle,
      EditText loginPw,
      TextView loginSignUp,
      ImageView loginTwitter,
      ScrollView scrollView) {
    // The subclass passes 0, because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.errorEmailHint = errorEmailHint;
    this.errorPwHint = errorPwHint;
    this.lineEmail = lineEmail;
    this.linePw = linePw;
    this.loginBt = loginBt;
    this.loginEmail = loginEmail;
    this.loginFacebook = loginFacebook;
    this.loginForget = loginForget;
    this.loginGoogle = loginGoogle;
    this.loginPw = loginPw;
    this.loginSignUp = loginSignUp;
    this.loginTwitter = loginTwitter;
    this.scrollView = scrollView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the tree is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached; the caller places the returned root.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that was already inflated from activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
