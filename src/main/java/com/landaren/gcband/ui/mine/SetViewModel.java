package com.landaren.gcband.ui.mine;

import a.e.b.i;
import a.l;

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

/**
 * Reads notice settings through the repository and writes single changes straight to the DAO.
 */
@Singleton
public final class SetViewModel extends ViewModel {
    private final NoticeRepository repository;
    private final NoticeSetDao dao;
    private final AppExecutors executors;
    private final MutableLiveData<l> triggerLiveData;
    private final LiveData<Resource<List<NoticeSet>>> noticeSetsLiveData;

    public static final NoticeSetDao daoOf(SetViewModel model) {
        return model.dao;
    }

    /**
     * A null notice set is ignored. The update is wrapped in a SaveNoticeSetTask and handed to the
     * getDiskIO executor, instead of running within this call.
     */
    public final void saveNoticeSet( NoticeSet noticeSet) {
        if(noticeSet!=null)
        executors.getDiskIO().execute((Runnable) new SaveNoticeSetTask(noticeSet,this));
    }

    public final LiveData<Resource<List<NoticeSet>>> getNoticeSets() {
        return this.noticeSetsLiveData;
    }

    public final void refreshNoticeSets() {
        // The value passed is ignored by the function set up in the constructor, which calls
        // loadNotices.
        this.triggerLiveData.b(l.a);
    }

    public static final NoticeRepository repositoryOf(SetViewModel model) {
        return model.repository;
    }

    @Inject
    public SetViewModel( NoticeRepository setRepository,  NoticeSetDao dao,  AppExecutors appExecutors) {
        super();
        i.b(setRepository, "setRepository");
        i.b(dao, "dao");
        i.b(appExecutors, "appExecutors");
        this.repository = setRepository;
        this.dao = dao;
        this.executors = appExecutors;
        this.triggerLiveData = new MutableLiveData<>();
        // This function ignores its argument and returns repository.loadNotices().
        this.noticeSetsLiveData = Transformations.b((LiveData)this.triggerLiveData, (android.arch.a.c.a_2)(new android.arch.a.c.a_2() {
            public final LiveData<Resource<List<NoticeSet>>> loadNoticeSets(l unit) {
                return repositoryOf(SetViewModel.this).loadNotices();
            }

            @Override
            public Object apply(Object o) {
                return loadNoticeSets((l) o);
            }
        }));
    }
}
