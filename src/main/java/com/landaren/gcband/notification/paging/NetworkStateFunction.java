/*
 * Maps a NotificationDataSource to its network-state LiveData, so Transformations.switchMap can
 * move observers to each newly created data source.
 */
package com.landaren.gcband.notification.paging;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.landaren.gcband.vo.Resource;

final class NetworkStateFunction implements android.arch.core.util.Function<NotificationDataSource, LiveData<Resource<Object>>> {
    /**
     * The class has no state, so every switchMap can reuse this single shared instance.
     */
    static final NetworkStateFunction INSTANCE = new NetworkStateFunction();

    public final MutableLiveData<Resource<Object>> toNetworkState(NotificationDataSource it) {
        return it.getNetworkState();
    }

    @Override
    public LiveData<Resource<Object>> apply(NotificationDataSource it) {
        return toNetworkState(it);
    }
}
