// Stand-in for AMap 3D map SDK (com.amap.api:3dmap 6.5.0) class com.amap.api.maps.CameraUpdate. The served SDK draws
// with a native engine that does not run off Android devices: under Robolectric its camera never moves and its
// projection is all zeros. These stand-ins keep what the app gives the map (markers, lines, camera) and draw it
// plainly, without map tiles.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/** A move of the camera (made by CameraUpdateFactory). */
public final class CameraUpdate {
    private final LatLng target;
    private final CameraPosition position;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLng target, CameraPosition position, LatLngBounds bounds, int padding) {
        this.target = target;
        this.position = position;
        this.bounds = bounds;
        this.padding = padding;
    }

    /** Where the camera ends up from current in a view of this size; null when that needs a size not known yet. */
    CameraPosition applyTo(CameraPosition current, int width, int height) {
        if (position != null) {
            return new CameraPosition(position.target, Projection.clampZoom(position.zoom), position.tilt, position.bearing);
        }
        if (target != null) {
            return new CameraPosition(target, current.zoom, current.tilt, current.bearing);
        }
        if (width <= 0 || height <= 0) {
            return null;
        }
        // The middle of the box, and the largest zoom at which the box fits inside the padding.
        double west = Projection.x(bounds.southwest.longitude);
        double east = Projection.x(bounds.northeast.longitude);
        double north = Projection.y(bounds.northeast.latitude);
        double south = Projection.y(bounds.southwest.latitude);
        LatLng middle = new LatLng(Projection.latitude((north + south) / 2), Projection.longitude((west + east) / 2));
        double zoomX = log2(Math.max(1, width - 2 * padding) / (Math.max(east - west, 1e-12) * Projection.TILE));
        double zoomY = log2(Math.max(1, height - 2 * padding) / (Math.max(south - north, 1e-12) * Projection.TILE));
        return new CameraPosition(middle, Projection.clampZoom((float) Math.min(zoomX, zoomY)), 0f, 0f);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
