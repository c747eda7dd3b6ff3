/*
 * Binds one Notification to four text views of a per-vehicle notification row. setNotification
 * stores it, marks bit 0x1 and requests a rebind; invalidateAll marks 0x2. executeBindings takes
 * and clears the flags under the lock before copying event, time, address and content into the
 * views. No value is transformed and no field is observed, so a change inside the same
 * Notification object appears only after another set or invalidateAll. setVariable routes id 51
 * and rejects the rest.
 */
package com.landaren.gcband.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Fills a per-vehicle notification row: event, time, address and content.
 */
public class ItemVehNotificationBindingImpl extends ItemVehNotificationBinding  {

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

    public ItemVehNotificationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root and 1 to 4 are the text views, in the order executeBindings
        // writes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemVehNotificationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        setRootTag(root);
        // Replaces the initial all-bits value with just the full-rebind bit, so hasPendingBindings
        // stays true until the first pass.
        invalidateAll();
    }
    @Override
    public void setNotification(com.landaren.gcband.vo.Notification Notification) {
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
                // This overwrites rather than ORs. A pending 0x1 is dropped, but 0x2 alone still
                // satisfies mask 0x3 and every field is reread.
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
        if (51 == variableId) {
            setNotification((com.landaren.gcband.vo.Notification) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing is registered as observable.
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
        java.lang.String eventDes = null;
        java.lang.String timeDes = null;
        java.lang.String address = null;
        java.lang.String content = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null notification leaves all four strings null, so every text view is cleared
                // rather than keeping the previous row's text.
                if (notification != null) {
                    eventDes = notification.getEventDes();
                    timeDes = notification.getTimeDes();
                    address = notification.getAddress();
                    content = notification.getContent();
                }
        }
        // Computing and writing use the same mask, so the two steps always run together.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, eventDes);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, timeDes);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, address);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, content);
        }
    }
}
