/*
 * Adapter that shows saved search keys, one string per row, in the item_search_his layout through
 * a shared binding-list base class. The base class calls createBinding to inflate a row and bind
 * to fill it. A DiffUtil callback based on string equality lets list updates be diffed.
 */
package com.landaren.gcband.ui.vehlist;

import kotlin.jvm.internal.Intrinsics;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.util.DiffUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.landaren.gcband.AppExecutors;
import com.landaren.gcband.R;
import com.landaren.gcband.databinding.TextBinding;
import com.landaren.gcband.ui.common.BindingListAdapter;

final class SearchHistoryAdapter extends BindingListAdapter {
    protected TextBinding inflateBinding(ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToParent is false because the RecyclerView attaches the row view itself; attaching
        // here would add it twice.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_search_his, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "DataBindingUtil.inflate(\u2026earch_his, parent, false)");
        // The cast holds only while item_search_his produces a TextBinding; a different layout
        // root would fail here with ClassCastException.
        return (TextBinding) binding;
    }

    protected void bindSearchItem(TextBinding binding, String item, int position) {
        Intrinsics.checkParameterIsNotNull(binding, "binding");
        Intrinsics.checkParameterIsNotNull(item, "item");
        // Only the text is bound; position is not used, so rows look the same wherever they sit.
        binding.setText(item);
    }

    public SearchHistoryAdapter(AppExecutors appExecutors) {
        // Both checks use plain string equality, so an edited key is diffed as one removal and one
        // insertion rather than a change in place.
        super(appExecutors, (DiffUtil.ItemCallback) new DiffUtil.ItemCallback<String>() {

            @Override
            public boolean areItemsTheSame(String oldItem, String newItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(String oldItem, String newItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }
        });
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent) {
        return inflateBinding(parent);
    }

    @Override
    public void bind(ViewDataBinding binding, Object item, int position) {
        // Bridges the untyped base-class hook to the typed helpers; items must be Strings and
        // bindings TextBindings, or the casts throw.
        bindSearchItem((TextBinding) binding, (String) item, position);
    }
}
