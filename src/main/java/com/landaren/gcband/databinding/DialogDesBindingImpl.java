/*
 * Binds a dialog row made of a title, a subtitle and an image button. Each setter stores its
 * value, raises one dirty bit, notifies with the variable's id and requests a rebind.
 * executeBindings() then applies only what the bits ask for. Construction sets every bit, and
 * invalidateAll() leaves only bit 8, so the first pass attaches the button listener and writes
 * both texts. A press goes through PositionClickListener to onItemClick, which runs whatever
 * action is current at that moment.
 */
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
public class DialogDesBindingImpl extends ActionRowBinding implements PositionClickListener.ItemClickCallback {
   /**
    * The image button is held here rather than in ActionRowBinding, because executeBindings()
    * needs it to attach mCallback.
    */
   private final AppCompatImageButton actionButton;
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private final RelativeLayout rootLayout;
   private long mDirtyFlags;
   private static final SparseIntArray sViewsWithIds = null;
   /**
    * This is the one listener for the image button, created in the constructor before the first
    * pass needs it.
    */
   private final View.OnClickListener mCallback;

   public DialogDesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
      // Four slots: 0 is the root, 1 the subtitle, 2 the image button and 3 the title.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
   }

   private DialogDesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1]);
      // -1 marks every bit until invalidateAll() below replaces it with 8.
      this.mDirtyFlags = -1L;
      this.rootLayout = (RelativeLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.actionButton = (AppCompatImageButton) bindings[2];
      // Each view bound by expression has its layout tag cleared once it has been captured.
      this.actionButton.setTag(null);
      this.titleView.setTag(null);
      this.subtitleView.setTag(null);
      // This ties the root view to this binding, so the binding can be found from the view later.
      this.setRootTag(root);
      // Only one listener exists, with id 1, so onItemClick ignores the id.
      this.mCallback = new PositionClickListener(this, 1);
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      // Bit 4 on its own still reports pending work, even though no view changes for it.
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
         // The bits are replaced rather than ORed. Since 8 is in both text masks, both texts are
         // rewritten on the next pass anyway.
         this.mDirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      // Ids 2, 41 and 40 match the ids that setAction, setTitle and setSubtitle notify with; any
      // other id returns false.
      if (2 == variableId) {
         setAction((Action) variable);
      } else if (41 == variableId) {
         setTitle((String) variable);
      } else if (40 == variableId) {
         setSubtitle((String) variable);
      } else {
         variableSet = false;
      }
      return variableSet;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // With no observed fields (the count passed up is 0), a field change never triggers a
      // rebind.
      return false;
   }

   @Override
   public void setAction(Action action) {
      // The field is written before its bit is set, so executeBindings() reads the new value.
      this.action = action;
      synchronized (this) {
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(2);
      super.requestRebind();
   }

   @Override
   public void setTitle(String title) {
      this.title = title;
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }

      // Property id 41 is the same number setVariable routes to setTitle, so observers and
      // setVariable agree.
      this.notifyPropertyChanged(41);
      super.requestRebind();
   }

   @Override
   public void setSubtitle(String subtitle) {
      this.subtitle = subtitle;
      synchronized (this) {
         this.mDirtyFlags |= 2L;
      }

      // Id 40 pairs with setSubtitle in setVariable in the same way.
      this.notifyPropertyChanged(40);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // Taking and clearing under one lock means that a setter running meanwhile leaves its bit
         // for the following pass.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      String title = this.title;
      String subtitle = this.subtitle;
      Action action = this.action;
      // Example: after setTitle alone the flags are 1, so titleDirty is 9 & 1 = 1 and
      // subtitleDirty is 0xa & 1 = 0, and only the title is rewritten.
      long titleDirty = 9L & dirtyFlags;
      long subtitleDirty = 0xaL & dirtyFlags;
      // The click listener is only attached on the full rebind
      if ((dirtyFlags & 8L) != 0L) {
         this.actionButton.setOnClickListener(this.mCallback);
      }
      if (titleDirty != 0L) {
         android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
      }
      if (subtitleDirty != 0L) {
         android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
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
