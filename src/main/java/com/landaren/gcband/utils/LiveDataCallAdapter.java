package com.landaren.gcband.utils;

import android.arch.lifecycle.LiveData;

import com.landaren.gcband.api.ApiResponse;

import java.lang.reflect.Type;

/**
 * Wraps each call in its own CallLiveData. responseType() reports the type given at construction.
 */
public final class LiveDataCallAdapter<R> implements retrofit2.CallAdapter<ApiResponse<R>, LiveData<ApiResponse<R>>> {

    private final Type responseType;


    @Override
    public Type responseType() {
        return this.responseType;
    }

    /**
     * Every adapted call gets a fresh LiveData, so results are not shared between calls.
     */
    @Override
    public LiveData<ApiResponse<R>> adapt(retrofit2.Call<ApiResponse<R>> call) {
        return new CallLiveData(call);
    }

    public LiveDataCallAdapter(Type responseType) {
        super();
        this.responseType = responseType;
    }
}
