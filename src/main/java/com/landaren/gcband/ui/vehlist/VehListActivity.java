/*
 * Screen that lists the vehicles passed in through the "vehs" intent extra and shows a summary:
 * total, online count (status 1) and today's summed mileage. The data binding is created lazily,
 * and its first access sets the content view. onCreate wires the list adapter, the listeners and a
 * filter drawer panel, then shows the full list. The confirm action gets the panel's filtered list
 * and shows it with a recomputed summary. The search action passes the full list to
 * SearchActivity, and tapping a vehicle opens its detail screen by VIN.
 */
package com.landaren.gcband.ui.vehlist;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.common.base.Preconditions;
import com.landaren.gcband.R;
import com.landaren.gcband.base.BaseActivity;
import com.landaren.gcband.databinding.ActivityVehListBinding;
import com.landaren.gcband.databinding.RecyclerActionBinding;
import com.landaren.gcband.ui.action.Action;
import com.landaren.gcband.ui.common.FilterAdapter;
import com.landaren.gcband.ui.common.FilterPanel;
import com.landaren.gcband.ui.detail.VehDetailActivity;
import com.landaren.gcband.ui.main.VehicleAdapter;
import com.landaren.gcband.utils.AppConfig;
import com.landaren.gcband.utils.LineItemDecoration;
import com.landaren.gcband.vo.Vehicle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class VehListActivity extends BaseActivity {

    private VehicleAdapter adapter;

    /**
     * Holds the property reference for binding, filled once in the static block and read in
     * getBinding.
     */
    static final KProperty[] propertyDelegates = new KProperty[1];

    static {
        KProperty bindingProperty = (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VehListActivity.class), "binding",
                                                                              "getBinding()Lcom/landaren/gcband/databinding/ActivityVehListBinding;"));
        propertyDelegates[0] = bindingProperty;
    }

    /**
     * Lazy holder for the binding, so setContentView runs only on first getBinding.
     */
    private final Lazy bindingLazy$delegate;
    /**
     * Filter drawer panel; it stays null until onCreate builds it, so each action checks for null
     * and does nothing before that.
     */
    private FilterPanel<Vehicle> vehicleListController;
    /**
     * Full vehicle list from the intent; set in onCreate and read through getVehs, which throws if
     * it is still null.
     */
    public ArrayList<Vehicle> vehs;
    /**
     * View cache keyed by view id, created on first lookup.
     */
    private HashMap _$_findViewCache;

    public VehListActivity() {
        final class BindingInitializer extends Lambda implements Function0 {
            BindingInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                return this.createBinding();
            }

            public final ActivityVehListBinding createBinding() {
                return (ActivityVehListBinding) DataBindingUtil.setContentView(VehListActivity.this, R.layout.activity_veh_list);
            }
        }
        // LazyKt.lazy is synchronized by default, so the initializer runs at most once even if
        // several threads ask for the binding.
        this.bindingLazy$delegate = LazyKt.lazy((Function0) new BindingInitializer());
    }

    public final ActivityVehListBinding getBinding() {
        Lazy bindingLazy = this.bindingLazy$delegate;
        KProperty bindingProperty = propertyDelegates[0];
        return (ActivityVehListBinding) bindingLazy.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This first getBinding call inflates and sets the content view, so it must come after
        // super.onCreate and before any view is used.
        BaseActivity.setupToolbar$default(this, this.getBinding().toolbar, "", false, false, 12, (Object) null);
        ArrayList intentVehs = this.getIntent().getParcelableArrayListExtra("vehs");
        // A missing extra gives an empty list, so the screen shows zero counts instead of failing.
        if (intentVehs == null) {
            intentVehs = new ArrayList();
        }

        this.vehs = intentVehs;
        VehicleAdapter vehicleAdapter = new VehicleAdapter(this.getAppExecutors());
        this.adapter = vehicleAdapter;
        this.getBinding().recyclerVehList.addItemDecoration((RecyclerView.ItemDecoration) (new LineItemDecoration()));
        RecyclerView recyclerVehList = this.getBinding().recyclerVehList;
        Intrinsics.checkExpressionValueIsNotNull(recyclerVehList, "binding.recyclerVehList");
        VehicleAdapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        recyclerVehList.setAdapter((RecyclerView.Adapter) currentAdapter);
        // Must follow the adapter assignment, because bindListeners throws if adapter is still
        // null when it sets the click callback.
        this.bindListeners();
        FilterPanel.Factory factory = FilterPanel.factory;
        RecyclerActionBinding drawerFilterRight = this.getBinding().drawerFilterRight;
        if (drawerFilterRight == null) {
            Intrinsics.throwNpe();
        }

        RecyclerView recyclerRight = drawerFilterRight.recyclerRight;
        Intrinsics.checkExpressionValueIsNotNull(recyclerRight, "binding.drawerFilterRight!!.recyclerRight");
        FilterAdapter filterAdapter = new FilterAdapter(this, null);
        DrawerLayout drawerVehList = this.getBinding().drawerVehList;
        Intrinsics.checkExpressionValueIsNotNull(drawerVehList, "binding.drawerVehList");
        // The panel drives the right-hand drawer list and opens or closes drawerVehList.
        this.vehicleListController = factory.create(recyclerRight, filterAdapter, drawerVehList);

        FilterPanel panel = vehicleListController;
        if (panel != null) {
            ArrayList panelVehs = this.vehs;
            if (panelVehs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vehs");
            }

            // The panel gets the same list object as the screen, so filtering starts from all
            // received vehicles.
            panel.setItems((List) panelVehs);
        }

        ArrayList allVehs = this.vehs;
        if (allVehs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vehs");
        }

        List vehList = (List) allVehs;
        // The unfiltered summary uses the app's "all" label, while filtered summaries use an empty
        // label.
        String company = AppConfig.INSTANCE.getAllLabel();
        ArrayList currentVehs = this.vehs;
        if (currentVehs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vehs");
        }

        // Computes total as list size; the online count and mileage sum below also go over the
        // full list.
        int total = currentVehs.size();
        currentVehs = this.vehs;
        if (currentVehs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vehs");
        }

        Iterable vehIterable = (Iterable) currentVehs;
        Collection onlineVehs = (Collection) (new ArrayList());
        Iterator statusIterator = vehIterable.iterator();

        // vehicles with status 1 are counted as online
        while (statusIterator.hasNext()) {
            Object element = statusIterator.next();
            Vehicle v = (Vehicle) element;
            if (v.getStatus() == 1) {
                onlineVehs.add(element);
            }
        }

        // Example: statuses 1, 0, 1 give online = 2 of total = 3.
        int online = ((List) onlineVehs).size();
        currentVehs = this.vehs;
        if (currentVehs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vehs");
        }

        vehIterable = (Iterable) currentVehs;
        double mileageSum = 0.0D;

        for (Iterator mileageIterator = vehIterable.iterator(); mileageIterator.hasNext(); ) {
            Vehicle it = (Vehicle) mileageIterator.next();
            Double mileageToday = it.getMileageToday();
            // A vehicle with no mileage adds 0, so mileages 12.5, null, 7.5 sum to 20.0.
            mileageSum += mileageToday != null ? mileageToday.doubleValue() : 0;
        }

        this.showVehicles(vehList, new FilterNum(company, total, online, mileageSum));
    }



    private final void showVehicles(List<Vehicle> vehs, FilterNum filterNum) {
        VehicleAdapter vehicleAdapter = this.adapter;
        if (vehicleAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        List items;
        if (vehs != null) {
            // toMutableList copies into a new list, so the adapter never holds this.vehs itself
            // and later changes to one do not reach the other.
            items = CollectionsKt.toMutableList((Collection) vehs);
        } else {
            items = null;
        }

        vehicleAdapter.setItems(items);
        // Setting the summary on the binding refreshes the header counts alongside the list.
        this.getBinding().setFilterNum(filterNum);
    }

    private final void bindListeners() {
        // Opens the filter drawer; before the panel exists the tap is ignored.
        this.getBinding().setFilterAction(new Action() {
            @Override
            public final void action() {
                FilterPanel panel = VehListActivity.this.vehicleListController;
                if (panel != null) {
                    panel.openDrawer();
                }
            }
        });
        // Clears the panel's filter choices; the shown list stays unchanged until confirm is
        // pressed.
        this.getBinding().setResetAction(new Action() {
            @Override
            public final void action() {
                FilterPanel panel = VehListActivity.this.vehicleListController;
                if (panel != null) {
                    panel.clearFilter();
                }
            }
        });
        // Asks the panel for the list that matches the current filter and shows it through the
        // callback below.
        this.getBinding().setConfirmAction(new Action() {
            @Override
            public final void action() {
                FilterPanel panel = VehListActivity.this.vehicleListController;
                if (panel != null) {
                    final class FilteredListCallback extends Lambda implements Function1 {
                        FilteredListCallback() {
                            super(1);
                        }

                        public final void onFiltered(List<Vehicle> list) {
                            Intrinsics.checkParameterIsNotNull(list, "list");
                            // Counts are taken from the filtered list only, using the same rules
                            // as onCreate: status 1 counts as online and null mileage counts as 0.
                            int total = list.size();
                            Iterable vehIterable = (Iterable) list;
                            Collection onlineVehs = (Collection) (new ArrayList());
                            Iterator statusIterator = vehIterable.iterator();

                            // vehicles with status 1 are counted as online
                            while (statusIterator.hasNext()) {
                                Object element = statusIterator.next();
                                Vehicle v = (Vehicle) element;
                                if (v.getStatus() == 1) {
                                    onlineVehs.add(element);
                                }
                            }

                            int online = ((List) onlineVehs).size();
                            double mileageSum = 0.0D;

                            for (Vehicle it : list) {
                                Double mileageToday = it.getMileageToday();
                                mileageSum += mileageToday != null ? mileageToday.doubleValue() : 0;
                            }

                            // The empty label marks this as a filtered summary rather than the
                            // "all" one.
                            VehListActivity.this.showVehicles(list,
                                                              new FilterNum("", total, online,
                                                                            mileageSum));
                        }

                        @Override
                        public Object invoke(Object filtered) {
                            this.onFiltered((List) filtered);
                            return Unit.INSTANCE;
                        }
                    }
                    panel.deliverFiltered((Function1) new FilteredListCallback());
                }
            }
        });
        this.getBinding().setSearchAction(new Action() {
            @Override
            public final void action() {
                Intent intent = new Intent(VehListActivity.this, SearchActivity.class);
                // Passes a copy of the full received list, not the filtered one, so search always
                // covers every vehicle.
                intent.putParcelableArrayListExtra("vehs",
                                                   new ArrayList((Collection) VehListActivity.this.getVehs()));
                VehListActivity.this.startActivity(intent);
            }
        });
        VehicleAdapter vehicleAdapter = this.adapter;
        if (vehicleAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        final class VehicleClickCallback extends Lambda implements Function1 {
            VehicleClickCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object vehicle) {
                this.onVehicleClicked((Vehicle) vehicle);
                return Unit.INSTANCE;
            }

            public final void onVehicleClicked(Vehicle veh) {
                Intrinsics.checkParameterIsNotNull(veh, "veh");
                // Throws a NullPointerException with this message if the vehicle has no VIN, so
                // the detail screen is never opened without one.
                Preconditions.checkNotNull(veh.getVin(), "vin will not null", new Object[0]);
                Intent intent = new Intent(VehListActivity.this, VehDetailActivity.class);
                // The detail screen finds the vehicle by this VIN extra.
                intent.putExtra("vin", veh.getVin());
                VehListActivity.this.startActivity(intent);
            }
        }
        vehicleAdapter.setOnItemClickListener((Function1) new VehicleClickCallback());
    }

    public final ArrayList<Vehicle> getVehs() {
        ArrayList<Vehicle> currentVehs = this.vehs;
        if (currentVehs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vehs");
        }

        return currentVehs;
    }

    @Override
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // A null lookup is stored as null, so a later call finds no cached entry and searches the
        // views again.
        View view = (View) this._$_findViewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }

}
