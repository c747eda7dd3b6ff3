/*
 * Binds the banner's icon, title and subtitle variables to its three views. Each setter stores its
 * value, sets its dirty bit and asks for a rebind. executeBindings() later takes and clears the
 * bits under the lock and pushes only the changed values to the views. setVariable() routes
 * generic variable ids to the same setters.
 */
package com.landaren.gcband.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import com.landaren.gcband.binding.ViewBindingAdaptersKt;

/**
 * Dirty bits: 1 iconRes, 2 title, 4 subtitle, 8 full rebind. Each mask in executeBindings() pairs one variable's
 * bit with 8, so 9 is 1 | 8.
 */
public class BannerBindingImpl extends BannerBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private final ConstraintLayout rootLayout;
   private static final SparseIntArray sViewsWithIds = null;
   private long mDirtyFlags;

   public BannerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
      // mapBindings collects 4 views from the layout. The private constructor takes them by index:
      // 0 is the root ConstraintLayout, 1 the icon, 2 the subtitle and 3 the title.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
   }

   private BannerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (AppCompatTextView) bindings[3], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
      this.mDirtyFlags = -1L;
      this.titleView.setTag(null);
      this.iconView.setTag(null);
      this.subtitleView.setTag(null);
      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.setRootTag(root);
      // Replaces the all-ones flags with 8, the full-rebind bit, which masks 9, 0xa and 0xc all
      // contain, so the first executeBindings() sets every view.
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
         this.mDirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // This binding has no observable fields (localFieldCount is 0), so no field change is ever
      // handled.
      return false;
   }

   @Override
   public void setIcon(Integer iconRes) {
      // The field is written before its bit is set, so executeBindings() reads the new value.
      this.iconRes = iconRes;
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }

      // 26 is the same id that setVariable() routes to setIcon().
      this.notifyPropertyChanged(26);
      super.requestRebind();
   }

   @Override
   public void setSubtitle(String subtitle) {
      this.subtitle = subtitle;
      synchronized (this) {
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(40);
      super.requestRebind();
   }

   @Override
   public void setTitle(String title) {
      this.title = title;
      synchronized (this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(41);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // The fields are read after the flags are cleared, so a setter that runs during this pass
      // sets a fresh bit and requests another pass instead of being lost.
      Integer iconRes = this.iconRes;
      String title = this.title;
      String subtitle = this.subtitle;
      int iconResId = 0;
      long iconResDirty = 9L & dirtyFlags;
      if (iconResDirty != 0L) {
         // safeUnbox turns a null iconRes into 0, so after setIcon(null) the icon view is given
         // resource 0.
         iconResId = ViewDataBinding.safeUnbox(iconRes);
      }
      long subtitleDirty = dirtyFlags & 0xcL;
      // 0xa is the title bit 2 combined with 8. For example, after only setTitle the flags are 2,
      // so 2 & 0xa is nonzero while 2 & 9 and 2 & 0xc are 0, and only the title view is updated.
      if ((0xaL & dirtyFlags) != 0L) {
         android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
      }
      if (iconResDirty != 0L) {
         ViewBindingAdaptersKt.setImageResourceId(this.iconView, iconResId);
      }
      if (subtitleDirty != 0L) {
         android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
      if (26 == variableId) {
         setIcon((Integer) variable);
      }
      else if (40 == variableId) {
         setSubtitle((String) variable);
      }
      else if (41 == variableId) {
         setTitle((String) variable);
      }
      else {
         // An unknown id changes nothing and returns false, so the caller knows this binding has
         // no such variable.
         variableSet = false;
      }
      return variableSet;
   }
}
