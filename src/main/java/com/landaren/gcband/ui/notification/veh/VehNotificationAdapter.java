/*
 * Keeps the PagedList itself instead of using a diffing list adapter. submitList swaps lists and
 * redraws everything, and pageCallback turns the list's own page events into range notifications.
 * The end row exists only while networkState is LOADING or ERROR, so every count adds one when
 * hasStateRow is true. setNetworkState reports that row's arrival, removal or change at index
 * listSize(). View types are layout ids, which lets onCreateViewHolder inflate the type directly.
 */
package com.landaren.gcband.ui.notification.veh;

import android.arch.paging.PagedList;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landaren.gcband.R;
import com.landaren.gcband.databinding.ItemVehNotificationBinding;
import com.landaren.gcband.databinding.LoadingBaseBinding;
import com.landaren.gcband.ui.action.Action;
import com.landaren.gcband.ui.action.Consumer;
import com.landaren.gcband.ui.common.BindingViewHolder;
import com.landaren.gcband.vo.Notification;
import com.landaren.gcband.vo.Resource;
import com.landaren.gcband.vo.Status;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Rows of a paged notification list, plus one row at the end while a page is loading or has failed:
 * it shows the progress, or the error with a retry button that runs retryAction.
 */
public final class VehNotificationAdapter extends RecyclerView.Adapter<BindingViewHolder<ViewDataBinding>> {
   private final Action retryAction;
   @Nullable
   private Consumer<Notification> listener;
   @Nullable
   private PagedList<Notification> items;
   @Nullable
   private Resource<Object> networkState;
   /**
    * Pages appended to the list show up as inserted rows.
    */
   private final PagedList.Callback pageCallback = new PagedList.Callback() {
      @Override
      public void onChanged(int position, int count) {
         notifyItemRangeChanged(position, count);
      }

      @Override
      public void onInserted(int position, int count) {
         notifyItemRangeInserted(position, count);
      }

      @Override
      public void onRemoved(int position, int count) {
         notifyItemRangeRemoved(position, count);
      }
   };

   public VehNotificationAdapter(@NotNull Action retryAction) {
      Intrinsics.checkParameterIsNotNull(retryAction, "retryAction");
      this.retryAction = retryAction;
   }

   @Nullable
   public final Consumer<Notification> getListener() {
      return this.listener;
   }

   public final void setListener(@Nullable Consumer<Notification> listener) {
      this.listener = listener;
   }

   @Nullable
   public final PagedList<Notification> getItems() {
      return this.items;
   }

   /**
    * Shows a new list; the previous one is no longer followed.
    */
   public final void submitList(@Nullable PagedList<Notification> list) {
      if (this.items != null) {
         this.items.removeWeakCallback(pageCallback);
      }
      this.items = list;
      if (list != null) {
         // A null snapshot means no earlier state is compared; only changes from now on are
         // reported.
         list.addWeakCallback(null, pageCallback);
      }
      // Every row is redrawn, the end row included, because the old and new lists are not
      // compared.
      notifyDataSetChanged();
   }

   private int listSize() {
      return items != null ? items.size() : 0;
   }

   private boolean hasStateRow() {
      // Null and SUCCESS give no row; LOADING and ERROR give one.
      return networkState != null && networkState.getStatus() != Status.SUCCESS;
   }

   /**
    * Adds, removes or redraws the state row at the end.
    */
   public final void setNetworkState(@Nullable Resource<Object> newState) {
      // Read before networkState is replaced, since afterwards it would reflect the new state.
      // Example with 20 rows: SUCCESS to LOADING inserts at 20, LOADING to ERROR changes 20, and
      // ERROR to SUCCESS removes 20.
      boolean hadStateRow = hasStateRow();
      Resource<Object> previousState = this.networkState;
      this.networkState = newState;
      boolean stateRow = hasStateRow();
      if (hadStateRow != stateRow) {
         if (hadStateRow) {
            notifyItemRemoved(listSize());
         } else {
            notifyItemInserted(listSize());
         }
      } else if (stateRow && !Intrinsics.areEqual(previousState, newState)) {
         notifyItemChanged(getItemCount() - 1);
      }
   }

   @Override
   public int getItemCount() {
      return listSize() + (hasStateRow() ? 1 : 0);
   }

   @Override
   public int getItemViewType(int position) {
      // Only the last position can be the state row; with no state row, every position is a
      // notification.
      return hasStateRow() && position == getItemCount() - 1 ? R.layout.item_network_state : R.layout.item_veh_notification;
   }

   @Override
   public BindingViewHolder<ViewDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false because the RecyclerView attaches the row itself.
      final ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
      // The state row gets retryAction once, at creation, and the same holder is reused for every
      // later state.
      if (viewType == R.layout.item_network_state) {
         ((LoadingBaseBinding) binding).setClickAction(retryAction);
      } else {
         // The notification is read from the binding at click time, so a recycled row reports the
         // notification bound last.
         binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               Consumer<Notification> itemListener = VehNotificationAdapter.this.getListener();
               Notification notification = ((ItemVehNotificationBinding) binding).getNotification();
               if (itemListener != null && notification != null) {
                  itemListener.accept(notification);
               }
            }
         });
      }
      return new BindingViewHolder<>(binding);
   }

   @Override
   public void onBindViewHolder(BindingViewHolder<ViewDataBinding> holder, int position) {
      ViewDataBinding binding = holder.getBinding();
      // The binding type, fixed by the view type at creation, decides how the row is filled.
      if (binding instanceof LoadingBaseBinding) {
         LoadingBaseBinding stateBinding = (LoadingBaseBinding) binding;
         Resource<Object> state = this.networkState;
         // Example: ERROR with a null message shows only the retry button, LOADING shows only the
         // progress bar, and any other state hides all three.
         boolean loading = state != null && state.getStatus() == Status.LOADING;
         boolean failed = state != null && state.getStatus() == Status.ERROR;
         stateBinding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
         stateBinding.retryButton.setVisibility(failed ? View.VISIBLE : View.GONE);
         stateBinding.errorMsg.setVisibility(failed && state.getMessage() != null ? View.VISIBLE : View.GONE);
         stateBinding.errorMsg.setText(failed ? state.getMessage() : null);
      } else {
         // get() also tells the paged list which row is read, so the next page loads near the end.
         ((ItemVehNotificationBinding) binding).setNotification(items != null ? items.get(position) : null);
      }
      // Applies the binding now, so the row has its content before RecyclerView measures it rather
      // than a frame later.
      binding.executePendingBindings();
   }
}
