package com.landaren.gcband.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.landaren.gcband.R;

/**
 * Has no bound variables. Its only dirty bit, 1, means a full rebind, and c() sets nothing from
 * it.
 */
public class ToolbarBindingImpl extends ToolbarBinding {
   private long mDirtyFlags;
   private static final ViewDataBinding.b_2 sIncludes = null;
   private static final SparseIntArray sViewsWithIds;

   public ToolbarBindingImpl(android.databinding.e_2 bindingComponent, View root) {
      // Three slots: 0 is the AppBarLayout root, and 1 and 2 are the toolbar and title views
      // listed in sViewsWithIds.
      this(bindingComponent, root, a(bindingComponent, root, 3, sIncludes, sViewsWithIds));
   }

   private ToolbarBindingImpl(android.databinding.e_2 bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (AppBarLayout) bindings[0], (Toolbar) bindings[1], (AppCompatTextView) bindings[2]);
      this.mDirtyFlags = -1L;
      this.appBarLayout.setTag(null);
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
      // With a local field count of 0 there are no observed fields, so no change is ever handled.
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
      viewsWithIds.put(R.id.toolbar, 1);
      sViewsWithIds.put(R.id.toolbar_title, 2);
   }
}
