/*
 * Adds no fields or behaviour of its own; the constructor hands the component and view unchanged
 * to NoticeBindingImpl.
 */
package com.landaren.gcband.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * The binding of activity_team_notification under its layout name; NoticeBindingImpl does the work.
 */
public class ActivityTeamNotificationBinding extends NoticeBindingImpl {

    public ActivityTeamNotificationBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view);
    }
}
