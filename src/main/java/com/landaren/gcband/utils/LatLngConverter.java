/*
 * Copies the latitude and longitude of a MyLatlng into an AMap LatLng, using one shared INSTANCE.
 */
package com.landaren.gcband.utils;

import com.amap.api.maps.model.LatLng;
import com.landaren.gcband.vo.MyLatlng;

public final class LatLngConverter {
    public static final LatLngConverter INSTANCE;

    public final LatLng toLatLng(MyLatlng latlng) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(latlng, "latlng");
        return new LatLng(latlng.getLat(), latlng.getLng());
    }

    private LatLngConverter() {
    }

    static {
        INSTANCE = new LatLngConverter();
    }
}
