/*
 * Shows notice settings as data-bound rows, each with a title and a switch. The list differ
 * matches rows by id and compares whole items with equals to decide whether a row needs rebinding.
 * Each row's title comes from its type. A flag from comparing its type with the row above goes to
 * setSwitchChecked. Toggling a switch writes the new state into the bound item, then passes that
 * item to the listener given to setCheckedListener.
 */
package com.landaren.gcband.ui.mine;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.landaren.gcband.AppExecutors;
import com.landaren.gcband.R;
import com.landaren.gcband.databinding.NoticeSetBaseBinding;
import com.landaren.gcband.ui.common.BindingListAdapter;
import com.landaren.gcband.vo.NoticeSet;

public final class NoticeSetAdapter extends BindingListAdapter {
    /**
     * Read each time a switch changes, not when rows are created, so a listener set or replaced
     * later still gets toggles from rows already inflated; while it is null, toggles only update
     * the item.
     */
    private Function1<? super NoticeSet, Unit> checkedListener;

    public NoticeSetAdapter(AppExecutors appExecutors) {
        super(appExecutors, new android.support.v7.util.DiffUtil.ItemCallback<NoticeSet>() {
            @Override
            public boolean areItemsTheSame(NoticeSet oldItem, NoticeSet newItem) {
                // Two null ids, or two null items, count as the same row, since areEqual treats
                // null as equal to null.
                return Intrinsics.areEqual(oldItem == null ? null : oldItem.getId(),
                        newItem == null ? null: newItem.getId());
            }

            @Override
            public boolean areContentsTheSame(NoticeSet oldItem, NoticeSet newItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }
        });
    }

    @Override
    public void bind(ViewDataBinding viewDataBinding, Object o, int position) {
        // The casts hold only while every row binding comes from createItemBinding and every list
        // item is a NoticeSet.
        bindItem((NoticeSetBaseBinding)viewDataBinding, (NoticeSet)o, position);
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent) {
        return createItemBinding(parent);
    }

    /**
     * Types 1, 2 and 3 map to fixed labels; null or any other value gives an empty string, so such
     * rows show a blank title.
     */
    public final String getTypeLabel(Integer type) {
        if (type != null) {
            switch (type) {
                case 1:
                    return "行车事件";
                case 2:
                    return "辅助驾驶";
                case 3:
                    return "司机行为";
                default:
                    return "";
            }
        }
        return "";
    }

    protected void bindItem(NoticeSetBaseBinding binding, NoticeSet notice,
            int position) {

        Intrinsics.checkParameterIsNotNull(binding, "binding");
        Intrinsics.checkParameterIsNotNull(notice, "item");
        binding.setNoticeSet(notice);
        AppCompatTextView idTitle = binding.idTitle;
        Intrinsics.checkExpressionValueIsNotNull(idTitle, "binding.idTitle");
        idTitle.setText(getTypeLabel(notice.getType()));

        boolean idTitleVisible = true;
        // The first row always gets true; a later row gets true only when its type differs from
        // the row above, so types 1, 1, 2 yield true, false, true, and two null types count as
        // equal.
        if (position != 0) {
            NoticeSet prevItem = (NoticeSet) this.getItem(position - 1);
            NoticeSet curItem = (NoticeSet) this.getItem(position);
            idTitleVisible = !Intrinsics.areEqual(curItem == null ? null : curItem.getType(),
                    prevItem == null ? null : prevItem.getType());
        }
        binding.setSwitchChecked(idTitleVisible);
    }

    protected NoticeSetBaseBinding createItemBinding(ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");

        final NoticeSetBaseBinding binding = (NoticeSetBaseBinding) DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_notice_set, parent, false);

        binding.idSwitch.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(final CompoundButton buttonView,
                    final boolean isChecked) {
                // The binding is captured once, but the item is read from it when the event fires,
                // so after the row is rebound the toggle updates whichever item it now shows.
                NoticeSetBaseBinding itemBinding = binding;
                Intrinsics.checkExpressionValueIsNotNull(itemBinding, "binding");
                NoticeSet noticeSet = itemBinding.getNoticeSet();
                if (noticeSet != null) {
                    noticeSet.setOpen(isChecked);
                }
                Function1<NoticeSet, Unit> listener = NoticeSetAdapter.this
                        .getCheckedListener();
                if (listener != null) {
                    // The listener may receive null when the binding holds no item yet.
                    listener.invoke(noticeSet);
                }
            }
        });
        return binding;
    }

    public final Function1<NoticeSet, Unit> getCheckedListener() {
        return (Function1<NoticeSet, Unit>) this.checkedListener;
    }

    public final void setCheckedListener(Function1<? super NoticeSet, Unit> listener) {
        this.checkedListener = listener;
    }

}
