/*
 * Serves vehicle detail, vehicle search and running-efficiency data through ApiService. Each of
 * the three methods wraps one endpoint in an anonymous NetworkResource and returns its
 * getResult(). The company, model and search parameters are passed through unchanged.
 * sessionManager is not a constructor argument; VehicleRepositoryMembersInjector assigns it after
 * construction.
 */
package com.landaren.gcband.repository;

import android.arch.lifecycle.LiveData;

import com.landaren.gcband.AppExecutors;
import com.landaren.gcband.api.ApiResponse;
import com.landaren.gcband.api.ApiService;
import com.landaren.gcband.config.ConfigStore;
import com.landaren.gcband.vo.Efficiency;
import com.landaren.gcband.vo.Resource;
import com.landaren.gcband.vo.Vehicle;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Vehicle lookups by VIN or by company, model name and search key. Each call makes a fresh request with no
 * local cache.
 */
@Singleton
public final class VehicleRepository {

    private final AppExecutors appExecutors;
    private final ApiService apiService;
    /**
     * Public so VehicleRepositoryMembersInjector can assign it; null until then.
     */
    @Inject public ConfigStore sessionManager;

    @Inject
    public VehicleRepository(AppExecutors appExecutors, ApiService apiService) {
        this.appExecutors = appExecutors;
        this.apiService = apiService;
    }

    public final LiveData<Resource<Vehicle>> loadVehicle(final String vin) {
        return (new NetworkResource<Vehicle>() {
            protected LiveData<ApiResponse<Vehicle>> loadFromNetwork() {
                return apiService.getVehicleDetail(vin);
            }
        }).getResult();
    }

    /**
     * The three filters go to getVehicles exactly as given. Nothing here checks them for null or
     * empty values.
     */
    public final LiveData<Resource<List<Vehicle>>> loadVehicles(final String company,
            final String modelName, final String searchKey) {
        return (new NetworkResource<List<Vehicle>>() {
            protected LiveData<ApiResponse<List<Vehicle>>> loadFromNetwork() {
                return apiService.getVehicles(company, modelName, searchKey);
            }
        }).getResult();
    }


    /**
     * Same pattern as loadVehicle, for running efficiency by vin.
     */
    public final LiveData<Resource<List<Efficiency>>> loadEfficiencies(String vin) {
        return (new NetworkResource<List<Efficiency>>() {
            protected LiveData<ApiResponse<List<Efficiency>>> loadFromNetwork() {
                // vin is captured by the anonymous class, so it must stay effectively final.
                return apiService.getRunningEfficiency(vin);
            }
        }).getResult();
    }

}
