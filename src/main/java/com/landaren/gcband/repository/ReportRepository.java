/*
 * Repository that fetches reports straight from the API through NetworkResource and stores nothing
 * locally; each call starts a new request. The ConfigStore field is filled after construction by
 * ReportRepositoryInjector.
 */
package com.landaren.gcband.repository;

import android.arch.lifecycle.LiveData;

import com.landaren.gcband.AppExecutors;
import com.landaren.gcband.api.ApiResponse;
import com.landaren.gcband.api.ApiService;
import com.landaren.gcband.config.ConfigStore;
import com.landaren.gcband.vo.Report;
import com.landaren.gcband.vo.Resource;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class ReportRepository {

    private final AppExecutors appExecutors;

    private final ApiService apiService;

    @Inject
    public ConfigStore preferences;

    @Inject
    public ReportRepository(AppExecutors appExecutors, ApiService apiService) {
        this.appExecutors = appExecutors;
        this.apiService = apiService;
    }

    /**
     * All four filters go to getReport unchanged; a failed response becomes an error resource
     * carrying the server's code and message.
     */
    public final LiveData<Resource<Report[]>> loadReports(final String fromTime, final String toTime, final String company, final String modelName) {
        return new NetworkResource<Report[]>() {

            @Override
            protected LiveData<ApiResponse<Report[]>> loadFromNetwork() {
                return apiService.getReport(fromTime, toTime, company, modelName);
            }
        }.getResult();
    }
}
