/*
 * Concrete binding for the sheet dialog layout. The public constructor has mapBindings walk the
 * inflated root and fill a five-slot array, using sViewsWithIds to place each view with an id. The
 * private constructor then casts each slot to its view type and passes it to the parent. A single
 * dirty flag, guarded by the instance lock, records whether a pass is due: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reports it.
 */
package com.landaren.gcband.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.landaren.gcband.R;

/**
 * A binding that only holds views. executeBindings has nothing to set, so a rebind just clears the
 * dirty flag.
 */
public class SheetDialogMainBindingImpl extends SheetDialogMainBinding {

  /**
   * There are no included layouts, so mapBindings receives null here.
   */
  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Values are slots in the array that mapBindings fills. Slot 0 is the root FrameLayout, so ids
    // take 1 to 4 and the count passed to mapBindings is 5.
    sViewsWithIds.put(R.id.ll_sheet_list, 1);
    sViewsWithIds.put(R.id.tv_sheet_location, 2);
    sViewsWithIds.put(R.id.tv_sheet_list_num, 3);
    sViewsWithIds.put(R.id.recycler_sheet, 4);
  }
  // 0x1L: full rebind
  private long mDirtyFlags = -1L;

  public SheetDialogMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private SheetDialogMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // Each cast index must match the view's slot in sViewsWithIds; for example tv_sheet_location
    // is slot 2, so bindings[2] becomes locationText.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.support.v7.widget.RecyclerView) bindings[4]
        , (android.widget.FrameLayout) bindings[0]
        , (android.support.v7.widget.AppCompatTextView) bindings[3]
        , (android.support.v7.widget.AppCompatTextView) bindings[2]
        );
    // Only the root was found by tag; the other four views were found by id and keep their tags.
    this.rootFrame.setTag(null);
    setRootTag(root);
    // Calling invalidateAll here leaves a pass pending from the start, so executeBindings runs
    // once before the views are first drawn.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value counts, including the -1 the field starts with before invalidateAll
        // replaces it with 1.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is the whole pass, and after it hasPendingBindings returns false.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
