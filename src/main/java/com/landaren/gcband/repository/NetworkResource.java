/*
 * Wraps one network request as LiveData of Resource. Construction sets a loading value and calls
 * loadFromNetwork once. Each ApiResponse is then mapped to success or error and forwarded through
 * updateResult. Subclasses supply only loadFromNetwork, and callers observe getResult.
 */
package com.landaren.gcband.repository;

import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.Transformations;

import com.landaren.gcband.api.ApiResponse;
import com.landaren.gcband.vo.Resource;

public abstract class NetworkResource<T> {
    private MediatorLiveData<Resource<T>> result = new MediatorLiveData<Resource<T>>();

    /**
     * load runs from this constructor, so loadFromNetwork executes before a subclass's own
     * constructor body and field initializers; it may rely only on what is set by then.
     */
    public NetworkResource() {
        load();
    }

    protected final void onNoData() {

    }

    /**
     * Skips the update when Objects.equal finds the new resource equal to the current one, so
     * observers are not told twice about the same resource.
     */
    private final void updateResult(Resource<? extends T> it) {
        if (!com.google.common.base.Objects.equal(result.getValue(), it)) {
            result.setValue((Resource) it);
        }
    }

    private final void load() {
        result.setValue(Resource.Companion.loading((T) null));

        timber.log.Timber.d("network begin:" + System.currentTimeMillis());
        LiveData<Resource<T>> resultSource = Transformations.map(loadFromNetwork(), new Function<ApiResponse<T>, Resource<T>>() {
            @SuppressWarnings("unchecked")
            @Override
            public Resource<T> apply(ApiResponse<T> apiResp) {
                timber.log.Timber.d("network over :" + System.currentTimeMillis());
                // A failed response keeps its code and message in the error resource, with null
                // data.
                if (apiResp.isSuccess()) {
                    return Resource.Companion.success(apiResp.getData());
                }
                onNoData();
                return Resource.Companion.error(apiResp.getCode(), apiResp.getMsg(), null);
            }

        });

        // The mapping runs only while result has an active observer, since a MediatorLiveData
        // observes its sources only then.
        result.addSource(resultSource, new Observer<Resource<T>>() {
            @Override
            public void onChanged(Resource<T> resource) {
                NetworkResource.forwardResource(NetworkResource.this, resource);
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

    // Called to create the API call.
    protected abstract LiveData<ApiResponse<T>> loadFromNetwork();

    static public final <T> void forwardResource(NetworkResource<T> networkResource, Resource<T> resource) {
        networkResource.updateResult(resource);
    }
}
