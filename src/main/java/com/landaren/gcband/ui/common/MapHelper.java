/*
 * Base helper for subclasses that draw on an AMap. It stores the context and the map and exposes
 * them to subclasses, and buildBounds turns a list of points into a LatLngBounds that covers all
 * of them.
 */
package com.landaren.gcband.ui.common;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

import java.util.List;

public class MapHelper {
    private Context context;

    private AMap map;

    public MapHelper(Context context, AMap mAmap) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(mAmap, "mAmap");
        this.context = context;
        this.map = mAmap;
    }

    protected final Context getContext() {
        return this.context;
    }

    protected final LatLngBounds buildBounds(List<LatLng> pointList) {
        Intrinsics.checkParameterIsNotNull(pointList, "pointList");
        LatLngBounds.Builder b = LatLngBounds.builder();
        int size = pointList.size();

        // The indexed loop includes each point once; duplicate points do not change the bounds.
        for (int index = 0; index < size; ++index) {
            b.include(pointList.get(index));
        }

        LatLngBounds bounds = b.build();
        Intrinsics.checkExpressionValueIsNotNull(bounds, "b.build()");
        return bounds;
    }

    protected final AMap getMap() {
        return this.map;
    }
}
