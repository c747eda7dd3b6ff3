/*
 * Shows a list of strings as selectable rows inflated from item_sel and marks at most one row, by
 * position. The DiffUtil callback compares items by string equality. bind forwards to
 * bindSelection, which sets the text and a flag, and selectedPosition decides which row's flag is
 * true.
 */
package com.landaren.gcband.ui.report;

import kotlin.jvm.internal.Intrinsics;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.landaren.gcband.AppExecutors;
import com.landaren.gcband.R;
import com.landaren.gcband.databinding.StatusTextBinding;
import com.landaren.gcband.ui.common.BindingListAdapter;

public final class SelectionAdapter extends BindingListAdapter<String, StatusTextBinding> {
    /**
     * -1 means no row is selected, since no adapter position is negative.
     */
    private int selectedPosition;

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    /**
     * Only assigns the field; a row shows the new selection once it is bound again.
     */
    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public SelectionAdapter(AppExecutors appExecutors) {
        super(appExecutors, new android.support.v7.util.DiffUtil.ItemCallback() {
            @Override
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                // This raw-typed bridge casts to String and calls the typed overload.
                return areItemsTheSame((String)oldItem, (String)newItem);
            }

            @Override
            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                return areContentsTheSame((String)oldItem, (String)newItem);
            }
            public boolean areItemsTheSame(String oldItem, String newItem) {
                // Identity and contents both use plain string equality, so two rows with the same
                // text count as the same item.
                return Intrinsics.areEqual(oldItem, newItem);
            }

            public boolean areContentsTheSame(String oldItem, String newItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }
        });
        this.selectedPosition = -1;
    }

    public StatusTextBinding createBinding(ViewGroup parent) {
        return this.inflateBinding(parent);
    }

    public void bind(StatusTextBinding binding, String item, int position) {
        bindSelection(binding, item, position);
    }

    protected void bindSelection(StatusTextBinding binding, String item, final int position) {
        Intrinsics.checkParameterIsNotNull(binding, "binding");
        Intrinsics.checkParameterIsNotNull(item, "item");
        binding.setText(item);
        // The flag ends true only for the row whose position equals selectedPosition. With
        // selectedPosition 2, row 2 gets true and row 0 gets false.
        binding.setFlag(selectedPosition == position);
        if (position != selectedPosition) {
            binding.setFlag(false);
        }
    }

    protected StatusTextBinding inflateBinding(ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        StatusTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_sel, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
        return binding;
    }
}
