/*
 * Gives a vehicle's insurance, maintenance, violation and accident histories, each looked up by
 * plate number and returned as LiveData of Resource. Each method builds an anonymous
 * NetworkResource whose loadFromNetwork calls the matching ApiService endpoint, and it returns
 * that resource's getResult(). No DAO is involved. sessionManager is not set by the constructor;
 * VehicleRecordRepositoryMembersInjector assigns it after construction.
 */
package com.landaren.gcband.repository;

import android.arch.lifecycle.LiveData;

import com.landaren.gcband.AppExecutors;
import com.landaren.gcband.api.ApiResponse;
import com.landaren.gcband.api.ApiService;
import com.landaren.gcband.config.ConfigStore;
import com.landaren.gcband.vo.Accident;
import com.landaren.gcband.vo.Insurance;
import com.landaren.gcband.vo.Maintenance;
import com.landaren.gcband.vo.Resource;
import com.landaren.gcband.vo.Violation;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class RecordRepository {

    private final AppExecutors appExecutors;
    private final ApiService apiService;
    /**
     * Public and non-final so the members injector can assign it after the constructor runs; it
     * stays null until then.
     */
    @Inject public ConfigStore sessionManager;

    @Inject
    public RecordRepository(AppExecutors appExecutors, ApiService apiService) {
        this.appExecutors = appExecutors;
        this.apiService = apiService;
    }

    /**
     * A new NetworkResource is built on every call. The plate is captured by the anonymous class,
     * which is why the parameter is final.
     */
    public final LiveData<Resource<List<Insurance>>> fetchInsurance(final String plateNumber) {
        return (new NetworkResource<List<Insurance>>() {
            protected LiveData<ApiResponse<List<Insurance>>> loadFromNetwork() {
                return apiService.getInsuranceHistory(plateNumber);
            }
        }).getResult();
    }

    /**
     * Same pattern as fetchInsurance, against the maintenance history endpoint.
     */
    public final LiveData<Resource<List<Maintenance>>> fetchMaintenance(final String plateNumber) {
        return (new NetworkResource<List<Maintenance>>() {
            protected LiveData<ApiResponse<List<Maintenance>>> loadFromNetwork() {
                return apiService.getMaintenanceHistory(plateNumber);
            }
        }).getResult();
    }

    /**
     * Same pattern, against the violation history endpoint.
     */
    public final LiveData<Resource<List<Violation>>> fetchViolations(final String plateNumber) {
        return (new NetworkResource<List<Violation>>() {
            protected LiveData<ApiResponse<List<Violation>>> loadFromNetwork() {
                return apiService.getViolationHistory(plateNumber);
            }
        }).getResult();
    }

    /**
     * Same pattern, against the accident history endpoint.
     */
    public final LiveData<Resource<List<Accident>>> fetchAccidents(final String plateNumber) {
        return (new NetworkResource<List<Accident>>() {
            protected LiveData<ApiResponse<List<Accident>>> loadFromNetwork() {
                return apiService.getAccidentHistory(plateNumber);
            }
        }).getResult();
    }

}
