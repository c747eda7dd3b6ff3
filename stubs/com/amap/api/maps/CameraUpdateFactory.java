// Stand-in for AMap 3D map SDK (com.amap.api:3dmap 6.5.0) class com.amap.api.maps.CameraUpdateFactory. The served SDK draws
// with a native engine that does not run off Android devices: under Robolectric its camera never moves and its
// projection is all zeros. These stand-ins keep what the app gives the map (markers, lines, camera) and draw it
// plainly, without map tiles.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/** Makes camera moves. */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    /** Centres on target, keeping the zoom. */
    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate(target, null, null, 0);
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(null, position, null, 0);
    }

    /** Shows all of bounds, padding pixels inside each edge of the view. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(null, null, bounds, padding);
    }
}
