/*
 * Shows accident records as list rows built with data binding from the item_accident layout.
 * createBinding inflates a row and attaches one click action that forwards the row's current
 * Accident to the listener. bind casts the generic binding and item and hands them to
 * bindAccident, which sets the item's clickable flag before binding it. The listener can be set or
 * replaced at any time, because it is read only when a row is clicked.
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
import com.landaren.gcband.databinding.AccidentItemBindingBase;
import com.landaren.gcband.ui.action.Action;
import com.landaren.gcband.ui.action.Consumer;
import com.landaren.gcband.ui.common.BindingListAdapter;
import com.landaren.gcband.utils.StringUtils;
import com.landaren.gcband.vo.Accident;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AccidentAdapter extends BindingListAdapter {
   /**
    * Read only by the click action built in inflateBinding; while it is null, row clicks do
    * nothing.
    */
   @Nullable
   private Consumer<Accident> listener;

   @Nullable
   public final Consumer<Accident> getListener() {
      return this.listener;
   }

   public final void setListener(@Nullable Consumer<Accident> listener) {
      this.listener = listener;
   }

   @Override
   public void bind(ViewDataBinding binding, Object item, int position) {
      // Both casts throw ClassCastException if the base class passes a binding or item of another
      // type; position is passed on but bindAccident never uses it.
      this.bindAccident((AccidentItemBindingBase)binding, (Accident)item, position);
   }

   protected void bindAccident(@NotNull AccidentItemBindingBase binding, @NotNull Accident item, int position) {
      Intrinsics.checkParameterIsNotNull(binding, "binding");
      Intrinsics.checkParameterIsNotNull(item, "item");
      String processText = item.getProcessDes().toString();
      AppCompatTextView processView = binding.idProcess;
      Intrinsics.checkExpressionValueIsNotNull(processView, "binding.idProcess");
      // The clickable flag is the result of StringUtils.isEllipsized for the description text and
      // this row's process view. It is stored before setAccident so the item the layout reads
      // already carries it.
      item.setClickable(StringUtils.isEllipsized(processText, (TextView)processView));
      binding.setAccident(item);
   }

   @Override
   public ViewDataBinding createBinding(ViewGroup parent) {
      return (ViewDataBinding)this.inflateBinding(parent);
   }

   @NotNull
   protected AccidentItemBindingBase inflateBinding(@NotNull ViewGroup parent) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      final AccidentItemBindingBase binding = (AccidentItemBindingBase)DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_accident, parent, false);
      Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
      binding.setClickAction(new Action() {
         @Override
         public final void action() {
            // The listener and the accident are both read at click time, so a reused row reports
            // the item most recently bound to it, not the one it was created for.
            Consumer<Accident> itemListener = AccidentAdapter.this.getListener();
            if (itemListener != null) {
               AccidentItemBindingBase itemBinding = binding;
               Intrinsics.checkExpressionValueIsNotNull(itemBinding, "binding");
               itemListener.accept(itemBinding.getAccident());
            }

         }
      });
      return binding;
   }

   public AccidentAdapter(@NotNull AppExecutors appExecutors) {
      // Items are never reported as equal, so every update rebinds all rows
      super(appExecutors, new DiffUtil.ItemCallback<Accident>() {
         @Override
         public boolean areItemsTheSame(Accident oldItem, Accident newItem) {
            return false;
         }

         @Override
         public boolean areContentsTheSame(Accident oldItem, Accident newItem) {
            return false;
         }
      });
      Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
   }
}
