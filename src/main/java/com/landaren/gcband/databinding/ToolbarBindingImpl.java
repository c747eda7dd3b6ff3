/*
 * Connects the toolbar layout's three views to ToolbarBinding. The dirty flags are kept under the
 * lock, as in the other bindings. hasPendingBindings() therefore reports pending work after
 * construction or invalidateAll() until executeBindings() clears the flags.
 */
package com.landaren.gcband.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.landaren.gcband.R;

/**
 * Has no bound variables. Its only dirty bit, 1, means a full rebind, and executeBindings() sets nothing from
 * it.
 */
public class ToolbarBindingImpl extends ToolbarBinding {
   private long mDirtyFlags;
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds;

   public ToolbarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
      // mapBindings fills 3 slots: 0 is the app bar root, and 1 and 2 are the toolbar and the
      // title, found by id through sViewsWithIds.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
   }

   private ToolbarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (AppBarLayout) bindings[0], (Toolbar) bindings[1], (AppCompatTextView) bindings[2]);
      this.mDirtyFlags = -1L;
      // Only the app bar, which is the root, has its tag cleared here.
      this.appBarLayout.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // There are no observable fields (localFieldCount is 0), so field changes are never handled.
      return false;
   }

   @Override
   protected void executeBindings() {
      synchronized (this) {
         long dirtyFlags = this.mDirtyFlags;
         // Clearing the flags is the whole pass; after it, hasPendingBindings() returns false
         // until the next invalidateAll().
         this.mDirtyFlags = 0L;
      }
   }

   static {
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      // The toolbar and the title map to slots 1 and 2, while slot 0 is left for the root app bar.
      viewsWithIds.put(R.id.toolbar, 1);
      sViewsWithIds.put(R.id.toolbar_title, 2);
   }

   @Override
   public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
      return variableSet;
   }
}
