/*
 * Keeps a maintenance row in step with a Maintenance value and a click Action. Setters store their
 * variable, set a bit and request a rebind. executeBindings reads the maintenance getters once and
 * writes five texts and idContent's click state. The action itself is never written to a view:
 * mCallback2 calls onItemClick, which reads mClickAction at click time, so only clickable decides
 * whether a click reaches it.
 */
package com.landaren.gcband.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Row binding for Maintenance. A click on idContent runs mClickAction, but only while the
 * maintenance is clickable.
 */
public class ItemMaintenanceBindingImpl extends MaintenanceBaseBinding implements com.landaren.gcband.f.listener.PositionClickListener.ItemClickCallback {

    /**
     * Null means no included layouts and no views found by id. Every bound view carries a binding
     * tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // bit 0: clickAction, bit 1: maintenance, bit 2: full rebind
    private long mDirtyFlags = -1L;
    // views
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * One listener for the life of the binding, reattached to idContent on each maintenance or
     * full-rebind pass.
     */
    private final android.view.View.OnClickListener mCallback2;

    public ItemMaintenanceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 root, 1 type, 2 driver, 3 content, 4 time, 5 money.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMaintenanceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes content, driver, money, time, type, which is not slot order.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[5]
            , (android.support.v7.widget.AppCompatTextView) bindings[4]
            , (android.support.v7.widget.AppCompatTextView) bindings[1]
            );
        this.idContent.setTag(null);
        this.driverText.setTag(null);
        this.moneyText.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeText.setTag(null);
        this.typeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.landaren.gcband.f.listener.PositionClickListener(this, 1);
        // The full-rebind pass this triggers attaches mCallback2 with clickable false, since no
        // maintenance is set yet.
        invalidateAll();
    }

    /**
     * Both arguments are ignored. Every accepted click on idContent runs the same current action.
     */
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // Read once into a local, so a concurrent setter cannot null it between the check and the
        // call.
        com.landaren.gcband.ui.action.Action clickAction = mClickAction;
        if ((clickAction) != (null)) {

            clickAction.action();
        }
    }
    @Override
    public void setClickAction(com.landaren.gcband.ui.action.Action ClickAction) {
        this.mClickAction = ClickAction;
        synchronized(this) {
            // The bit layout differs from ItemAccidentBindingImpl: clickAction is bit 0 here and
            // maintenance is bit 1.
            mDirtyFlags |= 0x1L;
        }
        // Variable 7 is the click action in this layout, the same id that setVariable routes here.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Sets bit 1. Together with bit 2, this is what the 0x6 mask in executeBindings tests.
     */
    @Override
    public void setMaintenance(com.landaren.gcband.vo.Maintenance Maintenance) {
        this.mMaintenance = Maintenance;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers learn that variable 17 changed.
        notifyPropertyChanged(17);
        // Only schedules the pass, so setting both variables before it runs costs one rebind.
        super.requestRebind();
    }
    /**
     * Returns false for any id other than 7 and 17. A value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            setClickAction((com.landaren.gcband.ui.action.Action) variable);
        } else if (17 == variableId) {
            setMaintenance((com.landaren.gcband.vo.Maintenance) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Nothing is observed, so edits inside Maintenance need another setMaintenance call to reach
     * the row.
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
        // Read once, outside the lock, like mMaintenance below. A setter during the pass sets its
        // bit again and schedules another pass.
        com.landaren.gcband.ui.action.Action clickAction = mClickAction;
        java.lang.CharSequence costDes = null;
        boolean clickable = false;
        com.landaren.gcband.vo.Maintenance maintenance = mMaintenance;
        java.lang.CharSequence contentDes = null;
        java.lang.CharSequence driverDes = null;
        java.lang.CharSequence timeDes = null;
        java.lang.CharSequence typeDes = null;

        // 0x6 is the maintenance bit or full rebind. Bit 0 (clickAction) is left out because the
        // action is read at click time.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null maintenance clears every text and leaves clickable false.
                if (maintenance != null) {
                    // read maintenance.costDes
                    costDes = maintenance.getCostDes();
                    // read maintenance.clickable
                    clickable = maintenance.getClickable();
                    // read maintenance.contentDes
                    contentDes = maintenance.getContentDes();
                    // read maintenance.driverDes
                    driverDes = maintenance.getDriverDes();
                    // read maintenance.timeDes
                    timeDes = maintenance.getTimeDes();
                    // read maintenance.typeDes
                    typeDes = maintenance.getTypeDes();
                }
        }

        // Every text and the click state are written together, so a new maintenance never leaves
        // the previous row's values behind.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.idContent, contentDes);
            // The listener stays attached; clickable false only stops idContent from taking
            // clicks.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.idContent, mCallback2, (clickable) );
            android.databinding.adapters.TextViewBindingAdapter.setText(this.driverText, driverDes);
            // costDes is shown in moneyText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.moneyText, costDes);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, timeDes);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, typeDes);
        }
    }
    /**
     * Overwrites the bits instead of OR-ing them. The full-rebind bit makes the next pass rewrite
     * all views, which covers any pending setter bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 with only the full-rebind bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports owed work until executeBindings resets the bits to zero.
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
}
