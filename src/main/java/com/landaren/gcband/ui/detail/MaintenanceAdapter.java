/*
 * Shows maintenance records as list rows built with data binding from the item_maintenance layout.
 * createBinding inflates a row and attaches one click action that forwards the row's current
 * Maintenance to the listener. bind casts the generic binding and item and hands them to
 * bindMaintenance, which sets the item's clickable flag before binding it. The listener can be set
 * or replaced at any time, because it is read only when a row is clicked.
 */
package com.landaren.gcband.ui.detail;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landaren.gcband.AppExecutors;
import com.landaren.gcband.R;
import com.landaren.gcband.databinding.MaintenanceBaseBinding;
import com.landaren.gcband.ui.action.Action;
import com.landaren.gcband.ui.action.Consumer;
import com.landaren.gcband.ui.common.BindingListAdapter;
import com.landaren.gcband.utils.StringUtils;
import com.landaren.gcband.vo.Maintenance;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MaintenanceAdapter extends BindingListAdapter {
   /**
    * Read only by the click action built in inflateBinding; while it is null, row clicks do
    * nothing.
    */
   @Nullable
   private Consumer<Maintenance> listener;

   @Nullable
   public final Consumer<Maintenance> getListener() {
      return this.listener;
   }

   public final void setListener(@Nullable Consumer<Maintenance> listener) {
      this.listener = listener;
   }

   @Override
   public void bind(ViewDataBinding binding, Object item, int position) {
      // Both casts throw ClassCastException if the base class passes a binding or item of another
      // type; position is passed on but bindMaintenance never uses it.
      this.bindMaintenance((MaintenanceBaseBinding)binding, (Maintenance)item, position);
   }

   protected void bindMaintenance(@NotNull MaintenanceBaseBinding binding, @NotNull Maintenance item, int position) {
      Intrinsics.checkParameterIsNotNull(binding, "binding");
      Intrinsics.checkParameterIsNotNull(item, "item");
      String contentText = item.getContentDes().toString();
      AppCompatTextView contentView = binding.idContent;
      Intrinsics.checkExpressionValueIsNotNull(contentView, "binding.idContent");
      // The clickable flag is the result of StringUtils.isEllipsized for the content text and this
      // row's content view. It is stored before setMaintenance so the item the layout reads
      // already carries it.
      item.setClickable(StringUtils.isEllipsized(contentText, (TextView)contentView));
      binding.setMaintenance(item);
   }

   @Override
   public ViewDataBinding createBinding(ViewGroup parent) {
      return (ViewDataBinding)this.inflateBinding(parent);
   }

   @NotNull
   protected MaintenanceBaseBinding inflateBinding(@NotNull ViewGroup parent) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      final MaintenanceBaseBinding binding = (MaintenanceBaseBinding)DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_maintenance, parent, false);
      Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
      binding.setClickAction(new Action() {
         @Override
         public final void action() {
            // The listener and the maintenance item are both read at click time, so a reused row
            // reports the item most recently bound to it, not the one it was created for.
            Consumer<Maintenance> itemListener = MaintenanceAdapter.this.getListener();
            if (itemListener != null) {
               MaintenanceBaseBinding itemBinding = binding;
               Intrinsics.checkExpressionValueIsNotNull(itemBinding, "binding");
               itemListener.accept(itemBinding.getMaintenance());
            }

         }
      });
      return binding;
   }

   public MaintenanceAdapter(@NotNull AppExecutors appExecutors) {
      // Items are never reported as equal, so every update rebinds all rows
      super(appExecutors, new DiffUtil.ItemCallback<Maintenance>() {
         @Override
         public boolean areItemsTheSame(Maintenance oldItem, Maintenance newItem) {
            return false;
         }

         @Override
         public boolean areContentsTheSame(Maintenance oldItem, Maintenance newItem) {
            return false;
         }
      });
      Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
   }
}
