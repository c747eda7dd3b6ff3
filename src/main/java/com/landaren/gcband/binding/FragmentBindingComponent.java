/*
 * Implements DataBindingComponent by wrapping the given fragment in a FragmentHolder; the
 * constructor throws on a null fragment before building the holder.
 */
package com.landaren.gcband.binding;

import kotlin.jvm.internal.Intrinsics;

import android.databinding.DataBindingComponent;
import android.support.v4.app.Fragment;

public final class FragmentBindingComponent implements DataBindingComponent {
   private final FragmentHolder holder;

   public FragmentBindingComponent(Fragment fragment) {
      Intrinsics.checkParameterIsNotNull(fragment, "fragment");
      this.holder = new FragmentHolder(fragment);
   }
}
