// Stand-in for AMap 3D map SDK (com.amap.api:3dmap 6.5.0) class com.amap.api.maps.UiSettings. The served SDK draws
// with a native engine that does not run off Android devices: under Robolectric its camera never moves and its
// projection is all zeros. These stand-ins keep what the app gives the map (markers, lines, camera) and draw it
// plainly, without map tiles.
package com.amap.api.maps;

/** The map's controls and gestures that the app switches; kept as set (the stand-in map shows none of them). */
public final class UiSettings {
    private boolean rotateGesturesEnabled = true;
    private boolean tiltGesturesEnabled = true;
    private boolean compassEnabled;
    private boolean zoomControlsEnabled = true;

    UiSettings() {
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public boolean isTiltGesturesEnabled() {
        return tiltGesturesEnabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
