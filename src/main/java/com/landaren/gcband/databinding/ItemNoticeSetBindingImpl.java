/*
 * Keeps a notice setting row in step with a NoticeSet and a separate Boolean. setNoticeSet and
 * setSwitchChecked each set their own bit and request a rebind. executeBindings then writes only
 * the views tied to the bits present: the description text and switch state for noticeSet, and the
 * title's visibility for switchChecked. A full rebind writes both groups.
 */
package com.landaren.gcband.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Description and switch state come from NoticeSet. idTitle visibility follows switchChecked,
 * which is separate from the switch's own state.
 */
public class ItemNoticeSetBindingImpl extends NoticeSetBaseBinding  {

    /**
     * Null means no included layouts, and all three bound views are found by binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // bit 0: switchChecked, bit 1: noticeSet, bit 2: full rebind
    private long mDirtyFlags = -1L;
    // views
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ItemNoticeSetBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 root, 1 idTitle, 2 desText, 3 idSwitch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemNoticeSetBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed out of slot order: 2, 3, 1. The base constructor's parameter order
        // decides which field each one becomes.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (android.support.v7.widget.SwitchCompat) bindings[3]
            , (android.support.v7.widget.AppCompatTextView) bindings[1]
            );
        this.desText.setTag(null);
        this.idSwitch.setTag(null);
        this.idTitle.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // With nothing set yet, the first pass clears desText, unchecks idSwitch and passes false
        // for idTitle's visibility.
        invalidateAll();
    }
    @Override
    public void setNoticeSet(com.landaren.gcband.vo.NoticeSet NoticeSet) {
        this.mNoticeSet = NoticeSet;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers are told that variable 52 changed.
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits. Bit 2 alone makes the next pass write all three
                // views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    /**
     * Pending until executeBindings zeroes the bits.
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
     * Id 52 goes to setNoticeSet and 15 to setSwitchChecked, and other ids return false. A null
     * Boolean passes the cast and is later read as false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (52 == variableId) {
            setNoticeSet((com.landaren.gcband.vo.NoticeSet) variable);
        } else if (15 == variableId) {
            setSwitchChecked((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Nothing is observed, so a change inside NoticeSet shows only after setNoticeSet is called
     * again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Sets bit 0, which the 0x5 masks in executeBindings test, so only idTitle is rewritten.
     */
    @Override
    public void setSwitchChecked(java.lang.Boolean SwitchChecked) {
        this.mSwitchChecked = SwitchChecked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read once without the lock. A setter during the pass marks its bit again
        // and schedules another pass.
        java.lang.Boolean switchChecked = mSwitchChecked;
        com.landaren.gcband.vo.NoticeSet noticeSet = mNoticeSet;
        boolean switchCheckedBoolean = false;
        java.lang.String noticeSetDes = null;
        java.lang.Boolean noticeSetOpen = null;
        boolean noticeSetOpenBoolean = false;

        // 0x5 is the switchChecked bit or full rebind.
        if ((dirtyFlags & 0x5L) != 0) {

                // safeUnbox turns null into false instead of throwing NullPointerException.
                switchCheckedBoolean = android.databinding.ViewDataBinding.safeUnbox(switchChecked);
        }
        // 0x6 is the noticeSet bit or full rebind.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null noticeSet leaves des null and open null, which clears the text and
                // unchecks the switch.
                if (noticeSet != null) {
                    // read noticeSet.des
                    noticeSetDes = noticeSet.getDes();
                    // read noticeSet.open
                    noticeSetOpen = noticeSet.isOpen();
                }

                // isOpen yields a boxed Boolean. Null becomes false here.
                noticeSetOpenBoolean = android.databinding.ViewDataBinding.safeUnbox(noticeSetOpen);
        }
        // The text and the switch are written together, using values read under the same 0x6 test
        // above.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.desText, noticeSetDes);
            // The switch is set only from noticeSet.open. This binding writes no user toggle back
            // into NoticeSet.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.idSwitch, noticeSetOpenBoolean);
        }
        // Example: setSwitchChecked(true) alone leaves bits 0x1, so only this block runs and
        // idTitle becomes visible, while desText and idSwitch keep their values.
        if ((dirtyFlags & 0x5L) != 0) {

            com.landaren.gcband.binding.ViewBindingAdaptersKt.setVisible(this.idTitle, switchCheckedBoolean);
        }
    }
}
