/*
 * Connects the device settings screen's inflated views to typed fields and keeps the included
 * title bar binding in step with this one. The static tables tell mapBindings where each view and
 * the include go in a 38-slot array. The constructor hands those slots to the superclass, then
 * invalidates so that a first binding pass is scheduled. A single dirty-flag word, guarded by this
 * object's lock, records pending work: invalidateAll and title bar changes set bits, and
 * executeBindings clears them before running the title bar's own pending bindings.
 */
package com.pribenex.thermometer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribenex.thermometer.BR;
import com.pribenex.thermometer.R;

/**
 * Binding slots are: 0 for the LinearLayout root, 1 for the title bar include, and 2 to 37 for the views with ids.
 */
public class ActivityDeviceSetBindingImpl extends ActivityDeviceSetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table is sized to the 38 slots, and setIncludes on index 0 says the root view holds
        // the titlebar_layout include, whose binding goes into slot 1. This count, the one passed
        // to mapBindings, and the slot numbers must stay in agreement, or mapping indexes past the
        // array.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        sIncludes.setIncludes(0, 
            new String[] {"titlebar_layout"},
            new int[] {1},
            new int[] {com.pribenex.thermometer.R.layout.titlebar_layout});
        // Keys are view ids and values are slots; mapBindings stores each view it finds at its
        // index, e.g. the view with R.id.scroll_view lands in bindings[14], which the constructor
        // casts to ScrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.configure_wifi_view, 2);
        sViewsWithIds.put(R.id.delete_data_view, 3);
        sViewsWithIds.put(R.id.delete_device, 4);
        sViewsWithIds.put(R.id.export_data_view, 5);
        sViewsWithIds.put(R.id.no_blutooth_view1, 6);
        sViewsWithIds.put(R.id.no_blutooth_view2, 7);
        sViewsWithIds.put(R.id.no_blutooth_view3, 8);
        sViewsWithIds.put(R.id.no_blutooth_view4, 9);
        sViewsWithIds.put(R.id.no_blutooth_view5, 10);
        sViewsWithIds.put(R.id.no_blutooth_view6, 11);
        sViewsWithIds.put(R.id.no_blutooth_view7, 12);
        sViewsWithIds.put(R.id.no_blutooth_view8, 13);
        sViewsWithIds.put(R.id.scroll_view, 14);
        sViewsWithIds.put(R.id.seekbar_pressure, 15);
        sViewsWithIds.put(R.id.seekbar_pressure_humidity, 16);
        sViewsWithIds.put(R.id.set_device_name, 17);
        sViewsWithIds.put(R.id.set_device_name_view, 18);
        sViewsWithIds.put(R.id.set_hight_add_humidity, 19);
        sViewsWithIds.put(R.id.set_hight_add_temperature, 20);
        sViewsWithIds.put(R.id.set_hight_reduce_humidity, 21);
        sViewsWithIds.put(R.id.set_hight_reduce_temperature, 22);
        sViewsWithIds.put(R.id.set_humidity_add, 23);
        sViewsWithIds.put(R.id.set_humidity_calibration, 24);
        sViewsWithIds.put(R.id.set_humidity_cur, 25);
        sViewsWithIds.put(R.id.set_humidity_reduce, 26);
        sViewsWithIds.put(R.id.set_low_add_humidity, 27);
        sViewsWithIds.put(R.id.set_low_add_temperature, 28);
        sViewsWithIds.put(R.id.set_low_reduce_humidity, 29);
        sViewsWithIds.put(R.id.set_low_reduce_temperature, 30);
        sViewsWithIds.put(R.id.set_relative_humidity_switch, 31);
        sViewsWithIds.put(R.id.set_temper_add, 32);
        sViewsWithIds.put(R.id.set_temper_calibration, 33);
        sViewsWithIds.put(R.id.set_temper_cur, 34);
        sViewsWithIds.put(R.id.set_temper_reduce, 35);
        sViewsWithIds.put(R.id.set_temperature_switch, 36);
        sViewsWithIds.put(R.id.update_view, 37);
    }
    /**
     * The root from slot 0, kept here only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDeviceSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the filled 38-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the title bar, id 0 in onFieldChange. The
        // other arguments follow the superclass parameter order, which is why slot 1 comes near
        // the end, just before slot 37 for update_view.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ScrollView) bindings[14]
            , (com.pribenex.thermometer.view.SeekBarPressureT) bindings[15]
            , (com.pribenex.thermometer.view.SeekBarPressureR) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (com.pribenex.thermometer.databinding.TitlebarLayoutBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[37]
            );
        // The root's tag is cleared after mapping, and setRootTag then records this binding on
        // root, so a later lookup of the view returns this instance.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, replaces that with
        // 0x2, and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 1 on its own marks a full refresh. The title bar is invalidated too, so the next
        // pass, which reaches it through executeBindingsOn, redoes its bindings as well.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released; pending work in the include keeps this binding
        // pending even when its own flags are 0.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so that the include observes with the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.pribenex.thermometer.databinding.TitlebarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.pribenex.thermometer.databinding.TitlebarLayoutBinding TitleBar, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0 and returns true, which asks the base
        // class for a rebind; any specific field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared first, so a title bar change that arrives while the include executes
        // sets bit 0 again and stays pending. No bit is tested, because no expressions are bound
        // here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout; the value is not stored and true is returned
        // for every id.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
