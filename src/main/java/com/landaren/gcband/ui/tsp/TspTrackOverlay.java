/*
 * Shows a recorded track for playback. The caller supplies samples with setTsps and can supply
 * start and end odometer readings. drawTrack then clears the map, registers the info window
 * adapter, draws one polyline through all samples and places the marker on the first one.
 * showPoint moves the marker to a chosen index, refreshes the info text and pans only when the
 * point is off screen. setTsps must come before drawTrack, and the odometer values are read on
 * every updateInfo call.
 */
package com.landaren.gcband.ui.tsp;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.VisibleRegion;
import com.landaren.gcband.R;
import com.landaren.gcband.ui.common.MapHelper;
import com.landaren.gcband.utils.LatLngConverter;
import com.landaren.gcband.utils.ToastUtil;
import com.landaren.gcband.vo.Tsp;

import java.util.ArrayList;
import java.util.List;

public final class TspTrackOverlay extends MapHelper {

    private View infoView;
    private AppCompatTextView timeView;
    private AppCompatTextView odometerView;
    private AppCompatTextView speedView;
    private AppCompatTextView temperatureView;
    private AppCompatTextView humidityView;
    private AppCompatTextView batteryView;
    private Marker marker;
    private Polyline polyline;
    /**
     * Starts as an empty list, so the isEmpty and size checks work before setTsps is called.
     */
    private List<Tsp> tsps = CollectionsKt.emptyList();
    private final int lineColor = Color.parseColor("#0DB423");
    /**
     * Readings at the start and end of the track; the odometer text shows distances only when both
     * are set.
     */
    private Double startOdometer;
    private Double endOdometer;

    private final AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {
        @Override
        public View getInfoWindow(Marker marker) {
            return inflateInfoView();
        }

        @Override
        public View getInfoContents(Marker marker) {
            return inflateInfoView();
        }
    };

    public TspTrackOverlay(Context context, AMap mAmap) {
        super(context, mAmap);
    }

    // Pans the camera to the point when it lies outside the visible region.
    private void ensureVisible(Tsp tsp) {
        if (tsp != null) {
            LatLng latLng = LatLngConverter.INSTANCE.toLatLng(tsp.getLatlng());
            // Defaults to visible, so when the projection, region or bounds is missing the camera
            // stays where it is.
            boolean isVisible = true;
            Projection projection = getMap().getProjection();
            if (projection != null) {
                VisibleRegion visibleRegion = projection.getVisibleRegion();
                if (visibleRegion != null) {
                    LatLngBounds bounds = visibleRegion.latLngBounds;
                    if (bounds != null) {
                        isVisible = bounds.contains(latLng);
                    }
                }
            }
            if (!isVisible) {
                // newLatLng keeps the current zoom and only pans the camera to the point.
                getMap().animateCamera(CameraUpdateFactory.newLatLng(latLng));
            }
        }
    }

    private void updateInfo(Tsp tsp) {
        if (tsp == null) return;
        if (timeView != null) {
            timeView.setText(tsp.getTimeDes());
        }
        // With start 1000.0, end 1012.5 and sample 1004.26, this gives "里程:4.3 / 12.5km"; Math.abs
        // keeps a sample below the start from showing as negative.
        if (startOdometer != null && endOdometer != null) {
            double distance = endOdometer - startOdometer;
            if (odometerView != null) {
                String odometer;
                if (tsp.getOdometer() == null) {
                    // A sample without a reading shows a dash in place of the progress but still
                    // shows the total.
                    odometer = String.format("里程:—— / %1$.1fkm", distance);

                } else {
                    odometer = String.format("里程:%1$.1f / %2$.1fkm", Math.abs(tsp.getOdometer() - startOdometer), distance);
                }
                odometerView.setText(odometer);
            }

        }else {
            if (odometerView != null) {
                // Without both readings no total can be computed, so only a dash is shown.
                String odometer =String.format("里程:——");
                odometerView.setText(odometer);
            }
        }
        if (speedView != null) {
            speedView.setText(tsp.getSpeedDes());
        }
        if (temperatureView != null) {
            temperatureView.setText(tsp.getTemDes());
        }
        if (humidityView != null) {
            humidityView.setText(tsp.getHumidityDes());
        }
        if (batteryView != null) {
            batteryView.setText(tsp.getBatteryDes());
        }
    }

    private View inflateInfoView() {
        // Inflated once and cached; on first creation it is filled from the last sample of the
        // list.
        if (infoView == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.overlay_bitmap_tsp, null);
            timeView = view.findViewById(R.id.id_time);
            odometerView = view.findViewById(R.id.tv_odometer);
            speedView = view.findViewById(R.id.id_speed);
            temperatureView = view.findViewById(R.id.id_temperature);
            humidityView = view.findViewById(R.id.id_humidity);
            batteryView = view.findViewById(R.id.id_battery_voltage);

            infoView = view;
            if (!tsps.isEmpty()) {
                updateInfo(CollectionsKt.last(tsps));
            }
        }
        return infoView;
    }

    public void setStartOdometer(Double startOdometer) {
        this.startOdometer = startOdometer;
    }

    public void setEndOdometer(Double endOdometer) {
        this.endOdometer = endOdometer;
    }

    public void setTsps(List<Tsp> tsps) {
        // Keeps the given list itself, so later changes the caller makes to that list show up in
        // showPoint and zoomToTrack.
        this.tsps = tsps;
    }

    public void showPoint(int index) {
        // An index outside the list is ignored with no change to the map.
        if (index < 0 || index >= tsps.size()) return;
        if (marker != null) {
            marker.remove();
        }
        Tsp tsp = tsps.get(index);
        marker = getMap().addMarker(new MarkerOptions()
                .position(LatLngConverter.INSTANCE.toLatLng(tsp.getLatlng()))
                .anchor(0.5f, 0.9f)
                .setInfoWindowOffset(0, -30)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_zaixian)));
        if (marker != null) {
            marker.showInfoWindow();
        }
        updateInfo(tsp);
        // Runs after the marker has moved, so the pan follows the marker that was just shown.
        ensureVisible(tsp);
    }

    public void drawTrack() {
        if (tsps.isEmpty()) {
            ToastUtil.INSTANCE.show("轨迹为空");
            return;
        }
        // clear removes everything on the map, not only this overlay's objects, so the adapter is
        // registered again right after.
        getMap().clear();
        getMap().setInfoWindowAdapter(infoWindowAdapter);
        // collectionSizeOrDefault returns the list size here, which is used as the capacity.
        List<LatLng> trackPoints = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tsps, 10));
        for (Tsp item : tsps) {
            trackPoints.add(LatLngConverter.INSTANCE.toLatLng(item.getLatlng()));
        }
        polyline = getMap().addPolyline(new PolylineOptions()
                .addAll(trackPoints)
                .width(10)
                .color(lineColor));
        // The marker starts on the first sample, which is the beginning of playback.
        Tsp tsp = tsps.get(0);
        marker = getMap().addMarker(new MarkerOptions()
                .position(LatLngConverter.INSTANCE.toLatLng(tsp.getLatlng()))
                .anchor(0.5f, 0.9f)
                .setInfoWindowOffset(0, -30)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_zaixian)));
        if (marker != null) {
            marker.showInfoWindow();
        }
        updateInfo(tsp);
    }

    /**
     * Removes only this overlay's marker and polyline, unlike the full clear in drawTrack; the
     * fields still hold the removed objects.
     */
    public void clearOverlays() {
        if (marker != null) {
            marker.remove();
        }
        if (polyline != null) {
            polyline.remove();
        }
    }

    public void zoomToTrack() {
        if (tsps.isEmpty()) return;
        // Positions are converted again from tsps on each call; no point list is kept between
        // calls.
        List<LatLng> sourcePoints = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tsps, 10));
        for (Tsp item : tsps) {
            sourcePoints.add(LatLngConverter.INSTANCE.toLatLng(item.getLatlng()));
        }
        // A single point has no bounds to fit, so the camera centres on it at zoom 15; more points
        // get bounds with 200 px padding.
        if (sourcePoints.size() == 1) {
            getMap().moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(sourcePoints.get(0), 15F)));
            return;
        }
        LatLngBounds bounds = buildBounds(sourcePoints);
        getMap().moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200));
    }
}
