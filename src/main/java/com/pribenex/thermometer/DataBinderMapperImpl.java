/*
 * Turns layout resource ids and view tags into data binding objects for the layouts listed below.
 * A static SparseIntArray maps each R.layout id to a small internal code from 1 to 32.
 * getDataBinder switches on that code, checks the view's tag against the one string expected for
 * that layout, and either builds the matching *BindingImpl or throws. getLayoutId runs the other
 * way, from a tag string back to an R.layout id, through a HashMap in a nested class.
 * convertBrIdToString and collectDependencies answer the remaining DataBinderMapper queries from
 * fixed data.
 */
package com.pribenex.thermometer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pribenex.thermometer.databinding.ActivityAboutMeBindingImpl;
import com.pribenex.thermometer.databinding.ActivityAddressMapsBindingImpl;
import com.pribenex.thermometer.databinding.ActivityBecomeAgentBindingImpl;
import com.pribenex.thermometer.databinding.ActivityBigImageBindingImpl;
import com.pribenex.thermometer.databinding.ActivityCommissionPlayBindingImpl;
import com.pribenex.thermometer.databinding.ActivityConfigureWifiBindingImpl;
import com.pribenex.thermometer.databinding.ActivityConfirmEmailBindingImpl;
import com.pribenex.thermometer.databinding.ActivityConnectingDevicesBindingImpl;
import com.pribenex.thermometer.databinding.ActivityDealerCenterBindingImpl;
import com.pribenex.thermometer.databinding.ActivityDeviceDetailBindingImpl;
import com.pribenex.thermometer.databinding.ActivityDeviceNameBindingImpl;
import com.pribenex.thermometer.databinding.ActivityDeviceSetBindingImpl;
import com.pribenex.thermometer.databinding.ActivityExportDataBindingImpl;
import com.pribenex.thermometer.databinding.ActivityForgetPasswordBindingImpl;
import com.pribenex.thermometer.databinding.ActivityLoginBindingImpl;
import com.pribenex.thermometer.databinding.ActivityMainBindingImpl;
import com.pribenex.thermometer.databinding.ActivityPersionalInformationBindingImpl;
import com.pribenex.thermometer.databinding.ActivityPurchaseBuddyBindingImpl;
import com.pribenex.thermometer.databinding.ActivityShareHistoryBindingImpl;
import com.pribenex.thermometer.databinding.ActivitySignUpBindingImpl;
import com.pribenex.thermometer.databinding.ActivityWelcomeBindingImpl;
import com.pribenex.thermometer.databinding.ActivityWithdrawalRecordBindingImpl;
import com.pribenex.thermometer.databinding.DialogShareBindingImpl;
import com.pribenex.thermometer.databinding.FragmentHomeBindingImpl;
import com.pribenex.thermometer.databinding.FragmentMineBindingImpl;
import com.pribenex.thermometer.databinding.ItemCommissionRecordBindingImpl;
import com.pribenex.thermometer.databinding.ItemCurveViewBindingImpl;
import com.pribenex.thermometer.databinding.ItemDeviceBindingImpl;
import com.pribenex.thermometer.databinding.ItemPurchaseBuddyBindingImpl;
import com.pribenex.thermometer.databinding.ItemSearchedDevcieBindingImpl;
import com.pribenex.thermometer.databinding.ItemSharedHistoryBindingImpl;
import com.pribenex.thermometer.databinding.TitlebarLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds only static, read-only lookup data, so any number of instances behave the same. Supporting
 * a new layout means keeping four places in step: a LAYOUT_ constant, a put in the static block, a
 * switch case in the single-view getDataBinder, and a tag entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal codes run from 1 to 32 with no gaps or repeats. Zero is never used, because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not one of these
   * layouts".
   */
  private static final int LAYOUT_ACTIVITYABOUTME = 1;

  private static final int LAYOUT_ACTIVITYADDRESSMAPS = 2;

  private static final int LAYOUT_ACTIVITYBECOMEAGENT = 3;

  private static final int LAYOUT_ACTIVITYBIGIMAGE = 4;

  private static final int LAYOUT_ACTIVITYCOMMISSIONPLAY = 5;

  private static final int LAYOUT_ACTIVITYCONFIGUREWIFI = 6;

  private static final int LAYOUT_ACTIVITYCONFIRMEMAIL = 7;

  private static final int LAYOUT_ACTIVITYCONNECTINGDEVICES = 8;

  private static final int LAYOUT_ACTIVITYDEALERCENTER = 9;

  private static final int LAYOUT_ACTIVITYDEVICEDETAIL = 10;

  private static final int LAYOUT_ACTIVITYDEVICENAME = 11;

  private static final int LAYOUT_ACTIVITYDEVICESET = 12;

  private static final int LAYOUT_ACTIVITYEXPORTDATA = 13;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 14;

  private static final int LAYOUT_ACTIVITYLOGIN = 15;

  private static final int LAYOUT_ACTIVITYMAIN = 16;

  private static final int LAYOUT_ACTIVITYPERSIONALINFORMATION = 17;

  private static final int LAYOUT_ACTIVITYPURCHASEBUDDY = 18;

  private static final int LAYOUT_ACTIVITYSHAREHISTORY = 19;

  private static final int LAYOUT_ACTIVITYSIGNUP = 20;

  private static final int LAYOUT_ACTIVITYWELCOME = 21;

  private static final int LAYOUT_ACTIVITYWITHDRAWALRECORD = 22;

  private static final int LAYOUT_DIALOGSHARE = 23;

  private static final int LAYOUT_FRAGMENTHOME = 24;

  private static final int LAYOUT_FRAGMENTMINE = 25;

  private static final int LAYOUT_ITEMCOMMISSIONRECORD = 26;

  private static final int LAYOUT_ITEMCURVEVIEW = 27;

  private static final int LAYOUT_ITEMDEVICE = 28;

  private static final int LAYOUT_ITEMPURCHASEBUDDY = 29;

  private static final int LAYOUT_ITEMSEARCHEDDEVCIE = 30;

  private static final int LAYOUT_ITEMSHAREDHISTORY = 31;

  private static final int LAYOUT_TITLEBARLAYOUT = 32;

  /**
   * Keyed by R.layout id, with the internal LAYOUT_ code as the value. The initial capacity of 32
   * matches the number of puts below, and the array is filled once, when the class initializes.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Order of the puts does not matter, since SparseIntArray keeps its keys sorted. A second put
    // with the same R.layout id would replace the earlier code instead of adding an entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.thermometer.R.layout.activity_about_me, LAYOUT_ACTIVITYABOUTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.thermometer.R.layout.activity_address_maps, LAYOUT_ACTIVITYADDRESSMAPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.thermometer.R.layout.activity_become_agent, LAYOUT_ACTIVITYBECOMEAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.thermometer.R.layout.activity_big_image, LAYOUT_ACTIVITYBIGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.thermometer.R.layout.activity_commission_play, LAYOUT_ACTIVITYCOMMISSIONPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.thermometer.R.layout.activity_configure_wifi, LAYOUT_ACTIVITYCONFIGUREWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.thermometer.R.layout.activity_confirm_email, LAYOUT_ACTIVITYCONFIRMEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.thermometer.R.layout.activity_connecting_devices, LAYOUT_ACTIVITYCONNECTINGDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.thermometer.R.layout.activity_dealer_center, LAYOUT_ACTIVITYDEALERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.thermometer.R.layout.activity_device_detail, LAYOUT_ACTIVITYDEVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.thermometer.R.layout.activity_device_name, LAYOUT_ACTIVITYDEVICENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.thermometer.R.layout.activity_device_set, LAYOUT_ACTIVITYDEVICESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.thermometer.R.layout.activity_export_data, LAYOUT_ACTIVITYEXPORTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.thermometer.R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.thermometer.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.thermometer.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.thermometer.R.layout.activity_persional_information, LAYOUT_ACTIVITYPERSIONALINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.thermometer.R.layout.activity_purchase_buddy, LAYOUT_ACTIVITYPURCHASEBUDDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.thermometer.R.layout.activity_share_history, LAYOUT_ACTIVITYSHAREHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.thermometer.R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.thermometer.R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.thermometer.R.layout.activity_withdrawal_record, LAYOUT_ACTIVITYWITHDRAWALRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.thermometer.R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.thermometer.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.thermometer.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.thermometer.R.layout.item_commission_record, LAYOUT_ITEMCOMMISSIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.thermometer.R.layout.item_curve_view, LAYOUT_ITEMCURVEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.thermometer.R.layout.item_device, LAYOUT_ITEMDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.thermometer.R.layout.item_purchase_buddy, LAYOUT_ITEMPURCHASEBUDDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.thermometer.R.layout.item_searched_devcie, LAYOUT_ITEMSEARCHEDDEVCIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.thermometer.R.layout.item_shared_history, LAYOUT_ITEMSHAREDHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.thermometer.R.layout.titlebar_layout, LAYOUT_TITLEBARLAYOUT);
  }

  /**
   * Builds the binding for a single root view. For example, a layoutId of R.layout.activity_login
   * looks up code 15, the view's tag must be exactly "layout/activity_login_0", and the result is
   * a new ActivityLoginBindingImpl made from component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An R.layout id that is not in the table comes back as 0, which skips every check below and
    // ends in the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of these. A view from an
      // unrelated layout may therefore have no tag without causing an error.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails with a RuntimeException, not a null
      // return, so the caller cannot mistake it for an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case returns or throws, so control never leaves the switch for a code from the table.
      // Only codes 1 to 32 can reach it, and each has a case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTME: {
          // The comparison is exact and case-sensitive, and is called on the literal, so a tag
          // that is not a String just fails to match. A tag such as "layout/activity_about_me_1"
          // is rejected.
          if ("layout/activity_about_me_0".equals(tag)) {
            return new ActivityAboutMeBindingImpl(component, view);
          }
          // A known layout with the wrong tag throws IllegalArgumentException, and the message
          // includes the tag actually found so it can be matched against the expected string
          // above.
          throw new IllegalArgumentException("The tag for activity_about_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESSMAPS: {
          if ("layout/activity_address_maps_0".equals(tag)) {
            return new ActivityAddressMapsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_maps is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBECOMEAGENT: {
          if ("layout/activity_become_agent_0".equals(tag)) {
            return new ActivityBecomeAgentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_become_agent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBIGIMAGE: {
          if ("layout/activity_big_image_0".equals(tag)) {
            return new ActivityBigImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_big_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMISSIONPLAY: {
          if ("layout/activity_commission_play_0".equals(tag)) {
            return new ActivityCommissionPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_commission_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIGUREWIFI: {
          if ("layout/activity_configure_wifi_0".equals(tag)) {
            return new ActivityConfigureWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_configure_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIRMEMAIL: {
          if ("layout/activity_confirm_email_0".equals(tag)) {
            return new ActivityConfirmEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirm_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONNECTINGDEVICES: {
          if ("layout/activity_connecting_devices_0".equals(tag)) {
            return new ActivityConnectingDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_connecting_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEALERCENTER: {
          if ("layout/activity_dealer_center_0".equals(tag)) {
            return new ActivityDealerCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dealer_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEDETAIL: {
          if ("layout/activity_device_detail_0".equals(tag)) {
            return new ActivityDeviceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICENAME: {
          if ("layout/activity_device_name_0".equals(tag)) {
            return new ActivityDeviceNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICESET: {
          if ("layout/activity_device_set_0".equals(tag)) {
            return new ActivityDeviceSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPORTDATA: {
          if ("layout/activity_export_data_0".equals(tag)) {
            return new ActivityExportDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_export_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if ("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSIONALINFORMATION: {
          if ("layout/activity_persional_information_0".equals(tag)) {
            return new ActivityPersionalInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_persional_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPURCHASEBUDDY: {
          if ("layout/activity_purchase_buddy_0".equals(tag)) {
            return new ActivityPurchaseBuddyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase_buddy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREHISTORY: {
          if ("layout/activity_share_history_0".equals(tag)) {
            return new ActivityShareHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_sign_up_0".equals(tag)) {
            return new ActivitySignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWALRECORD: {
          if ("layout/activity_withdrawal_record_0".equals(tag)) {
            return new ActivityWithdrawalRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdrawal_record is invalid. Received: " + tag);
        }
        // Dialog, fragment and list-item layouts follow the same tag rule as the activity layouts:
        // "layout/" plus the resource name plus "_0".
        case  LAYOUT_DIALOGSHARE: {
          if ("layout/dialog_share_0".equals(tag)) {
            return new DialogShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMISSIONRECORD: {
          if ("layout/item_commission_record_0".equals(tag)) {
            return new ItemCommissionRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_commission_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCURVEVIEW: {
          if ("layout/item_curve_view_0".equals(tag)) {
            return new ItemCurveViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_curve_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICE: {
          if ("layout/item_device_0".equals(tag)) {
            return new ItemDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPURCHASEBUDDY: {
          if ("layout/item_purchase_buddy_0".equals(tag)) {
            return new ItemPurchaseBuddyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_purchase_buddy is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHEDDEVCIE: {
          if ("layout/item_searched_devcie_0".equals(tag)) {
            return new ItemSearchedDevcieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_searched_devcie is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHAREDHISTORY: {
          if ("layout/item_shared_history_0".equals(tag)) {
            return new ItemSharedHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shared_history is invalid. Received: " + tag);
        }
        // The last case, code 32, is the highest value in INTERNAL_LAYOUT_ID_LOOKUP.
        case  LAYOUT_TITLEBARLAYOUT: {
          if ("layout/titlebar_layout_0".equals(tag)) {
            return new TitlebarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for titlebar_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in the table. Unknown layouts produce null rather than an
    // exception.
    return null;
  }

  /**
   * Multi-view overload. It returns null for every input. Its only other effect is the same
   * missing-tag RuntimeException as the single-view form, raised when the layout is known and the
   * first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null or empty check comes first, so views[0] below is never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup and 0-means-unknown rule as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. The other elements of views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, including a known layout whose first view carries
    // a valid tag.
    return null;
  }

  /**
   * Maps a tag back to its R.layout id. "layout/fragment_home_0" yields R.layout.fragment_home,
   * while null, an unlisted tag, or a near miss such as "layout/fragment_home_1" yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 straight away, before the map lookup and before InnerLayoutIdLookup is
    // first used.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys initializes that nested class, so the 32-entry
    // map is built on first use, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer from the map is checked for null before unboxing. Unboxing a missing key
    // directly would throw NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The only id with a name is 0, which gives "_all". Any other localId returns null, because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A new list and a new base-adapters mapper are created on each call, so callers do not share
   * the list. The capacity of 1 matches the single entry added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in its own nested class so the SparseArray is created only when convertBrIdToString first
   * reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is the only entry, so convertBrIdToString can name nothing but "_all".
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of the tag checks in getDataBinder. Each key here must be character-for-character the
   * string that getDataBinder accepts for the same layout. Then a tag taken from a view leads
   * back, through getLayoutId, to the same R.layout id that getDataBinder turns into a binding.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds one entry per layout handled by getDataBinder: 32 keys, each mapped to a distinct
     * R.layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Entries follow the same order as the LAYOUT_ constants, but HashMap lookups do not depend
      // on that order. A repeated key would overwrite the earlier R.layout id.
      sKeys.put("layout/activity_about_me_0", com.pribenex.thermometer.R.layout.activity_about_me);
      sKeys.put("layout/activity_address_maps_0", com.pribenex.thermometer.R.layout.activity_address_maps);
      sKeys.put("layout/activity_become_agent_0", com.pribenex.thermometer.R.layout.activity_become_agent);
      sKeys.put("layout/activity_big_image_0", com.pribenex.thermometer.R.layout.activity_big_image);
      sKeys.put("layout/activity_commission_play_0", com.pribenex.thermometer.R.layout.activity_commission_play);
      sKeys.put("layout/activity_configure_wifi_0", com.pribenex.thermometer.R.layout.activity_configure_wifi);
      sKeys.put("layout/activity_confirm_email_0", com.pribenex.thermometer.R.layout.activity_confirm_email);
      sKeys.put("layout/activity_connecting_devices_0", com.pribenex.thermometer.R.layout.activity_connecting_devices);
      sKeys.put("layout/activity_dealer_center_0", com.pribenex.thermometer.R.layout.activity_dealer_center);
      sKeys.put("layout/activity_device_detail_0", com.pribenex.thermometer.R.layout.activity_device_detail);
      sKeys.put("layout/activity_device_name_0", com.pribenex.thermometer.R.layout.activity_device_name);
      sKeys.put("layout/activity_device_set_0", com.pribenex.thermometer.R.layout.activity_device_set);
      sKeys.put("layout/activity_export_data_0", com.pribenex.thermometer.R.layout.activity_export_data);
      sKeys.put("layout/activity_forget_password_0", com.pribenex.thermometer.R.layout.activity_forget_password);
      sKeys.put("layout/activity_login_0", com.pribenex.thermometer.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.pribenex.thermometer.R.layout.activity_main);
      sKeys.put("layout/activity_persional_information_0", com.pribenex.thermometer.R.layout.activity_persional_information);
      sKeys.put("layout/activity_purchase_buddy_0", com.pribenex.thermometer.R.layout.activity_purchase_buddy);
      sKeys.put("layout/activity_share_history_0", com.pribenex.thermometer.R.layout.activity_share_history);
      sKeys.put("layout/activity_sign_up_0", com.pribenex.thermometer.R.layout.activity_sign_up);
      sKeys.put("layout/activity_welcome_0", com.pribenex.thermometer.R.layout.activity_welcome);
      sKeys.put("layout/activity_withdrawal_record_0", com.pribenex.thermometer.R.layout.activity_withdrawal_record);
      sKeys.put("layout/dialog_share_0", com.pribenex.thermometer.R.layout.dialog_share);
      sKeys.put("layout/fragment_home_0", com.pribenex.thermometer.R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", com.pribenex.thermometer.R.layout.fragment_mine);
      sKeys.put("layout/item_commission_record_0", com.pribenex.thermometer.R.layout.item_commission_record);
      sKeys.put("layout/item_curve_view_0", com.pribenex.thermometer.R.layout.item_curve_view);
      sKeys.put("layout/item_device_0", com.pribenex.thermometer.R.layout.item_device);
      sKeys.put("layout/item_purchase_buddy_0", com.pribenex.thermometer.R.layout.item_purchase_buddy);
      sKeys.put("layout/item_searched_devcie_0", com.pribenex.thermometer.R.layout.item_searched_devcie);
      sKeys.put("layout/item_shared_history_0", com.pribenex.thermometer.R.layout.item_shared_history);
      sKeys.put("layout/titlebar_layout_0", com.pribenex.thermometer.R.layout.titlebar_layout);
    }
  }
}
