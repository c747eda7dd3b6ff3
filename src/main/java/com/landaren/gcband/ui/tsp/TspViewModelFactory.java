/*
 * Dagger factory that builds a new TspViewModel on each get call. It asks the provider for a
 * PlaybackRepository at that moment, so each model gets whatever the provider returns then.
 */
package com.landaren.gcband.ui.tsp;

import com.landaren.gcband.repository.PlaybackRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TspViewModelFactory implements Factory<TspViewModel> {
    
    private final Provider<PlaybackRepository> repositoryProvider;
    
    public TspViewModelFactory(Provider<PlaybackRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }
    
    /**
     * Static entry point that wraps the provider in a new factory.
     */
    public static TspViewModelFactory create(Provider<PlaybackRepository> repositoryProvider) {
        return new TspViewModelFactory(repositoryProvider);
    }
    
    @Override
    public TspViewModel get() {
        return newInstance();
    }
    
    public TspViewModel newInstance() {
        return new TspViewModel(repositoryProvider.get());
    }
}
