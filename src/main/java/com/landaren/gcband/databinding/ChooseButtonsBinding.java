/*
 * Abstract data binding for a label text view and a primary and a secondary button. It holds a
 * label string and two Action variables, action and secondaryAction, whose setters subclasses
 * implement. The constructor only passes the base arguments to ViewDataBinding and keeps the three
 * views as public fields.
 */
package com.landaren.gcband.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.landaren.gcband.ui.action.Action;

public abstract class ChooseButtonsBinding extends ViewDataBinding {
   protected Action action;
   protected String label;
   public final AppCompatTextView labelView;
   public final AppCompatButton primaryButton;
   protected Action secondaryAction;
   public final AppCompatButton secondaryButton;

   protected ChooseButtonsBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, AppCompatButton primaryButton, AppCompatButton secondaryButton, AppCompatTextView labelView) {
      super(bindingComponent, root, localFieldCount);
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
      this.labelView = labelView;
   }

   public abstract void setAction(Action action);

   public abstract void setLabel(String label);

   public abstract void setSecondaryAction(Action secondaryAction);
}
