/*
 * Static helpers that write dependencies straight into BaseActivity fields. This compiles only
 * because those fields are not private and sit in the same package.
 */
package com.landaren.gcband.base;

import com.landaren.gcband.AppExecutors;
import com.landaren.gcband.viewmodel.ViewModelFactory;

public final class ActivityInjector {
    public static void injectAppExecutors(BaseActivity instance, AppExecutors value) {
        instance.appExecutors = value;
    }

    public static void injectViewModelFactory(BaseActivity instance, ViewModelFactory value) {
        instance.viewModelFactory = value;
    }
}
