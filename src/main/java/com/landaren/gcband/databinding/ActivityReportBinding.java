/*
 * Adds nothing of its own; the constructor hands the component and view unchanged to
 * DateFilterBindingImpl.
 */
package com.landaren.gcband.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * The binding of activity_report under the name the screen uses; DateFilterBindingImpl does the work.
 */
public class ActivityReportBinding extends DateFilterBindingImpl {

    public ActivityReportBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view);
    }
}
