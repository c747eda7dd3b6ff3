/*
 * Single-method callback that receives a map Marker together with the VehicleCluster tied to it.
 */
package com.landaren.gcband.ui.main.cluster;

import com.amap.api.maps.model.Marker;

public interface ClusterListener {
    void onClusterClick( Marker marker,  VehicleCluster vehicleCluster);

}
