package com.landaren.gcband.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.landaren.gcband.f.listener.PositionClickListener;
import com.landaren.gcband.ui.action.Action;

/**
 * Dirty bits: 1 secondaryAction, 2 label, 4 action, 8 full rebind. The action bits force a pass,
 * but c() reads neither action because clicks read the fields directly.
 */
public class ChooseButtonsBindingImpl extends ChooseButtonsBinding implements PositionClickListener.ItemClickCallback {
   private static final ViewDataBinding.b_2 sIncludes = null;
   private final LinearLayout layoutButtons;
   private long mDirtyFlags;
   private static final SparseIntArray sViewsWithIds = null;
   private final View.OnClickListener mCallback2;
   private final View.OnClickListener mCallback1;

   public ChooseButtonsBindingImpl(android.databinding.e_2 bindingComponent, View root) {
      this(bindingComponent, root, a(bindingComponent, root, 4, sIncludes, sViewsWithIds));
   }

   private ChooseButtonsBindingImpl(android.databinding.e_2 bindingComponent, View root, Object[] bindings) {
      // Slot 0 is the LinearLayout root, 1 the label, 2 the primary button and 3 the secondary
      // button.
      super(bindingComponent, root, 0, (AppCompatButton) bindings[2], (AppCompatButton) bindings[3], (AppCompatTextView) bindings[1]);
      this.mDirtyFlags = -1L;
      this.primaryButton.setTag(null);
      this.secondaryButton.setTag(null);
      this.layoutButtons = (LinearLayout) bindings[0];
      this.layoutButtons.setTag(null);
      this.labelView.setTag(null);
      this.a(root);
      // Ids 2 and 1 select the branch in onItemClick. c() attaches these fields, so they are
      // assigned before d().
      this.mCallback2 = new PositionClickListener(this, 2);
      this.mCallback1 = new PositionClickListener(this, 1);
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
      this.action = action;
      synchronized (this) {
         this.mDirtyFlags |= 4L;
      }

      this.a(2);
      super.g();
   }

   @Override
   public void setLabel(String label) {
      this.label = label;
      synchronized (this) {
         this.mDirtyFlags |= 2L;
      }

      this.a(3);
      super.g();
   }

   @Override
   public void setSecondaryAction(Action secondaryAction) {
      this.secondaryAction = secondaryAction;
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }

      this.a(57);
      super.g();
   }

   @Override
   protected void c() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      Action secondaryAction = this.secondaryAction;
      String label = this.label;
      Action action = this.action;
      // 0xa is 2 | 8, the label bit or a full rebind.
      long labelDirty = 0xaL & dirtyFlags;
      // Click listeners are only attached on the full rebind
      if ((dirtyFlags & 8L) != 0L) {
         this.primaryButton.setOnClickListener(this.mCallback1);
         this.secondaryButton.setOnClickListener(this.mCallback2);
      }
      if (labelDirty != 0L) {
         android.databinding.a.c_2.a(this.labelView, label);
      }
   }

   @Override
   public final void onItemClick(int callbackId, View view) {
      // Id 1 runs action and id 2 runs secondaryAction. Each is read at click time, so a later
      // setter takes effect without a rebind, and a null action makes the click do nothing.
      switch (callbackId) {
      case 1:
         if (this.action != null) {
            this.action.action();
         }
         break;
      case 2:
         if (this.secondaryAction != null) {
            this.secondaryAction.action();
         }
      }

   }
}
