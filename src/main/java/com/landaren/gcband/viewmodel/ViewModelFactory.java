/*
 * Creates view models for ViewModelProvider from an injected map of view model classes to
 * providers. create first looks for an exact class match, then falls back to a registered
 * subclass, and throws if neither exists; the instance itself comes from the chosen provider.
 */
package com.landaren.gcband.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public final class ViewModelFactory implements ViewModelProvider.Factory {
    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    @Inject
    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        Intrinsics.checkParameterIsNotNull(creators, "creators");
        this.creators = creators;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
        Provider<ViewModel> creator = creators.get(modelClass);

        if (creator == null) {
            // fall back to the first registered class that is a subclass of the requested one
            Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> mapEntry = null;
            // When several registered classes extend the requested one, the first in the map's
            // iteration order wins; for example, asking for a base class when only one subclass is
            // registered yields that subclass.
            for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : creators.entrySet()) {
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    mapEntry = entry;
                    break;
                }
            }

            if (mapEntry != null) {
                creator = mapEntry.getValue();
            }
        }


        if (creator == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        } else {
            try {
                @SuppressWarnings("unchecked")
                T typedViewModel = (T) creator.get();
                return typedViewModel;
            } catch (Exception e) {
                // Any exception from the provider is rethrown wrapped in a RuntimeException, with
                // the original exception as its cause.
                throw new RuntimeException(e);
            }
        }
    }
}
