/*
 * Base RecyclerView list adapter whose rows are data-binding layouts. Submitted lists are diffed
 * on the disk IO executor, and subclasses supply createBinding for each new row and bind to fill
 * it. Each row's root view gets a click handler that looks up the item at the holder's current
 * position and, if there is one, calls the item listener and then the holder listener. Binding
 * skips positions that have no item.
 */
package com.landaren.gcband.ui.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.databinding.ViewDataBinding;
import android.support.v7.recyclerview.extensions.AsyncDifferConfig;
import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.landaren.gcband.AppExecutors;

import java.util.List;

public abstract class BindingListAdapter<T, V extends ViewDataBinding> extends ListAdapter {
    private List<T> items;

    private Function1<? super T, Unit> onItemClickListener;

    private Function2<? super BindingViewHolder<? extends V>, ? super T, Unit> onHolderClickListener;

    public BindingListAdapter(AppExecutors appExecutors,
                              DiffUtil.ItemCallback<T> diffCallback) {
        // The AsyncDifferConfig moves list diffing off the main thread onto the disk IO executor.
        super(new AsyncDifferConfig.Builder<>(diffCallback).setBackgroundThreadExecutor(appExecutors.getDiskIO()).build());
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(diffCallback, "diffCallback");
    }

    protected abstract V createBinding(ViewGroup parent);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int type) {
        return (RecyclerView.ViewHolder) this.onCreateBindingHolder(parent, type);
    }

    public final void setOnItemClickListener(Function1<? super T, Unit> listener) {
        this.onItemClickListener = listener;
    }

    public final void setOnHolderClickListener(Function2<? super BindingViewHolder<? extends V>, ? super T, Unit> listener) {
        this.onHolderClickListener = listener;
    }

    protected abstract void bind(V binding, T item, int position);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BindingViewHolder) holder, position);
    }

    public void bindViewHolder(BindingViewHolder<? extends V> holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        T item = getItemOrNull(position);
        if (null != item) {
            V binding = holder.getBinding();
            bind(binding, item, position);
            // Applies the pending binding changes right away, so the row shows the new item in
            // this layout pass rather than a frame later.
            holder.getBinding().executePendingBindings();
        }

    }


    public final T getItemOrNull(int position) {

        // Returns null for out-of-range positions, for example -1 (RecyclerView.NO_POSITION) when
        // a clicked holder is no longer in the adapter, or 5 when the list holds 5 items.
        return (T) (position >= 0 && position < getItemCount() ? this.getItem(position) : null);
    }

    @Override
    public void submitList(List list) {
        // Keeps a reference to the last submitted list before handing it to the differ, which
        // applies it asynchronously.
        this.items = list;
        super.submitList(list);
    }

    public void setItems(List<T> list) {
        submitList(list);
    }

    public BindingViewHolder<V> onCreateBindingHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        V binding = createBinding(parent);
        final BindingViewHolder<V> holder = new BindingViewHolder<>(binding);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The position is read at click time rather than captured at creation, because
                // holders are reused for different items.
                T item = BindingListAdapter.this.getItemOrNull(holder.getAdapterPosition());
                if (item != null) {
                    Function1<T, Unit> itemListener = BindingListAdapter.this.getOnItemClickListener();
                    if (itemListener != null) {
                        itemListener.invoke(item);
                    }

                    // Both listeners may be set; the item listener always fires before the holder
                    // listener.
                    Function2 holderListener = BindingListAdapter.this.getOnHolderClickListener();
                    if (holderListener != null) {
                        holderListener.invoke(holder, item);
                    }
                }

            }
        });

        return holder;
    }

    public final Function1<T, Unit> getOnItemClickListener() {
        return (Function1<T, Unit>) (Function1) this.onItemClickListener;
    }

    public final Function2<BindingViewHolder<? extends V>, T, Unit> getOnHolderClickListener() {
        return (Function2<BindingViewHolder<? extends V>, T, Unit>) (Function2) this.onHolderClickListener;
    }
}
