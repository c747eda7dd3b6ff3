package com.landaren.gcband.utils;

import android.arch.lifecycle.LiveData;

import com.landaren.gcband.api.ApiResponse;

import java.lang.reflect.Type;

/**
 * Wraps each call in its own CallLiveData. a() reports the type given at construction.
 */
public final class LiveDataCallAdapter<R> implements d.c_2 {

    private final Type responseType;


    @Override
    public Type a() {
        return this.responseType;
    }

    public LiveData<ApiResponse<R>> adapt(d.b_2<ApiResponse<R>> call) {
        return (LiveData) new CallLiveData(call);
    }

    public LiveDataCallAdapter(Type responseType) {
        super();
        this.responseType = responseType;
    }

    /**
     * Every adapted call gets a fresh LiveData, so results are not shared between calls.
     */
    @Override
    public Object b(d.b_2 call) {
        return this.adapt(call);
    }
}
