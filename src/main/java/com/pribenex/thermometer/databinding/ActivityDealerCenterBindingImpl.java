/*
 * Concrete binding for activity_dealer_center. A static table places the root LinearLayout at slot
 * 0, the included title bar at 1 and seven id'd views at 2 to 8. The constructor unpacks the
 * mapped array into the parent and schedules a first bind. mDirtyFlags tracks two bits: 0x1 for a
 * title bar change and 0x2 for a full rebind. executeBindings clears both and then runs the title
 * bar's pending bindings. The mask is only touched while holding the instance lock.
 */
package com.pribenex.thermometer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribenex.thermometer.BR;
import com.pribenex.thermometer.R;

public class ActivityDealerCenterBindingImpl extends ActivityDealerCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots, matching the 9 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Root slot 0 includes titlebar_layout, and its binding lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"titlebar_layout"},
            new int[] {1},
            new int[] {R.layout.titlebar_layout});
        // Indices are read back in the private constructor, e.g. lc_amount_num at 2 becomes
        // lcAmountNum and withdrawal_record_view at 8 becomes withdrawalRecordView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lc_amount_num, 2);
        sViewsWithIds.put(R.id.lc_share_num, 3);
        sViewsWithIds.put(R.id.lc_withdrawn_num, 4);
        sViewsWithIds.put(R.id.lc_commission_view, 5);
        sViewsWithIds.put(R.id.share_history_view, 6);
        sViewsWithIds.put(R.id.purchase_view, 7);
        sViewsWithIds.put(R.id.withdrawal_record_view, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDealerCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the nine-element array unpacked below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityDealerCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by titlerBar as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.pribenex.thermometer.databinding.TitlebarLayoutBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first full bind once every field is in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: bit 0x1 is lost here, but titlerBar is invalidated directly on
                // the next line.
                mDirtyFlags = 0x2L;
        }
        titlerBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title bar tracks its own dirty state, so it is asked separately once the local mask
        // is clear.
        if (titlerBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down to the included binding.
        titlerBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is titlerBar, as the flag mapping below records.
                return onChangeTitlerBar((com.pribenex.thermometer.databinding.TitlebarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlerBar(com.pribenex.thermometer.databinding.TitlebarLayoutBinding TitlerBar, int fieldId) {
        // Only a BR._all notification counts; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Adds bit 0x1; with 0x2 still pending the mask becomes 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset before running the child, so updates that arrive during the pass are kept for
            // the next one.
            mDirtyFlags = 0;
        }
        // Nothing in this layout is bound directly; only the title bar has work.
        executeBindingsOn(titlerBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; true comes back for every id.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titlerBar
        flag 1 (0x2L): null
    flag mapping end*/
}
