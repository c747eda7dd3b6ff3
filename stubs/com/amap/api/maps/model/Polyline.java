// Stand-in for AMap 3D map SDK (com.amap.api:3dmap 6.5.0) class com.amap.api.maps.model.Polyline. The served SDK
// draws with a native engine that does not run off Android devices: under Robolectric its camera never moves and
// its projection is all zeros. These stand-ins keep what the app gives the map (markers, lines, camera) and
// draw it plainly, without map tiles.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/** A line on a map (made by AMap.addPolyline). */
public final class Polyline {
    private final String id;
    private final PolylineOptions options;
    private final Host host;

    /** The map that shows the line. */
    public interface Host {
        void remove(Polyline polyline);
    }

    public Polyline(String id, PolylineOptions options, Host host) {
        this.id = id;
        this.options = options;
        this.host = host;
    }

    public String getId() {
        return id;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(options.getPoints());
    }

    public float getWidth() {
        return options.getWidth();
    }

    public int getColor() {
        return options.getColor();
    }

    public void remove() {
        host.remove(this);
    }
}
