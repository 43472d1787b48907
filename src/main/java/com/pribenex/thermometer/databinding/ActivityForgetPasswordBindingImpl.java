/*
 * Connects the password-reset screen's views to its abstract parent's fields. With no includes,
 * variables or observed fields, its binding pass only clears a dirty-flag word. mapBindings fills
 * 18 slots, 0 for the root and 1 to 17 from sViewsWithIds. The constructor reorders them into the
 * parent's argument order, then invalidates once so that a pass is scheduled.
 */
package com.pribenex.thermometer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribenex.thermometer.R;

/**
 * Binding slots are: 0 for the FrameLayout root, and 1 to 17 for the views with ids.
 */
public class ActivityForgetPasswordBindingImpl extends ActivityForgetPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include appears in this layout, so mapBindings gets no include table.
        sIncludes = null;
        // Slots follow layout order; the 18 given to mapBindings is the highest slot, 17 for
        // fp_confirm, plus one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.fp_return, 2);
        sViewsWithIds.put(R.id.fp_email, 3);
        sViewsWithIds.put(R.id.line_email, 4);
        sViewsWithIds.put(R.id.error_email_hint, 5);
        sViewsWithIds.put(R.id.fp_code, 6);
        sViewsWithIds.put(R.id.fp_send_code, 7);
        sViewsWithIds.put(R.id.count_down, 8);
        sViewsWithIds.put(R.id.line_code, 9);
        sViewsWithIds.put(R.id.error_code_hint, 10);
        sViewsWithIds.put(R.id.fp_pw, 11);
        sViewsWithIds.put(R.id.line_pw, 12);
        sViewsWithIds.put(R.id.error_pw_hint, 13);
        sViewsWithIds.put(R.id.fp_comfirm_pw, 14);
        sViewsWithIds.put(R.id.line_confirm_pw, 15);
        sViewsWithIds.put(R.id.error_confirm_pw_hint, 16);
        sViewsWithIds.put(R.id.fp_confirm, 17);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityForgetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityForgetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are chosen by slot to fit the parent's alphabetical order: countDown, first,
        // takes bindings[8], the count_down slot, and scrollView, last, takes bindings[1]. The 0
        // means no fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[12]
            , (android.widget.ScrollView) bindings[1]
            );
        // The root tag is cleared after mapping, then this binding is recorded on root, so a
        // lookup returns this instance.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no included bindings, invalidation touches only this binding's own bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Its own flags are the only source of pending work here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared; any value is dropped and true is returned for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty: with no observed fields no id matches, so every change reports
        // false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound by expression, so clearing the flags is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
