package com.landaren.gcband.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.landaren.gcband.R;

/**
 * Only dirty bit 1 exists, and c() clears it without binding anything.
 */
public class RecyclerBindingImpl extends RecyclerBinding {
   private final ConstraintLayout rootLayout;
   private long mDirtyFlags;
   private static final ViewDataBinding.b_2 sIncludes = null;
   private static final SparseIntArray sViewsWithIds;

   public RecyclerBindingImpl(android.databinding.e_2 bindingComponent, View root) {
      // Two slots: 0 is the ConstraintLayout root and 1 the recycler_choose view listed in
      // sViewsWithIds.
      this(bindingComponent, root, a(bindingComponent, root, 2, sIncludes, sViewsWithIds));
   }

   private RecyclerBindingImpl(android.databinding.e_2 bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
      this.mDirtyFlags = -1L;
      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.a(root);
      this.d();
   }

   @Override
   public boolean e() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void d() {
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }

      this.g();
   }

   @Override
   protected boolean a(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   protected void c() {
      synchronized (this) {
         long dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
   }

   static {
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      viewsWithIds.put(R.id.recycler_choose, 1);
   }
}
