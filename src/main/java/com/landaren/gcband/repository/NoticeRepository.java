/*
 * Repository for notice sets. Each load fetches them from the API, stores them through
 * NoticeSetDao and exposes the stored rows as LiveData of Resource via NetworkBoundResource. The
 * ConfigStore field is set by NoticeRepositoryInjector after the constructor runs.
 */
package com.landaren.gcband.repository;

import android.arch.lifecycle.LiveData;

import com.landaren.gcband.AppExecutors;
import com.landaren.gcband.api.ApiResponse;
import com.landaren.gcband.api.ApiService;
import com.landaren.gcband.config.ConfigStore;
import com.landaren.gcband.db.NoticeSetDao;
import com.landaren.gcband.utils.UserPrefs;
import com.landaren.gcband.vo.NoticeSet;
import com.landaren.gcband.vo.Resource;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class NoticeRepository {

    private final AppExecutors appExecutors;
    private final ApiService apiService;
    private final NoticeSetDao noticeDao;

    @Inject
    public NoticeRepository(AppExecutors appExecutors, ApiService apiService, NoticeSetDao dao) {
        this.appExecutors = appExecutors;
        this.apiService = apiService;
        this.noticeDao = dao;
    }

    /**
     * Filled by field injection after construction; it stays null until NoticeRepositoryInjector
     * runs.
     */
    @Inject
    public ConfigStore preferences;

    public final LiveData<Resource<List<NoticeSet>>> loadNotices() {
        // Always refetches, since shouldFetch returns true; stored rows are read back through
        // getAll.
        return (new NetworkBoundResource<List<NoticeSet>, List<NoticeSet>>(appExecutors) {

            @Override
            protected void saveCallResult(List<NoticeSet> item) {
                // The downloaded flag is set only after saveAll returns, so it is not raised if
                // saving throws.
                noticeDao.saveAll(item);
                UserPrefs.INSTANCE.setNoticeDownloaded(true);
            }

            @Override
            protected boolean shouldFetch(List<NoticeSet> it) {
                return true;
            }

            @Override
            protected LiveData<List<NoticeSet>> loadFromDb() {
                return noticeDao.getAll();
            }

            @Override
            protected LiveData<ApiResponse<List<NoticeSet>>> createCall() {
                // Both type arguments are List<NoticeSet>, so the request result and the stored
                // rows share one shape.
                return apiService.getNotificationTypes();
            }
        }.asLiveData());

    }
}
