/*
 * Keeps a reference to a single Fragment and can be built through its @Inject constructor, which
 * throws if the fragment is null.
 */
package com.landaren.gcband.binding;

import kotlin.jvm.internal.Intrinsics;

import android.support.v4.app.Fragment;

import javax.inject.Inject;

public final class FragmentHolder {
   private final Fragment fragment;

   @Inject
   public FragmentHolder(Fragment fragment) {
      Intrinsics.checkParameterIsNotNull(fragment, "fragment");
      this.fragment = fragment;
   }
}
