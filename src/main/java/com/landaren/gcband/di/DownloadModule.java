/*
 * Creates a new DownLoadViewModel on every call; the module keeps no state or cached instance.
 */
package com.landaren.gcband.di;

import com.landaren.filelib.download.DownLoadViewModel;

public final class DownloadModule {

  public final DownLoadViewModel provideDownLoadViewModel() {
     return new DownLoadViewModel();
  }

}
