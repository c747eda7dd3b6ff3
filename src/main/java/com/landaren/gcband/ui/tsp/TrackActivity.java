/*
 * Shows one vehicle's live position on a map and refreshes it from periodic track results.
 * onCreate reads the Vehicle extra, binds it, configures the map and obtains TspViewModel. It then
 * gives the view model the vehicle's vin, creates a LiveTrackOverlay, subscribes to trackResult
 * and starts polling. Each successful Tsp is added to the overlay, and its address replaces the
 * text in tvLocation; onResume zooms the overlay to the track. The layout binding is created
 * lazily, and its first access also sets it as the content view.
 */
package com.landaren.gcband.ui.tsp;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.google.common.base.Preconditions;
import com.landaren.gcband.R;
import com.landaren.gcband.base.ActivityExtensions;
import com.landaren.gcband.base.BaseMapActivity;
import com.landaren.gcband.databinding.ActivityTrackBinding;
import com.landaren.gcband.databinding.ToolbarBinding;
import com.landaren.gcband.utils.AppConfig;
import com.landaren.gcband.vo.Resource;
import com.landaren.gcband.vo.Status;
import com.landaren.gcband.vo.Tsp;
import com.landaren.gcband.vo.Vehicle;

import java.util.HashMap;

public final class TrackActivity extends BaseMapActivity {
    // Property metadata of the lazily created "binding"
    static final KProperty[] $$delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TrackActivity.class), "binding",
            "getBinding()Lcom/landaren/gcband/databinding/ActivityTrackBinding;"))};
    private Vehicle vehicle; // 传入进来的车
    /**
     * Created in onCreate and read by the observer and onResume, so both depend on onCreate having
     * run first.
     */
    private LiveTrackOverlay mOverlay;
    private TspViewModel tspViewModel;
    /**
     * Lazily created id-to-view cache used by _$_findCachedViewById.
     */
    private HashMap _$_findViewCache;

    /**
     * Accessor used by the observer. If mOverlay is still null, Intrinsics.throwUninitializedPropertyAccessException is called with the field name
     * before the null is returned.
     */
    public static final LiveTrackOverlay access$getMOverlay$p(TrackActivity $this) {
        LiveTrackOverlay overlay = $this.mOverlay;
        if (overlay == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOverlay");
        }

        return overlay;
    }

    /**
     * Static accessor that lets the observer reach the lazily created binding.
     */
    public static final ActivityTrackBinding access$getBinding$p(TrackActivity $this) {
        return $this.requireBinding();
    }

    private final ActivityTrackBinding requireBinding() {
        kotlin.Lazy lazy = this.bindingLazy;
        KProperty property = $$delegatedProperties[0];
        // Returns the cached binding; the first call runs BindingInitializer.
        return (ActivityTrackBinding) lazy.getValue();
    }


    /**
     * Wrapped in a Lazy so that setContentView runs once and every later access returns the same
     * binding.
     */
    private final kotlin.Lazy bindingLazy = kotlin.LazyKt.lazy(new BindingInitializer());

    private final class BindingInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
        BindingInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return inflate();
        }

        public final ActivityTrackBinding inflate() {
            // Inflating through setContentView makes this binding's root the activity's content
            // view, so the first access must come before any view is used.
            return (ActivityTrackBinding) DataBindingUtil.setContentView(TrackActivity.this, R.layout.activity_track);
        }
    }

    private final void observeTrack() {
        TspViewModel viewModel = this.tspViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tspViewModel");
        }

        // Observing with the activity as owner ties delivery to its lifecycle: results arrive only
        // while it is active, and the observer is removed on destroy.
        viewModel.getTrackResult().observe(this, new Observer() {
            public final void handle(Resource<Tsp> resource) {
                if (resource != null) {
                    // Every non-null resource, whatever its status, goes to loadingByResource
                    // first. Only a SUCCESS that carries data then touches the overlay and the
                    // address.
                    ActivityExtensions.loadingByResource(TrackActivity.this, resource, false, 2, null);
                    if (resource.getStatus() == Status.SUCCESS ) {
                        Tsp tsp = resource.getData();
                        // Null data returns early and skips both the overlay and the address text.
                        if (tsp==null) return;
                        access$getMOverlay$p(TrackActivity.this).addPoint(tsp);
                        AppCompatTextView location = access$getBinding$p(TrackActivity.this).tvLocation;
                        Intrinsics.checkExpressionValueIsNotNull(location, "binding.tvLocation");
                        location.setText(tsp.getAddress());
                    }
                }

            }

            @Override
            public void onChanged(Object o) {
                // Raw-typed Observer callback that casts and forwards to handle.
                handle((Resource<Tsp>) o);
            }
        });
    }


    private final void setupMap() {
        // Zoom buttons, compass and rotate gestures are turned off. The camera animates to
        // AppConfig's default location, so the map has a position before the first track point
        // arrives.
        UiSettings ui = this.getAMap().getUiSettings();
        Intrinsics.checkExpressionValueIsNotNull(ui, "mUiSettings");
        ui.setZoomControlsEnabled(false);
        ui.setCompassEnabled(false);
        ui.setRotateGesturesEnabled(false);
        this.getAMap().animateCamera(CameraUpdateFactory.newLatLng(AppConfig.INSTANCE.getDefaultLocation()));
    }

    /**
     * A lookup that finds no view stores null, so later calls for that id search again.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    /**
     * Order matters here. The first requireBinding installs the layout before the toolbar and map
     * are used. setVin runs before startPolling, which passes vin to Preconditions.checkNotNull with "vin not null". The
     * overlay is created before observeTrack because every successful result is added to mOverlay.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarBinding toolbarBinding = this.requireBinding().toolbar;

        // If the toolbar binding is null, null is passed as the toolbar view.
        ActivityExtensions.setupToolbar(this, toolbarBinding != null ? toolbarBinding.toolbar : null, "车辆追踪", false, false, 12, null);
        Intent intent = this.getIntent();
        // This may be null. The checks below call Intrinsics.throwUninitializedPropertyAccessException with "veh" in that case.
        this.vehicle = intent.getParcelableExtra("veh");
        Preconditions.checkNotNull(vehicle);
        this.setupMap();
        ActivityTrackBinding binding = this.requireBinding();
        Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
        binding.setVehicle(this.vehicle);
        AppCompatTextView location = this.requireBinding().tvLocation;
        Intrinsics.checkExpressionValueIsNotNull(location, "binding.tvLocation");
        Vehicle current = this.vehicle;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("veh");
        }

        // The vehicle's own address shows until the first successful track result replaces it.
        location.setText(current.getAddress());
        // The injected factory builds the TspViewModel, and ViewModelProviders scopes it to this
        // activity so it survives configuration changes.
        ViewModel model = ViewModelProviders.of(this, (ViewModelProvider.Factory)this.getViewModelFactory()).get(TspViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(model, "ViewModelProviders.of(th\u2026TspViewModel::class.java)");
        this.tspViewModel = (TspViewModel)model;
        TspViewModel viewModel = this.tspViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tspViewModel");
        }

        current = this.vehicle;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("veh");
        }

        viewModel.setVin(current.getVin());
        this.mOverlay = new LiveTrackOverlay(this, this.getAMap());
        this.observeTrack();
        viewModel = this.tspViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tspViewModel");
        }
        // Polling asks for the position at once and then every 30 seconds until the ViewModel is
        // cleared.
        viewModel.startPolling();

    }

    protected void onResume() {
        super.onResume();
        LiveTrackOverlay overlay = this.mOverlay;
        if (overlay == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOverlay");
        }

        // Runs on every resume, not only the first, and relies on onCreate having set mOverlay.
        overlay.zoomToTrack();
    }

    protected MapView getMapView() {
        // Supplies the map view from the binding. If this is called before onCreate's first
        // requireBinding, the layout inflation happens here instead.
        MapView mapView = this.requireBinding().mapTrack;
        Intrinsics.checkExpressionValueIsNotNull(mapView, "binding.mapTrack");
        return mapView;
    }
}
