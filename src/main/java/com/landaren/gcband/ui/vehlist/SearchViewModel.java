/*
 * Holds the saved search keywords for the search screen as LiveData, reloaded from
 * SearchKeyRepository each time refresh is called. saveKeyword and clearHistory write straight to
 * that repository and do not trigger a reload. Observers see nothing until refresh has been called
 * once.
 */
package com.landaren.gcband.ui.vehlist;

import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;

import com.landaren.gcband.repository.SearchKeyRepository;
import com.landaren.gcband.repository.VehicleRepository;
import com.landaren.gcband.vo.Resource;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

public final class SearchViewModel extends ViewModel {
    private final SearchKeyRepository searchKeyRepository;
    private final VehicleRepository vehicleRepository;
    /**
     * Its value carries no data; each setValue only restarts the keyword load.
     */
    private final MutableLiveData<Unit> refreshTrigger;
    private final LiveData<Resource<List<String>>> searchKeys;

    @Inject
    public SearchViewModel(SearchKeyRepository searchKeyRepository, VehicleRepository vehicleRepository) {
        super();
        this.searchKeyRepository = searchKeyRepository;
        this.vehicleRepository = vehicleRepository;
        this.refreshTrigger = new MutableLiveData<>();
        // Reload the stored search keys each time a refresh is triggered
        LiveData<Resource<List<String>>> keys = Transformations.switchMap(this.refreshTrigger, new Function<Unit, LiveData<Resource<List<String>>>>() {
            @Override
            public LiveData<Resource<List<String>>> apply(Unit it) {
                return SearchViewModel.this.searchKeyRepository.loadSearchKeys();
            }
        });

        // switchMap drops the previous repository LiveData when a new trigger arrives, so
        // observers follow only the latest load.
        this.searchKeys = keys;
    }

    public final void saveKeyword(String keyword) {
        // A null keyword is skipped and nothing is written.
        if (keyword != null) {
            SearchKeyRepository repository = this.searchKeyRepository;
            repository.saveSearchKey(keyword);
        }

    }

    public final LiveData<Resource<List<String>>> getSearchKeys() {
        return this.searchKeys;
    }

    public final void refresh() {
        // setValue must run on the main thread; a call from elsewhere throws.
        this.refreshTrigger.setValue(Unit.INSTANCE);
    }

    public final void clearHistory() {
        // The shown keywords update only if the repository's LiveData reports the change or
        // refresh is called again.
        this.searchKeyRepository.clearSearchKeys();
    }
}
