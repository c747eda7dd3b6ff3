/*
 * Declares the views and the bound Vehicle for a vehicle-detail screen. The screen has a toolbar
 * include, a panel, a divider, a map view and four text views. The constructor stores each view in
 * its field and registers the toolbar include as contained. A subclass supplies setVehicle.
 */
package com.landaren.gcband.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.amap.api.maps.MapView;
import com.landaren.gcband.vo.Vehicle;

public abstract class VehicleInfoBinding extends ViewDataBinding {

    /**
     * Protected so that a subclass can read it when binding.
     */
    protected Vehicle vehicle;
    public final ToolbarBinding toolbar;
    public final ConstraintLayout panel;
    public final View divider;
    public final MapView mapTrack;
    public final AppCompatTextView companyText;
    public final AppCompatTextView tvLocation;
    public final AppCompatTextView modelText;
    public final AppCompatTextView plateNoText;
    protected VehicleInfoBinding(DataBindingComponent bindingComponent,
                                 View root_,
                                 int localFieldCount,
                                 ToolbarBinding toolbar,
                                 ConstraintLayout panel,
                                 View divider,
                                 MapView mapTrack,
                                 AppCompatTextView companyText,
                                 AppCompatTextView tvLocation,
                                 AppCompatTextView modelText,
                                 AppCompatTextView plateNoText) {
        super(bindingComponent, root_, localFieldCount);
        this.toolbar = toolbar;
        // Makes the toolbar include contained, so its rebind requests go through this binding.
        setContainedBinding(this.toolbar);
        this.panel = panel;
        this.divider = divider;
        this.mapTrack = mapTrack;
        this.companyText = companyText;
        this.tvLocation = tvLocation;
        this.modelText = modelText;
        this.plateNoText = plateNoText;
    }

    /**
     * Abstract, so each concrete binding decides how the Vehicle reaches the views.
     */
    public abstract void setVehicle(com.landaren.gcband.vo.Vehicle vehicle);

}
