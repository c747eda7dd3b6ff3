/*
 * Holds the Vehicle for a vehicle list row. The concrete binding implements setVehicle to store it
 * and schedule a refresh, while getVehicle returns the last stored value, or null before the first
 * set.
 */
package com.landaren.gcband.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base for a vehicle list row bound from one Vehicle.
 */
public abstract class ItemVehBinding extends ViewDataBinding {

    // variables
    protected com.landaren.gcband.vo.Vehicle mVehicle;

    protected ItemVehBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setVehicle(com.landaren.gcband.vo.Vehicle Vehicle);
    public com.landaren.gcband.vo.Vehicle getVehicle() {
        return mVehicle;
    }
}
