/*
 * Exposes version information that is reloaded each time refresh is called. refresh posts to a
 * trigger LiveData, and switchMap answers each trigger by asking the repository for a new LiveData
 * and switching the exposed version stream over to it.
 */
package com.landaren.gcband.ui;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;

import com.landaren.gcband.repository.VersionRepository;
import com.landaren.gcband.vo.Resource;
import com.landaren.gcband.vo.Version;

import javax.inject.Inject;

public class VersionViewModel extends ViewModel {
    private MutableLiveData<Void> refreshTrigger = new MutableLiveData<>();

    private LiveData<Resource<Version>> version;

    private VersionRepository repository;

    @Inject
    public VersionViewModel(VersionRepository repository) {
        this.repository = repository;
        version = Transformations.switchMap(refreshTrigger, trigger -> {
            return fetchVersion(repository, trigger);
        });
    }

    private static LiveData fetchVersion(VersionRepository repository, Void trigger) {
        return repository.loadVersion();
    }

    public void refresh() {
        // postValue may be called from any thread; several posts made before the main thread runs
        // deliver only the last one, so they collapse into one load.
        refreshTrigger.postValue(null);
    }

    public LiveData<Resource<Version>> getVersion() {
        return version;
    }
}
