/*
 * Keeps one accident row's views in step with an Accident and a click Action. Each setter stores
 * its variable, sets a dirty bit under the lock and asks for a rebind. executeBindings later
 * snapshots the bits, reads every Accident getter once, and writes the six texts plus the click
 * state of idProcess. The click path is separate: idProcess's listener calls onItemClick, which
 * reads mClickAction at that moment, so swapping the action never needs a view write. Construction
 * must end with invalidateAll so that the first pass fills every view.
 */
package com.landaren.gcband.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds one Accident row: six text views, plus a click on idProcess that runs whatever Action is
 * current at click time.
 */
public class ItemAccidentBindingImpl extends AccidentItemBindingBase implements com.landaren.gcband.f.listener.PositionClickListener.ItemClickCallback {

    /**
     * Null here means the layout has no included layouts, and every bound view is found through
     * its binding tag rather than by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // bit 0: accident, bit 1: clickAction, bit 2: full rebind
    private long mDirtyFlags = -1L;
    // views
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Built once in the constructor and passed to setOnClick on every rebind, so idProcess always
     * gets the same listener instance.
     */
    private final android.view.View.OnClickListener mCallback1;

    public ItemAccidentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: index 0 is the root layout, and 1 to 6 are the text views handed to the
        // base constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemAccidentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The index list shows the six text views are passed out of slot order. The base
        // constructor's parameter order decides which field each one becomes, so both sides must
        // change together.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatTextView) bindings[5]
            , (android.support.v7.widget.AppCompatTextView) bindings[1]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[4]
            , (android.support.v7.widget.AppCompatTextView) bindings[6]
            );
        // setTag(null) clears the tags mapBindings used to find these views.
        this.addressText.setTag(null);
        this.driverText.setTag(null);
        this.liabilityText.setTag(null);
        this.natureText.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.idProcess.setTag(null);
        this.timeText.setTag(null);
        // Tags the root with this binding, so a later lookup of the binding from the root view
        // finds this object.
        setRootTag(root);
        // listeners
        mCallback1 = new com.landaren.gcband.f.listener.PositionClickListener(this, 1);
        // Replaces the initial -1 with only the full-rebind bit, so the first executeBindings
        // writes every view.
        invalidateAll();
    }

    /**
     * Runs on each click of idProcess while it is clickable. The position and view arguments are
     * ignored, so every click on the row does the same thing.
     */
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // Read once into a local, so a concurrent setClickAction cannot null it between the check
        // and the call.
        com.landaren.gcband.ui.action.Action clickAction = mClickAction;
        if ((clickAction) != (null)) {

            clickAction.action();
        }
    }
    @Override
    public void setClickAction(com.landaren.gcband.ui.action.Action ClickAction) {
        this.mClickAction = ClickAction;
        // The flags are changed under the same lock that executeBindings uses to read and clear
        // them.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 65 changed. 65 is also the id that
        // setVariable routes to this setter.
        notifyPropertyChanged(65);
        // Only schedules executeBindings. Several setters called before the pass runs are merged
        // into one pass through their OR-ed bits.
        super.requestRebind();
    }
    @Override
    public void setAccident(com.landaren.gcband.vo.Accident Accident) {
        this.mAccident = Accident;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Routes a variable by id. Returning false for any other id lets the caller see that this
     * layout has no such variable. A value of the wrong type throws ClassCastException at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setAccident((com.landaren.gcband.vo.Accident) variable);
        } else if (65 == variableId) {
            setClickAction((com.landaren.gcband.ui.action.Action) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields are tracked (the base gets a local field count of 0), so changes inside
     * an Accident do not rebind the row. Call setAccident again to refresh it.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and clear happen together under the lock. A setter that runs afterwards
        // marks the flags again and schedules another pass, so no change is lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence liabilityDes = null;
        java.lang.CharSequence timeDes = null;
        com.landaren.gcband.ui.action.Action clickAction = mClickAction;
        boolean clickable = false;
        java.lang.CharSequence addrDes = null;
        java.lang.CharSequence natureDes = null;
        java.lang.CharSequence driverDes = null;
        com.landaren.gcband.vo.Accident accident = mAccident;
        java.lang.CharSequence processDes = null;

        // 0x5 is the accident bit or full rebind. A change to clickAction alone (0x2) writes
        // nothing here, because the click reads mClickAction when it happens.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null accident leaves every text null and clickable false. The row is cleared
                // instead of keeping the previous item's values.
                if (accident != null) {
                    // read accident.liabilityDes
                    liabilityDes = accident.getLiabilityDes();
                    // read accident.timeDes
                    timeDes = accident.getTimeDes();
                    // read accident.clickable
                    clickable = accident.getClickable();
                    // read accident.addrDes
                    addrDes = accident.getAddreDes();
                    // read accident.natureDes
                    natureDes = accident.getNatureDes();
                    // read accident.driverDes
                    driverDes = accident.getDriverDes();
                    // read accident.processDes
                    processDes = accident.getProcessDes();
                }
        }

        // Uses the same mask as above, so the views are written exactly when the values were read.
        // On a clickAction-only pass nothing is touched.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, addrDes);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.driverText, driverDes);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.liabilityText, liabilityDes);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.natureText, natureDes);
            // The listener is always attached; clickable only decides whether idProcess accepts
            // clicks.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.idProcess, mCallback1, (clickable) );
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idProcess, processDes);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, timeDes);
        }
    }
    /**
     * Assigns rather than OR-ing, which drops any pending per-variable bits. Bit 2 makes the next
     * pass read and write everything, so nothing is lost.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll until executeBindings clears the bits.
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
