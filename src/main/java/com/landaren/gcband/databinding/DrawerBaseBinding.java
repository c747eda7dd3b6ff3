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

    public final RecyclerActionBinding drawerFilterRight;

    public final DrawerLayout drawerVehList;

    public final FrameLayout contentFrame;

    public final View divider;

    public final AppCompatTextView distanceText;

    public final AppCompatImageView imgSort;

    public final AppCompatImageView closeIcon;

    public final RecyclerView recyclerDateChoose;

    public final RecyclerView recyclerFilter;

    public final RelativeLayout searchPanel;

    public final Toolbar toolbar;

    public final AppCompatTextView titleText;

    public final AppCompatTextView tvDate;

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
        this.drawerFilterRight = drawerActions;
        // Registers the included action-list binding as a child, so its changes are tracked with
        // this one.
        setContainedBinding(this.drawerFilterRight);
        this.drawerVehList = drawerLayout;
        this.contentFrame = filterFrame;
        this.divider = divider;
        this.distanceText = distanceText;
        this.imgSort = iconView;
        this.closeIcon = iv;
        this.recyclerDateChoose = resultsList;
        this.recyclerFilter = historyList;
        this.searchPanel = linearFrame;
        this.toolbar = toolbar;
        this.titleText = toolbarTitle;
        this.tvDate = loadingText;
    }

    public abstract void setConfirmAction(com.landaren.gcband.ui.action.Action MenuAction);

    public abstract void setResetAction(com.landaren.gcband.ui.action.Action SearchAction);

    public abstract void setShowDateChoose(Boolean DrawerOpen);

    public abstract void setSortAction(com.landaren.gcband.ui.action.Action SyncAction);

    public abstract void setDateAction(com.landaren.gcband.ui.action.Action CloseAction);

}
