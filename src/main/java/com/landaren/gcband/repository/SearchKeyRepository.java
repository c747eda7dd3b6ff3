/*
 * Stores search keys through SearchKeyDao. Reads come back as LiveData of Resource via DbResource,
 * while inserts and clears run on the disk IO executor, off the calling thread.
 */
package com.landaren.gcband.repository;

import android.arch.lifecycle.LiveData;

import com.landaren.gcband.AppExecutors;
import com.landaren.gcband.config.ConfigStore;
import com.landaren.gcband.db.SearchKeyDao;
import com.landaren.gcband.vo.Resource;
import com.landaren.gcband.vo.SearchKey;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class SearchKeyRepository {

    private SearchKeyDao searchKeyDao;

    private AppExecutors appExecutors;

    @Inject
    public ConfigStore preferences;

    @Inject
    public SearchKeyRepository(SearchKeyDao mSearchKeyDao, AppExecutors mExecutors) {
        searchKeyDao = mSearchKeyDao;
        appExecutors = mExecutors;
    }

    public final LiveData<Resource<List<String>>> loadSearchKeys() {
        // A null result from getRecentKeys becomes an error resource; the value stays loading
        // until the query answers.
        return (new DbResource<List<String>>() {

            @Override
            protected LiveData<List<String>> loadFromDb() {
                return searchKeyDao.getRecentKeys();
            }
        }).getResult();
    }

    public final void saveSearchKey(final String key) {
        // Returns at once; the insert happens later on the disk IO executor.
        appExecutors.getDiskIO().execute(new Runnable() {
            @Override
            public final void run() {
                searchKeyDao.insert(new SearchKey(key, null));
            }
        });
    }

    public final void clearSearchKeys() {
        // Also asynchronous; the method returns before clearAll runs.
        appExecutors.getDiskIO().execute(new Runnable() {
            @Override
            public final void run() {
                searchKeyDao.clearAll();
            }
        });
    }
}
