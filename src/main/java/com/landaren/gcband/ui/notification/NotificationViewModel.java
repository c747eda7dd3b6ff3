package com.landaren.gcband.ui.notification;

import a.e.b.i;
import a.l;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.o;
import android.arch.lifecycle.u;
import android.arch.lifecycle.v;

import com.landaren.gcband.AppExecutors;
import com.landaren.gcband.db.NotificationDao;
import com.landaren.gcband.repository.NotificationRepository;
import com.landaren.gcband.utils.SingleLiveData;
import com.landaren.gcband.vo.Notification;
import com.landaren.gcband.vo.Resource;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The constructor derives one result stream from each of six query sources; the methods below feed
 * those sources.
 */
@Singleton
public final class NotificationViewModel extends v {
    private final o<l> teamTrigger;
    private final LiveData<Resource<Notification[]>> teamNotifications;
    private final o<String> vinTrigger;
    private final LiveData<Resource<Notification[]>> vinNotifications;
    private final o<NoticeParam> typeQuery;
    private final LiveData<Resource<List<Notification>>> typeNotifications;
    private final o<NoticeParam> typeVinQuery;
    private final LiveData<Resource<List<Notification>>> typeVinNotifications;
    private final o<l> unreadIdsTrigger;
    private final LiveData<Resource<List<Integer>>> unreadIds;
    private final o<l> readIdsTrigger;
    private final LiveData<Resource<List<Integer>>> readIds;
    private final NotificationRepository repository;
    private final AppExecutors appExecutors;
    private final NotificationDao noticeDao;

    @Inject
    public NotificationViewModel(NotificationRepository notificationRepository,
            AppExecutors appExecutors, NotificationDao noticeDao) {
        i.b((Object)notificationRepository, "notificationRepository");
        i.b((Object)appExecutors, "appExecutors");
        i.b(noticeDao, "noticeDao");
        this.repository = notificationRepository;
        this.appExecutors = appExecutors;
        this.noticeDao = noticeDao;
        this.teamTrigger = new o();
        LiveData switchMap = u
                .b((LiveData)this.teamTrigger, (android.arch.a.c.a_2)(new android.arch.a.c.a_2() {
            public final LiveData<Resource<Notification[]>> load(l it) {
                // A null value yields a SingleLiveData from its factory, and the repository is not
                // called.
                return it == null ? SingleLiveData.factory.create() : repository.loadNotifications();
            }

            @Override
            public Object apply(Object value) {
                return load((l) value);
            }
        }));
        i.a(switchMap, "Transformations.switchMa…TeamNotifications()\n    }");
        this.teamNotifications = switchMap;
        this.vinTrigger = new o();
        switchMap = u
                .b((LiveData)this.vinTrigger, (android.arch.a.c.a_2)(new android.arch.a.c.a_2() {
            public final LiveData<Resource<Notification[]>> load(String it) {
                // With no vin nothing is loaded: null maps to a SingleLiveData from its factory
                // instead of calling loadVinNotifications.
                return it == null ? SingleLiveData.factory.create() : repository.loadVinNotifications(it);
            }

            @Override
            public Object apply(Object value) {
                return load((String) value);
            }
        }));
        this.vinNotifications = switchMap;
        this.typeQuery = new o();
        switchMap = u
                .b((LiveData)this.typeQuery, (android.arch.a.c.a_2)(new android.arch.a.c.a_2() {
            public final LiveData<Resource<List<Notification>>> load(NoticeParam p) {
                // There is no null guard here. A null NoticeParam would throw, so typeQuery must
                // only receive non-null params.
                return repository.loadNotificationList(p.getType(), p.getTimestamp());
            }

            @Override
            public Object apply(Object value) {
                return load((NoticeParam) value);
            }
        }));
        this.typeNotifications = switchMap;
        this.typeVinQuery = new o();
        switchMap = u
                .b((LiveData)this.typeVinQuery, (android.arch.a.c.a_2)(new android.arch.a.c.a_2() {
            public final LiveData<Resource<List<Notification>>> load(NoticeParam p) {
                NotificationRepository notificationRepository =
                        repository;
                Integer type = p.getType();
                Long timestamp = p.getTimestamp();
                String vin = p.getVin();
                // vin must be non-null at this point; queryByTypeAndVin checks it before building
                // the param.
                if(vin == null) {
                    i.a();
                }
                return notificationRepository.loadVinNotificationList(type, timestamp, vin);
            }

            @Override
            public Object apply(Object value) {
                return load((NoticeParam) value);
            }
        }));
        this.typeVinNotifications = switchMap;
        this.unreadIdsTrigger = new o();
        switchMap = u
                .b((LiveData)this.unreadIdsTrigger,
                (android.arch.a.c.a_2)(new android.arch.a.c.a_2() {
            public final LiveData<Resource<List<Integer>>> load(l it) {
                // The trigger value is ignored, so every input leads to a fresh repository load.
                return repository.loadNotificationIds();
            }

            @Override
            public Object apply(Object value) {
                return load((l) value);
            }
        }));
        this.unreadIds = switchMap;
        this.readIdsTrigger = new o();
        switchMap = u
                .b((LiveData)this.readIdsTrigger, (android.arch.a.c.a_2)(new android.arch.a.c.a_2() {
            public final LiveData<Resource<List<Integer>>> load(l it) {
                return repository.loadUnreadIds();
            }

            @Override
            public Object apply(Object value) {
                return load((l) value);
            }
        }));
        this.readIds = switchMap;
    }

    /**
     * getLatestTimestamp runs on the disk executor, off the calling thread. The param is built and
     * handed to typeQuery from that executor thread.
     */
    public final void queryByType(final int type) {
        appExecutors.getDiskIO().execute((Runnable)(new Runnable() {
            @Override
            public final void run() {
                // The timestamp is read when the task runs, not when queryByType was called. vin
                // stays null because this query never reads it.
                NoticeParam param =
                        new NoticeParam(Integer.valueOf(type),
                                noticeDao.getLatestTimestamp(), (String) null);
                typeQuery.a(param);
            }
        }));

    }

    public final void queryByTypeAndVin(final Integer type, final String vin) {
        i.b(vin, "vin");
        appExecutors.getDiskIO().execute((Runnable)(new Runnable() {
            public final void run() {
                NoticeParam param = new NoticeParam(type,
                        noticeDao.getLatestTimestamp(), vin);
                typeVinQuery.a(param);
            }
        }));
    }

    /**
     * A null vin does nothing. type is passed as given, null included.
     */
    public final void markNoticesRead(final String vin, final Integer type) {
        if (vin != null) {
            appExecutors.getDiskIO().execute((Runnable)(new Runnable() {
                public final void run() {
                    noticeDao.removeByVinAndOptionalType(vin, type);
                }
            }));
        }

    }

    public final LiveData<Resource<List<Notification>>> getTypeNotifications() {
        return this.typeNotifications;
    }

    public final LiveData<Resource<List<Notification>>> getTypeVinNotifications() {
        return this.typeVinNotifications;
    }

    public final LiveData<Resource<List<Integer>>> getUnreadIds() {
        return this.unreadIds;
    }

    /**
     * Takes no argument: every call simply feeds the trigger, and the unreadIds chain ignores the
     * value it receives.
     */
    public final void refreshUnreadIds() {
        this.unreadIdsTrigger.b(l.a);
    }

    public final LiveData<Resource<List<Integer>>> getReadIds() {
        return this.readIds;
    }

    /**
     * Same as refreshUnreadIds, but it feeds the trigger that backs readIds.
     */
    public final void refreshReadIds() {
        this.readIdsTrigger.b(l.a);
    }
}
