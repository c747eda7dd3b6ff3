/*
 * Groups Vehicle items gathered around one fixed LatLng and can hold the Marker drawn for them.
 * The position is set once in the constructor, and items only grow through addItem. getSize,
 * isSingle and getDisplayType all read the same list, so the display type changes as vehicles are
 * added. getDisplayType looks at the vehicle only when the cluster holds exactly one.
 */
package com.landaren.gcband.ui.main.cluster;

import kotlin.jvm.internal.Intrinsics;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.landaren.gcband.utils.AppConfig;
import com.landaren.gcband.vo.Vehicle;

import java.util.ArrayList;
import java.util.List;

public final class VehicleCluster {
    private Marker marker;
    private LatLng position;

    public final LatLng getPosition() {
        return this.position;
    }

    public VehicleCluster( LatLng latLng) {
        Intrinsics.checkParameterIsNotNull(latLng, "latLng");
        this.position = latLng;
        this.items = new ArrayList();
    }

    /**
     * The marker starts null and stays null until this is called; getMarker returns whatever was
     * last set, including null.
     */
    public final void setMarker( Marker marker) {
        this.marker = marker;
    }

    public final void addItem( Vehicle clusterItem) {
        Intrinsics.checkParameterIsNotNull(clusterItem, "clusterItem");
        List<Vehicle> items = this.items;
        if (items != null) {
            items.add(clusterItem);
        }

    }

    public final Marker getMarker() {
        return this.marker;
    }

    public final int getSize() {
        List<Vehicle> items = this.items;
        return items != null ? items.size() : 0;
    }

    // -1 when the cluster does not hold exactly one vehicle
    public final int getDisplayType() {
        if (this.isSingle()) {
            List<Vehicle> items = this.items;
            if(items==null) Intrinsics.throwNpe();
            Vehicle vehicle = items.get(0);
            return vehicle.getStatus() != 0 ?(vehicle.getSpeed()==null?1:(vehicle.getSpeed().floatValue() > AppConfig.INSTANCE.getAngleLimit()?2:1)): 0;
        } else {
            return -1;
        }
    }

    public final boolean isSingle() {
        List<Vehicle> list = this.items;
        // True only for a size of exactly 1, so getDisplayType can safely read index 0.
        return list != null && !list.isEmpty() && this.items.size() == 1;
    }

    private final List<Vehicle> items;

    public final List<Vehicle> getItems() {
        return this.items;
    }
}
