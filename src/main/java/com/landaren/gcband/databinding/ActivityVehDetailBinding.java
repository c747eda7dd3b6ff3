/*
 * Adds no fields or behaviour of its own; the constructor hands the component and root view to
 * VehicleDetailBindingImpl.
 */
package com.landaren.gcband.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * The binding of activity_veh_detail under the name the screen uses; VehicleDetailBindingImpl does
 * the work.
 */
public class ActivityVehDetailBinding extends VehicleDetailBindingImpl {

    public ActivityVehDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
