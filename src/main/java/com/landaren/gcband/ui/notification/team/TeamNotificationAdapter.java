/*
 * Turns each Notification into one row. BindingListAdapter calls createBinding for every new row
 * and bind for every position, and both cast to the generated ItemTeamNotificationBinding before
 * passing on to the typed methods. The DiffUtil callback given to the superclass decides which
 * rows of a new list move, change or stay. The AppExecutors go to the superclass unchanged.
 */
package com.landaren.gcband.ui.notification.team;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.util.DiffUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.landaren.gcband.AppExecutors;
import com.landaren.gcband.R;
import com.landaren.gcband.databinding.ItemTeamNotificationBinding;
import com.landaren.gcband.ui.common.BindingListAdapter;
import com.landaren.gcband.vo.Notification;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Recycler adapter that shows one Notification per row by handing it to the row binding; clicks go
 * to the item listener of BindingListAdapter.
 */
public final class TeamNotificationAdapter extends BindingListAdapter {
   @Override
   public void bind(ViewDataBinding binding, Object item, int position) {
      // A binding or item of another type throws ClassCastException here, so the list must hold
      // only Notification objects.
      this.bindNotification((ItemTeamNotificationBinding)binding, (Notification)item, position);
   }

   protected void bindNotification(@NotNull ItemTeamNotificationBinding binding, @NotNull Notification item, int position) {
      Intrinsics.checkParameterIsNotNull(binding, "binding");
      Intrinsics.checkParameterIsNotNull(item, "item");
      binding.setNotification(item);
   }

   @Override
   public ViewDataBinding createBinding(ViewGroup parent) {
      return this.inflateBinding(parent);
   }

   @NotNull
   protected ItemTeamNotificationBinding inflateBinding(@NotNull ViewGroup parent) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      // attachToRoot is false because the RecyclerView attaches the row itself.
      ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_team_notification, parent, false);
      // Throws if inflate returned null, and the message names the call.
      Intrinsics.checkExpressionValueIsNotNull(binding, "DataBindingUtil.inflate(\u2026ification, parent, false)");
      return (ItemTeamNotificationBinding)binding;
   }

   public TeamNotificationAdapter(@NotNull AppExecutors appExecutors) {
      // Rows are the same notification when their ids match; a changed read flag rebinds the row.
      super(appExecutors, new DiffUtil.ItemCallback<Notification>() {
         @Override
         public boolean areItemsTheSame(Notification oldItem, Notification newItem) {
            return oldItem.getId() == newItem.getId();
         }

         @Override
         public boolean areContentsTheSame(Notification oldItem, Notification newItem) {
            // Compares with Notification.equals, null-safe, so the row is redrawn exactly when
            // equals says the two differ.
            return Intrinsics.areEqual(oldItem, newItem);
         }
      });
      Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
   }
}
