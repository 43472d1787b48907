/*
 * Concrete binding for activity_persional_information that resolves six slots from the inflated
 * tree, hands them to the parent constructor, and forwards invalidation, pending checks and the
 * lifecycle owner to the included title bar. Dirty state is a bit set guarded by this object's
 * monitor: 0x2 marks a full invalidation and 0x1 a change reported by the title bar.
 * executeBindings clears both bits and then executes the title bar's pending bindings, so the
 * child is brought up to date through this parent.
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
 * Binding slots are: 0 for the LinearLayout root, 1 for the title bar include, and 2 to 5 for the views with ids.
 */
public class ActivityPersionalInformationBindingImpl extends ActivityPersionalInformationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 6 matches the slot count given to mapBindings. setIncludes(0, ...) states that
        // the view in slot 0 directly holds one titlebar_layout include, whose binding is stored
        // in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"titlebar_layout"},
            new int[] {1},
            new int[] {com.pribenex.thermometer.R.layout.titlebar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_head, 2);
        sViewsWithIds.put(R.id.info_change_head, 3);
        sViewsWithIds.put(R.id.info_name, 4);
        sViewsWithIds.put(R.id.info_email, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPersionalInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, title bar 1, info_head 2, info_change_head 3, info_name 4, info_email
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPersionalInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed field, which onFieldChange treats
        // as the title bar under id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (com.pribenex.thermometer.databinding.TitlebarLayoutBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2) and then invalidates the title bar as well, so a full rebind
                // of this layout also redoes the child's bindings.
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
        // Even with no flags set here, this binding still has pending work when only the title bar
        // is dirty.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the title bar's LiveData-backed bindings follow the same
        // lifecycle as this one.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.pribenex.thermometer.databinding.TitlebarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.pribenex.thermometer.databinding.TitlebarLayoutBinding TitleBar, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1 and returns true, which makes the
        // library request a rebind. Any single field id is ignored.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after the flags are zeroed. A change the title bar reports while executing
        // therefore ORs a fresh bit that hasPendingBindings will still see.
        executeBindingsOn(titleBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id as handled without storing the value.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
