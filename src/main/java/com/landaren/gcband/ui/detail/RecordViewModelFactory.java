/*
 * Dagger factory that builds a RecordViewModel from the injected RecordRepository provider. Each
 * get() call constructs a new view model and asks the provider for a repository again; this class
 * keeps no instance.
 */
package com.landaren.gcband.ui.detail;

import com.landaren.gcband.repository.RecordRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordViewModelFactory implements Factory {
   private final Provider<RecordRepository> provider;

   public RecordViewModelFactory(Provider<RecordRepository> provider) {
      this.provider = provider;
   }

   public static RecordViewModelFactory create(Provider<RecordRepository> provider) {
      return new RecordViewModelFactory(provider);
   }

   public RecordViewModel createViewModel() {
      return new RecordViewModel(this.provider.get());
   }

   @Override
   public Object get() {
      return this.createViewModel();
   }
}
