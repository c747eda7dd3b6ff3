package com.landaren.gcband.notification.paging;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.o;

import com.landaren.gcband.vo.Resource;

/**
 * Stateless mapping from a data source to its network-state holder. One shared instance is reused.
 */
final class NetworkStateFunction implements android.arch.a.c.a_2<NotificationDataSource, LiveData<Resource<Object>>> {
    static final NetworkStateFunction INSTANCE = new NetworkStateFunction();

    public final o<Resource<Object>> toNetworkState(NotificationDataSource it) {
        return it.getNetworkState();
    }

    @Override
    public LiveData<Resource<Object>> apply(NotificationDataSource it) {
        return toNetworkState(it);
    }
}
