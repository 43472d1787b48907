/*
 * Exposes typed, final references to every id-bearing view of the activity_device_set layout.
 * These include a scroll view, one SeekBarPressureT and one SeekBarPressureR, groups of ImageViews
 * named Add and Reduce beside Cur and Calibration TextViews, two switch images, several
 * LinearLayout rows, eight noBlutoothView views and the included title bar as a nested binding.
 * The concrete binding passes all of them to the protected constructor in one long parameter list.
 * Every static inflate and bind overload routes through ViewDataBinding with
 * R.layout.activity_device_set.
 */
package com.pribenex.thermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribenex.thermometer.R;
import com.pribenex.thermometer.view.SeekBarPressureR;
import com.pribenex.thermometer.view.SeekBarPressureT;

public abstract class ActivityDeviceSetBinding extends ViewDataBinding {
  /**
   * Fields are sorted by name, and the constructor takes its parameters in that same order.
   */
  @NonNull
  public final LinearLayout configureWifiView;

  @NonNull
  public final LinearLayout deleteDataView;

  @NonNull
  public final TextView deleteDevice;

  @NonNull
  public final LinearLayout exportDataView;

  /**
   * The eight noBlutoothView fields mix FrameLayout, LinearLayout and TextView, so code touching
   * one must use the exact type declared for that number.
   */
  @NonNull
  public final FrameLayout noBlutoothView1;

  @NonNull
  public final LinearLayout noBlutoothView2;

  @NonNull
  public final FrameLayout noBlutoothView3;

  @NonNull
  public final LinearLayout noBlutoothView4;

  @NonNull
  public final TextView noBlutoothView5;

  @NonNull
  public final LinearLayout noBlutoothView6;

  @NonNull
  public final TextView noBlutoothView7;

  @NonNull
  public final LinearLayout noBlutoothView8;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The concrete binding casts its slots to these exact custom types, so a type changed here must
   * match what the layout declares for the id.
   */
  @NonNull
  public final SeekBarPressureT seekbarPressure;

  @NonNull
  public final SeekBarPressureR seekbarPressureHumidity;

  @NonNull
  public final TextView setDeviceName;

  @NonNull
  public final LinearLayout setDeviceNameView;

  /**
   * ImageView fields; their Add and Reduce names pair them for each of Humidity and Temperature.
   */
  @NonNull
  public final ImageView setHightAddHumidity;

  @NonNull
  public final ImageView setHightAddTemperature;

  @NonNull
  public final ImageView setHightReduceHumidity;

  @NonNull
  public final ImageView setHightReduceTemperature;

  @NonNull
  public final ImageView setHumidityAdd;

  /**
   * setHumidityCalibration and setHumidityCur are TextViews, unlike the ImageView add and reduce
   * fields that sort around them.
   */
  @NonNull
  public final TextView setHumidityCalibration;

  @NonNull
  public final TextView setHumidityCur;

  @NonNull
  public final ImageView setHumidityReduce;

  @NonNull
  public final ImageView setLowAddHumidity;

  @NonNull
  public final ImageView setLowAddTemperature;

  @NonNull
  public final ImageView setLowReduceHumidity;

  @NonNull
  public final ImageView setLowReduceTemperature;

  /**
   * Two ImageView fields named as switches, one for relative humidity and one for temperature.
   */
  @NonNull
  public final ImageView setRelativeHumiditySwitch;

  @NonNull
  public final ImageView setTemperAdd;

  @NonNull
  public final TextView setTemperCalibration;

  @NonNull
  public final TextView setTemperCur;

  @NonNull
  public final ImageView setTemperReduce;

  @NonNull
  public final ImageView setTemperatureSwitch;

  /**
   * The included title bar is a nested binding, not a view, and is the only binding among these
   * fields.
   */
  @NonNull
  public final TitlebarLayoutBinding titleBar;

  @NonNull
  public final LinearLayout updateView;

  /**
   * Takes thirty-six views plus the title bar binding in name order. Many neighbours share a type,
   * for example setHightAddHumidity and setHightAddTemperature are both ImageView, so a swapped
   * argument still compiles and binds the wrong view.
   */
  protected ActivityDeviceSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout configureWifiView, LinearLayout deleteDataView, TextView deleteDevice,
      LinearLayout exportDataView, FrameLayout noBlutoothView1, LinearLayout noBlutoothView2,
      FrameLayout noBlutoothView3, LinearLayout noBlutoothView4, TextView noBlutoothView5,
      LinearLayout noBlutoothView6, TextView noBlutoothView7, LinearLayout noBlutoothView8,
      ScrollView scrollView, SeekBarPressureT seekbarPressure,
      SeekBarPressureR seekbarPressureHumidity, TextView setDeviceName,
      LinearLayout setDeviceNameView, ImageView setHightAddHumidity,
      ImageView setHightAddTemperature, ImageView setHightReduceHumidity,
      ImageView setHightReduceTemperature, ImageView setHumidityAdd,
      TextView setHumidityCalibration, TextView setHumidityCur, ImageView setHumidityReduce,
      ImageView setLowAddHumidity, ImageView setLowAddTemperature, ImageView setLowReduceHumidity,
      ImageView setLowReduceTemperature, ImageView setRelativeHumiditySwitch,
      ImageView setTemperAdd, TextView setTemperCalibration, TextView setTemperCur,
      ImageView setTemperReduce, ImageView setTemperatureSwitch, TitlebarLayoutBinding titleBar,
      LinearLayout updateView) {
    // The base constructor runs first, so none of these fields can be read inside it.
    super(_bindingComponent, _root, _localFieldCount);
    this.configureWifiView = configureWifiView;
    this.deleteDataView = deleteDataView;
    this.deleteDevice = deleteDevice;
    this.exportDataView = exportDataView;
    this.noBlutoothView1 = noBlutoothView1;
    this.noBlutoothView2 = noBlutoothView2;
    this.noBlutoothView3 = noBlutoothView3;
    this.noBlutoothView4 = noBlutoothView4;
    this.noBlutoothView5 = noBlutoothView5;
    this.noBlutoothView6 = noBlutoothView6;
    this.noBlutoothView7 = noBlutoothView7;
    this.noBlutoothView8 = noBlutoothView8;
    this.scrollView = scrollView;
    this.seekbarPressure = seekbarPressure;
    this.seekbarPressureHumidity = seekbarPressureHumidity;
    this.setDeviceName = setDeviceName;
    this.setDeviceNameView = setDeviceNameView;
    this.setHightAddHumidity = setHightAddHumidity;
    this.setHightAddTemperature = setHightAddTemperature;
    this.setHightReduceHumidity = setHightReduceHumidity;
    this.setHightReduceTemperature = setHightReduceTemperature;
    this.setHumidityAdd = setHumidityAdd;
    this.setHumidityCalibration = setHumidityCalibration;
    this.setHumidityCur = setHumidityCur;
    this.setHumidityReduce = setHumidityReduce;
    this.setLowAddHumidity = setLowAddHumidity;
    this.setLowAddTemperature = setLowAddTemperature;
    this.setLowReduceHumidity = setLowReduceHumidity;
    this.setLowReduceTemperature = setLowReduceTemperature;
    this.setRelativeHumiditySwitch = setRelativeHumiditySwitch;
    this.setTemperAdd = setTemperAdd;
    this.setTemperCalibration = setTemperCalibration;
    this.setTemperCur = setTemperCur;
    this.setTemperReduce = setTemperReduce;
    this.setTemperatureSwitch = setTemperatureSwitch;
    this.titleBar = titleBar;
    // Runs right after titleBar is assigned and makes the included title bar a contained child
    // whose rebinds are tied to this binding.
    setContainedBinding(this.titleBar);
    this.updateView = updateView;
  }

  /**
   * Uses the default component, which may be null. root lends layout parameters, and attachToRoot
   * true also adds the tree to it.
   */
  @NonNull
  public static ActivityDeviceSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is handed to ViewDataBinding unchanged together with
    // R.layout.activity_device_set, the same layout every overload here resolves to.
    return ViewDataBinding.<ActivityDeviceSetBinding>inflateInternal(inflater, R.layout.activity_device_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is built detached and without layout parameters.
    return ViewDataBinding.<ActivityDeviceSetBinding>inflateInternal(inflater, R.layout.activity_device_set, null, false, component);
  }

  /**
   * view should be the root of an already inflated activity_device_set layout.
   */
  public static ActivityDeviceSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceSetBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base binding type, hence the cast to this class.
    return (ActivityDeviceSetBinding)bind(component, view, R.layout.activity_device_set);
  }
}
