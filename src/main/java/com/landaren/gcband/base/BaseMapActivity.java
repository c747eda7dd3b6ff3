/*
 * Base activity that owns an AMap MapView and forwards each lifecycle callback to it after the
 * superclass handles it. It exposes the map created in onCreate, and adds a lazily built cache of
 * views looked up by id.
 */
package com.landaren.gcband.base;

import android.os.Bundle;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;

import java.util.HashMap;

public abstract class BaseMapActivity extends BaseActivity {
    protected AMap aMap;
    
    /**
     * This is called again in every lifecycle callback. It must return the same MapView each time,
     * and that view must already be resolvable right after super.onCreate.
     */
    protected abstract MapView getMapView();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMapView().onCreate(savedInstanceState);
        // The map is taken only after MapView.onCreate, so aMap stays null until this line runs.
        aMap = getMapView().getMap();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getMapView().onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getMapView().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getMapView().onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getMapView().onSaveInstanceState(outState);
    }

    protected final AMap getAMap() {
        return aMap;
    }

    /**
     * Raw map from view id to view. Nothing in this class ever clears it.
     */
    private HashMap viewCache;

    @Override
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        // A lookup that found nothing stores null, so a later call misses the cache again and
        // repeats findViewById.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
