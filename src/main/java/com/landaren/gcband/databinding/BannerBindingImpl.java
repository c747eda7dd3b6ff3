package com.landaren.gcband.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import com.landaren.gcband.binding.ViewBindingAdaptersKt;

/**
 * Dirty bits: 1 iconRes, 2 title, 4 subtitle, 8 full rebind. Each mask in c() pairs one variable's
 * bit with 8, so 9 is 1 | 8.
 */
public class BannerBindingImpl extends BannerBinding {
   private static final ViewDataBinding.b_2 sIncludes = null;
   private final ConstraintLayout rootLayout;
   private static final SparseIntArray sViewsWithIds = null;
   private long mDirtyFlags;

   public BannerBindingImpl(android.databinding.e_2 bindingComponent, View root) {
      // Four slots: 0 is the root layout, 1 the icon, 2 the subtitle and 3 the title, as the
      // private constructor casts them.
      this(bindingComponent, root, a(bindingComponent, root, 4, sIncludes, sViewsWithIds));
   }

   private BannerBindingImpl(android.databinding.e_2 bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (AppCompatTextView) bindings[3], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
      this.mDirtyFlags = -1L;
      this.titleView.setTag(null);
      this.iconView.setTag(null);
      this.subtitleView.setTag(null);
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
         this.mDirtyFlags = 8L;
      }

      this.g();
   }

   @Override
   protected boolean a(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void setIconRes(Integer iconRes) {
      // The field is written before its bit is set, so c() reads the new value.
      this.iconRes = iconRes;
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }

      this.a(26);
      super.g();
   }

   @Override
   public void setSubtitle(String subtitle) {
      this.subtitle = subtitle;
      synchronized (this) {
         this.mDirtyFlags |= 4L;
      }

      this.a(40);
      super.g();
   }

   @Override
   public void setTitle(String title) {
      this.title = title;
      synchronized (this) {
         this.mDirtyFlags |= 2L;
      }

      this.a(41);
      super.g();
   }

   @Override
   protected void c() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      Integer iconRes = this.iconRes;
      String title = this.title;
      String subtitle = this.subtitle;
      int iconResId = 0;
      long iconResDirty = 9L & dirtyFlags;
      if (iconResDirty != 0L) {
         // The conversion runs only when the icon is dirty. Otherwise iconResId stays 0 and is
         // never applied.
         iconResId = ViewDataBinding.a(iconRes);
      }
      // 0xc is 4 | 8, the subtitle bit or a full rebind; 0xa below is 2 | 8 for the title.
      long subtitleDirty = dirtyFlags & 0xcL;
      if ((0xaL & dirtyFlags) != 0L) {
         android.databinding.a.c_2.a(this.titleView, title);
      }
      if (iconResDirty != 0L) {
         ViewBindingAdaptersKt.setImageResourceId(this.iconView, iconResId);
      }
      if (subtitleDirty != 0L) {
         android.databinding.a.c_2.a(this.subtitleView, subtitle);
      }
   }
}
