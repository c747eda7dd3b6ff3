/*
 * Exposes notification data as LiveData that reloads whenever a trigger changes. Each private
 * MutableLiveData trigger feeds Transformations.switchMap, whose function asks the repository for
 * a fresh LiveData, so observers of the exposed field follow the most recent query. Typed queries
 * first read the latest stored timestamp from the DAO on the disk executor and post a NoticeParam
 * from there, while the refresh methods set their triggers directly. Marking notices read also
 * runs on the disk executor and goes to the DAO only.
 */
package com.landaren.gcband.ui.notification;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;

import com.landaren.gcband.AppExecutors;
import com.landaren.gcband.db.NotificationDao;
import com.landaren.gcband.repository.NotificationRepository;
import com.landaren.gcband.utils.SingleLiveData;
import com.landaren.gcband.vo.Notification;
import com.landaren.gcband.vo.Resource;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class NotificationViewModel extends ViewModel {
    /**
     * Like the other triggers, a value set here is mapped only while the paired LiveData has an
     * active observer; switchMap stays idle until then and applies the latest value when first
     * observed.
     */
    private final MutableLiveData<Unit> teamTrigger;
    private final LiveData<Resource<Notification[]>> teamNotifications;
    private final MutableLiveData<String> vinTrigger;
    private final LiveData<Resource<Notification[]>> vinNotifications;
    private final MutableLiveData<NoticeParam> typeQuery;
    private final LiveData<Resource<List<Notification>>> typeNotifications;
    private final MutableLiveData<NoticeParam> typeVinQuery;
    private final LiveData<Resource<List<Notification>>> typeVinNotifications;
    private final MutableLiveData<Unit> unreadIdsTrigger;
    private final LiveData<Resource<List<Integer>>> unreadIds;
    private final MutableLiveData<Unit> recentIdsTrigger;
    private final LiveData<Resource<List<Integer>>> recentIds;
    private final NotificationRepository repository;
    private final AppExecutors appExecutors;
    private final NotificationDao noticeDao;

    @Inject
    public NotificationViewModel(NotificationRepository notificationRepository,
            AppExecutors appExecutors, NotificationDao noticeDao) {
        Intrinsics.checkParameterIsNotNull((Object)notificationRepository, "notificationRepository");
        Intrinsics.checkParameterIsNotNull((Object)appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(noticeDao, "noticeDao");
        this.repository = notificationRepository;
        this.appExecutors = appExecutors;
        this.noticeDao = noticeDao;
        this.teamTrigger = new MutableLiveData();
        LiveData switchMap = Transformations
                .switchMap((LiveData)this.teamTrigger, (android.arch.core.util.Function)(new android.arch.core.util.Function() {
            public final LiveData<Resource<Notification[]>> load(Unit it) {
                // A null trigger value gives a fresh LiveData from SingleLiveData.factory instead
                // of querying the repository.
                return it == null ? SingleLiveData.factory.create() : repository.loadNotifications();
            }

            @Override
            public Object apply(Object value) {
                return load((Unit) value);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(switchMap, "Transformations.switchMa…TeamNotifications()\n    }");
        this.teamNotifications = switchMap;
        this.vinTrigger = new MutableLiveData();
        switchMap = Transformations
                .switchMap((LiveData)this.vinTrigger, (android.arch.core.util.Function)(new android.arch.core.util.Function() {
            public final LiveData<Resource<Notification[]>> load(String it) {
                return it == null ? SingleLiveData.factory.create() : repository.loadVinNotifications(it);
            }

            @Override
            public Object apply(Object value) {
                return load((String) value);
            }
        }));
        this.vinNotifications = switchMap;
        this.typeQuery = new MutableLiveData();
        switchMap = Transformations
                .switchMap((LiveData)this.typeQuery, (android.arch.core.util.Function)(new android.arch.core.util.Function() {
            public final LiveData<Resource<List<Notification>>> load(NoticeParam p) {
                // Type and timestamp are passed through even when null; the vin is ignored here.
                return repository.loadNotificationList(p.getType(), p.getTimestamp());
            }

            @Override
            public Object apply(Object value) {
                return load((NoticeParam) value);
            }
        }));
        this.typeNotifications = switchMap;
        this.typeVinQuery = new MutableLiveData();
        switchMap = Transformations
                .switchMap((LiveData)this.typeVinQuery, (android.arch.core.util.Function)(new android.arch.core.util.Function() {
            public final LiveData<Resource<List<Notification>>> load(NoticeParam p) {
                NotificationRepository notificationRepository =
                        repository;
                Integer type = p.getType();
                Long timestamp = p.getTimestamp();
                String vin = p.getVin();
                // A NoticeParam without a vin throws NullPointerException here; queryByTypeAndVin
                // rejects a null vin before posting, so that path never reaches it.
                if(vin == null) {
                    Intrinsics.throwNpe();
                }
                return notificationRepository.loadVinNotificationList(type, timestamp, vin);
            }

            @Override
            public Object apply(Object value) {
                return load((NoticeParam) value);
            }
        }));
        this.typeVinNotifications = switchMap;
        this.unreadIdsTrigger = new MutableLiveData();
        switchMap = Transformations
                .switchMap((LiveData)this.unreadIdsTrigger,
                (android.arch.core.util.Function)(new android.arch.core.util.Function() {
            public final LiveData<Resource<List<Integer>>> load(Unit it) {
                return repository.loadUnreadTypes();
            }

            @Override
            public Object apply(Object value) {
                return load((Unit) value);
            }
        }));
        this.unreadIds = switchMap;
        this.recentIdsTrigger = new MutableLiveData();
        switchMap = Transformations
                .switchMap((LiveData)this.recentIdsTrigger, (android.arch.core.util.Function)(new android.arch.core.util.Function() {
            public final LiveData<Resource<List<Integer>>> load(Unit it) {
                return repository.loadRecentTypes();
            }

            @Override
            public Object apply(Object value) {
                return load((Unit) value);
            }
        }));
        this.recentIds = switchMap;
    }

    public final void queryByType(final int type) {
        // The timestamp lookup hits the database, so it runs on the disk executor, and postValue
        // hands the result to the main thread; if several queries post before it runs, only the
        // last is delivered.
        appExecutors.getDiskIO().execute(new Runnable() {
            @Override
            public final void run() {
                NoticeParam param =
                        new NoticeParam(Integer.valueOf(type),
                                noticeDao.getLatestTimestamp(), (String) null);
                typeQuery.postValue(param);
            }
        });

    }

    public final void queryByTypeAndVin(final Integer type, final String vin) {
        // Rejects a null vin on the caller's thread, before anything is scheduled.
        Intrinsics.checkParameterIsNotNull(vin, "vin");
        appExecutors.getDiskIO().execute(new Runnable() {
            public final void run() {
                NoticeParam param = new NoticeParam(type,
                        noticeDao.getLatestTimestamp(), vin);
                typeVinQuery.postValue(param);
            }
        });
    }

    public final void markNoticesRead(final String vin, final Integer type) {
        // A null vin makes this do nothing; a null type is handed to the DAO unchanged.
        if (vin != null) {
            appExecutors.getDiskIO().execute(new Runnable() {
                public final void run() {
                    noticeDao.markReadByVinAndOptionalType(vin, type);
                }
            });
        }

    }

    /**
     * Emits nothing until queryByType has posted at least once.
     */
    public final LiveData<Resource<List<Notification>>> getTypeNotifications() {
        return this.typeNotifications;
    }

    public final LiveData<Resource<List<Notification>>> getTypeVinNotifications() {
        return this.typeVinNotifications;
    }

    /**
     * Emits nothing until refreshUnreadIds has been called at least once.
     */
    public final LiveData<Resource<List<Integer>>> getUnreadIds() {
        return this.unreadIds;
    }

    public final void refreshUnreadIds() {
        // setValue must be called on the main thread; each call reruns the switchMap function and
        // so asks loadUnreadTypes again, even though the value is always the same Unit.
        this.unreadIdsTrigger.setValue(Unit.INSTANCE);
    }

    public final LiveData<Resource<List<Integer>>> getRecentIds() {
        return this.recentIds;
    }

    /**
     * Same as refreshUnreadIds, but it feeds the trigger that backs recentIds.
     */
    public final void refreshRecentIds() {
        this.recentIdsTrigger.setValue(Unit.INSTANCE);
    }
}
