/*
 * Repository for Tsp and Playback data keyed by vin, each fetched straight from the API through
 * NetworkResource with nothing stored locally. Every call starts a new request and returns its
 * LiveData of Resource, which begins as loading.
 */
package com.landaren.gcband.repository;

import android.arch.lifecycle.LiveData;

import com.landaren.gcband.AppExecutors;
import com.landaren.gcband.api.ApiResponse;
import com.landaren.gcband.api.ApiService;
import com.landaren.gcband.config.ConfigStore;
import com.landaren.gcband.vo.Playback;
import com.landaren.gcband.vo.Resource;
import com.landaren.gcband.vo.Tsp;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class PlaybackRepository {

    private final AppExecutors appExecutors;

    private final ApiService apiService;

    @Inject
    public ConfigStore preferences;

    @Inject
    public PlaybackRepository(AppExecutors appExecutors, ApiService apiService) {
        this.appExecutors = appExecutors;
        this.apiService = apiService;
    }

    /**
     * Calls getRealCondition for the given vin; an unsuccessful response becomes an error resource
     * with the server's code and message.
     */
    public final LiveData<Resource<Tsp>> loadTsp(final String vin) {
        return new NetworkResource<Tsp>() {

            @Override
            protected LiveData<ApiResponse<Tsp>> loadFromNetwork() {
                return apiService.getRealCondition(vin);
            }
        }.getResult();
    }

    /**
     * The time strings go to the API unchanged; no parsing or range check happens here.
     */
    public final LiveData<Resource<Playback>> loadPlayback(final String vin, final String fromTime, final String toTime) {
        return new NetworkResource<Playback>() {

            @Override
            protected LiveData<ApiResponse<Playback>> loadFromNetwork() {
                return apiService.getPlaybackData(vin, fromTime, toTime);
            }
        }.getResult();
    }
}
