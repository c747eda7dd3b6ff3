/*
 * Declares the typed view fields and the bound Warn for a notice screen. The screen has a toolbar
 * include, a warning icon, a bottom navigation bar, a list and a swipe-refresh container. A
 * subclass fills these fields and implements setWarn.
 */
package com.landaren.gcband.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.landaren.gcband.vo.Warn;

public abstract class NoticeBinding extends ViewDataBinding {

    protected Warn warn;
    public final ToolbarBinding toolbar;
    public final AppCompatImageView warnIcon;
    public final BottomNavigationView naviTeamNotice;
    public final RecyclerView recyclerTeamNotification;
    public final SwipeRefreshLayout refresh;
    protected NoticeBinding(DataBindingComponent bindingComponent,
                          View root_,
                          int localFieldCount,
                          ToolbarBinding toolbar,
                          AppCompatImageView warnIcon,
                          BottomNavigationView naviTeamNotice,
                          RecyclerView recyclerTeamNotification,
                          SwipeRefreshLayout refresh) {
        super(bindingComponent, root_, localFieldCount);
        this.toolbar = toolbar;
        // Registering the toolbar include as contained lets its rebind requests pass through this
        // binding.
        setContainedBinding(this.toolbar);
        this.warnIcon = warnIcon;
        this.naviTeamNotice = naviTeamNotice;
        this.recyclerTeamNotification = recyclerTeamNotification;
        this.refresh = refresh;
    }

    /**
     * The implementation stores the Warn, marks it dirty and schedules a rebind.
     */
    public abstract void setWarn(com.landaren.gcband.vo.Warn warn);

}
