/*
 * Shows violation records as list rows inflated from the item_violation layout through data
 * binding. createBinding only inflates the row, and bind hands the cast binding and item to
 * bindViolation, which sets the Violation on the binding. These rows have no click handling and no
 * derived state.
 */
package com.landaren.gcband.ui.detail;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.util.DiffUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.landaren.gcband.AppExecutors;
import com.landaren.gcband.R;
import com.landaren.gcband.databinding.ViolationItemBinding;
import com.landaren.gcband.ui.common.BindingListAdapter;
import com.landaren.gcband.vo.Violation;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ViolationAdapter extends BindingListAdapter {
   @Override
   public void bind(ViewDataBinding binding, Object item, int position) {
      // Casting throws ClassCastException on a binding or item of another type; bindViolation
      // ignores position.
      this.bindViolation((ViolationItemBinding)binding, (Violation)item, position);
   }

   protected void bindViolation(@NotNull ViolationItemBinding binding, @NotNull Violation item, int position) {
      Intrinsics.checkParameterIsNotNull(binding, "binding");
      Intrinsics.checkParameterIsNotNull(item, "item");
      binding.setViolation(item);
   }

   @Override
   public ViewDataBinding createBinding(ViewGroup parent) {
      return (ViewDataBinding)this.inflateBinding(parent);
   }

   @NotNull
   protected ViolationItemBinding inflateBinding(@NotNull ViewGroup parent) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      // With attachToParent false, the row gets layout params from the parent but is not added to
      // it; the null check after it throws if inflation returns no binding.
      ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_violation, parent, false);
      Intrinsics.checkExpressionValueIsNotNull(binding, "DataBindingUtil.inflate(\u2026violation, parent, false)");
      return (ViolationItemBinding)binding;
   }

   public ViolationAdapter(@NotNull AppExecutors appExecutors) {
      // Items are never reported as equal, so every update rebinds all rows
      super(appExecutors, new DiffUtil.ItemCallback<Violation>() {
         @Override
         public boolean areItemsTheSame(Violation oldItem, Violation newItem) {
            return false;
         }

         @Override
         public boolean areContentsTheSame(Violation oldItem, Violation newItem) {
            return false;
         }
      });
      Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
   }
}
