/*
 * Binding for a layout whose only view besides the root is a RecyclerView found by id. The layout
 * has no variables, setters or observed fields, so after construction there is never anything to
 * bind. The static block fills sViewsWithIds when the class loads, before any constructor runs,
 * and mapBindings uses it to place the RecyclerView at index 1, which the private constructor
 * passes on to RecyclerBinding.
 */
package com.landaren.gcband.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.landaren.gcband.R;

/**
 * Only dirty bit 1 exists, and executeBindings() clears it without binding anything.
 */
public class DialogSheetChooseBindingImpl extends RecyclerBinding {
   private final ConstraintLayout rootLayout;
   private long mDirtyFlags;
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds;

   public DialogSheetChooseBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
      // Two slots: 0 is the ConstraintLayout root and 1 the recycler_choose view listed in
      // sViewsWithIds.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
   }

   private DialogSheetChooseBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
      // -1 marks every bit until invalidateAll() leaves only bit 1.
      this.mDirtyFlags = -1L;
      this.rootLayout = (ConstraintLayout) bindings[0];
      // Only the root is bound by expression, so only its tag is cleared. The RecyclerView, found
      // by id, keeps its tag.
      this.rootLayout.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         // This is true only between invalidateAll() and the pass that clears the bit.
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
   public boolean setVariable(int variableId, Object variable) {
      // This layout declares no variables.
      return false;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields exist (the count passed up is 0), so this never asks for a rebind.
      return false;
   }

   @Override
   protected void executeBindings() {
      // Clearing the bits under the lock is all a pass does, so hasPendingBindings() returns false
      // afterwards.
      synchronized (this) {
         long dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
   }

   static {
      // The table must exist before the public constructor calls mapBindings, and a static
      // initializer guarantees that.
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      viewsWithIds.put(R.id.recycler_choose, 1);
   }
}
