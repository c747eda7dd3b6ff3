/*
 * Adds nothing of its own; the constructor hands the component and root view unchanged to
 * VehicleListBinding.
 */
package com.landaren.gcband.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * The binding of activity_veh_list under the name the screen uses; VehicleListBinding does the work.
 */
public class ActivityVehListBinding extends VehicleListBinding {

    public ActivityVehListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
