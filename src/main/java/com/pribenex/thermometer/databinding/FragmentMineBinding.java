/*
 * Gives typed access to the ten id-bearing views of the fragment_mine layout: one ImageView and
 * nine TextViews. The inflate overloads end in inflateInternal with R.layout.fragment_mine, and
 * bind wraps an existing tree. The subclass fills each field once, in the constructor, from its
 * slot array.
 */
package com.pribenex.thermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribenex.thermometer.R;

/**
 * Views of the fragment_mine layout: the user's avatar, name and email, and the rows of the profile tab.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  /**
   * Set from slot 9 of the subclass's array.
   */
  @NonNull
  public final TextView mineAboutUs;

  /**
   * Set from slot 7.
   */
  @NonNull
  public final TextView mineDeaterCenter;

  /**
   * Set from slot 3.
   */
  @NonNull
  public final TextView mineEmail;

  /**
   * Set from slot 1; it is the only ImageView among the fields.
   */
  @NonNull
  public final ImageView mineHead;

  /**
   * Set from slot 6.
   */
  @NonNull
  public final TextView mineKnowledgebase;

  /**
   * Set from slot 10, the highest slot.
   */
  @NonNull
  public final TextView mineLogOut;

  /**
   * Set from slot 2.
   */
  @NonNull
  public final TextView mineName;

  /**
   * Set from slot 8.
   */
  @NonNull
  public final TextView mineOffcialEmail;

  /**
   * Set from slot 4.
   */
  @NonNull
  public final TextView mineProfile;

  /**
   * Set from slot 5.
   */
  @NonNull
  public final TextView mineUserManual;

  /**
   * Parameters follow the alphabetical order of the field names, not slot order; a new view needs
   * a matching parameter here and a matching cast in the subclass.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mineAboutUs,
      TextView mineDeaterCenter,
      TextView mineEmail,
      ImageView mineHead,
      TextView mineKnowledgebase,
      TextView mineLogOut,
      TextView mineName,
      TextView mineOffcialEmail,
      TextView mineProfile,
      TextView mineUserManual) {
    // The local field count is 0 in the subclass, since nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.mineAboutUs = mineAboutUs;
    this.mineDeaterCenter = mineDeaterCenter;
    this.mineEmail = mineEmail;
    this.mineHead = mineHead;
    this.mineKnowledgebase = mineKnowledgebase;
    this.mineLogOut = mineLogOut;
    this.mineName = mineName;
    this.mineOffcialEmail = mineOffcialEmail;
    this.mineProfile = mineProfile;
    this.mineUserManual = mineUserManual;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the library's default binding component on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the tree to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is returned unattached.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_mine.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
