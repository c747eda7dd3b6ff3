/*
 * View model for notice settings. It loads lists through NoticeRepository and saves single items
 * through NoticeSetDao. Each refreshNoticeSets call pushes Unit into a trigger, and switchMap
 * turns that into a fresh repository load exposed as getNoticeSets. Saves skip null items and run
 * as a SaveNoticeSetTask on the disk-IO executor.
 */
package com.landaren.gcband.ui.mine;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;

import com.landaren.gcband.AppExecutors;
import com.landaren.gcband.db.NoticeSetDao;
import com.landaren.gcband.repository.NoticeRepository;
import com.landaren.gcband.vo.NoticeSet;
import com.landaren.gcband.vo.Resource;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class SetViewModel extends ViewModel {
    private final NoticeRepository repository;
    private final NoticeSetDao dao;
    private final AppExecutors executors;
    /**
     * Carries no data; only the fact that a value was set matters, because each setValue starts a
     * new load.
     */
    private final MutableLiveData<Unit> triggerLiveData;
    /**
     * switchMap output. Once the trigger fires again, it follows only the newest loadNotices
     * LiveData and stops forwarding the previous one.
     */
    private final LiveData<Resource<List<NoticeSet>>> noticeSetsLiveData;

    /**
     * Static route to the private dao for SaveNoticeSetTask, which runs outside this instance.
     */
    public static final NoticeSetDao daoOf(SetViewModel model) {
        return model.dao;
    }

    /**
     * A null item is dropped without a write. Otherwise the update runs later on the disk-IO
     * executor, so the caller does not wait for it.
     */
    public final void saveNoticeSet( NoticeSet noticeSet) {
        if(noticeSet!=null)
        executors.getDiskIO().execute(new SaveNoticeSetTask(noticeSet,this));
    }

    public final LiveData<Resource<List<NoticeSet>>> getNoticeSets() {
        return this.noticeSetsLiveData;
    }

    /**
     * MutableLiveData.setValue must be called on the main thread; off-main callers would need
     * postValue.
     */
    public final void refreshNoticeSets() {
        this.triggerLiveData.setValue(Unit.INSTANCE);
    }

    public static final NoticeRepository repositoryOf(SetViewModel model) {
        return model.repository;
    }

    @Inject
    public SetViewModel( NoticeRepository setRepository,  NoticeSetDao dao,  AppExecutors appExecutors) {
        super();
        Intrinsics.checkParameterIsNotNull(setRepository, "setRepository");
        Intrinsics.checkParameterIsNotNull(dao, "dao");
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        this.repository = setRepository;
        this.dao = dao;
        this.executors = appExecutors;
        this.triggerLiveData = new MutableLiveData<>();
        // Stays empty until the first refreshNoticeSets call, because switchMap calls the function
        // only when the trigger holds a value.
        this.noticeSetsLiveData = Transformations.switchMap((LiveData)this.triggerLiveData, (android.arch.core.util.Function)(new android.arch.core.util.Function() {
            public final LiveData<Resource<List<NoticeSet>>> loadNoticeSets(Unit unit) {
                return repositoryOf(SetViewModel.this).loadNotices();
            }

            @Override
            public Object apply(Object o) {
                return loadNoticeSets((Unit) o);
            }
        }));
    }
}
