/*
 * Repository for notifications with three ways of loading them: network-only requests through
 * NetworkResource, fetch-and-store lists through NetworkBoundResource backed by NotificationDao,
 * and database-only type queries through DbResource. Each method builds a fresh resource object,
 * so every call starts its own request or query. The ConfigStore field is filled by
 * NotificationRepositoryInjector after construction.
 */
package com.landaren.gcband.repository;

import android.arch.lifecycle.LiveData;

import com.landaren.gcband.AppExecutors;
import com.landaren.gcband.api.ApiResponse;
import com.landaren.gcband.api.ApiService;
import com.landaren.gcband.config.ConfigStore;
import com.landaren.gcband.db.NotificationDao;
import com.landaren.gcband.vo.Notification;
import com.landaren.gcband.vo.Resource;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class NotificationRepository {

    private final AppExecutors appExecutors;

    private final ApiService apiService;
    private final NotificationDao dao;

    /**
     * Null until field injection sets it after the constructor returns.
     */
    @Inject
    public ConfigStore preferences;

    @Inject
    public NotificationRepository(AppExecutors appExecutors, ApiService apiService, NotificationDao dao) {
        this.appExecutors = appExecutors;
        this.apiService = apiService;
        this.dao = dao;
    }

    public final LiveData<Resource<Notification[]>> loadNotifications() {
        // Returns network results directly as an array; nothing is written to the database.
        return new NetworkResource<Notification[]>() {

            @Override
            protected LiveData<ApiResponse<Notification[]>> loadFromNetwork() {
                return apiService.getTeamNotifications();
            }
        }.getResult();
    }

    public final LiveData<Resource<List<Notification>>> loadNotificationList(final Integer type, final Long timestamp) {
        // shouldFetch always returns true, so every call goes to the network; rows are read
        // back filtered by type, while the request is keyed only by timestamp.
        return (new NetworkBoundResource<List<Notification>, List<Notification>>(appExecutors) {

            @Override
            protected void saveCallResult(List<Notification> item) {
                // Rows are written with insertAll and read back filtered by type, so rows of other
                // types stay stored but are not returned here.
                dao.insertAll(item);
            }

            @Override
            protected boolean shouldFetch(List<Notification> it) {
                return true;
            }

            @Override
            protected LiveData<List<Notification>> loadFromDb() {
                return dao.getRecentNotifications(type);
            }

            @Override
            protected LiveData<ApiResponse<List<Notification>>> createCall() {
                return apiService.getAllNotifications(timestamp);
            }
        }.asLiveData());
    }

    /**
     * Sends the same request as loadNotificationList, keyed only by timestamp; vin and type narrow
     * only the rows read back from the database.
     */
    public final LiveData<Resource<List<Notification>>> loadVinNotificationList(final Integer type, final Long timestamp, final String vin) {
        return (new NetworkBoundResource<List<Notification>, List<Notification>>(appExecutors) {

            @Override
            protected void saveCallResult(List<Notification> item) {
                dao.insertAll(item);
            }

            @Override
            protected boolean shouldFetch(List<Notification> it) {
                return true;
            }

            @Override
            protected LiveData<List<Notification>> loadFromDb() {
                return dao.getRecentNotificationsByVin(type, vin);
            }

            @Override
            protected LiveData<ApiResponse<List<Notification>>> createCall() {
                return apiService.getAllNotifications(timestamp);
            }
        }.asLiveData());
    }

    /**
     * Unlike loadVinNotificationList, this sends the vin to the server and does not store the
     * returned array.
     */
    public final LiveData<Resource<Notification[]>> loadVinNotifications(final String vin) {
        return new NetworkResource<Notification[]>() {

            @Override
            protected LiveData<ApiResponse<Notification[]>> loadFromNetwork() {
                return apiService.getNotification(vin);
            }
        }.getResult();
    }

    public final LiveData<Resource<List<Integer>>> loadUnreadTypes() {
        // Uses a raw DbResource, so the result type is converted unchecked; a null query result
        // becomes an error resource instead of success.
        return new DbResource() {

            @Override
            protected LiveData<List<Integer>> loadFromDb() {
                return dao.queryUnreadTypes();
            }


        }.getResult();
    }

    /**
     * Same as loadUnreadTypes but reads queryRecentTypes.
     */
    public final LiveData<Resource<List<Integer>>> loadRecentTypes() {
        // A null from queryRecentTypes likewise yields an error resource; the value stays loading
        // until the query answers.
        return new DbResource() {

            @Override
            protected LiveData<List<Integer>> loadFromDb() {
                return dao.queryRecentTypes();
            }


        }.getResult();
    }
}
