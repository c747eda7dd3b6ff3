/*
 * Shows a yes/no confirmation dialog. The message travels in the fragment arguments under "msg",
 * and the answer goes to a Function1 callback of Boolean that is held in a field. Factory.create
 * builds each instance. onCreateView inflates the binding and stores it through the auto-cleared
 * delegate, and onViewCreated clears the window background. onActivityCreated runs after both,
 * fills in the label and wires the two buttons. The binding must therefore be stored before
 * onActivityCreated reads it.
 */
package com.landaren.gcband.widget;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.landaren.gcband.R;
import com.landaren.gcband.databinding.ChooseButtonsBinding;
import com.landaren.gcband.ui.action.Action;
import com.landaren.gcband.utils.AutoClearedKt;
import com.landaren.gcband.utils.AutoClearedValue;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ConfirmDialog extends AppCompatDialogFragment {
    /**
     * Single property descriptor that keys the binding delegate's getValue and setValue calls;
     * index 0 is its only entry.
     */
    static final KProperty[] bindingProperties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ConfirmDialog.class), "binding", "getBinding()Lcom/landaren/gcband/databinding/DialogConfirmBinding;"))};
    /**
     * Shared factory instance; building dialogs through factory.create is what sets the callback.
     */
    public static final ConfirmDialog.Factory factory = new ConfirmDialog.Factory((DefaultConstructorMarker)null);
    /**
     * Holds the inflated binding: it is written in onCreateView and read through getBinding.
     */
    private final AutoClearedValue bindingDelegate = AutoClearedKt.autoCleared(this);
    /**
     * Receives false from the primary action and true from the secondary one. It is a plain field,
     * not an argument, so an instance made by the no-argument constructor has none and its buttons
     * only dismiss.
     */
    private Function1<? super Boolean, Unit> callback;
    /**
     * Label text, read again from the "msg" argument each time onActivityCreated runs; it stays
     * null when there are no arguments.
     */
    private String message;
    private HashMap viewCache;

    /**
     * Static accessor the button handlers use to read the callback when clicked, so the callback
     * in the field at click time is the one invoked.
     */
    public static final Function1 getCallback(ConfirmDialog dialog) {
        return dialog.callback;
    }

    private final void setBinding(ChooseButtonsBinding binding) {
        bindingDelegate.setValue(this, bindingProperties[0], binding);
    }

    public static final void setCallback(ConfirmDialog dialog, Function1 callback) {
        dialog.callback = callback;
    }

    private final ChooseButtonsBinding getBinding() {
        return (ChooseButtonsBinding)bindingDelegate.getValue(this, bindingProperties[0]);
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if(cache != null) {
            cache.clear();
        }

    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are optional; without them the label keeps whatever message the field already
        // holds.
        if(this.getArguments() != null) {
            Bundle arguments = this.getArguments();
            if(arguments == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
            }

            this.message = arguments.getString("msg");
        }

        this.getBinding().setLabel(this.message);
        // Primary action: reports false to the callback first and only then dismisses.
        this.getBinding().setAction(new Action() {
            public final void action() {
                Function1 listener = getCallback(ConfirmDialog.this);
                if(listener != null) {
                    listener.invoke(false);
                }

                ConfirmDialog.this.dismiss();
            }
        });
        // Secondary action: same order as the primary one, but reports true.
        this.getBinding().setSecondaryAction(new Action() {
            public final void action() {
                Function1 listener = getCallback(ConfirmDialog.this);
                if(listener != null) {
                    listener.invoke(true);
                }

                ConfirmDialog.this.dismiss();
            }
        });
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // Inflates dialog_confirm without attaching it to the container; the returned root becomes
        // the dialog's content.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_confirm, container, false);
        // Throws if inflate returned null, before anything reaches the delegate.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(binding, "DataBindingUtil.inflate<\u2026_confirm,container,false)");
        this.setBinding((ChooseButtonsBinding)binding);
        return getBinding().getRoot();
    }

    /**
     * Clears the view cache after the superclass has torn the view down.
     */
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // getDialog is null when the fragment is not shown as a dialog, and the check then throws.
        // The transparent window background leaves only the layout's own drawing visible.
        Dialog dialog = this.getDialog();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog");
        Window window = dialog.getWindow();
        if(window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

    }

    /**
     * Stateless builder; the public constructor that takes a marker just delegates to the private
     * one so the shared factory field can be created.
     */
    public static final class Factory {
        private Factory() {
        }

        /**
         * Both arguments must be non-null or the checks throw. The message goes into the
         * arguments, which survive recreation, while the callback is set directly on the instance.
         */
        public final ConfirmDialog create(String msg, Function1<? super Boolean, Unit> callback) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(msg, "msg");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(callback, "callback");
            Bundle args = new Bundle();
            args.putString("msg", msg);
            ConfirmDialog dialog = new ConfirmDialog();
            dialog.setArguments(args);
            ConfirmDialog.setCallback(dialog, callback);
            return dialog;
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
