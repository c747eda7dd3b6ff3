// Stand-in for the binder mapper of the data binding adapters module (com.android.databinding:adapters),
// which the app's DataBinderMapperImpl.collectDependencies() names. Adapters 1.3.1 (the served version)
// predates these per-module mappers. That module has no layouts, so this mapper knows no bindings.
package com.android.databinding.library.baseAdapters;

import android.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
