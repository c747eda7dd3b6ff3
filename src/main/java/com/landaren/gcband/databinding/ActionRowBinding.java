/*
 * Abstract data binding for a row with a title and a subtitle text view. It holds an Action, a
 * title and a subtitle as bound variables, and subclasses implement their setters. The constructor
 * only passes the base arguments up and stores the two views.
 */
package com.landaren.gcband.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.landaren.gcband.ui.action.Action;

public abstract class ActionRowBinding extends ViewDataBinding {
   protected Action action;
   public final AppCompatTextView subtitleView;
   protected String title;
   protected String subtitle;
   public final AppCompatTextView titleView;

   protected ActionRowBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, AppCompatTextView titleView, AppCompatTextView subtitleView) {
      super(bindingComponent, root, localFieldCount);
      this.titleView = titleView;
      this.subtitleView = subtitleView;
   }

   public abstract void setAction(Action action);

   public abstract void setSubtitle(String subtitle);

   public abstract void setTitle(String title);
}
