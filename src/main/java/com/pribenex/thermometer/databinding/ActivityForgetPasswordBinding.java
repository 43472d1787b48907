/*
 * Declares typed, non-null references to the password-reset screen's views, with no included
 * bindings, plus the static entry points that inflate activity_forget_password or attach to an
 * already inflated tree. Each EditText has a View and an error TextView named after it, e.g.
 * fpEmail with lineEmail and errorEmailHint; those parallel names are the only link shown between
 * them. The overloads that take no component use DataBindingUtil's default one.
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
 * Views of the activity_forget_password layout: email, code with its send button and countdown, the new
 * password twice, each with its error line and hint.
 */
public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView countDown;

  @NonNull
  public final TextView errorCodeHint;

  @NonNull
  public final TextView errorConfirmPwHint;

  @NonNull
  public final TextView errorEmailHint;

  @NonNull
  public final TextView errorPwHint;

  @NonNull
  public final EditText fpCode;

  /**
   * The spelling fpComfirmPw matches R.id.fp_comfirm_pw, so renaming one means renaming the other.
   */
  @NonNull
  public final EditText fpComfirmPw;

  @NonNull
  public final TextView fpConfirm;

  @NonNull
  public final EditText fpEmail;

  @NonNull
  public final EditText fpPw;

  @NonNull
  public final TextView fpReturn;

  @NonNull
  public final TextView fpSendCode;

  /**
   * Typed as a plain View, so only generic View methods are available without a cast.
   */
  @NonNull
  public final View lineCode;

  @NonNull
  public final View lineConfirmPw;

  @NonNull
  public final View lineEmail;

  @NonNull
  public final View linePw;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Every view arrives from the subclass already cast, and the parameters are in alphabetical
   * order by field name rather than layout order.
   */
  protected ActivityForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countDown,
      TextView errorCodeHint,
      TextView errorConfirmPwHint,
      TextView errorEmailHint,
      TextView errorPwHint,
      EditText fpCode,
      EditText fpComfirmPw,
      TextView fpConfirm,
      EditText fpEmail,
      EditText fpPw,
      TextView fpReturn,
      TextView fpSendCode,
      View lineCode,
      View lineConfirmPw,
      View lineEmail,
      View linePw,
      ScrollView scrollView) {
    // The subclass passes 0, because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.countDown = countDown;
    this.errorCodeHint = errorCodeHint;
    this.errorConfirmPwHint = errorConfirmPwHint;
    this.errorEmailHint = errorEmailHint;
    this.errorPwHint = errorPwHint;
    this.fpCode = fpCode;
    this.fpComfirmPw = fpComfirmPw;
    this.fpConfirm = fpConfirm;
    this.fpEmail = fpEmail;
    this.fpPw = fpPw;
    this.fpReturn = fpReturn;
    this.fpSendCode = fpSendCode;
    this.lineCode = lineCode;
    this.lineConfirmPw = lineConfirmPw;
    this.lineEmail = lineEmail;
    this.linePw = linePw;
    this.scrollView = scrollView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the tree is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached; the caller adds the returned root where it is
    // needed.
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, null, false, component);
  }

  public static ActivityForgetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from activity_forget_password.
    return (ActivityForgetPasswordBinding)bind(component, view, R.layout.activity_forget_password);
  }
}
