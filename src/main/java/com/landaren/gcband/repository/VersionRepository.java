/*
 * Fetches version information for this app's package from the API through NetworkResource, with no
 * local storage; each loadVersion call starts a new request.
 */
package com.landaren.gcband.repository;

import android.arch.lifecycle.LiveData;

import com.landaren.gcband.api.ApiResponse;
import com.landaren.gcband.api.ApiService;
import com.landaren.gcband.vo.Resource;
import com.landaren.gcband.vo.Version;

import javax.inject.Inject;

public class VersionRepository {
    ApiService apiService;

    @Inject
    public VersionRepository(ApiService apiService) {
        this.apiService = apiService;
    }

    public LiveData<Resource<Version>> loadVersion() {
        return new NetworkResource<Version>() {
            @Override
            protected LiveData<ApiResponse<Version>> loadFromNetwork() {
                // The package name is a fixed literal, so this always queries the same package.
                return apiService.getVersion("com.landaren.gcband");
            }
        }.getResult();
    }
}
