/*
 * Adds no fields or behaviour of its own; the constructor hands the component and root view to
 * NoticeListBindingImpl.
 */
package com.landaren.gcband.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * The binding of activity_veh_notification under its layout name; NoticeListBindingImpl does the
 * work.
 */
public class ActivityVehNotificationBinding extends NoticeListBindingImpl {

    public ActivityVehNotificationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
