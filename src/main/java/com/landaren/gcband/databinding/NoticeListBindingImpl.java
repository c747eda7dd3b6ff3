/*
 * Binds the notice list layout. notification fills the company, model and plate text views; warn
 * drives the warning icon, message and banner visibility; the two actions are forwarded to the
 * included drawer filter binding. Setters store a value, set one dirty bit and request a rebind.
 * executeBindings() snapshots and clears the bits, updates only the changed parts and then runs
 * both included bindings. The dirty bits are: 1 drawer filter change, 2 toolbar change, 4
 * retryAction, 8 notification, 16 refreshAction, 32 warn and 64 full rebind.
 */
package com.landaren.gcband.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.landaren.gcband.R;
import com.landaren.gcband.binding.ViewBindingAdaptersKt;
import com.landaren.gcband.ui.action.Action;
import com.landaren.gcband.vo.Notification;
import com.landaren.gcband.vo.Warn;

public class NoticeListBindingImpl extends NoticeListBinding {
   private final ConstraintLayout layoutVehicle;
   private final ConstraintLayout layoutWarn;
   private long mDirtyFlags;
   private final AppCompatTextView textWarnMsg;
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;

   public NoticeListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
      // mapBindings fills 12 slots: 0 drawer root, 1 vehicle layout, 2 plate, 3 model, 4 company,
      // 5 warn layout, 6 warn icon, 7 warn message, 8 toolbar, 9 drawer filter, 10 refresh and 11
      // recycler. The static block supplies the includes and the views found by id.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
   }

   private NoticeListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // localFieldCount is 2. Slot 0 is the drawer filter and slot 1 is the toolbar, matching the
      // cases in onFieldChange().
      super(bindingComponent, root, 2, (ToolbarBinding) bindings[8], (RecyclerActionBinding) bindings[9], (DrawerLayout) bindings[0], (AppCompatImageView) bindings[6], (RecyclerView) bindings[11], (SwipeRefreshLayout) bindings[10], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
      // Every bit is set here, but invalidateAll() below replaces them with 64, which every mask in executeBindings()
      // includes.
      this.mDirtyFlags = -1L;
      this.drawerVehNotice.setTag(null);
      this.warnIcon.setTag(null);
      this.layoutVehicle = (ConstraintLayout) bindings[1];
      this.layoutVehicle.setTag(null);
      this.layoutWarn = (ConstraintLayout) bindings[5];
      this.layoutWarn.setTag(null);
      this.textWarnMsg = (AppCompatTextView) bindings[7];
      this.textWarnMsg.setTag(null);
      this.companyView.setTag(null);
      this.modelView.setTag(null);
      this.plateView.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // Pending work in either included binding also counts, because executeBindings() runs both
      // of them.
      if (this.toolbarBinding.hasPendingBindings()) {
         return true;
      }
      if (this.drawerFilterRight.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Bit 64 alone marks every variable dirty because each mask in executeBindings() contains 0x40.
         this.mDirtyFlags = 64L;
      }

      // The included bindings are invalidated as well, so a full rebind also refreshes the toolbar
      // and the drawer filter.
      this.toolbarBinding.invalidateAll();
      this.drawerFilterRight.invalidateAll();
      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
      case 0:
         return this.onChangeDrawerFilterRight((RecyclerActionBinding) object, fieldId);
      case 1:
         return this.onChangeToolbar((ToolbarBinding) object, fieldId);
      default:
         return false;
      }
   }

   private boolean onChangeDrawerFilterRight(RecyclerActionBinding drawerFilterRight, int fieldId) {
      // Field id 0 on the drawer filter is accepted and sets bit 1. None of the masks in
      // executeBindings() tests bit 1, so the bit only keeps hasPendingBindings() true until the
      // next pass clears it.
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      }
      return false;
   }

   /**
    * The toolbar follows the same rule, using bit 2.
    */
   private boolean onChangeToolbar(ToolbarBinding toolbarBinding, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      }
      return false;
   }

   @Override
   public void setNotification(Notification notification) {
      this.notification = notification;
      synchronized (this) {
         this.mDirtyFlags |= 8L;
      }

      // 51 is the id that setVariable() routes to setNotification().
      this.notifyPropertyChanged(51);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // All four fields are read after the flags are cleared, so a setter that runs during this
      // pass sets a fresh bit and gets another pass.
      Action retryAction = this.retryAction;
      Notification notification = this.notification;
      Action refreshAction = this.refreshAction;
      Warn warn = this.warn;
      // Each mask combines the variable's own dirty bit with the full-rebind bit 0x40
      long retryActionDirty = 0x44L & dirtyFlags;
      // For example, after only setNotification the flags are 8. 0x48 & 8 is nonzero, while 0x44,
      // 0x50 and 0x60 give 0, so only the vehicle texts change.
      long notificationDirty = 0x48L & dirtyFlags;
      String company;
      String model;
      String plateLicenseNo;
      // A null notification with its bit set leaves all three strings null, and the three text
      // views are then given null text.
      if (notificationDirty != 0L && notification != null) {
         company = notification.getCompany();
         model = notification.getModel();
         plateLicenseNo = notification.getPlateLicenseNo();
      } else {
         plateLicenseNo = null;
         company = null;
         model = null;
      }
      long refreshActionDirty = dirtyFlags & 0x50L;
      long warnDirty = dirtyFlags & 0x60L;
      String msg;
      boolean shown;
      int resId;
      // When warn is null, the fallbacks are resId 0, a null message and shown false, so the warn
      // layout becomes GONE.
      if (warnDirty != 0L && warn != null) {
         resId = warn.getResId();
         msg = warn.getMsg();
         shown = warn.isShown();
      } else {
         msg = null;
         resId = 0;
         shown = false;
      }
      if (refreshActionDirty != 0L) {
         this.drawerFilterRight.setRightAction(refreshAction);
      }
      if (retryActionDirty != 0L) {
         this.drawerFilterRight.setLeftAction(retryAction);
      }
      // The icon, visibility and message are always written together from the same warn, so they
      // never come from different warn objects.
      if (warnDirty != 0L) {
         ViewBindingAdaptersKt.setImageResource(this.warnIcon, resId);
         ViewBindingAdaptersKt.setVisible(this.layoutWarn, shown);
         android.databinding.adapters.TextViewBindingAdapter.setText(this.textWarnMsg, msg);
      }
      if (notificationDirty != 0L) {
         android.databinding.adapters.TextViewBindingAdapter.setText(this.companyView, company);
         android.databinding.adapters.TextViewBindingAdapter.setText(this.modelView, model);
         android.databinding.adapters.TextViewBindingAdapter.setText(this.plateView, plateLicenseNo);
      }
      // The included bindings run last, after this pass has handed the drawer filter its actions.
      executeBindingsOn(this.toolbarBinding);
      executeBindingsOn(this.drawerFilterRight);
   }

   @Override
   public void setWarn(Warn warn) {
      this.warn = warn;
      synchronized (this) {
         // Bit 32 is what warnDirty tests in executeBindings().
         this.mDirtyFlags |= 32L;
      }

      this.notifyPropertyChanged(29);
      super.requestRebind();
   }

   @Override
   public void setRefreshAction(Action refreshAction) {
      this.refreshAction = refreshAction;
      synchronized (this) {
         this.mDirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(16);
      super.requestRebind();
   }

   @Override
   public void setRetryAction(Action retryAction) {
      this.retryAction = retryAction;
      synchronized (this) {
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(35);
      super.requestRebind();
   }

   static {
      // There are 12 slots, as passed to mapBindings. Slot 0, the drawer root, includes
      // drawer_filter_right into slot 9. Slot 1, the vehicle layout, includes common_toolbar into
      // slot 8.
      ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(12);
      sIncludes = includes;
      includes.setIncludes(0, new String[]{"drawer_filter_right"}, new int[]{9}, new int[]{R.layout.drawer_filter_right});
      includes.setIncludes(1, new String[]{"common_toolbar"}, new int[]{8}, new int[]{R.layout.common_toolbar});
      sViewsWithIds = new SparseIntArray();
      // The refresh layout and the recycler have no bound values and are mapped by resource id
      // into slots 10 and 11.
      sViewsWithIds.put(R.id.refresh, 10);
      sViewsWithIds.put(R.id.recycler_veh_notice, 11);
   }

   @Override
   public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
      if (51 == variableId) {
         setNotification((Notification) variable);
      }
      else if (29 == variableId) {
         setWarn((Warn) variable);
      }
      else if (16 == variableId) {
         setRefreshAction((Action) variable);
      }
      else if (35 == variableId) {
         setRetryAction((Action) variable);
      }
      else {
         // An unknown id leaves every field and flag unchanged and returns false.
         variableSet = false;
      }
      return variableSet;
   }
}
