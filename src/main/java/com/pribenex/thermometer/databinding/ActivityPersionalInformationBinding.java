/*
 * Holds the views of the activity_persional_information layout: an ImageView, an EditText, two
 * TextViews and the binding of the included title bar. Every static inflate and bind overload
 * resolves to R.layout.activity_persional_information. The library then constructs the concrete
 * subclass, which passes the resolved views to the protected constructor. The constructor also
 * links the title bar binding to this one, so the two are rebound together.
 */
package com.pribenex.thermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribenex.thermometer.R;

/**
 * Views of the activity_persional_information layout: the avatar, its change link, the name and the email.
 */
public abstract class ActivityPersionalInformationBinding extends ViewDataBinding {
  @NonNull
  public final TextView infoChangeHead;

  @NonNull
  public final TextView infoEmail;

  @NonNull
  public final ImageView infoHead;

  @NonNull
  public final EditText infoName;

  /**
   * Binding of the included titlebar_layout rather than a single view, so the title bar's own
   * views are reached through its fields.
   */
  @NonNull
  public final TitlebarLayoutBinding titleBar;

  protected ActivityPersionalInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView infoChangeHead,
      TextView infoEmail,
      ImageView infoHead,
      EditText infoName,
      TitlebarLayoutBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoChangeHead = infoChangeHead;
    this.infoEmail = infoEmail;
    this.infoHead = infoHead;
    this.infoName = infoName;
    this.titleBar = titleBar;
    // Makes this binding the container of the title bar. A rebind the title bar requests is then
    // forwarded to this parent, and it runs as part of the parent's executeBindings.
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static ActivityPersionalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the library's default component, which is null unless set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersionalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to the given parent. A null parent leaves it
    // detached whatever the flag says.
    return ViewDataBinding.<ActivityPersionalInformationBinding>inflateInternal(inflater, R.layout.activity_persional_information, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersionalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersionalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPersionalInformationBinding>inflateInternal(inflater, R.layout.activity_persional_information, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityPersionalInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersionalInformationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPersionalInformationBinding)bind(component, view, R.layout.activity_persional_information);
  }
}
