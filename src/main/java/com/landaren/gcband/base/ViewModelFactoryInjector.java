/*
 * Static setter that assigns a ResourceFragment's view-model factory field directly.
 */
package com.landaren.gcband.base;

import com.landaren.gcband.viewmodel.ViewModelFactory;

public final class ViewModelFactoryInjector {
    public static void injectViewModelFactory(ResourceFragment instance, ViewModelFactory value) {
        instance.viewModelFactory = value;
    }
}
