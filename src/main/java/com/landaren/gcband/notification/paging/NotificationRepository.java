/*
 * Builds a NotificationListing for one vehicle: a paged notification list from
 * LivePagedListBuilder over NotificationDataSourceFactory, plus load state, refresh and retry.
 * State, refresh and retry all act on the data source the factory published last. Each refresh
 * replaces the data source, so the state LiveData are switchMapped over the factory's
 * dataSourceLiveData instead of being bound to one instance.
 */
package com.landaren.gcband.notification.paging;

import kotlin.Unit;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;

import com.landaren.gcband.AppExecutors;
import com.landaren.gcband.api.ApiService;
import com.landaren.gcband.repository.paging.NotificationListing;
import com.landaren.gcband.utils.AppConfig;
import com.landaren.gcband.vo.Notification;
import com.landaren.gcband.vo.Resource;

import javax.inject.Inject;

public final class NotificationRepository {

    private final ApiService apiService;
    private final AppExecutors appExecutors;

    @Inject
    public NotificationRepository(ApiService apiService, AppExecutors appExecutors) {
        this.apiService = apiService;
        this.appExecutors = appExecutors;
    }

    public final NotificationListing<Notification> loadNotifications(String vin) {
        NotificationDataSourceFactory sourceFactory = new NotificationDataSourceFactory(apiService, vin, appExecutors);

        // The page size from AppConfig sets the paging config. Loads run on the networkIO
        // executor, so loadInitial's blocking execute() stays off the main thread.
        LiveData pagedList = new android.arch.paging.LivePagedListBuilder<Long, Notification>(sourceFactory, AppConfig.INSTANCE.getPageSize())
                .setFetchExecutor(appExecutors.getNetworkIO())
                .build();

        // Each new data source replaces the source these LiveData follow, so observers keep one
        // LiveData across refreshes.
        LiveData<Resource<Object>> networkState = Transformations.switchMap(sourceFactory.getDataSourceLiveData(), NetworkStateFunction.INSTANCE);
        LiveData<Resource<Object>> initialState = Transformations.switchMap(sourceFactory.getDataSourceLiveData(), InitialStateFunction.INSTANCE);

        kotlin.jvm.functions.Function0<Unit> refresh = () -> {
            // getValue is null until the first posted data source is delivered, and both lambdas
            // then do nothing.
            NotificationDataSource dataSource = sourceFactory.getDataSourceLiveData().getValue();
            if (dataSource != null) {
                // Invalidation makes the paged list call create() again, so a new source starts
                // over from the default page.
                dataSource.invalidate();
            }
            return Unit.INSTANCE;
        };

        kotlin.jvm.functions.Function0<Unit> retry = () -> {
            NotificationDataSource dataSource = sourceFactory.getDataSourceLiveData().getValue();
            if (dataSource != null) {
                // The retry is sent to the current source, because only it holds the stored
                // retryAction.
                dataSource.retry();
            }
            return Unit.INSTANCE;
        };

        return new NotificationListing<>(
                pagedList,
                initialState,
                networkState,
                refresh,
                retry
        );
    }
}
