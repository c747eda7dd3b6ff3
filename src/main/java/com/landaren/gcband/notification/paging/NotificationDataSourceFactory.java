/*
 * Creates a new NotificationDataSource each time the Paging library asks, including after
 * invalidate. It publishes the newest source through dataSourceLiveData, so the repository can
 * reach that source's state LiveData and retry hook.
 */
package com.landaren.gcband.notification.paging;

import android.arch.lifecycle.MutableLiveData;

import com.landaren.gcband.AppExecutors;
import com.landaren.gcband.api.ApiService;
import com.landaren.gcband.vo.Notification;

public final class NotificationDataSourceFactory extends android.arch.paging.DataSource.Factory<Long, Notification> {

    private final ApiService apiService;
    private final String vin;
    private final AppExecutors appExecutors;

    private final MutableLiveData<NotificationDataSource> dataSourceLiveData = new MutableLiveData<>();

    public NotificationDataSourceFactory(ApiService apiService, String vin, AppExecutors appExecutors) {
        this.apiService = apiService;
        this.vin = vin;
        this.appExecutors = appExecutors;
    }

    @Override
    public android.arch.paging.DataSource<Long, Notification> create() {
        NotificationDataSource dataSource = new NotificationDataSource(apiService, vin, appExecutors);
        // postValue lets create() run on a background executor. Observers see the new source only
        // once the main thread handles the post.
        dataSourceLiveData.postValue(dataSource);
        return dataSource;
    }

    public final MutableLiveData<NotificationDataSource> getDataSourceLiveData() {
        return this.dataSourceLiveData;
    }
}
