/*
 * Declares the typed views and bound values for a search screen inside a drawer. There are seven
 * bound fields: five actions, a loading flag and the vehicle statistics. The constructor only
 * stores the views it is given and registers the drawer filter include as contained. All binding
 * logic lives in a subclass, which implements the seven abstract setters.
 */
package com.landaren.gcband.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import com.landaren.gcband.ui.action.Action;
import com.landaren.gcband.ui.vehlist.FilterNum;

public abstract class SearchBinding extends ViewDataBinding {

    /**
     * The bound values are protected so that the subclass setters can assign them and its binding
     * pass and click handler can read them.
     */
    protected Action clearAction;
    protected Action searchAction;
    protected Boolean loading;
    protected FilterNum vehicleStats;
    protected Action confirmAction;
    protected Action resetAction;
    protected Action cancelAction;
    /**
     * The views are public final, so callers use them directly, and each one is assigned exactly
     * once in the constructor.
     */
    public final RecyclerActionBinding drawerFilterRight;
    public final DrawerLayout drawerSearch;
    public final AppCompatEditText etSearch;
    public final AppCompatTextView distanceText;
    public final AppCompatTextView clearButton;
    public final View divider;
    public final AppCompatTextView totalText;
    public final AppCompatImageView imgClear;
    public final RelativeLayout historyPanel;
    public final RecyclerView recyclerSearchHistory;
    public final RecyclerView recyclerSearchResult;
    public final RelativeLayout rlHistory;
    public final AppCompatTextView titleText;
    public final Toolbar toolbar;
    public final AppCompatTextView confirmButton;
    /**
     * The argument order must match the subclass's call, which casts each entry of its slot array
     * into the parameter in this position. Swapping two parameters of the same type would silently
     * bind the wrong view.
     */
    protected SearchBinding(DataBindingComponent bindingComponent,
                          View root_,
                          int localFieldCount,
                          RecyclerActionBinding drawerFilterRight,
                          DrawerLayout drawerSearch,
                          AppCompatEditText etSearch,
                          AppCompatTextView distanceText,
                          AppCompatTextView clearButton,
                          View divider,
                          AppCompatTextView totalText,
                          AppCompatImageView imgClear,
                          RelativeLayout historyPanel,
                          RecyclerView recyclerSearchHistory,
                          RecyclerView recyclerSearchResult,
                          RelativeLayout rlHistory,
                          AppCompatTextView titleText,
                          Toolbar toolbar,
                          AppCompatTextView confirmButton) {
        super(bindingComponent, root_, localFieldCount);
        this.drawerFilterRight = drawerFilterRight;
        // Marks the drawer filter include as contained, so its rebind requests go through this
        // binding.
        setContainedBinding(this.drawerFilterRight);
        this.drawerSearch = drawerSearch;
        this.etSearch = etSearch;
        this.distanceText = distanceText;
        this.clearButton = clearButton;
        this.divider = divider;
        this.totalText = totalText;
        this.imgClear = imgClear;
        this.historyPanel = historyPanel;
        this.recyclerSearchHistory = recyclerSearchHistory;
        this.recyclerSearchResult = recyclerSearchResult;
        this.rlHistory = rlHistory;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.confirmButton = confirmButton;
    }

    /**
     * Each implementation stores the value, sets its own dirty bit, notifies the property id and
     * requests a rebind.
     */
    public abstract void setClearAction(com.landaren.gcband.ui.action.Action clearAction);

    public abstract void setVehicleStats(com.landaren.gcband.ui.vehlist.FilterNum vehicleStats);

    public abstract void setSearchAction(com.landaren.gcband.ui.action.Action searchAction);

    public abstract void setLoading(java.lang.Boolean loading);

    public abstract void setConfirmAction(com.landaren.gcband.ui.action.Action confirmAction);

    public abstract void setResetAction(com.landaren.gcband.ui.action.Action resetAction);

    public abstract void setCancelAction(com.landaren.gcband.ui.action.Action cancelAction);

}
