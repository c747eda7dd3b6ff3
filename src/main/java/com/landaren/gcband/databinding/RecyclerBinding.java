/*
 * Abstract data binding that exposes a single RecyclerView as a public field and declares no bound
 * variables.
 */
package com.landaren.gcband.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class RecyclerBinding extends ViewDataBinding {
   public final RecyclerView recyclerView;

   protected RecyclerBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
      super(bindingComponent, root, localFieldCount);
      this.recyclerView = recyclerView;
   }
}
