/*
 * Holds the Notification for a team notification row. Subclasses implement setNotification to
 * store it and schedule the views' refresh, and getNotification returns whatever was last stored,
 * which is null before any set.
 */
package com.landaren.gcband.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base for a notification row bound from one Notification.
 */
public abstract class ItemTeamNotificationBinding extends ViewDataBinding {

    // variables
    protected com.landaren.gcband.vo.Notification mNotification;

    protected ItemTeamNotificationBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setNotification(com.landaren.gcband.vo.Notification Notification);
    public com.landaren.gcband.vo.Notification getNotification() {
        return mNotification;
    }
}
