/*
 * Collects request fields in one shared map and turns them into a JSON string with Gson. put
 * returns the same instance, so calls can chain. toJson empties the map after encoding, so each
 * sequence of puts ending in toJson starts from nothing. Every caller shares INSTANCE, whether it
 * reaches it directly or through ACCESSOR.
 */
package com.landaren.gcband.utils;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public final class RequestParams {
    private final HashMap<String, Object> params = new HashMap();
    private Map<String, RequestBody> bodies = new HashMap();

    /**
     * A repeated key replaces the value stored earlier.
     */
    public final RequestParams put(String key, Object object) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(key, "key");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(object, "object");
        this.params.put(key, object);
        return this;
    }

    public final String toJson() {
        String json = (new Gson()).toJson(this.params);
        // Clearing after encoding keeps the fields of one request out of the next.
        this.params.clear();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(json, "json");
        return json;
    }


    private RequestParams() {
    }

    public static final RequestParams getInstance() {
        return INSTANCE;
    }

    public static final class Accessor {
        public final RequestParams getInstance() {
            return RequestParams.getInstance();
        }

        private Accessor() {
        }

        public Accessor(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    private static final RequestParams INSTANCE = new RequestParams();

    public static final RequestParams.Accessor ACCESSOR = new RequestParams.Accessor((kotlin.jvm.internal.DefaultConstructorMarker) null);
}
