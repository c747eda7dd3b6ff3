/*
 * Binds one report row. setCount and setReport each store a value, set their own dirty bit and
 * request a rebind. executeBindings later reads and clears the bits under the object's lock and
 * rewrites only the views whose inputs changed. The constructor resolves five tagged views through
 * mapBindings, clears their tags and calls invalidateAll, so the first pass fills everything.
 * setVariable lets generic code set the same two inputs by numeric id.
 */
package com.landaren.gcband.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.landaren.gcband.R;

/**
 * Fills a report row: the rank badge from count, then plate, model and mileage from report.
 */
public class ItemReportVehBindingImpl extends ReportBaseBinding  {

    /**
     * Both tables are null: the layout has no included layouts and no views bound only by id, so
     * mapBindings finds every view by its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // bit 0: count, bit 1: report, bit 2: full rebind
    private long mDirtyFlags = -1L;
    // views
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ItemReportVehBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 root, 1 badge, 2 plateText, 3 modelText, 4 mileageText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemReportVehBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            , (android.support.v7.widget.AppCompatTextView) bindings[4]
            , (android.support.v7.widget.AppCompatTextView) bindings[1]
            );
        // The tags served only to locate the views during mapBindings. They are cleared once each
        // view is held in a field.
        this.badge.setTag(null);
        this.plateText.setTag(null);
        this.modelText.setTag(null);
        this.mileageText.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1 (every bit set), but invalidateAll narrows it to the
        // full-rebind bit 0x4. Both masks 0x5 and 0x6 include that bit, so the first pass fills
        // the badge and all three report texts.
        invalidateAll();
    }
    @Override
    public void setCount(java.lang.Integer Count) {
        // The field is written before the lock is taken. Only the flag update is synchronized, and
        // executeBindings reads mCount after clearing the flags.
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that the property with id 10 changed; setVariable
        // maps the same id to this setter.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setReport(com.landaren.gcband.vo.Report Report) {
        this.mReport = Report;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending count or report bits are
                // replaced. 0x4 alone already selects every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, and again after any
            // setter until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setCount((java.lang.Integer) variable);
        } else if (17 == variableId) {
            setReport((com.landaren.gcband.vo.Report) variable);
        } else {
            // Unknown ids leave the binding unchanged and report false.
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No input is registered as an observable, so there are no field callbacks to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer count = mCount;
        com.landaren.gcband.vo.Report report = mReport;
        java.lang.String rank = null;
        java.lang.String plateLicenseNo = null;
        java.lang.String modelName = null;
        java.lang.String milDes = null;

        // 0x5 is the count bit or full rebind. count is the 0-based position; the badge shows the
        // rank, so position 0 reads "1".
        if ((dirtyFlags & 0x5L) != 0) {
                // safeUnbox turns a null count into 0, so a missing count shows "1"; a count of 4
                // shows "5".
                rank = java.lang.String.valueOf(android.databinding.ViewDataBinding.safeUnbox(count) + 1);
        }
        // 0x6 is the report bit or full rebind.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null report, plate and model stay null, which clears those texts. Mileage
                // stays 0.0 and is still formatted through the float2 string, so the mileage text
                // is always set.
                double mileage = 0.0;
                if (report != null) {
                    plateLicenseNo = report.getPlateLicenseNo();
                    modelName = report.getModelName();
                    mileage = report.getMilDes();
                }
                milDes = this.mileageText.getResources().getString(R.string.float2, mileage);
        }
        // Views are written only after all values are computed. Each group is gated by the same
        // mask that computed it, so a count-only change never touches the report texts.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.badge, rank);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.plateText, plateLicenseNo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.modelText, modelName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mileageText, milDes);
        }
    }
}
