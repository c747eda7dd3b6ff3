/*
 * Binding for a login step that only exposes views. Ten views found by id are handed to
 * PhoneInputBinding in the order its constructor expects, and the root ConstraintLayout is kept
 * here. There are no variables or observed fields, so setVariable always returns false and
 * executeBindings() only clears the single dirty bit. A rebind therefore never changes anything on
 * screen.
 */
package com.landaren.gcband.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

public class FragmentLoginFirstBindingImpl extends PhoneInputBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every view except the root is found by id, at indices 1 to 10. With the root at 0, the
        // bindings array holds 11 entries.
        sViewsWithIds = new SparseIntArray();
        // Each number here is the bindings slot that the private constructor later casts from, so
        // the two must stay in step.
        sViewsWithIds.put(com.landaren.gcband.R.id.tv_fg_tit, 1);
        sViewsWithIds.put(com.landaren.gcband.R.id.tv_country_region, 2);
        sViewsWithIds.put(com.landaren.gcband.R.id.tv_china, 3);
        sViewsWithIds.put(com.landaren.gcband.R.id.line_hor1, 4);
        sViewsWithIds.put(com.landaren.gcband.R.id.tv_plus, 5);
        sViewsWithIds.put(com.landaren.gcband.R.id.et_phone, 6);
        sViewsWithIds.put(com.landaren.gcband.R.id.line_ver, 7);
        sViewsWithIds.put(com.landaren.gcband.R.id.line_hor2, 8);
        sViewsWithIds.put(com.landaren.gcband.R.id.tv_contact_manager, 9);
        sViewsWithIds.put(com.landaren.gcband.R.id.btn_next, 10);
    }
    /**
     * Held so that its layout tag can be cleared; nothing else here reads it.
     */
    private final ConstraintLayout mboundView0;

    public FragmentLoginFirstBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A size below 11 would leave no slot for btn_next at index 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentLoginFirstBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts take indices out of order, e.g. nextButton is index 10 and phoneInput index 6.
        // Any change to the id table needs these indices updated with it.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[10]
            , (AppCompatEditText) bindings[6]
            , (View) bindings[4]
            , (View) bindings[8]
            , (View) bindings[7]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Only the root is bound by expression, so only its tag is cleared.
        this.mboundView0.setTag(null);
        // This ties the root view to this binding, so the binding can be looked up from the view
        // afterwards.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the single initial-bind bit. No setter exists that could raise another
                // one.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first pass, because only invalidateAll()
            // ever raises the bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields (the count passed up is 0), so nothing here ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are cleared but no view is touched, since this layout binds no
            // expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): initial bind
    flag mapping end*/
}
