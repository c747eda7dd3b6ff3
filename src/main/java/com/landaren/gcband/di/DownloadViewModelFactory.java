/*
 * Supplies DownLoadViewModel for Dagger by delegating each get to DownloadModule, so every request
 * gets a freshly constructed view model. A null result throws a NullPointerException with the
 * message below.
 */
package com.landaren.gcband.di;

import com.landaren.filelib.download.DownLoadViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DownloadViewModelFactory implements Factory<DownLoadViewModel> {
  private final DownloadModule module;

  public DownloadViewModelFactory(DownloadModule module) {
    this.module = module;
  }

  @Override
  public DownLoadViewModel get() {
    return Preconditions.checkNotNull(module.provideDownLoadViewModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DownloadViewModelFactory create(DownloadModule module) {
    return new DownloadViewModelFactory(module);
  }
}
