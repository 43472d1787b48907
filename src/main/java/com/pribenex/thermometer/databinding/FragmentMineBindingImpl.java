/*
 * Builds the concrete fragment_mine binding. One walk of the tree fills eleven slots: 0 for the
 * LinearLayout root and 1 to 10 for the id views in the order of the sViewsWithIds table. The
 * private constructor hands those slots to the parent's fields in the parent's alphabetical
 * parameter order. No variables or expressions exist, so the dirty flag only marks and clears a
 * rebind.
 */
package com.pribenex.thermometer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribenex.thermometer.R;

/**
 * Binding slots are: 0 for the LinearLayout root, and 1 to 10 for the views with ids.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run 1 to 10 in this order, and each must match a cast in the private
        // constructor.
        sViewsWithIds.put(R.id.mine_head, 1);
        sViewsWithIds.put(R.id.mine_name, 2);
        sViewsWithIds.put(R.id.mine_email, 3);
        sViewsWithIds.put(R.id.mine_profile, 4);
        sViewsWithIds.put(R.id.mine_user_manual, 5);
        sViewsWithIds.put(R.id.mine_knowledgebase, 6);
        sViewsWithIds.put(R.id.mine_deater_center, 7);
        sViewsWithIds.put(R.id.mine_offcial_email, 8);
        sViewsWithIds.put(R.id.mine_about_us, 9);
        sViewsWithIds.put(R.id.mine_log_out, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root plus ten id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken in the parent's parameter order: 9 becomes mineAboutUs, 7
        // mineDeaterCenter, 3 mineEmail, 1 mineHead (cast to ImageView), 6 mineKnowledgebase, 10
        // mineLogOut, 2 mineName, 8 mineOffcialEmail, 4 mineProfile and 5 mineUserManual.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The root is kept privately only so its layout tag can be cleared before this binding is
        // stored on it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag, and no variable is tied to it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial all-ones value keeps this true until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every call returns true and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no id can match and the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
