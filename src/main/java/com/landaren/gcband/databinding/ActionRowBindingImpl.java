package com.landaren.gcband.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.landaren.gcband.f.listener.PositionClickListener;
import com.landaren.gcband.ui.action.Action;

/**
 * Dirty bits: 1 title, 2 subtitle, 4 action, 8 full rebind. Masks 9 and 0xa pair the title and
 * subtitle bits with the full-rebind bit.
 */
public class ActionRowBindingImpl extends ActionRowBinding implements PositionClickListener.ItemClickCallback {
   private final AppCompatImageButton actionButton;
   private static final ViewDataBinding.b_2 sIncludes = null;
   private final RelativeLayout rootLayout;
   private long mDirtyFlags;
   private static final SparseIntArray sViewsWithIds = null;
   private final View.OnClickListener mCallback;

   public ActionRowBindingImpl(android.databinding.e_2 bindingComponent, View root) {
      // Four slots: 0 is the root, 1 the subtitle, 2 the image button and 3 the title.
      this(bindingComponent, root, a(bindingComponent, root, 4, sIncludes, sViewsWithIds));
   }

   private ActionRowBindingImpl(android.databinding.e_2 bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1]);
      this.mDirtyFlags = -1L;
      this.rootLayout = (RelativeLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.actionButton = (AppCompatImageButton) bindings[2];
      this.actionButton.setTag(null);
      this.titleView.setTag(null);
      this.subtitleView.setTag(null);
      this.a(root);
      // Only one listener exists, with id 1, so onItemClick ignores the id.
      this.mCallback = new PositionClickListener(this, 1);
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
         this.mDirtyFlags = 8L;
      }

      this.g();
   }

   @Override
   protected boolean a(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void setAction(Action action) {
      // The field is written before its bit is set, so c() reads the new value.
      this.action = action;
      synchronized (this) {
         this.mDirtyFlags |= 4L;
      }

      this.a(2);
      super.g();
   }

   @Override
   public void setTitle(String title) {
      this.title = title;
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }

      this.a(41);
      super.g();
   }

   @Override
   public void setSubtitle(String subtitle) {
      this.subtitle = subtitle;
      synchronized (this) {
         this.mDirtyFlags |= 2L;
      }

      this.a(40);
      super.g();
   }

   @Override
   protected void c() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      String title = this.title;
      String subtitle = this.subtitle;
      Action action = this.action;
      long titleDirty = 9L & dirtyFlags;
      long subtitleDirty = 0xaL & dirtyFlags;
      // The click listener is only attached on the full rebind
      if ((dirtyFlags & 8L) != 0L) {
         this.actionButton.setOnClickListener(this.mCallback);
      }
      if (titleDirty != 0L) {
         android.databinding.a.c_2.a(this.titleView, title);
      }
      if (subtitleDirty != 0L) {
         android.databinding.a.c_2.a(this.subtitleView, subtitle);
      }
   }

   @Override
   public final void onItemClick(int callbackId, View view) {
      // The action is read at click time, so setAction needs no rebind to take effect; a null
      // action ignores the click.
      if (this.action != null) {
         this.action.action();
      }

   }
}
