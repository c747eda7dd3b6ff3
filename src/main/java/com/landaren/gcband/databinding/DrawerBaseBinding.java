/*
 * Declares the view references and bindable values for a layout with an app bar, a drawer, a
 * content frame, a date and filter panel and a toolbar. A concrete subclass finds the views and
 * hands them to the constructor in the declared order. It also implements the five abstract
 * setters that feed the actions and the date-choice flag into the layout. The only nested binding
 * is the included action list, which is linked to this one at construction.
 */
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

public abstract class DrawerBaseBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final RecyclerActionBinding drawerFilterRight;

    public final DrawerLayout drawerVehList;

    public final FrameLayout contentFrame;

    public final View divider;

    public final AppCompatTextView distanceText;

    public final AppCompatImageView imgSort;

    public final AppCompatImageView dateIcon;

    public final RecyclerView recyclerDateChoose;

    public final RecyclerView recyclerFilter;

    public final RelativeLayout searchPanel;

    public final Toolbar toolbar;

    public final AppCompatTextView titleText;

    public final AppCompatTextView tvDate;

    /**
     * Callbacks are kept as protected fields so the implementing subclass can read them when it
     * binds or handles a click; nothing in this class reads them.
     */
    protected Action confirmAction;

    protected Action resetAction;

    /**
     * This is a boxed Boolean, so it stays null until setShowDateChoose assigns a value.
     */
    protected Boolean showDateChoose;

    protected Action sortAction;

    protected Action dateAction;

    /**
     * Subclasses pass views by position, so order matters.
     */
    protected DrawerBaseBinding(DataBindingComponent
                                 bindingComponent, View view, int localFieldCount, AppBarLayout appBar
            , RecyclerActionBinding drawerFilterRight, DrawerLayout drawerVehList, FrameLayout contentFrame
            , View divider, AppCompatTextView distanceText, AppCompatImageView imgSort
            , AppCompatImageView dateIcon, RecyclerView recyclerDateChoose, RecyclerView recyclerFilter
            , RelativeLayout searchPanel, Toolbar toolbar, AppCompatTextView titleText
            , AppCompatTextView tvDate) {
        super(bindingComponent, view, localFieldCount);
        this.appBar = appBar;
        this.drawerFilterRight = drawerFilterRight;
        // Links the included action-list binding to this parent as soon as it is assigned; the
        // plain views after it need no such step.
        setContainedBinding(this.drawerFilterRight);
        this.drawerVehList = drawerVehList;
        this.contentFrame = contentFrame;
        this.divider = divider;
        this.distanceText = distanceText;
        this.imgSort = imgSort;
        this.dateIcon = dateIcon;
        this.recyclerDateChoose = recyclerDateChoose;
        this.recyclerFilter = recyclerFilter;
        this.searchPanel = searchPanel;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.tvDate = tvDate;
    }

    /**
     * Setters are left to the subclass, which decides how each stored value reaches the views;
     * nothing here stores the argument.
     */
    public abstract void setConfirmAction(com.landaren.gcband.ui.action.Action ConfirmAction);

    public abstract void setResetAction(com.landaren.gcband.ui.action.Action ResetAction);

    public abstract void setShowDateChoose(Boolean ShowDateChoose);

    public abstract void setSortAction(com.landaren.gcband.ui.action.Action SortAction);

    public abstract void setDateAction(com.landaren.gcband.ui.action.Action DateAction);

}
