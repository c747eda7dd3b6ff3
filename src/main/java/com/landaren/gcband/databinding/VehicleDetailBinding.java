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
 * Abstract holder for the shared views and the listener fields. A concrete subclass implements the
 * setters and the binding pass.
 */
public abstract class VehicleDetailBinding extends ViewDataBinding {
    public final DrawerLayout drawerLayout;
    public final View divider;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView footerText;
    public final AppCompatTextView titleText;
    public final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final RecyclerActionBinding toolbarBinding;

    protected Action mTsp1Listener;
    protected FilterNum mVehicleListView;
    protected Action mTsp2Listener;
    protected Action mTsp3Listener;
    protected Action mTsp4Listener;
    public abstract void setTsp1Listener(Action tsp1Listener);
    public abstract void setVehicleListView(FilterNum vehicleListView);
    public abstract void setTsp2Listener(Action tsp2Listener);
    public abstract void setTsp3Listener(Action tsp3Listener);
    public abstract void setTsp4Listener(Action tsp4Listener);

    /**
     * localFieldCount is handed to the base class, which sizes its observed-field tracking by it,
     * so it must cover every field the subclass observes.
     */
    protected VehicleDetailBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , RecyclerActionBinding toolbarBinding
        , DrawerLayout drawerLayout
        , AppCompatTextView titleText
        , AppCompatTextView subtitleText
        , View divider
        , AppCompatTextView footerText
        , RelativeLayout rootLayout
        , RecyclerView recyclerView
        , Toolbar toolbar
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.toolbarBinding = toolbarBinding;
        // Registering the toolbar binding as contained ties it to this binding, so its rebinding
        // runs as part of this binding's pass.
        setContainedBinding(this.toolbarBinding);
        this.drawerLayout = drawerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.footerText = footerText;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
