/*
 * Declares the warning-list screen's binding: a nested toolbar binding, a RecyclerView and a
 * SwipeRefreshLayout fixed at construction, plus one nullable Warn variable whose setter a
 * subclass implements.
 */
package com.landaren.gcband.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.landaren.gcband.vo.Warn;

public abstract class AbstractWarnListBinding extends ViewDataBinding {
  @NonNull
  public final com.landaren.gcband.databinding.ToolbarBinding toolbar;
  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerRecord;
  @NonNull
  public final android.support.v4.widget.SwipeRefreshLayout refresh;
  @Bindable
  protected Warn warn;
  protected AbstractWarnListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root_, int localFieldCount
    , com.landaren.gcband.databinding.ToolbarBinding toolbar
    , android.support.v7.widget.RecyclerView recyclerRecord
    , android.support.v4.widget.SwipeRefreshLayout refresh
  ) {
    super(bindingComponent, root_, localFieldCount);
    this.toolbar = toolbar;
    // Registers the nested toolbar binding as a child of this one. It comes after the assignment
    // because it is passed this.toolbar.
    setContainedBinding(this.toolbar);
    this.recyclerRecord = recyclerRecord;
    this.refresh = refresh;
  }
  public abstract void setWarn(@Nullable Warn warn);
}
