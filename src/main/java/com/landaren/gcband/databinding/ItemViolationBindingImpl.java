/*
 * Shows one Violation in a list row. setViolation stores it, sets bit 0x1 and requests a rebind.
 * executeBindings reads every field of the violation once and writes five views, and the status
 * view also takes a background and a text colour from the violation. invalidateAll sets bit 0x2,
 * which executeBindings treats the same as a change. The five text views are fields of the base
 * class, which receives them from the binding slots in its constructor.
 */
package com.landaren.gcband.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.landaren.gcband.vo.Violation;

/**
 * Binds one Violation into five text views under a ConstraintLayout root. Nothing here is
 * observed, so a rebind happens only after setViolation or invalidateAll.
 */
public class ItemViolationBindingImpl extends ViolationItemBinding {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // 0x1L: violation changed, 0x2L: full rebind
  private long mDirtyFlags = -1L;
  @NonNull
  private final android.support.constraint.ConstraintLayout mboundView0;

  public ItemViolationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills 6 slots: slot 0 is the root and slots 1 to 5 are the text views. No view
    // ids are listed, so all six are found by their binding tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemViolationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // All five views have the same type, so a swapped slot index still compiles but fills the
    // wrong view.
    super(bindingComponent, root, 0
        , (android.support.v7.widget.AppCompatTextView) bindings[5]
        , (android.support.v7.widget.AppCompatTextView) bindings[3]
        , (android.support.v7.widget.AppCompatTextView) bindings[4]
        , (android.support.v7.widget.AppCompatTextView) bindings[2]
        , (android.support.v7.widget.AppCompatTextView) bindings[1]
        );
    // The tags were needed only for mapBindings to find the views, so they are cleared once the
    // views are held.
    this.statusText.setTag(null);
    this.addressText.setTag(null);
    this.feeText.setTag(null);
    this.responsibleText.setTag(null);
    this.timeText.setTag(null);
    // The root is held here rather than in the base class and is never written by executeBindings.
    this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit so the first pass fills every view.
    invalidateAll();
  }

  /**
   * Overwrites the flags with 0x2 instead of ORing. This drops a pending 0x1 but loses nothing,
   * because mask 0x3 covers both bits and every field is reread.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * Any set bit counts, so this is true from construction until the first executeBindings, and
   * after each setViolation until the next pass.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setViolation(@Nullable Violation Violation) {
    // The field is written outside the lock; only the flag change is guarded, and executeBindings
    // reads the field after clearing the flags.
    this.violation = Violation;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding under id 17, the same id setVariable accepts.
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (17 == variableId) {
      setViolation((Violation) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are read and cleared under the lock. A setViolation that arrives during this pass then
    // sets a new bit and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.CharSequence violationAddressDes = null;
    java.lang.String violationStatus = null;
    java.lang.CharSequence violationFeeDes = null;
    java.lang.CharSequence violationTimeDes = null;
    int violationStatusBg = 0;
    int violationStatusTextColor = 0;
    java.lang.CharSequence violationResponsibleDes = null;
    com.landaren.gcband.vo.Violation violation = this.violation;

    // 0x3L means the violation changed or a full rebind is due. With a null violation the defaults
    // remain: null text, and 0 for both colors.
    if ((dirtyFlags & 0x3L) != 0) {
            if (violation != null) {
                violationAddressDes = violation.getAddressDes();
                violationStatus = violation.getStatus();
                violationFeeDes = violation.getFeeDes();
                violationTimeDes = violation.getTimeDes();
                violationStatusBg = violation.getStatusBg();
                violationStatusTextColor = violation.getStatusTextColor();
                violationResponsibleDes = violation.getResponsibleDes();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // getStatusBg is used as a raw color int, not a resource id. It is wrapped in a color
        // drawable, so 0 gives a transparent background.
        android.databinding.adapters.ViewBindingAdapter.setBackground(this.statusText, android.databinding.adapters.Converters.convertColorToDrawable(violationStatusBg));
        android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, violationStatus);
        // With a null violation the colour is 0, which as an ARGB value is fully transparent; the
        // status text is null in that case too.
        this.statusText.setTextColor(violationStatusTextColor);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, violationAddressDes);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.feeText, violationFeeDes);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.responsibleText, violationResponsibleDes);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, violationTimeDes);
    }
  }
}
