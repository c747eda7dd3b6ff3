/*
 * Draws a live track that grows on an AMap map. Each addPoint call adds the sample's converted
 * position to points and the sample itself to tsps, redraws the whole polyline from those points,
 * and swaps the single marker to the newest position. It also opens that marker's info window and
 * centres the camera there at zoom 16. The info window view is built lazily through the adapter
 * registered in the constructor, so the text views stay null until the map first asks for a
 * window. zoomToTrack fits the camera to all points collected so far.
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
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.landaren.gcband.R;
import com.landaren.gcband.ui.common.MapHelper;
import com.landaren.gcband.utils.LatLngConverter;
import com.landaren.gcband.vo.Tsp;

import java.util.ArrayList;
import java.util.List;

public final class LiveTrackOverlay extends MapHelper {
    private View infoView;
    private AppCompatTextView timeView;
    private AppCompatTextView odometerView;
    private AppCompatTextView speedView;
    private AppCompatTextView temperatureView;
    private AppCompatTextView humidityView;
    private AppCompatTextView batteryView;
    private final int lineColor = Color.parseColor("#0DB423");
    private Polyline polyline;
    private Marker marker;
    /**
     * tsps and points grow together in addPoint, so the last sample in tsps matches the last
     * position in points.
     */
    private final List<Tsp> tsps = new ArrayList<Tsp>();
    private final List<LatLng> points = new ArrayList<LatLng>();

    /**
     * Both callbacks hand back the same cached view from inflateInfoView, so every info window on
     * this map shows the sample layout.
     */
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

    public LiveTrackOverlay(Context context, AMap mAmap) {
        super(context, mAmap);
        // The adapter is set once here, which means the marker added later in showLatest opens the
        // custom view.
        getMap().setInfoWindowAdapter(infoWindowAdapter);
    }

    private void showLatest(Tsp tsp) {
        // Removing the old marker first keeps at most one marker of this overlay on the map.
        if (marker != null) {
            marker.remove();
        }
        LatLng latLng = LatLngConverter.INSTANCE.toLatLng(tsp.getLatlng());
        // Anchor (0.5, 0.9) puts a point near the bottom centre of the icon on the position, and
        // the -30 offset lifts the info window above the icon.
        marker = getMap().addMarker(new MarkerOptions()
                .position(latLng)
                .anchor(0.5f, 0.9f)
                .setInfoWindowOffset(0, -30)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_zaixian)));
        if (marker != null) {
            marker.showInfoWindow();
        }
        // When showInfoWindow triggers the first inflation, the views are already filled from the
        // last element of tsps, which is this sample because addPoint appended it before calling
        // here; this call refreshes them on every later point.
        updateInfo(tsp);
        getMap().moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(latLng, 16F)));
    }

    private void updateInfo(Tsp tsp) {
        if (tsp == null) return;
        // Each view is null until inflateInfoView runs, so early samples update only the views
        // that exist.
        if (timeView != null) {
            timeView.setText(tsp.getTimeDes());
        }
        if (odometerView != null) {
            Object[] object = new Object[] {tsp.getOdometer() == null ? 0 : tsp.getOdometer()};
            // The distance is formatted with one decimal in the default locale, for example 12.34
            // becomes "里程:12.3km".
            String odometer = String.format("里程:%1$.1fkm", object);
            odometerView.setText(odometer);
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
        // Inflates the layout only once and keeps the text views in fields so that updateInfo can
        // refill them later.
        if (infoView == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.overlay_bitmap_tsp, null);
            timeView = view.findViewById(R.id.id_time);
            odometerView = view.findViewById(R.id.tv_odometer);
            speedView = view.findViewById(R.id.id_speed);
            temperatureView = view.findViewById(R.id.id_temperature);
            humidityView = view.findViewById(R.id.id_humidity);
            batteryView = view.findViewById(R.id.id_battery_voltage);

            infoView = view;
            // A view built after points already arrived is filled at once with the newest sample,
            // not left blank.
            if (!tsps.isEmpty()) {
                updateInfo(CollectionsKt.last(tsps));
            }
        }
        return infoView;
    }

    public void addPoint(Tsp tsp) {
        points.add(LatLngConverter.INSTANCE.toLatLng(tsp.getLatlng()));
        tsps.add(tsp);
        // The polyline is rebuilt from the full point list on every call, so the work grows with
        // the length of the track.
        PolylineOptions options = new PolylineOptions().addAll(points).width(10).color(lineColor);
        // The previous polyline is removed so that lines do not stack on the map.
        if (polyline != null) {
            polyline.remove();
        }
        polyline = getMap().addPolyline(options);
        showLatest(tsp);
    }

    public void zoomToTrack() {
        if (points.isEmpty()) return;
        // One point gives no area to fit, so the camera centres on it at zoom 15; two or more
        // points use the bounds from the inherited buildBounds with 200 px padding.
        if (points.size() == 1) {
            getMap().moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(points.get(0), 15F)));
            return;
        }
        LatLngBounds bounds = buildBounds(points);
        getMap().moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200));
    }
}
