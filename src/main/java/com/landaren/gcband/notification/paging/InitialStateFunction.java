/*
 * Maps a NotificationDataSource to its initial-state LiveData, so Transformations.switchMap can
 * follow whichever data source is current.
 */
package com.landaren.gcband.notification.paging;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.landaren.gcband.vo.Resource;

final class InitialStateFunction implements android.arch.core.util.Function<NotificationDataSource, LiveData<Resource<Object>>> {
    /**
     * apply keeps no fields, so one shared instance serves every switchMap.
     */
    static final InitialStateFunction INSTANCE = new InitialStateFunction();

     public final MutableLiveData<Resource<Object>> toInitialState(NotificationDataSource it) {
         return it.getInitialState();
     }

     @Override
     public LiveData<Resource<Object>> apply(NotificationDataSource it) {
         return toInitialState(it);
     }
}
