// Stand-in for AMap 3D map SDK (com.amap.api:3dmap 6.5.0) class com.amap.api.maps.MapView. The served SDK draws
// with a native engine that does not run off Android devices: under Robolectric its camera never moves and its
// projection is all zeros. These stand-ins keep what the app gives the map (markers, lines, camera) and draw it
// plainly, without map tiles.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

/**
 * The map's view (used in layouts): a plain background with the map's lines and markers drawn on it and the
 * info window of one marker above it. A tap on a marker clicks it. The hosting screen passes its lifecycle
 * on (onCreate ... onDestroy); the camera is kept across a re-creation through the saved state.
 */
public class MapView extends FrameLayout {
    private static final String KEY_CAMERA = "com.amap.api.maps.MapView.camera";

    private final AMap map;
    private final int touchSlop;
    private View infoWindow;
    private float downX;
    private float downY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setBackgroundColor(0xFFF2EFE9);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        map = new AMap(this);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        double[] camera = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(KEY_CAMERA);
        if (camera != null) {
            map.moveCamera(CameraUpdateFactory.newCameraPosition(
                    CameraPosition.fromLatLngZoom(new LatLng(camera[0], camera[1]), (float) camera[2])));
        }
    }

    /**
     * These lifecycle methods have empty bodies in this stub because nothing renders on a separate
     * engine, whereas the SDK's MapView needs onResume, onPause and onDestroy to run, pause and
     * release its map.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.getCameraPosition();
        outState.putDoubleArray(KEY_CAMERA, new double[]{camera.target.latitude, camera.target.longitude, camera.zoom});
    }

    /** Shows view as the info window (null: none), placed above its marker's image at each layout. */
    void showInfoWindow(View view) {
        if (infoWindow != null) {
            removeView(infoWindow);
        }
        infoWindow = view;
        if (view != null) {
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        map.onSizeChanged();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Marker marker = map.infoWindowMarker();
        if (infoWindow != null && marker != null) {
            Rect icon = map.iconRect(marker);
            Point point = map.getProjection().toScreenLocation(marker.getPosition());
            int x = point.x - infoWindow.getMeasuredWidth() / 2 + marker.getOptions().getInfoWindowOffsetX();
            int y = icon.top - infoWindow.getMeasuredHeight() + marker.getOptions().getInfoWindowOffsetY();
            infoWindow.layout(x, y, x + infoWindow.getMeasuredWidth(), y + infoWindow.getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        map.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop) {
                    map.onTap(Math.round(event.getX()), Math.round(event.getY()));
                    performClick();
                }
                return true;
            // Drags and pinches do nothing in this stub, so the camera moves only through
            // moveCamera or animateCamera, unlike the SDK's map, where touch gestures pan and zoom
            // it.
            default:
                return super.onTouchEvent(event);
        }
    }
}
