/*
 * Dependency-injection factory that builds a SearchViewModel from a search-key repository and a
 * vehicle repository. It holds one provider for each, and every get call asks both providers again
 * and returns a new view model.
 */
package com.landaren.gcband.ui.vehlist;

import com.landaren.gcband.repository.SearchKeyRepository;
import com.landaren.gcband.repository.VehicleRepository;

import dagger.internal.Factory;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final javax.inject.Provider<SearchKeyRepository> repositoryProvider;

  private final javax.inject.Provider<VehicleRepository> vehicleRepositoryProvider;

  public SearchViewModel_Factory(
      javax.inject.Provider<SearchKeyRepository> repositoryProvider,
      javax.inject.Provider<VehicleRepository> vehicleRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
  }

  @Override
  public SearchViewModel get() {
    // Nothing is cached, so whether repositories are shared depends on the providers' scope.
    return new SearchViewModel(repositoryProvider.get(), vehicleRepositoryProvider.get());
  }

  /**
   * Static entry point used by the injection graph; it only wraps the two providers.
   */
  public static SearchViewModel_Factory create(
      javax.inject.Provider<SearchKeyRepository> repositoryProvider,
      javax.inject.Provider<VehicleRepository> vehicleRepositoryProvider) {
    return new SearchViewModel_Factory(repositoryProvider, vehicleRepositoryProvider);
  }
}
