/*
 * Tells Retrofit which service methods this adapter can handle. get returns null for any return
 * type whose raw class is not LiveData, which leaves that type to other factories. For LiveData,
 * it requires the element to be a parameterized ApiResponse and fails fast otherwise. The adapter
 * it returns is built with that ApiResponse type.
 */
package com.landaren.gcband.utils;

import android.arch.lifecycle.LiveData;

import com.landaren.gcband.api.ApiResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class LiveDataCallAdapterFactory extends retrofit2.CallAdapter.Factory {
    public static final Class getRawType(Type type) {
        return retrofit2.CallAdapter.Factory.getRawType(type);
    }

    public static final Type getParameterUpperBound(int index, ParameterizedType type) {
        return retrofit2.CallAdapter.Factory.getParameterUpperBound(index, type);
    }

    @Override
    public retrofit2.CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, retrofit2.Retrofit retrofit) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(returnType, "returnType");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(annotations, "annotations");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");

        // For example, LiveData<ApiResponse<User>> passes both checks, LiveData<String> throws
        // "type must be a resource", and LiveData with a raw ApiResponse throws "resource must be
        // parameterized".
        if (!kotlin.jvm.internal.Intrinsics.areEqual(getRawType(returnType), LiveData.class)) {
            return null;
        } else {
            Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
            Class rawObservableType = getRawType(observableType);
            if (!kotlin.jvm.internal.Intrinsics.areEqual(rawObservableType, ApiResponse.class)) {
                throw new IllegalArgumentException("type must be a resource");
            } else if (!(observableType instanceof ParameterizedType)) {
                throw new IllegalArgumentException("resource must be parameterized");
            } else {
                Type bodyType = getParameterUpperBound(0, (ParameterizedType) observableType);
                return (new LiveDataCallAdapter(observableType));
            }
        }
    }
}
