/*
 * Concrete binding for activity_confirm_email, which has no includes and no observed objects. A
 * static id-to-slot table drives mapBindings, and the private constructor unpacks the resulting
 * array into the parent's fields. The dirty mask has a single meaningful bit. invalidateAll sets
 * it, hasPendingBindings tests it and executeBindings clears it. Nothing else is bound, so each
 * pass only resets the mask.
 */
package com.pribenex.thermometer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribenex.thermometer.R;

public class ActivityConfirmEmailBindingImpl extends ActivityConfirmEmailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has only ids and the root to resolve.
        sIncludes = null;
        // Slot 0 is the root FrameLayout; slots 1 to 9 are the views below, e.g. su_return at 9
        // becomes suReturn.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.email, 2);
        sViewsWithIds.put(R.id.line_email, 3);
        sViewsWithIds.put(R.id.error_email_hint, 4);
        sViewsWithIds.put(R.id.confirm_email, 5);
        sViewsWithIds.put(R.id.line_confirm_email, 6);
        sViewsWithIds.put(R.id.error_confirm_email_hint, 7);
        sViewsWithIds.put(R.id.su_confirm, 8);
        sViewsWithIds.put(R.id.su_return, 9);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityConfirmEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, matching the root plus the nine ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityConfirmEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[3]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and asks for a rebind, so the first pass runs after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag; with no child binding there is nothing else to invalidate.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No child binding is consulted, so the mask alone decides the answer.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and drops the value; there are no variable fields to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch: with no observed fields, every notification returns false and schedules
        // nothing.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
