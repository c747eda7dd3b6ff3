/*
 * Static setter that assigns the child fragment injector field of an InjectableBottomSheet
 * directly.
 */
package com.landaren.gcband.base;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class FragmentInjector {
    public static void setChildFragmentInjector(InjectableBottomSheet instance, DispatchingAndroidInjector<Fragment> value) {
        instance.childFragmentInjector = value;
    }
}
