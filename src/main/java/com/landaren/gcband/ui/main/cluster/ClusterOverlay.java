/*
 * Owns the cluster list and its markers. assignClusters clears both, walks the vehicles in order,
 * places each in the first cluster near its screen point or opens a new one, then adds one marker
 * per cluster carrying the cluster as its object. The constructor, setVehicles and
 * onCameraChangeFinish all trigger that rebuild. onMarkerClick reads the cluster back from the
 * tapped marker and passes it to clusterListener, so a listener must be set for taps to be handled
 * here.
 */
package com.landaren.gcband.ui.main.cluster;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.landaren.gcband.R;
import com.landaren.gcband.utils.LatLngConverter;
import com.landaren.gcband.vo.Vehicle;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Groups the vehicles whose screen positions lie within clusterRadius pixels of a group's first
 * vehicle and shows one marker per group: the vehicle icon for a single vehicle, a bubble with the
 * count otherwise. The groups are rebuilt when the vehicles change and after every camera move,
 * since screen distances change with the zoom.
 */
public final class ClusterOverlay implements AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {
    private final AMap map;
    private final Context context;
    private final int clusterRadius;
    private List<Vehicle> vehicles;
    /**
     * Every cluster here has its marker set once assignClusters finishes; clear removes those
     * markers before emptying the list.
     */
    private final List<VehicleCluster> clusters = new ArrayList<>();
    private ClusterListener clusterListener;

    public ClusterOverlay(AMap map, List<Vehicle> vehicles, int clusterRadius, Context context) {
        Intrinsics.checkParameterIsNotNull(map, "map");
        Intrinsics.checkParameterIsNotNull(vehicles, "vehicles");
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.map = map;
        this.vehicles = vehicles;
        this.clusterRadius = clusterRadius;
        this.context = context;
        // These setters make the overlay the map's camera and marker listener, replacing whatever
        // was set on the map before.
        map.setOnCameraChangeListener(this);
        map.setOnMarkerClickListener(this);
        assignClusters();
    }

    public final void setClusterListener(ClusterListener clusterListener) {
        this.clusterListener = clusterListener;
    }

    public final void setVehicles(List<Vehicle> vehicles) {
        Intrinsics.checkParameterIsNotNull(vehicles, "vehicles");
        this.vehicles = vehicles;
        assignClusters();
    }

    /**
     * Removes every cluster marker from the map.
     */
    public final void clear() {
        for (VehicleCluster cluster : clusters) {
            Marker marker = cluster.getMarker();
            if (marker != null) {
                marker.remove();
            }
        }
        clusters.clear();
    }

    private void assignClusters() {
        clear();
        Projection projection = map.getProjection();
        // Vehicles without a position are not shown.
        for (Vehicle vehicle : vehicles) {
            if (vehicle.getLatlng() == null) {
                continue;
            }
            LatLng latLng = LatLngConverter.INSTANCE.toLatLng(vehicle.getLatlng());
            Point point = projection.toScreenLocation(latLng);
            // Greedy and order dependent: a cluster's position stays at its first vehicle's point.
            // With radius 100, vehicles at x 0, 80 and 160 give two clusters, since 160 is 160
            // pixels from the first even though only 80 from the second.
            VehicleCluster cluster = findCluster(projection, point);
            if (cluster == null) {
                cluster = new VehicleCluster(latLng);
                clusters.add(cluster);
            }
            cluster.addItem(vehicle);
        }
        for (VehicleCluster cluster : clusters) {
            Marker marker = map.addMarker(new MarkerOptions()
                    .position(cluster.getPosition())
                    .anchor(0.5f, 0.5f)
                    .icon(iconOf(cluster)));
            // The cluster stored on the marker is what onMarkerClick recovers.
            marker.setObject(cluster);
            cluster.setMarker(marker);
        }
    }

    /**
     * The first cluster whose position is within clusterRadius pixels of point, or null.
     */
    private VehicleCluster findCluster(Projection projection, Point point) {
        for (VehicleCluster cluster : clusters) {
            Point center = projection.toScreenLocation(cluster.getPosition());
            double dx = point.x - center.x;
            double dy = point.y - center.y;
            // Euclidean pixel distance, inclusive: a point exactly clusterRadius away still joins.
            // Each vehicle is tested against every cluster made so far.
            if (Math.sqrt(dx * dx + dy * dy) <= clusterRadius) {
                return cluster;
            }
        }
        return null;
    }

    private BitmapDescriptor iconOf(VehicleCluster cluster) {
        if (cluster.isSingle()) {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_zaixian);
        }
        TextView count = new TextView(context);
        count.setText(String.valueOf(cluster.getSize()));
        count.setTextColor(Color.WHITE);
        count.setGravity(Gravity.CENTER);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.parseColor("#cc3f8cff"));
        // The bubble is a circle of half the radius: clusterRadius 100 gives a 50 by 50 pixel
        // background.
        circle.setSize(clusterRadius / 2, clusterRadius / 2);
        count.setBackground(circle);
        return BitmapDescriptorFactory.fromView(count);
    }

    /**
     * Left empty so clusters are rebuilt only when the move finishes, not on every intermediate
     * camera change.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        assignClusters();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Object cluster = marker.getObject();
        if (clusterListener != null && cluster instanceof VehicleCluster) {
            clusterListener.onClusterClick(marker, (VehicleCluster) cluster);
            return true;
        }
        // Returning false leaves the click to the map's own handling, as for markers not made here
        // or when no listener is set.
        return false;
    }
}
