/*
 * Keeps an insurance row in step with one Insurance value. setInsurance stores it, sets bit 0
 * under the lock and requests a rebind. executeBindings snapshots and clears the bits, reads six
 * getters once, then writes four texts, the fee color and the status icon's visibility. Insurance
 * is read only on those passes, so edits inside the object need another setInsurance call to
 * appear.
 */
package com.landaren.gcband.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Fills an insurance row: four texts, the fee text color, and the visibility of a status icon
 * driven by invalid.
 */
public class ItemInsuranceBindingImpl extends InsuranceBaseBinding  {

    /**
     * Null means no included layouts, and all five bound views are found by binding tags rather
     * than by ids.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // bit 0: insurance, bit 1: full rebind
    private long mDirtyFlags = -1L;
    // views
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Held by this class rather than passed to the base constructor, and used only for its
     * visibility.
     */
    private final android.support.v7.widget.AppCompatImageView statusIcon;

    public ItemInsuranceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 root, 1 policyNumber, 2 company, 3 time, 4 fee, 5 statusIcon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemInsuranceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes company, fee, policyNumber, time, which is not slot order.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[4]
            , (android.support.v7.widget.AppCompatTextView) bindings[1]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            );
        this.companyText.setTag(null);
        this.feeText.setTag(null);
        this.policyNumberText.setTag(null);
        this.timeText.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 5 is the icon. The cast fails if the layout's view at that slot is not an
        // AppCompatImageView.
        this.statusIcon = (android.support.v7.widget.AppCompatImageView) bindings[5];
        this.statusIcon.setTag(null);
        setRootTag(root);
        // Sets only the full-rebind bit, so the first pass clears every view even when no
        // insurance has been set.
        invalidateAll();
    }
    @Override
    public void setInsurance(com.landaren.gcband.vo.Insurance Insurance) {
        this.mInsurance = Insurance;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of variable 17 are told it changed. setVariable accepts the same id.
        notifyPropertyChanged(17);
        // Schedules the pass. Calling setInsurance twice before it runs writes the views once,
        // with the latest value.
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        // Overwrites the bits. The full-rebind bit alone already covers a pending insurance
        // change.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    /**
     * Non-zero bits mean a pass is still owed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Any id but 17 returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setInsurance((com.landaren.gcband.vo.Insurance) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No fields are observed, so nothing inside Insurance triggers a rebind by itself.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once without the lock. A setInsurance call during the pass sets bit 0 again and
        // gets its own pass.
        com.landaren.gcband.vo.Insurance insurance = mInsurance;
        java.lang.CharSequence companyDes = null;
        java.lang.CharSequence feeDes = null;
        int feeColor = 0;
        java.lang.CharSequence timeDes = null;
        boolean invalid = false;
        java.lang.CharSequence policyNumberDes = null;

        // 0x3 is the insurance bit or full rebind. Insurance is the only variable.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null insurance leaves the texts null, feeColor 0 and invalid false, so the row
                // is cleared.
                if (insurance != null) {
                    // read insurance.companyDes
                    companyDes = insurance.getCompanyDes();
                    // read insurance.feeDes
                    feeDes = insurance.getFeeDes();
                    // read insurance.feeColor
                    feeColor = insurance.getFeeColor();
                    // read insurance.timeDes
                    timeDes = insurance.getTimeDes();
                    // read insurance.invalid
                    invalid = insurance.isInvalid();
                    // read insurance.policyNumberDes
                    policyNumberDes = insurance.getPolicyNumberDes();
                }
        }

        // Same mask as the read step, so the views are written only with values fetched in this
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.companyText, companyDes);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.feeText, feeDes);
            // feeColor is used as an ARGB color int, not a resource id. The 0 left by a null
            // insurance is fully transparent.
            this.feeText.setTextColor(feeColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.policyNumberText, policyNumberDes);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, timeDes);
            // The icon's visibility follows invalid. A null insurance passes false.
            com.landaren.gcband.binding.ViewBindingAdaptersKt.setVisible(this.statusIcon, invalid);
        }
    }
}
