/*
 * Declares what the main screen's binding exposes: seven view references fixed at construction and
 * ten nullable variables. The variables are nine Actions and the red-dot Boolean. Getters only
 * return the stored protected fields. The setters are abstract, so storing a value and scheduling
 * a view update is left to a subclass, which must write the same field the getter reads.
 */
package com.landaren.gcband.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.landaren.gcband.ui.action.Action;

/**
 * Base for the main screen: a drawer around a map, nine click Actions and a red-dot flag. Every
 * variable may be null.
 */
public abstract class AbstractMainBinding extends ViewDataBinding {
  /**
   * The view fields are final and assigned once in the constructor from the argument of the same
   * name. They keep the same view for the life of the binding.
   */
  @NonNull
  public final android.support.v7.widget.CardView card1;
  @NonNull
  public final android.support.v7.widget.CardView cardSearch;
  @NonNull
  public final android.support.v4.widget.DrawerLayout drawerMain;
  @NonNull
  public final android.widget.FrameLayout reportLayout;
  @NonNull
  public final android.support.v7.widget.AppCompatImageView menuButton;
  @NonNull
  public final com.amap.api.maps.MapView mapViewMain;
  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerRight;
  @Bindable
  protected Action openFilterAction;
  @Bindable
  protected Action refreshAction;
  @Bindable
  protected Boolean redDotVisible;
  @Bindable
  protected Action menuAction;
  @Bindable
  protected Action searchAction;
  @Bindable
  protected Action confirmAction;
  @Bindable
  protected Action resetAction;
  @Bindable
  protected Action notificationAction;
  @Bindable
  protected Action vehicleListAction;
  @Bindable
  protected Action reportAction;
  /**
   * localFieldCount goes unchanged to ViewDataBinding. The seven views are stored only after super
   * returns, because Java requires the super call first.
   */
  protected AbstractMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root_, int localFieldCount
    , android.support.v7.widget.CardView card1
    , android.support.v7.widget.CardView cardSearch
    , android.support.v4.widget.DrawerLayout drawerMain
    , android.widget.FrameLayout reportLayout
    , android.support.v7.widget.AppCompatImageView menuButton
    , com.amap.api.maps.MapView mapViewMain
    , android.support.v7.widget.RecyclerView recyclerRight
  ) {
    super(bindingComponent, root_, localFieldCount);
    this.card1 = card1;
    this.cardSearch = cardSearch;
    this.drawerMain = drawerMain;
    this.reportLayout = reportLayout;
    this.menuButton = menuButton;
    this.mapViewMain = mapViewMain;
    this.recyclerRight = recyclerRight;
  }
  /**
   * Each getter returns the field as stored, with no default. Null means the variable was never
   * set or was set to null.
   */
  @Nullable
  public Action getOpenFilterAction() {
    return openFilterAction;
  }
  @Nullable
  public Action getRefreshAction() {
    return refreshAction;
  }
  @Nullable
  public Boolean getRedDotVisible() {
    return redDotVisible;
  }
  @Nullable
  public Action getMenuAction() {
    return menuAction;
  }
  @Nullable
  public Action getSearchAction() {
    return searchAction;
  }
  @Nullable
  public Action getConfirmAction() {
    return confirmAction;
  }
  @Nullable
  public Action getResetAction() {
    return resetAction;
  }
  @Nullable
  public Action getNotificationAction() {
    return notificationAction;
  }
  @Nullable
  public Action getVehicleListAction() {
    return vehicleListAction;
  }
  @Nullable
  public Action getReportAction() {
    return reportAction;
  }
  /**
   * Every setter accepts null to clear a variable. The subclass must store the value in the
   * matching field, or the getters above will report stale data.
   */
  public abstract void setOpenFilterAction(@Nullable Action openFilterAction);
  public abstract void setRefreshAction(@Nullable Action refreshAction);
  public abstract void setRedDotVisible(@Nullable Boolean redDotVisible);
  public abstract void setMenuAction(@Nullable Action menuAction);
  public abstract void setSearchAction(@Nullable Action searchAction);
  public abstract void setConfirmAction(@Nullable Action confirmAction);
  public abstract void setResetAction(@Nullable Action resetAction);
  public abstract void setNotificationAction(@Nullable Action notificationAction);
  public abstract void setVehicleListAction(@Nullable Action vehicleListAction);
  public abstract void setReportAction(@Nullable Action reportAction);
}
