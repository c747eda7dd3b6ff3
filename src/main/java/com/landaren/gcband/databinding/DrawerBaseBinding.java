package com.landaren.gcband.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.landaren.gcband.ui.action.Action;

/**
 * Base for the drawer screen: toolbar, a search panel with result and history lists, and an
 * included action list.
 */
public abstract class DrawerBaseBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final RecyclerActionBinding drawerActions;

    public final DrawerLayout drawerLayout;

    public final FrameLayout filterFrame;

    public final View divider;

    public final AppCompatTextView distanceText;

    public final AppCompatImageView iconView;

    public final AppCompatImageView arrowIcon;

    public final RecyclerView resultsList;

    public final RecyclerView historyList;

    public final RelativeLayout searchPanel;

    public final Toolbar toolbar;

    public final AppCompatTextView titleText;

    public final AppCompatTextView loadingText;

    protected Action menuAction;

    protected Action searchAction;

    /**
     * This is a boxed Boolean, so it stays null until setDrawerOpen assigns a value.
     */
    protected Boolean drawerOpen;

    protected Action syncAction;

    protected Action closeAction;

    /**
     * Parameter names differ from field names: iv becomes arrowIcon, linearFrame becomes
     * searchPanel, and toolbarTitle becomes titleText. Subclasses pass views by position, so order
     * matters.
     */
    protected DrawerBaseBinding(DataBindingComponent
                                 bindingComponent, View view, int localFieldCount, AppBarLayout appBar
            , RecyclerActionBinding drawerActions, DrawerLayout drawerLayout, FrameLayout filterFrame
            , View divider, AppCompatTextView distanceText, AppCompatImageView iconView
            , AppCompatImageView iv, RecyclerView resultsList, RecyclerView historyList
            , RelativeLayout linearFrame, Toolbar toolbar, AppCompatTextView toolbarTitle
            , AppCompatTextView loadingText) {
        super(bindingComponent, view, localFieldCount);
        this.appBar = appBar;
        this.drawerActions = drawerActions;
        // Registers the included action-list binding as a child, so its changes are tracked with
        // this one.
        setContainedBinding(this.drawerActions);
        this.drawerLayout = drawerLayout;
        this.filterFrame = filterFrame;
        this.divider = divider;
        this.distanceText = distanceText;
        this.iconView = iconView;
        this.arrowIcon = iv;
        this.resultsList = resultsList;
        this.historyList = historyList;
        this.searchPanel = linearFrame;
        this.toolbar = toolbar;
        this.titleText = toolbarTitle;
        this.loadingText = loadingText;
    }

    public abstract void setMenuAction(com.landaren.gcband.ui.action.Action MenuAction);

    public abstract void setSearchAction(com.landaren.gcband.ui.action.Action SearchAction);

    public abstract void setDrawerOpen(Boolean DrawerOpen);

    public abstract void setSyncAction(com.landaren.gcband.ui.action.Action SyncAction);

    public abstract void setCloseAction(com.landaren.gcband.ui.action.Action CloseAction);

}
