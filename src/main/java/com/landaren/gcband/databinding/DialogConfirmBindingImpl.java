/*
 * Binds a confirmation dialog's label and its two buttons. Each setter stores its value, raises
 * its dirty bit under the lock, announces the property id and requests a rebind. executeBindings()
 * later takes and clears the bits and updates only the views those bits cover. Construction starts
 * with all bits set, and invalidateAll() then narrows them to the full-rebind bit, so the first
 * pass both attaches the click listeners and writes the label. Clicks come back through
 * PositionClickListener to onItemClick, which picks the action by the listener's id.
 */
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
 * but executeBindings() reads neither action because clicks read the fields directly.
 */
public class DialogConfirmBindingImpl extends ChooseButtonsBinding implements PositionClickListener.ItemClickCallback {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private final LinearLayout layoutButtons;
   /**
    * Guarded by this: the setters and invalidateAll() write it, and executeBindings() reads and
    * clears it.
    */
   private long mDirtyFlags;
   private static final SparseIntArray sViewsWithIds = null;
   private final View.OnClickListener mCallback2;
   private final View.OnClickListener mCallback1;

   public DialogConfirmBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
   }

   private DialogConfirmBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 0 is the LinearLayout root, 1 the label, 2 the primary button and 3 the secondary
      // button.
      super(bindingComponent, root, 0, (AppCompatButton) bindings[2], (AppCompatButton) bindings[3], (AppCompatTextView) bindings[1]);
      // -1 sets every bit until invalidateAll(), at the end of this constructor, replaces it with
      // 8.
      this.mDirtyFlags = -1L;
      // The layout tags that mapBindings used to find these views are no longer needed, so they
      // are cleared.
      this.primaryButton.setTag(null);
      this.secondaryButton.setTag(null);
      this.layoutButtons = (LinearLayout) bindings[0];
      this.layoutButtons.setTag(null);
      this.labelView.setTag(null);
      // This links the root view to this binding, so the binding can be looked up again from the
      // view.
      this.setRootTag(root);
      // Ids 2 and 1 select the branch in onItemClick. executeBindings() attaches these fields, so
      // they are assigned before invalidateAll().
      this.mCallback2 = new PositionClickListener(this, 2);
      this.mCallback1 = new PositionClickListener(this, 1);
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      // Any set bit counts as pending, including an action bit whose pass draws nothing.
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
         // This is an assignment, not an OR. Bits that setters raised earlier are dropped, which
         // loses nothing because bit 8 is inside the label mask.
         this.mDirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      // Ids 2, 3 and 57 are the same numbers the setters pass to notifyPropertyChanged, so the two
      // must change together.
      if (2 == variableId) {
         setAction((Action) variable);
      } else if (3 == variableId) {
         setLabel((String) variable);
      } else if (57 == variableId) {
         setSecondaryAction((Action) variable);
      } else {
         // An unknown id returns false, so the caller can tell that this layout has no such
         // variable.
         variableSet = false;
      }
      return variableSet;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are tracked (the field count passed up is 0), so a field change never
      // asks for a rebind.
      return false;
   }

   @Override
   public void setAction(Action action) {
      // The field is written before the bit is raised, so any pass that sees bit 4 also sees the
      // new action.
      this.action = action;
      synchronized (this) {
         this.mDirtyFlags |= 4L;
      }

      // Observers of this binding hear of the change first; requestRebind then schedules
      // executeBindings().
      this.notifyPropertyChanged(2);
      super.requestRebind();
   }

   @Override
   public void setLabel(String label) {
      this.label = label;
      synchronized (this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(3);
      super.requestRebind();
   }

   @Override
   public void setSecondaryAction(Action secondaryAction) {
      this.secondaryAction = secondaryAction;
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(57);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // Because the bits are taken and zeroed together under the lock, a setter that runs
         // during this pass leaves its bit set for the next pass.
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
      // Example: after setLabel("OK") alone the flags are 2, and 2 & 0xa = 2, so the label is
      // rewritten while the listeners are not attached again.
      if (labelDirty != 0L) {
         android.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, label);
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
