// Stand-in for AMap 3D map SDK (com.amap.api:3dmap 6.5.0) class com.amap.api.maps.AMap. The served SDK draws
// with a native engine that does not run off Android devices: under Robolectric its camera never moves and its
// projection is all zeros. These stand-ins keep what the app gives the map (markers, lines, camera) and draw it
// plainly, without map tiles.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The map of a MapView: its camera, its markers and lines (drawn in the order added, lines under markers),
 * one info window at a time, and the listeners told of camera moves and marker taps. Camera moves take
 * effect at once (animateCamera does not animate); a move to fit bounds waits until the view has a size.
 */
public final class AMap {
    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final Marker.Host markerHost = new MarkerHost();
    private final Polyline.Host polylineHost = new Polyline.Host() {
        @Override
        public void remove(Polyline polyline) {
            polylines.remove(polyline);
            mapView.invalidate();
        }
    };
    /** Beijing at zoom 10, where the real SDK starts too. */
    private CameraPosition cameraPosition = CameraPosition.fromLatLngZoom(new LatLng(39.90923, 116.397428), 10f);
    private CameraUpdate waitingForSize;
    private int nextId;
    private InfoWindowAdapter infoWindowAdapter;
    private OnMarkerClickListener onMarkerClickListener;
    private OnCameraChangeListener onCameraChangeListener;
    private Marker infoWindowMarker;
    private BitmapDescriptor defaultIcon;

    public interface InfoWindowAdapter {
        /** The whole info window for marker, or null for the default frame around getInfoContents. */
        View getInfoWindow(Marker marker);

        /** The content of the default frame, or null for the marker's title and snippet. */
        View getInfoContents(Marker marker);
    }

    public interface OnMarkerClickListener {
        /** True when handled; else the marker's info window is shown. */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** Meters of the ground that one pixel spans at the camera's target. */
    public float getScalePerPixel() {
        double earthCircumference = 2 * Math.PI * 6378137.0;
        return (float) (Math.cos(Math.toRadians(cameraPosition.target.latitude)) * earthCircumference
                / Projection.worldSize(cameraPosition.zoom));
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition next = update.applyTo(cameraPosition, width(), height());
        if (next == null) {
            waitingForSize = update;
            return;
        }
        waitingForSize = null;
        cameraPosition = next;
        mapView.requestLayout();
        mapView.invalidate();
        if (onCameraChangeListener != null) {
            onCameraChangeListener.onCameraChange(next);
            onCameraChangeListener.onCameraChangeFinish(next);
        }
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("Marker" + (++nextId), options, markerHost);
        markers.add(marker);
        mapView.invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline("Polyline" + (++nextId), options, polylineHost);
        polylines.add(polyline);
        mapView.invalidate();
        return polyline;
    }

    /** The markers within the view. */
    public List<Marker> getMapScreenMarkers() {
        LatLngBounds visible = projection.getVisibleRegion().latLngBounds;
        List<Marker> onScreen = new ArrayList<>();
        for (Marker marker : markers) {
            if (visible.contains(marker.getPosition())) {
                onScreen.add(marker);
            }
        }
        return onScreen;
    }

    /** Takes every marker and line off the map. */
    public void clear() {
        markerHost.hideInfoWindow(infoWindowMarker);
        markers.clear();
        polylines.clear();
        mapView.invalidate();
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    int width() {
        return mapView.getWidth();
    }

    int height() {
        return mapView.getHeight();
    }

    /** The view got its size: a move that waited for it happens now. */
    void onSizeChanged() {
        if (waitingForSize != null) {
            moveCamera(waitingForSize);
        }
    }

    Marker infoWindowMarker() {
        return infoWindowMarker;
    }

    /** Where marker's image lies in the view. */
    Rect iconRect(Marker marker) {
        Bitmap icon = icon(marker);
        Point point = projection.toScreenLocation(marker.getPosition());
        int left = point.x - Math.round(marker.getOptions().getAnchorU() * icon.getWidth());
        int top = point.y - Math.round(marker.getOptions().getAnchorV() * icon.getHeight());
        return new Rect(left, top, left + icon.getWidth(), top + icon.getHeight());
    }

    void draw(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (Polyline polyline : polylines) {
            Path path = new Path();
            for (LatLng point : polyline.getPoints()) {
                Point at = projection.toScreenLocation(point);
                if (path.isEmpty()) {
                    path.moveTo(at.x, at.y);
                } else {
                    path.lineTo(at.x, at.y);
                }
            }
            paint.setColor(polyline.getColor());
            paint.setStrokeWidth(polyline.getWidth());
            canvas.drawPath(path, paint);
        }
        for (Marker marker : markers) {
            Rect rect = iconRect(marker);
            canvas.drawBitmap(icon(marker), rect.left, rect.top, null);
        }
    }

    /** A tap on the view at x, y: the topmost marker there is clicked, a tap elsewhere hides the info window. */
    void onTap(int x, int y) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (iconRect(marker).contains(x, y)) {
                if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
                    marker.showInfoWindow();
                }
                return;
            }
        }
        markerHost.hideInfoWindow(infoWindowMarker);
    }

    private Bitmap icon(Marker marker) {
        BitmapDescriptor descriptor = marker.getOptions().getIcon();
        Bitmap bitmap = descriptor == null ? null : descriptor.getBitmap(mapView.getContext());
        if (bitmap == null) {
            if (defaultIcon == null) {
                defaultIcon = BitmapDescriptorFactory.defaultMarker();
            }
            bitmap = defaultIcon.getBitmap(mapView.getContext());
        }
        return bitmap;
    }

    /** The info window's view: the adapter's, or its content in a frame, or the title and snippet. */
    private View infoWindowView(Marker marker) {
        View window = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
        if (window != null) {
            return window;
        }
        View content = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoContents(marker);
        if (content == null) {
            if (marker.getTitle() == null) {
                return null;
            }
            TextView text = new TextView(mapView.getContext());
            text.setTextColor(Color.BLACK);
            text.setText(marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
            content = text;
        }
        Context context = mapView.getContext();
        LinearLayout frame = new LinearLayout(context);
        int padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
        frame.setPadding(padding, padding, padding, padding);
        frame.setBackgroundColor(Color.WHITE);
        frame.addView(content);
        return frame;
    }

    private final class MarkerHost implements Marker.Host {
        @Override
        public void remove(Marker marker) {
            hideInfoWindow(marker);
            markers.remove(marker);
            mapView.invalidate();
        }

        @Override
        public void showInfoWindow(Marker marker) {
            if (!markers.contains(marker)) {
                return;
            }
            View view = infoWindowView(marker);
            if (view != null) {
                infoWindowMarker = marker;
                mapView.showInfoWindow(view);
            }
        }

        @Override
        public void hideInfoWindow(Marker marker) {
            if (marker != null && marker == infoWindowMarker) {
                infoWindowMarker = null;
                mapView.showInfoWindow(null);
            }
        }

        @Override
        public boolean isInfoWindowShown(Marker marker) {
            return marker == infoWindowMarker;
        }

        @Override
        public void changed() {
            mapView.requestLayout();
            mapView.invalidate();
        }
    }
}
