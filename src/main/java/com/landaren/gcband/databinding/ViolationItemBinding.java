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
  public final android.support.v7.widget.AppCompatTextView plateView;
  @NonNull
  public final android.support.v7.widget.AppCompatTextView timeView;
  @NonNull
  public final android.support.v7.widget.AppCompatTextView addressView;
  @NonNull
  public final android.support.v7.widget.AppCompatTextView amountView;
  @NonNull
  public final android.support.v7.widget.AppCompatTextView statusView;
  @Nullable
  protected Violation violation;

  protected ViolationItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
    , android.support.v7.widget.AppCompatTextView plateView
    , android.support.v7.widget.AppCompatTextView timeView
    , android.support.v7.widget.AppCompatTextView addressView
    , android.support.v7.widget.AppCompatTextView amountView
    , android.support.v7.widget.AppCompatTextView statusView
  ) {
    super(bindingComponent, root, localFieldCount);
    this.plateView = plateView;
    this.timeView = timeView;
    this.addressView = addressView;
    this.amountView = amountView;
    this.statusView = statusView;
  }

  public abstract void setViolation(@Nullable Violation violation);
}
