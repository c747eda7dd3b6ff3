/*
 * Binds one Notification to five views of a team notification row. setNotification stores it, sets
 * bit 0x1 and requests a rebind; invalidateAll sets 0x2. executeBindings takes and clears the
 * flags under the lock. On either bit it reads every field from the notification and writes four
 * texts plus the unread dot's visibility. setVariable maps id 51 to setNotification, and since no
 * other input exists, the whole row is rewritten on any change.
 */
package com.landaren.gcband.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Fills a team notification row: plate, model, event, time, and an unread dot shown until the
 * notification is read.
 */
public class ItemTeamNotificationBindingImpl extends ItemTeamNotificationBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // bit 0: notification, bit 1: full rebind
    private long mDirtyFlags = -1L;
    // views
    private final android.support.constraint.ConstraintLayout mboundView0;
    private final android.support.v7.widget.AppCompatTextView mboundView1;
    private final android.support.v7.widget.AppCompatTextView mboundView2;
    private final android.support.v7.widget.AppCompatTextView mboundView3;
    private final android.support.v7.widget.AppCompatTextView mboundView4;
    /**
     * A plain View used as the unread indicator; only its visibility is changed here.
     */
    private final android.view.View mboundView5;

    public ItemTeamNotificationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root, 1 to 4 are the text views and 5 is the indicator view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTeamNotificationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void setNotification(com.landaren.gcband.vo.Notification Notification) {
        // Replacing the notification always redraws the row. Changes made inside the same
        // Notification object are not observed, so they show only after another set or
        // invalidateAll.
        this.mNotification = Notification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The cast throws ClassCastException if id 51 is given a value of another type.
        if (51 == variableId) {
            setNotification((com.landaren.gcband.vo.Notification) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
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
        com.landaren.gcband.vo.Notification notification = mNotification;
        java.lang.String plateLicenseNo = null;
        java.lang.String model = null;
        java.lang.String eventDes = null;
        java.lang.String timeDes = null;
        // Kept boxed so that both a null notification and a null isRead result reach safeUnbox,
        // which turns either into false.
        java.lang.Boolean read = null;
        boolean unread = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // With no notification, all four texts are cleared and read stays null, so the row
                // is treated as unread.
                if (notification != null) {
                    plateLicenseNo = notification.getPlateLicenseNo();
                    model = notification.getModel();
                    eventDes = notification.getEventDes();
                    timeDes = notification.getTimeDes();
                    read = notification.isRead();
                }
                // A null isRead counts as unread.
                unread = !android.databinding.ViewDataBinding.safeUnbox(read);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // This uses the same mask as the compute step, so the values computed above are always
            // written in the same pass.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, plateLicenseNo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, model);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, eventDes);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, timeDes);
            // setVisible receives true for unread rows. For example, isRead false or null gives
            // true, and isRead true gives false.
            com.landaren.gcband.binding.ViewBindingAdaptersKt.setVisible(this.mboundView5, unread);
        }
    }
}
