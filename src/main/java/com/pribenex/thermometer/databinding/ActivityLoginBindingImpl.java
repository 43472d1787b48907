/*
 * Connects the sign-in screen's views to its abstract parent's fields. With no includes, variables
 * or observed fields, its binding pass only clears a dirty-flag word. mapBindings fills 14 slots,
 * 0 for the root and 1 to 13 from sViewsWithIds. The constructor reorders them into the parent's
 * argument order, then invalidates once so that a pass is scheduled.
 */
package com.pribenex.thermometer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribenex.thermometer.R;

/**
 * Binding slots are: 0 for the FrameLayout root, and 1 to 13 for the views with ids.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include appears in this layout, so mapBindings gets no include table.
        sIncludes = null;
        // Slots follow layout order; the 14 given to mapBindings is the highest slot, 13 for
        // login_google, plus one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.login_email, 2);
        sViewsWithIds.put(R.id.line_email, 3);
        sViewsWithIds.put(R.id.error_email_hint, 4);
        sViewsWithIds.put(R.id.login_pw, 5);
        sViewsWithIds.put(R.id.line_pw, 6);
        sViewsWithIds.put(R.id.error_pw_hint, 7);
        sViewsWithIds.put(R.id.login_forget, 8);
        sViewsWithIds.put(R.id.login_bt, 9);
        sViewsWithIds.put(R.id.login_sign_up, 10);
        sViewsWithIds.put(R.id.login_facebook, 11);
        sViewsWithIds.put(R.id.login_twitter, 12);
        sViewsWithIds.put(R.id.login_google, 13);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by slot to fit the parent's alphabetical order: errorEmailHint,
        // first, takes bindings[4] and loginBt takes bindings[9]. The 0 means no fields are
        // observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[12]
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
                // With no included bindings, only this binding's own bit is set.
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
        // The switch is empty, so every change reports false and triggers no rebind.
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
