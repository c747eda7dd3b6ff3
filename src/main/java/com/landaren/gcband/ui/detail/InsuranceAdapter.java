/*
 * Shows insurance records as list rows inflated from the item_insurance layout through data
 * binding. createBinding only inflates the row, and bind hands the cast binding and item to
 * bindInsurance, which sets the Insurance on the binding. These rows have no click handling and no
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
import com.landaren.gcband.databinding.InsuranceBaseBinding;
import com.landaren.gcband.ui.common.BindingListAdapter;
import com.landaren.gcband.vo.Insurance;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class InsuranceAdapter extends BindingListAdapter {
   @Override
   public void bind(ViewDataBinding binding, Object item, int position) {
      // Casting throws ClassCastException on a binding or item of another type; bindInsurance
      // ignores position.
      this.bindInsurance((InsuranceBaseBinding)binding, (Insurance)item, position);
   }

   protected void bindInsurance(@NotNull InsuranceBaseBinding binding, @NotNull Insurance item, int position) {
      Intrinsics.checkParameterIsNotNull(binding, "binding");
      Intrinsics.checkParameterIsNotNull(item, "item");
      binding.setInsurance(item);
   }

   @Override
   public ViewDataBinding createBinding(ViewGroup parent) {
      return (ViewDataBinding)this.inflateBinding(parent);
   }

   @NotNull
   protected InsuranceBaseBinding inflateBinding(@NotNull ViewGroup parent) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      // With attachToParent false, the row gets layout params from the parent but is not added to
      // it; the null check after it throws if inflation returns no binding.
      ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_insurance, parent, false);
      Intrinsics.checkExpressionValueIsNotNull(binding, "DataBindingUtil.inflate(\u2026insurance, parent, false)");
      return (InsuranceBaseBinding)binding;
   }

   public InsuranceAdapter(@NotNull AppExecutors appExecutors) {
      // Items are never reported as equal, so every update rebinds all rows
      super(appExecutors, new DiffUtil.ItemCallback<Insurance>() {
         @Override
         public boolean areItemsTheSame(Insurance oldItem, Insurance newItem) {
            return false;
         }

         @Override
         public boolean areContentsTheSame(Insurance oldItem, Insurance newItem) {
            return false;
         }
      });
      Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
   }
}
