package com.landaren.gcband.ui.vehlist;

import com.landaren.gcband.repository.SearchKeyRepository;
import com.landaren.gcband.repository.VehicleRepository;

import dagger.internal.Factory;

/**
 * Creates SearchViewModel from two injected providers.
 */
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final javax.inject.Provider<SearchKeyRepository> repositoryProvider;

  private final javax.inject.Provider<VehicleRepository> settingsProvider;

  public SearchViewModel_Factory(
      javax.inject.Provider<SearchKeyRepository> repositoryProvider,
      javax.inject.Provider<VehicleRepository> settingsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SearchViewModel get() {
    return new SearchViewModel(repositoryProvider.get(), settingsProvider.get());
  }

  /**
   * Static form of the constructor. It stores the providers without calling them.
   */
  public static SearchViewModel_Factory create(
      javax.inject.Provider<SearchKeyRepository> repositoryProvider,
      javax.inject.Provider<VehicleRepository> settingsProvider) {
    return new SearchViewModel_Factory(repositoryProvider, settingsProvider);
  }
}
