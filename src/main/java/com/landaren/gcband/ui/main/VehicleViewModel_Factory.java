/*
 * Dagger factory that builds a fresh VehicleViewModel on each get(), taking the repository from
 * the provider at that call rather than once when the factory is made.
 */
package com.landaren.gcband.ui.main;

import com.landaren.gcband.repository.VehicleRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VehicleViewModel_Factory implements Factory<VehicleViewModel> {
  private final Provider<VehicleRepository> provider;

  public VehicleViewModel_Factory(Provider<VehicleRepository> provider) {
    this.provider = provider;
  }

  @Override
  public VehicleViewModel get() {
    return new VehicleViewModel(provider.get());
  }

  public static VehicleViewModel_Factory create(Provider<VehicleRepository> provider) {
    return new VehicleViewModel_Factory(provider);
  }
}
