/*
 * Abstract binding for a maintenance row: five text views, a Maintenance value and a click Action.
 * Concrete subclasses implement both setters, which decide how each value reaches the views. Only
 * the Maintenance can be read back, through getMaintenance.
 */
package com.landaren.gcband.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class MaintenanceBaseBinding extends ViewDataBinding {

    // views
    public final android.support.v7.widget.AppCompatTextView idContent;
    public final android.support.v7.widget.AppCompatTextView driverText;
    public final android.support.v7.widget.AppCompatTextView moneyText;
    public final android.support.v7.widget.AppCompatTextView timeText;
    public final android.support.v7.widget.AppCompatTextView typeText;

    // variables
    protected com.landaren.gcband.vo.Maintenance mMaintenance;
    protected com.landaren.gcband.ui.action.Action mClickAction;

    /**
     * Views are passed in resolved order and assigned to the matching fields one to one;
     * localFieldCount goes straight to ViewDataBinding as the number of observed fields.
     */
    protected MaintenanceBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.AppCompatTextView idContent
        , android.support.v7.widget.AppCompatTextView driverText
        , android.support.v7.widget.AppCompatTextView moneyText
        , android.support.v7.widget.AppCompatTextView timeText
        , android.support.v7.widget.AppCompatTextView typeText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.idContent = idContent;
        this.driverText = driverText;
        this.moneyText = moneyText;
        this.timeText = timeText;
        this.typeText = typeText;
    }
    public abstract void setClickAction(com.landaren.gcband.ui.action.Action ClickAction);
    public abstract void setMaintenance(com.landaren.gcband.vo.Maintenance Maintenance);
    /**
     * Returns whatever the subclass last stored, or null if setMaintenance has not stored a value
     * yet.
     */
    public com.landaren.gcband.vo.Maintenance getMaintenance() {
        return mMaintenance;
    }
}
