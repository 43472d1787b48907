/*
 * Holds the fifteen named views of the activity_sign_up layout as final fields. There are four
 * EditTexts (ca_email, ca_confirm_email, ca_pw, ca_confirm_pw), each paired by id with a plain
 * View line and a TextView error hint, plus a ScrollView and the TextViews su_return and
 * su_sign_up. The static inflate and bind overloads all resolve to R.layout.activity_sign_up, and
 * the library builds the concrete subclass, which passes every view to the protected constructor.
 * This layout has no include, so no contained binding is registered.
 */
package com.pribenex.thermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribenex.thermometer.R;

/**
 * Views of the activity_sign_up layout: four inputs, each with its error line and hint, and the buttons.
 */
public abstract class ActivitySignUpBinding extends ViewDataBinding {
  /**
   * Matching this to caEmail is left to code that reads both fields; the binding only exposes the
   * views.
   */
  @NonNull
  public final EditText caConfirmEmail;

  @NonNull
  public final EditText caConfirmPw;

  @NonNull
  public final EditText caEmail;

  @NonNull
  public final EditText caPw;

  @NonNull
  public final TextView errorConfirmEmailHint;

  @NonNull
  public final TextView errorConfirmPwHint;

  @NonNull
  public final TextView errorEmailHint;

  @NonNull
  public final TextView errorPwHint;

  /**
   * Typed as a plain View, so only View methods such as setBackgroundColor or setVisibility are
   * available without a cast. The same holds for the other three line fields.
   */
  @NonNull
  public final View lineConfirmEmail;

  @NonNull
  public final View lineConfirmPw;

  @NonNull
  public final View lineEmail;

  @NonNull
  public final View linePw;

  /**
   * The ScrollView wrapping the form. Calls such as scrollTo or smoothScrollTo on it move the
   * inputs into view.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView suReturn;

  @NonNull
  public final TextView suSignUp;

  /**
   * Parameters come in alphabetical field order, and subclasses must pass them in exactly this
   * order. Neighbours of one type, such as the four EditTexts or the four Views, would compile
   * even if swapped, and would silently bind the wrong views.
   */
  protected ActivitySignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText caConfirmEmail,
      EditText caConfirmPw,
      EditText caEmail,
      EditText caPw,
      TextView errorConfirmEmailHint,
      TextView errorConfirmPwHint,
      TextView errorEmailHint,
      TextView errorPwHint,
      View lineConfirmEmail,
      View lineConfirmPw,
      View lineEmail,
      View linePw,
      ScrollView scrollView,
      TextView suReturn,
      TextView suSignUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caConfirmEmail = caConfirmEmail;
    this.caConfirmPw = caConfirmPw;
    this.caEmail = caEmail;
    this.caPw = caPw;
    this.errorConfirmEmailHint = errorConfirmEmailHint;
    this.errorConfirmPwHint = errorConfirmPwHint;
    this.errorEmailHint = errorEmailHint;
    this.errorPwHint = errorPwHint;
    this.lineConfirmEmail = lineConfirmEmail;
    this.lineConfirmPw = lineConfirmPw;
    this.lineEmail = lineEmail;
    this.linePw = linePw;
    this.scrollView = scrollView;
    this.suReturn = suReturn;
    this.suSignUp = suSignUp;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was installed with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null parent, the root is added to that parent. Otherwise it
    // is returned detached.
    return ViewDataBinding.<ActivitySignUpBinding>inflateInternal(inflater, R.layout.activity_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySignUpBinding>inflateInternal(inflater, R.layout.activity_sign_up, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_sign_up instead of inflating a new one.
   */
  public static ActivitySignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignUpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySignUpBinding)bind(component, view, R.layout.activity_sign_up);
  }
}
