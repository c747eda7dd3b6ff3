/*
 * Declares the view fields for the sheet dialog layout's binding: a root frame, a linear layout, a
 * recycler and two text views. A concrete subclass finds these views and passes them to the
 * constructor, which stores each one in a final public field so callers reach the views directly
 * instead of searching by id.
 */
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
public abstract class SheetDialogMainBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout sheetListLayout;
  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerSheet;
  @NonNull
  public final android.widget.FrameLayout rootFrame;
  @NonNull
  public final android.support.v7.widget.AppCompatTextView tvSheetListNum;
  @NonNull
  public final android.support.v7.widget.AppCompatTextView locationText;
  /**
   * The five views arrive in a fixed order and go into same-named fields; the two text views share
   * one type, so swapping them would compile and put each field on the other's view.
   */
  protected SheetDialogMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root_, int localFieldCount
    , android.widget.LinearLayout sheetListLayout
    , android.support.v7.widget.RecyclerView recyclerSheet
    , android.widget.FrameLayout rootFrame
    , android.support.v7.widget.AppCompatTextView tvSheetListNum
    , android.support.v7.widget.AppCompatTextView locationText
  ) {
    // localFieldCount is the number of observable fields the subclass watches.
    // SheetDialogMainBindingImpl passes 0.
    super(bindingComponent, root_, localFieldCount);
    this.sheetListLayout = sheetListLayout;
    this.recyclerSheet = recyclerSheet;
    this.rootFrame = rootFrame;
    this.tvSheetListNum = tvSheetListNum;
    this.locationText = locationText;
  }
}
