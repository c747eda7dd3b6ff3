/*
 * Combines a cached database value with a network fetch and exposes the combined state as LiveData
 * of Resource. On construction it emits loading, reads the database once and asks shouldFetch
 * whether to go to the network; if not, later database updates are emitted as success. While
 * fetching, database values are emitted as loading until the response arrives. A successful
 * response is processed and saved on the disk executor, then the database is reloaded on the main
 * thread and emitted as success; a failed one re-emits database values as error with the response
 * message. Construction must happen on the main thread because it sets the LiveData value
 * directly.
 */
package com.landaren.gcband.repository

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData
import android.arch.lifecycle.Observer
import android.support.annotation.MainThread
import com.landaren.gcband.AppExecutors
import com.landaren.gcband.api.ApiResponse
import com.landaren.gcband.vo.Resource

abstract class NetworkBoundResource<ResultType, RequestType> @MainThread constructor(private val appExecutors: AppExecutors) {

    private val result = MediatorLiveData<Resource<ResultType>>()

    init {
        result.value = Resource.loading(null)
        val dbSource = loadFromDb()
        result.addSource(dbSource) { data ->
            result.removeSource(dbSource)
            if (shouldFetch(data)) {
                observeSources(dbSource)
            } else {
                result.addSource(dbSource) { newData -> setResult(Resource.success(newData)) }
            }
        }
    }

    fun asLiveData(): LiveData<Resource<ResultType>> {
        return result
    }

    @MainThread
    private fun observeSources(dbSource: LiveData<ResultType>) {
        val networkSource = createCall()
        result.addSource(dbSource) { data -> setResult(Resource.loading(data)) }
        result.addSource(networkSource, ResponseObserver(networkSource, dbSource))
    }

    @MainThread
    private fun setResult(newValue: Resource<ResultType>) {
        // Skips emitting when the new Resource equals the current one, so observers are not
        // notified twice for the same state.
        if (result.value != newValue) {
            result.value = newValue
        }
    }

    protected open fun processResponse(response: ApiResponse<RequestType>): RequestType {
        return response.data
    }

    @MainThread
    protected abstract fun saveCallResult(item: RequestType)

    @MainThread
    protected abstract fun shouldFetch(data: ResultType?): Boolean

    @MainThread
    protected abstract fun loadFromDb(): LiveData<ResultType>

    @MainThread
    protected abstract fun createCall(): LiveData<ApiResponse<RequestType>>

    @MainThread
    protected open fun onFetchStarted() {}

    private inner class ResponseObserver constructor(private var networkSource: LiveData<ApiResponse<RequestType>>, private var dbSource: LiveData<ResultType>) : Observer<ApiResponse<RequestType>> {
        override fun onChanged(value: ApiResponse<RequestType>?) {
            onResponse(value)
        }

        private fun onResponse(response: ApiResponse<RequestType>?) {
            // Both sources are detached first, so the loading observer stops and the single
            // response is handled only once.
            result.removeSource(networkSource)
            result.removeSource(dbSource)
            if (response != null) {
                if (response.isSuccess) {
                    appExecutors.diskIO.execute(FetchRunnable(response))
                } else {
                    onFetchStarted()
                    result.addSource(dbSource, ErrorObserver(response))
                }
            }
        }

        // Saves the response off the main thread, then reloads from the database on the main thread.
        private inner class FetchRunnable constructor(private var response: ApiResponse<RequestType>) : Runnable {
            override fun run() {
                val processedResponse = processResponse(response)
                if (processedResponse != null) {
                    saveCallResult(processedResponse)
                    appExecutors.mainThread.execute {
                        result.addSource(loadFromDb()) { newData -> setResult(Resource.success(newData)) }
                    }
                }
                // When processing yields null, nothing is saved, but the database is still
                // reloaded and its value emitted as success.
                if (processedResponse == null) {
                    appExecutors.mainThread.execute {
                        result.addSource(loadFromDb()) { newData -> setResult(Resource.success(newData)) }
                    }
                }
            }
        }

        private inner class ErrorObserver constructor(private var response: ApiResponse<RequestType>) : Observer<ResultType> {
            override fun onChanged(value: ResultType?) {
                setResult(Resource.error(response.msg, value))
            }
        }
    }
}
