package com.landaren.gcband.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds the views of the sheet layout. It declares no bindable variables, so subclasses only look
 * up views and never push data into them.
 */
public abstract class AbstractSheetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout sheetListLayout;
  @NonNull
  public final android.support.v7.widget.RecyclerView sheetRecycler;
  @NonNull
  public final android.widget.FrameLayout rootFrame;
  @NonNull
  public final android.support.v7.widget.AppCompatTextView countText;
  @NonNull
  public final android.support.v7.widget.AppCompatTextView locationText;
  protected AbstractSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root_, int localFieldCount
    , android.widget.LinearLayout sheetListLayout
    , android.support.v7.widget.RecyclerView sheetRecycler
    , android.widget.FrameLayout rootFrame
    , android.support.v7.widget.AppCompatTextView countText
    , android.support.v7.widget.AppCompatTextView locationText
  ) {
    // localFieldCount is the number of observable fields the subclass watches. SheetBinding passes
    // 0.
    super(bindingComponent, root_, localFieldCount);
    this.sheetListLayout = sheetListLayout;
    this.sheetRecycler = sheetRecycler;
    this.rootFrame = rootFrame;
    this.countText = countText;
    this.locationText = locationText;
  }
}
