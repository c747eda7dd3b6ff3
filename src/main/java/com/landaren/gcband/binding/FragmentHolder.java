package com.landaren.gcband.binding;

import a.e.b.i;

import android.support.v4.app.j;

import javax.inject.Inject;

/**
 * Wraps the fragment passed in, either through injection or from FragmentBindingComponent.
 */
public final class FragmentHolder {
   private final j fragment;

   @Inject
   public FragmentHolder(j fragment) {
      i.b(fragment, "fragment");
      this.fragment = fragment;
   }
}
