/*
 * Declares the base binding for one violation row. The constructor stores five text views (status,
 * address, fee, responsible party and time) in final public fields. The protected violation field
 * holds the row model for a concrete subclass to read when it binds.
 */
package com.landaren.gcband.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.landaren.gcband.vo.Violation;

/**
 * Base for a violation row: five text views and the Violation they display.
 */
public abstract class ViolationItemBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.AppCompatTextView statusText;
  @NonNull
  public final android.support.v7.widget.AppCompatTextView addressText;
  @NonNull
  public final android.support.v7.widget.AppCompatTextView feeText;
  @NonNull
  public final android.support.v7.widget.AppCompatTextView responsibleText;
  @NonNull
  public final android.support.v7.widget.AppCompatTextView timeText;
  @Nullable
  protected Violation violation;

  /**
   * Argument order matters: all five views share one type, so a swapped pair compiles but shows
   * each value in the other's view.
   */
  protected ViolationItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
    , android.support.v7.widget.AppCompatTextView statusText
    , android.support.v7.widget.AppCompatTextView addressText
    , android.support.v7.widget.AppCompatTextView feeText
    , android.support.v7.widget.AppCompatTextView responsibleText
    , android.support.v7.widget.AppCompatTextView timeText
  ) {
    super(bindingComponent, root, localFieldCount);
    this.statusText = statusText;
    this.addressText = addressText;
    this.feeText = feeText;
    this.responsibleText = responsibleText;
    this.timeText = timeText;
  }

  public abstract void setViolation(@Nullable Violation violation);
}
