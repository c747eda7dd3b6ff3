/*
 * Declares an abstract data-binding base for a vehicle list screen with a drawer, a filter text,
 * totals and a list. It exposes the laid-out views as final public fields and declares five
 * bindable variables whose setters subclasses must implement. The constructor hands the root view
 * and the observable-field count to ViewDataBinding, then stores each view.
 */
package com.landaren.gcband.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import com.landaren.gcband.ui.action.Action;
import com.landaren.gcband.ui.vehlist.FilterNum;

/**
 * Subclasses pass views in the constructor's parameter order, which differs from the field order,
 * so each argument is matched to its field by name in the assignments.
 */
public abstract class VehicleDetailBinding extends ViewDataBinding {
    public final DrawerLayout drawerVehList;
    public final View divider;
    public final AppCompatTextView filterText;
    public final AppCompatTextView tvTotal;
    public final AppCompatTextView tvMileage;
    public final RelativeLayout rootLayout;
    public final RecyclerView recyclerVehList;
    public final Toolbar toolbar;
    public final RecyclerActionBinding drawerFilterRight;

    /**
     * Variables are protected so a subclass setter can store the value before it flags a rebind;
     * each starts null until its setter runs.
     */
    protected Action searchAction;
    protected FilterNum filterNum;
    protected Action confirmAction;
    protected Action resetAction;
    protected Action filterAction;
    public abstract void setSearchAction(Action searchAction);
    public abstract void setFilterNum(FilterNum filterNum);
    public abstract void setConfirmAction(Action confirmAction);
    public abstract void setResetAction(Action resetAction);
    public abstract void setFilterAction(Action filterAction);

    /**
     * localFieldCount tells ViewDataBinding how many observable child fields the subclass will
     * track.
     */
    protected VehicleDetailBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , RecyclerActionBinding drawerFilterRight
        , DrawerLayout drawerVehList
        , AppCompatTextView tvMileage
        , AppCompatTextView filterText
        , View divider
        , AppCompatTextView tvTotal
        , RelativeLayout rootLayout
        , RecyclerView recyclerVehList
        , Toolbar toolbar
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.drawerFilterRight = drawerFilterRight;
        // Registers the included binding as a child of this one, so its rebind requests go through
        // this binding. It reads the field, so it must come after the assignment.
        setContainedBinding(this.drawerFilterRight);
        this.drawerVehList = drawerVehList;
        this.tvMileage = tvMileage;
        this.filterText = filterText;
        this.divider = divider;
        this.tvTotal = tvTotal;
        this.rootLayout = rootLayout;
        this.recyclerVehList = recyclerVehList;
        this.toolbar = toolbar;
    }
}
