/*
 * Holds the views of activity_confirm_email as final fields and provides the static inflate and
 * bind entry points for that layout. The inflate overloads either take a component or substitute
 * DataBindingUtil's default one, and all of them reach ViewDataBinding.inflateInternal with the
 * same layout id. Unlike layouts with an included title bar, there is no child binding, so the
 * constructor only assigns fields.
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

public abstract class ActivityConfirmEmailBinding extends ViewDataBinding {
  @NonNull
  public final EditText confirmEmail;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView errorConfirmEmailHint;

  @NonNull
  public final TextView errorEmailHint;

  /**
   * Declared as plain View, so only View methods are available on the two line fields without a
   * cast.
   */
  @NonNull
  public final View lineConfirmEmail;

  @NonNull
  public final View lineEmail;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView suConfirm;

  @NonNull
  public final ImageView suReturn;

  /**
   * Parameters follow the alphabetical order of the fields; the subclass picks each one from its
   * own slot index.
   */
  protected ActivityConfirmEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText confirmEmail, EditText email, TextView errorConfirmEmailHint,
      TextView errorEmailHint, View lineConfirmEmail, View lineEmail, ScrollView scrollView,
      TextView suConfirm, ImageView suReturn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmEmail = confirmEmail;
    this.email = email;
    this.errorConfirmEmailHint = errorConfirmEmailHint;
    this.errorEmailHint = errorEmailHint;
    this.lineConfirmEmail = lineConfirmEmail;
    this.lineEmail = lineEmail;
    this.scrollView = scrollView;
    this.suConfirm = suConfirm;
    this.suReturn = suReturn;
  }

  @NonNull
  public static ActivityConfirmEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConfirmEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added under root; when false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityConfirmEmailBinding>inflateInternal(inflater, R.layout.activity_confirm_email, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConfirmEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConfirmEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller has to place the returned root view in a container.
    return ViewDataBinding.<ActivityConfirmEmailBinding>inflateInternal(inflater, R.layout.activity_confirm_email, null, false, component);
  }

  public static ActivityConfirmEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConfirmEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an existing tree whose root was inflated from
    // activity_confirm_email, cast to this type.
    return (ActivityConfirmEmailBinding)bind(component, view, R.layout.activity_confirm_email);
  }
}
