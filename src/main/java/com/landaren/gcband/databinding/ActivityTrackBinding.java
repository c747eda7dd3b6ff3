/*
 * Adds nothing of its own; the constructor hands the component and root view unchanged to
 * VehicleMapBindingImpl.
 */
package com.landaren.gcband.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * The binding of activity_track under the name the screen uses; VehicleMapBindingImpl does the work.
 */
public class ActivityTrackBinding extends VehicleMapBindingImpl {

    public ActivityTrackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
