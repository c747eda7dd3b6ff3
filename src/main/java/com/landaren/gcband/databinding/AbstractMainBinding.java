package com.landaren.gcband.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.landaren.gcband.ui.action.Action;

/**
 * Base for the main screen: a drawer around a map, nine click Actions and a visible flag. Every
 * variable may be null.
 */
public abstract class AbstractMainBinding extends ViewDataBinding {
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
  /**
   * Actions are read at click time in MainBinding.onItemClick, not at bind time. Replacing one
   * takes effect on the next click without rewiring any listener.
   */
  @Bindable
  protected Action recordAction;
  @Bindable
  protected Action shareAction;
  /**
   * Boxed Boolean, so it can be null. MainBinding treats null as false.
   */
  @Bindable
  protected Boolean visible;
  @Bindable
  protected Action menuAction;
  @Bindable
  protected Action cityAction;
  @Bindable
  protected Action filterAction;
  @Bindable
  protected Action settingsAction;
  @Bindable
  protected Action listAction;
  @Bindable
  protected Action navAction;
  @Bindable
  protected Action mapAction;
  /**
   * Parameter order must match the subclass's super call. The two CardViews share a type, so a
   * swap would compile and hold the wrong view.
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
  @Nullable
  public Action getRecordAction() {
    return recordAction;
  }
  @Nullable
  public Action getShareAction() {
    return shareAction;
  }
  @Nullable
  public Boolean getIsVisible() {
    return visible;
  }
  @Nullable
  public Action getMenuAction() {
    return menuAction;
  }
  @Nullable
  public Action getCityAction() {
    return cityAction;
  }
  @Nullable
  public Action getFilterAction() {
    return filterAction;
  }
  @Nullable
  public Action getSettingsAction() {
    return settingsAction;
  }
  @Nullable
  public Action getListAction() {
    return listAction;
  }
  @Nullable
  public Action getNavAction() {
    return navAction;
  }
  @Nullable
  public Action getMapAction() {
    return mapAction;
  }
  public abstract void setRecordAction(@Nullable Action recordAction);
  public abstract void setShareAction(@Nullable Action shareAction);
  public abstract void setIsVisible(@Nullable Boolean visible);
  public abstract void setMenuAction(@Nullable Action menuAction);
  public abstract void setCityAction(@Nullable Action cityAction);
  public abstract void setFilterAction(@Nullable Action filterAction);
  public abstract void setSettingsAction(@Nullable Action settingsAction);
  public abstract void setListAction(@Nullable Action listAction);
  public abstract void setNavAction(@Nullable Action navAction);
  public abstract void setMapAction(@Nullable Action mapAction);
}
