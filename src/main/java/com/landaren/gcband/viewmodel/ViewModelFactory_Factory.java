/*
 * Dagger factory for ViewModelFactory: create wraps the map provider, and every get or newInstance
 * call fetches the class-to-provider map and builds a new ViewModelFactory; this class keeps no
 * instance between calls.
 */
package com.landaren.gcband.viewmodel;

import android.arch.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

    public ViewModelFactory_Factory(
            Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
            creatorsProvider) {
        this.creatorsProvider = creatorsProvider;
    }

    public static ViewModelFactory_Factory create(Provider<Map<Class<? extends ViewModel>,
            Provider<ViewModel>>> creatorsProvider) {
        return new ViewModelFactory_Factory(creatorsProvider);
    }

    public ViewModelFactory newInstance() {
        return new ViewModelFactory(creatorsProvider.get());
    }

    @Override
    public ViewModelFactory get() {
        return newInstance();
    }
}
