/*
 * View holder that keeps a row's data binding so adapters can reach the row's views through it;
 * the holder's item view is the binding's root.
 */
package com.landaren.gcband.ui.common;

import kotlin.jvm.internal.Intrinsics;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public final class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

    private final T binding;

    public final T getBinding() {
        return this.binding;
    }

    public BindingViewHolder(T binding) {
        super(binding.getRoot());
        Intrinsics.checkParameterIsNotNull(binding, "binding");
        this.binding = binding;
    }
}
