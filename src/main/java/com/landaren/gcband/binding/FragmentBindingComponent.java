package com.landaren.gcband.binding;

import a.e.b.i;

import android.databinding.e_2;
import android.support.v4.app.j;

public final class FragmentBindingComponent implements e_2 {
   private final FragmentHolder holder;

   /**
    * Each component builds its own FragmentHolder for the given fragment.
    */
   public FragmentBindingComponent(j fragment) {
      i.b(fragment, "fragment");
      this.holder = new FragmentHolder(fragment);
   }
}
