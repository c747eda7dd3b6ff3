package com.landaren.gcband.utils;

import android.arch.lifecycle.LiveData;

import com.landaren.gcband.api.ApiResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Handles only LiveData return types whose argument is a parameterized ApiResponse, e.g.
 * LiveData<ApiResponse<User>>.
 */
public final class LiveDataCallAdapterFactory extends d.c_2.a_2 {
    public static final Class getRawType(Type type) {
        return d.c_2.a_2.b(type);
    }

    public static final Type getParameterUpperBound(int index, ParameterizedType type) {
        return d.c_2.a_2.b(index, type);
    }

    @Override
    public d.c_2<?, ?> a(Type returnType, Annotation[] annotations, d.n retrofit) {
        a.e.b.i.b(returnType, "returnType");
        a.e.b.i.b(annotations, "annotations");
        a.e.b.i.b(retrofit, "retrofit");

        // Returning null lets Retrofit try its other factories for non-LiveData types.
        if (!a.e.b.i.a(getRawType(returnType), LiveData.class)) {
            return null;
        } else {
            Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
            Class rawObservableType = getRawType(observableType);
            // LiveData of any other type, or of a raw ApiResponse, is rejected with
            // IllegalArgumentException.
            if (!a.e.b.i.a(rawObservableType, ApiResponse.class)) {
                throw new IllegalArgumentException("type must be a resource");
            } else if (!(observableType instanceof ParameterizedType)) {
                throw new IllegalArgumentException("resource must be parameterized");
            } else {
                Type bodyType = getParameterUpperBound(0, (ParameterizedType) observableType);
                // The adapter reports the full ApiResponse<...> type as its response type.
                return (new LiveDataCallAdapter(observableType));
            }
        }
    }
}
