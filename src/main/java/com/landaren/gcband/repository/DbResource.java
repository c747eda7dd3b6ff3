package com.landaren.gcband.repository;

import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.Transformations;

import com.landaren.gcband.vo.Resource;

/**
 * Wraps a database LiveData as Resource values: loading first, then success for each non-null
 * emission, or an error when the query yields null.
 */
public abstract class DbResource<T> {
    private MediatorLiveData<Resource<T>> result = new MediatorLiveData<Resource<T>>();

    public DbResource() {
        // Runs from the constructor, so loadFromDb is called before any field a subclass declares
        // itself is initialized.
        load();
    }

    private final void updateResult(Resource<? extends T> it) {
        // The new resource is passed on only when Objects.equal returns false for the current value and the
        // new one.
        if (!com.google.common.base.Objects.equal(result.getValue(), it)) {
            result.setValue((Resource) it);
        }
    }

    private final void load() {
        // Set before the source is attached so observers always see loading first.
        result.setValue(Resource.Companion.loading((T) null));
        LiveData<Resource<T>> resultSource = Transformations.map(loadFromDb(), new Function<T, Resource<T>>() {
            @SuppressWarnings("unchecked")
            @Override
            public Resource<T> apply(T data) {
                // A null emission counts as no data: onNoData runs each time, and the error
                // carries a fixed message and no data.
                if (data == null) {
                    onNoData();
                    return Resource.Companion.error("无数据", null);
                }

                return Resource.Companion.success(data);
            }

        });

        result.addSource(resultSource, new Observer<Resource<T>>() {
            @Override
            public void onChanged(Resource<T> resource) {
                DbResource.forwardResource(DbResource.this, resource);
            }
        });
    }

    /**
     * Returns a LiveData object that represents the resource that's implemented
     * in the base class.
     */
    public final LiveData<Resource<T>> getResult() {
        return result;
    }

    protected void onNoData() {

    }

    // Called to get the cached data from the database.
    protected abstract LiveData<T> loadFromDb();

    static public final <T> void forwardResource(DbResource<T> dbResource, Resource<T> resource) {
        dbResource.updateResult(resource);
    }

}
