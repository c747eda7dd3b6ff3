/*
 * Abstract data binding for a toolbar layout, exposing its app bar, toolbar and title text view as
 * public fields. It declares no variables, so bindings that include it, such as ContentBinding and
 * NoticeListBinding, use it for its views.
 */
package com.landaren.gcband.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;

public abstract class ToolbarBinding extends ViewDataBinding {
   public final AppBarLayout appBarLayout;
   public final Toolbar toolbar;
   public final AppCompatTextView toolbarTitle;

   protected ToolbarBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, Toolbar toolbar, AppCompatTextView toolbarTitle) {
      super(bindingComponent, root, localFieldCount);
      this.appBarLayout = appBarLayout;
      this.toolbar = toolbar;
      this.toolbarTitle = toolbarTitle;
   }
}
