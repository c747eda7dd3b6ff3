/*
 * Adapter for a grid of checkable filters made of titles and options. Rows are inflated from the
 * item_filter layout. bindFilterHolder styles titles as left-aligned, transparent, unclickable
 * headers and options as centred buttons whose background follows their checked flag. Tapping an
 * option copies the view's checked state into its FilterModel and rebinds the row, so the
 * FilterModel objects hold the selection, which clearSelection resets, getCheckedFilters reads and
 * restoreSelection reapplies.
 */
package com.landaren.gcband.ui.common;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landaren.gcband.R;
import com.landaren.gcband.databinding.CheckableTextBinding;
import com.landaren.gcband.utils.DisplayUtils;
import com.landaren.gcband.widget.MyCheckedTextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FilterAdapter extends ListAdapter<FilterModel, RecyclerView.ViewHolder> {

    public void bindFilterHolder(FilterViewHolder holder,
                                 int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        CheckableTextBinding binding = holder.getBinding();
        FilterModel filter = this.getItem(position);
        if (filter != null) {
            binding.setPresenter(filter);
            MyCheckedTextView content = binding.tvContent;
            Intrinsics.checkExpressionValueIsNotNull(content, "binding.tvContent");
            // The view's checked state is set from the model on every bind, so a recycled row
            // never keeps the previous item's check.
            content.setChecked(filter.isChecked());
            if (filter.isTitle()) {
                content = binding.tvContent;
                Intrinsics.checkExpressionValueIsNotNull(content, "binding.tvContent");
                content.setClickable(false);
                binding.tvContent.setBackgroundColor(Color.TRANSPARENT);
                content = binding.tvContent;
                Intrinsics.checkExpressionValueIsNotNull(content, "binding.tvContent");
                content.setGravity(Gravity.LEFT);
            } else {
                content = binding.tvContent;
                Intrinsics.checkExpressionValueIsNotNull(content, "binding.tvContent");
                content.setClickable(true);
                content = binding.tvContent;
                Intrinsics.checkExpressionValueIsNotNull(content, "binding.tvContent");
                content.setGravity(Gravity.CENTER);
                // The background is chosen from the model's flag on every bind, which is why the
                // click handler calls notifyItemChanged after it changes the flag.
                binding.tvContent.setBackgroundResource(filter.isChecked() ? R.drawable.shape_filter_item_checked : R.drawable.shape_filter_item_normal);
            }

            // Titles get 8 dp of top padding to set groups apart and options get none; setting 0
            // each time keeps a recycled title row from leaving extra space.
            binding.getRoot().setPadding(0, filter.isTitle() ? (int) DisplayUtils.INSTANCE.dpToPx(8.0F) : 0, 0, 0);
        }


    }

    /**
     * Only checked entries of selectedItems count, and every adapter item equal to one of them is
     * checked and its row refreshed. Items not in the list keep their current state, since nothing
     * is unchecked here; a null list does nothing.
     */
    public final void restoreSelection(List<FilterModel> selectedItems) {
        if (selectedItems != null) {
            Collection<FilterModel> checked = new ArrayList<>();

            for (FilterModel item : selectedItems) {
                if (item.isChecked()) {
                    checked.add(item);
                }
            }

            List<FilterModel> checkedItems = (List<FilterModel>) checked;
            List<FilterModel> items = this.items;
            if (items != null) {
                int index = 0;

                for (FilterModel selectFilter : items) {
                    int current = index++;
                    // index goes negative only after integer overflow, and then the Kotlin helper
                    // throws instead of using a wrong position.
                    if (current < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }

                    if (checkedItems.contains(selectFilter)) {
                        selectFilter.setChecked(true);
                        this.notifyItemChanged(current);
                    }
                }
            }


        }
    }

    public FilterViewHolder onCreateFilterHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        final CheckableTextBinding binding = (CheckableTextBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_filter, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
        final FilterViewHolder holder = new FilterViewHolder(binding);
        binding.tvContent.setClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The position is read at click time because rows are recycled; if no filter is
                // found there, the click is ignored.
                FilterModel filter = FilterAdapter.this.getItem(holder.getAdapterPosition());
                if (filter == null) {
                    return;
                }
                MyCheckedTextView content = binding.tvContent;
                Intrinsics.checkExpressionValueIsNotNull(content, "binding.tvContent");
                // The model copies whatever checked state the view reports at this moment; the
                // adapter never toggles the flag itself.
                filter.setChecked(content.isChecked());
                FilterAdapter.this.notifyItemChanged(holder.getAdapterPosition());
            }
        });

        return holder;
    }


    public final void clearSelection() {
        List<FilterModel> items = this.items;
        if (items != null) {
            for (FilterModel filter : items) {
                filter.setChecked(false);
            }
        }

        // notifyDataSetChanged redraws every row, since any of them may have changed.
        this.notifyDataSetChanged();
    }

    public final List<FilterModel> getCheckedFilters() {
        List<FilterModel> items = this.items;
        List<FilterModel> selected;
        // Returns null when the adapter has no item list, and an empty list when items exist but
        // none is checked; callers must handle both.
        if (items != null) {
            Collection<FilterModel> checked = new ArrayList<>();
            for (FilterModel filter : items) {
                if (filter.isChecked()) {
                    checked.add(filter);
                }
            }
            selected = (List<FilterModel>) checked;
        } else {
            selected = null;
        }
        return selected;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        return (RecyclerView.ViewHolder) this.onCreateFilterHolder(group, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindFilterHolder((FilterViewHolder) holder, position);
    }

    public FilterAdapter(Context context, List list) {
        super(context, list);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public static final class FilterViewHolder extends RecyclerView.ViewHolder {
        private final CheckableTextBinding binding;

        public final CheckableTextBinding getBinding() {
            return this.binding;
        }

        public FilterViewHolder(CheckableTextBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkParameterIsNotNull(binding, "binding");
            this.binding = binding;
        }
    }

}
