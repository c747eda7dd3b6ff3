/*
 * Binds the warning-list screen, whose layout includes a toolbar layout and a no-data layout as
 * nested bindings. setWarn sets a dirty bit and requests a rebind. executeBindings passes the Warn
 * to the nested no-data binding when that bit or the full-rebind bit is set, then runs any pending
 * work in both nested bindings. invalidateAll and hasPendingBindings cover this binding and both
 * children too.
 */
package com.landaren.gcband.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.landaren.gcband.vo.Warn;

public class WarnListBinding extends AbstractWarnListBinding {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Under the root in slot 0, common_toolbar fills slot 1 and include_common_nodata fills slot
    // 2. The three arrays are matched by index.
    sIncludes.setIncludes(0, 
        new String[] {"common_toolbar", "include_common_nodata"},
        new int[] {1, 2},
        new int[] {com.landaren.gcband.R.layout.common_toolbar,
        com.landaren.gcband.R.layout.include_common_nodata});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.landaren.gcband.R.id.refresh, 3);
    sViewsWithIds.put(com.landaren.gcband.R.id.recycler_record, 4);
  }
  @NonNull
  private final android.support.constraint.ConstraintLayout mboundView0;
  @NonNull
  private final com.landaren.gcband.databinding.WarnBinding mboundView2;
  // 0x1L: toolbar changed, 0x2L: warn changed, 0x4L: full rebind
  private long mDirtyFlags = -1L;

  public WarnListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private WarnListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // localFieldCount 1 reserves local field 0 for the toolbar binding, whose changes arrive
    // through onFieldChange.
    super(bindingComponent, root, 1
        , (com.landaren.gcband.databinding.ToolbarBinding) bindings[1]
        , (android.support.v7.widget.RecyclerView) bindings[4]
        , (android.support.v4.widget.SwipeRefreshLayout) bindings[3]
        );
    this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (com.landaren.gcband.databinding.WarnBinding) bindings[2];
    // Registers the no-data binding as a child. The toolbar was already registered by the base
    // constructor.
    setContainedBinding(this.mboundView2);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Both nested bindings are also invalidated, so a full rebind reaches their views as well.
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    toolbar.invalidateAll();
    mboundView2.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either nested binding counts as pending here, because executeBindings runs
    // them.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    if (mboundView2.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setWarn(@Nullable Warn Warn) {
    this.warn = Warn;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeToolbar((com.landaren.gcband.databinding.ToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(com.landaren.gcband.databinding.ToolbarBinding Toolbar, int fieldId) {
    // Field id 0 sets 0x1. That bit only triggers another pass, because executeBindings tests 0x6
    // and not 0x1.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.landaren.gcband.vo.Warn warn = this.warn;

    // 0x6 covers a changed warn (0x2) or a full rebind (0x4). Example: after only setWarn, the
    // flags are 0x2, and 0x2 & 0x6 is 2, so the Warn is passed on.
    if ((dirtyFlags & 0x6L) != 0) {
        this.mboundView2.setWarn(warn);
    }
    // Both nested bindings run on every pass whatever the flags, so their own pending changes are
    // applied here.
    executeBindingsOn(toolbar);
    executeBindingsOn(mboundView2);
  }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (29 == variableId) {
            setWarn((Warn) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
