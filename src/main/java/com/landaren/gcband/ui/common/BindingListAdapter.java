package com.landaren.gcband.ui.common;

import a.e.b.i;
import a.l;

import android.databinding.ViewDataBinding;
import android.support.v7.recyclerview.extensions.AsyncDifferConfig;
import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.landaren.gcband.AppExecutors;

import java.util.List;

/**
 * List adapter whose rows are data-binding views; subclasses supply createBinding and bind, and
 * clicks reach the optional item and holder listeners.
 */
public abstract class BindingListAdapter<T, V extends ViewDataBinding> extends ListAdapter {
    private List<T> items;

    private a.e.a.b_2<? super T, l> onItemClickListener;

    private a.e.a.c_2<? super BindingViewHolder<? extends V>, ? super T, l> onHolderClickListener;

    public BindingListAdapter(AppExecutors appExecutors,
                              DiffUtil.ItemCallback<T> diffCallback) {
        super(new AsyncDifferConfig.Builder<>(diffCallback).a(appExecutors.getDiskIO()).build());
        i.b(appExecutors, "appExecutors");
        i.b(diffCallback, "diffCallback");
    }

    protected abstract V createBinding(ViewGroup parent);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int type) {
        return (RecyclerView.ViewHolder) this.onCreateBindingHolder(parent, type);
    }

    public final void setOnItemClickListener(a.e.a.b_2<? super T, l> listener) {
        this.onItemClickListener = listener;
    }

    public final void setOnHolderClickListener(a.e.a.c_2<? super BindingViewHolder<? extends V>, ? super T, l> listener) {
        this.onHolderClickListener = listener;
    }

    protected abstract void bind(V binding, T item, int position);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BindingViewHolder) holder, position);
    }

    public void bindViewHolder(BindingViewHolder<? extends V> holder, int position) {
        i.b(holder, "holder");
        T item = getItemOrNull(position);
        // An out-of-range position gives no item, so the row keeps whatever it was bound to
        // before.
        if (null != item) {
            V binding = holder.getBinding();
            bind(binding, item, position);
            holder.getBinding().b();
        }

    }


    /**
     * Returns null instead of throwing for any position outside 0 to itemCount-1, including -1.
     */
    public final T getItemOrNull(int position) {

        return (T) (position >= 0 && position < getItemCount() ? this.getItem(position) : null);
    }

    @Override
    public void submitList(List list) {
        // The list is kept before handing it to ListAdapter, which diffs it against the current
        // one.
        this.items = list;
        super.submitList(list);
    }

    public BindingViewHolder<V> onCreateBindingHolder(ViewGroup parent, int viewType) {
        i.b(parent, "parent");
        V binding = createBinding(parent);
        final BindingViewHolder<V> holder = new BindingViewHolder<>(binding);
        binding.getRoot().setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // A click whose position is out of range is dropped without calling either
                // listener.
                T item = BindingListAdapter.this.getItemOrNull(holder.e());
                if (item != null) {
                    a.e.a.b_2<T, l> itemListener = BindingListAdapter.this.getOnItemClickListener();
                    if (itemListener != null) {
                        itemListener.invoke(item);
                    }

                    // The holder listener runs after the item listener and also receives the
                    // holder, giving access to its binding.
                    a.e.a.c_2 holderListener = BindingListAdapter.this.getOnHolderClickListener();
                    if (holderListener != null) {
                        holderListener.a(holder, item);
                    }
                }

            }
        }));

        return holder;
    }

    public final a.e.a.b_2<T, l> getOnItemClickListener() {
        return (a.e.a.b_2<T, l>) (a.e.a.b_2) this.onItemClickListener;
    }

    public final a.e.a.c_2<BindingViewHolder<? extends V>, T, l> getOnHolderClickListener() {
        return (a.e.a.c_2<BindingViewHolder<? extends V>, T, l>) (a.e.a.c_2) this.onHolderClickListener;
    }
}
