/*
 * A bottom sheet that lists strings and reports the one picked. Factory.create stores the list and
 * callback in fields. onAttach sets the sheet style and onCreateView inflates and stores the
 * binding. onActivityCreated then builds a SelectionAdapter on the injected AppExecutors, submits
 * the list and wires item clicks. appExecutors must be set through SheetChooseDialogInjector
 * before onActivityCreated, or that step throws. A click dismisses the sheet and then passes the
 * string to the callback.
 */
package com.landaren.gcband.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landaren.gcband.AppExecutors;
import com.landaren.gcband.base.InjectableBottomSheet;
import com.landaren.gcband.databinding.RecyclerBinding;
import com.landaren.gcband.ui.report.SelectionAdapter;
import com.landaren.gcband.utils.AutoClearedKt;
import com.landaren.gcband.utils.AutoClearedValue;
import com.landaren.gcband.utils.LineItemDecoration;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class SheetChooseDialog extends InjectableBottomSheet{


    /**
     * Property descriptors keying the two delegates: index 0 for the adapter, index 1 for the
     * binding.
     */
    static final KProperty[] adapterAndBindingProperties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SheetChooseDialog.class), "adapter", "getAdapter()Lcom/landaren/gcband/ui/report/SelAdapter;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SheetChooseDialog.class), "binding", "getBinding()Lcom/landaren/gcband/databinding/DialogSheetChooseBinding;"))};
    public static final SheetChooseDialog.Factory factory = new SheetChooseDialog.Factory((DefaultConstructorMarker)null);
    /**
     * Set through SheetChooseDialogInjector; onActivityCreated reads it to build the adapter.
     */
    @Inject
    public AppExecutors appExecutors;
    private final AutoClearedValue adapterDelegate = AutoClearedKt.autoCleared(this);
    private final AutoClearedValue bindingDelegate = AutoClearedKt.autoCleared(this);
    /**
     * Items and callback are plain fields and are not put in the arguments. After the system
     * recreates the fragment they are null, and the recreated sheet closes itself.
     */
    private List<String> items;
    /**
     * Receives the clicked string; when it is null, a click only dismisses.
     */
    private Function1<? super String, Unit> onItemSelected;
    private HashMap viewCache;

    /**
     * Static accessor the click handler uses to read the callback when clicked.
     */
    public static final Function1 getOnItemSelected(SheetChooseDialog dialog) {
        return dialog.onItemSelected;
    }

    private final void setBinding(RecyclerBinding binding) {
        bindingDelegate.setValue(this, adapterAndBindingProperties[1], binding);
    }

    private final void setAdapter(SelectionAdapter adapter) {
        adapterDelegate.setValue(this, adapterAndBindingProperties[0], adapter);
    }

    public static final void setOnItemSelected(SheetChooseDialog dialog, Function1 onItemSelected) {
        dialog.onItemSelected = onItemSelected;
    }

    public static final void setItems(SheetChooseDialog dialog, List items) {
        dialog.items = items;
    }

    private final SelectionAdapter getAdapter() {
        return (SelectionAdapter) adapterDelegate.getValue(this, adapterAndBindingProperties[0]);
    }

    private final RecyclerBinding getBinding() {
        return (RecyclerBinding) bindingDelegate.getValue(this, adapterAndBindingProperties[1]);
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if(cache != null) {
            cache.clear();
        }

    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A recreated sheet has lost its items and callback, which no Bundle can hold.
        if (this.items == null) {
            // Allowing state loss lets the dismissal go through even after state has been saved,
            // where a plain dismiss would throw.
            this.dismissAllowingStateLoss();
            return;
        }
        AppExecutors executors = this.appExecutors;
        // Throws UninitializedPropertyAccessException naming appExecutors if injection has not
        // happened.
        if(executors == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appExecutors");
        }

        this.setAdapter(new SelectionAdapter(executors));
        RecyclerView recyclerView = getBinding().recyclerView;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(recyclerView, "binding.recyclerChoose");
        recyclerView.setAdapter(this.getAdapter());
        this.getBinding().recyclerView.addItemDecoration(new LineItemDecoration());
        // Submits the list the factory received, as that same List object.
        this.getAdapter().submitList(this.items);
        // Click handler: a Function1 whose invoke casts the item to String and hands it to
        // onSelect.
        final class SelectCallback extends Lambda implements Function1 {
            SelectCallback() {
                super(1);
            }

            public final void onSelect(String it) {
                // Throws if the adapter passes a null item.
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
                // Dismisses first, then calls the callback; a null callback leaves just the
                // dismissal.
                SheetChooseDialog.this.dismiss();
                Function1 listener = getOnItemSelected(SheetChooseDialog.this);
                if(listener != null) {
                    listener.invoke(it);
                }

            }

            @Override
            public Object invoke(Object item) {
                this.onSelect((String)item);
                return Unit.INSTANCE;
            }
        }
        this.getAdapter().setOnItemClickListener((Function1) (new SelectCallback()));
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        // The style is set on attach, before the dialog is created, because setStyle affects only
        // a dialog not yet built.
        this.setStyle(STYLE_NO_TITLE, com.landaren.gcband.R.style.SheetStyle);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // Inflated without attaching; the returned root becomes the sheet's content.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, com.landaren.gcband.R.layout.dialog_sheet_choose, container, false);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(binding, "DataBindingUtil.inflate(…t_choose,container,false)");
        this.setBinding((RecyclerBinding)binding);
        return getBinding().getRoot();
    }

    /**
     * Clears the view cache after the superclass has torn the view down.
     */
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * data must be non-null or the check throws; callback is not checked and may be null.
         */
        public final SheetChooseDialog create(List<String> data, Function1<? super String, Unit> callback) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(data, "data");
            SheetChooseDialog dialog = new SheetChooseDialog();
            SheetChooseDialog.setItems(dialog, data);
            SheetChooseDialog.setOnItemSelected(dialog, callback);
            return dialog;
        }

        /**
         * Delegating constructor that lets the shared factory field be created.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
