/*
 * Concrete binding for activity_configure_wifi. A static table assigns the root, the included
 * title bar and each view with an id to a fixed slot. The constructor fills a bindings array from
 * the view tree and passes the slots up to the parent. A 64-bit mask, mDirtyFlags, records pending
 * work. invalidateAll and onChangeTitleBar set bits in it, hasPendingBindings reads it, and
 * executeBindings clears it and then runs the title bar's bindings. Every read and write of the
 * mask is made under the instance lock.
 */
package com.pribenex.thermometer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribenex.thermometer.BR;
import com.pribenex.thermometer.R;

public class ActivityConfigureWifiBindingImpl extends ActivityConfigureWifiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root LinearLayout, 1 is the included title bar, and 2 to 9 are the
        // views with ids listed below; the count has to equal the 10 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Inside root slot 0 the layout includes titlebar_layout, and its binding goes into slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"titlebar_layout"},
            new int[] {1},
            new int[] {com.pribenex.thermometer.R.layout.titlebar_layout});
        // Each id gets a fixed index that the private constructor reads back, e.g. wifi_confirm at
        // 9 becomes wifiConfirm and wifi_name at 3 becomes wifiName.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.wifi_name, 3);
        sViewsWithIds.put(R.id.wifi_replace_network, 4);
        sViewsWithIds.put(R.id.wifi_name_error, 5);
        sViewsWithIds.put(R.id.wifi_pw, 6);
        sViewsWithIds.put(R.id.wifi_eye, 7);
        sViewsWithIds.put(R.id.wifi_pw_error, 8);
        sViewsWithIds.put(R.id.wifi_confirm, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityConfigureWifiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns the ten-element array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityConfigureWifiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, which the title bar uses as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ScrollView) bindings[2]
            , (com.pribenex.thermometer.databinding.TitlebarLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root so that DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Sets the initial dirty bit, so the first pass does a full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 is dropped. This does no harm,
                // because titleBar is invalidated on the next line.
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
        // The included binding keeps its own flags, so with mDirtyFlags at 0 and the title bar
        // dirty the method still returns true.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same owner, so both observe on one lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title bar, as in the flag mapping below.
                return onChangeTitleBar((com.pribenex.thermometer.databinding.TitlebarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.pribenex.thermometer.databinding.TitlebarLayoutBinding TitleBar, int fieldId) {
        // Only a whole-object change (BR._all) marks the title bar dirty; any other field id
        // returns false, and then no rebind is scheduled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // ORs in bit 0x1, so if 0x2 is still set the mask becomes 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit before binding, so a change that arrives during this pass sets bits
            // for the next one.
            mDirtyFlags = 0;
        }
        // The layout has no expressions of its own, so the only work left is the title bar's
        // pending bindings.
        executeBindingsOn(titleBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are kept: true is returned for any id and the value is ignored.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
