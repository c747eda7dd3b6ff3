/*
 * Runs a plate-number search over a vehicle list passed in the launching Intent, showing saved
 * search keywords until a search runs and then the matches with summary counts. Typed text, a
 * tapped history keyword and the drawer filter all go through filterVehicles, which fills the
 * result adapter and the bound stats. filteredVehicles holds the drawer's last output, so
 * confirming the drawer applies the current text on top of it. Keyboard and history searches start
 * from the full vehicles list and reset the drawer. SearchViewModel stores each non-blank query
 * and feeds the history grid through LiveData.
 */
package com.landaren.gcband.ui.vehlist;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.landaren.gcband.R;
import com.landaren.gcband.base.BaseActivity;
import com.landaren.gcband.databinding.ActivitySearchBinding;
import com.landaren.gcband.databinding.RecyclerActionBinding;
import com.landaren.gcband.ui.action.Action;
import com.landaren.gcband.ui.action.SimpleTextWatcher;
import com.landaren.gcband.ui.common.FilterAdapter;
import com.landaren.gcband.ui.common.FilterPanel;
import com.landaren.gcband.ui.detail.VehDetailActivity;
import com.landaren.gcband.ui.main.VehicleAdapter;
import com.landaren.gcband.utils.GridItemDecoration;
import com.landaren.gcband.utils.KeyboardUtil;
import com.landaren.gcband.utils.LineItemDecoration;
import com.landaren.gcband.utils.DisplayUtils;
import com.landaren.gcband.utils.ToastUtil;
import com.landaren.gcband.vo.Resource;
import com.landaren.gcband.vo.Vehicle;
import com.landaren.gcband.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class SearchActivity extends BaseActivity {
    /**
     * The layout is inflated on the first getBinding() call, which onCreate makes only after
     * super.onCreate.
     */
    private final Lazy<ActivitySearchBinding> lazy =
            LazyKt.lazy(() -> DataBindingUtil.setContentView(this, R.layout.activity_search));
    private SearchViewModel searchViewModel;
    private SearchHistoryAdapter historyAdapter;
    private VehicleAdapter resultAdapter;
    private FilterPanel<Vehicle> filterController;
    /**
     * Holds the drawer filter's last output; it starts as a copy of vehicles and is replaced on
     * each drawer confirm.
     */
    private final ArrayList<Vehicle> filteredVehicles = new ArrayList<>();
    /**
     * Full list from the "vehs" extra, or an empty list when that extra is missing.
     */
    public ArrayList<Vehicle> vehicles;

    private final ActivitySearchBinding getBinding() {
        return lazy.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseActivity.setupToolbar$default(this, getBinding().toolbar, "", false, false, 12, null);
        this.searchViewModel = ViewModelProviders.of(this, getViewModelFactory()).get(SearchViewModel.class);

        ArrayList<Vehicle> extra = this.getIntent().getParcelableArrayListExtra("vehs");
        // Falling back to an empty list means the check below always passes.
        this.vehicles = extra == null ? new ArrayList<>() : extra;
        Preconditions.checkNotNull(this.vehicles);

        RecyclerActionBinding drawerFilterRight = this.getBinding().drawerFilterRight;
        RecyclerView recyclerRight = drawerFilterRight.recyclerRight;
        FilterAdapter filterAdapter = new FilterAdapter(this, null);
        DrawerLayout drawerSearch = this.getBinding().drawerSearch;
        // The panel lists filter options in the right drawer's RecyclerView and opens and closes
        // that DrawerLayout.
        this.filterController = FilterPanel.factory.create(recyclerRight, filterAdapter, drawerSearch);

        FilterPanel<Vehicle> panel = this.filterController;
        if (panel != null) {
            // The panel filters over the full list, not over a text-search result.
            panel.setItems(this.vehicles);
        }

        this.filteredVehicles.clear();
        this.filteredVehicles.addAll(this.vehicles);
        // Runs before the observer below is attached, so historyAdapter already exists when the
        // first keywords arrive.
        this.setupViews();

        this.searchViewModel.getSearchKeys().observe(this, new Observer<Resource<List<String>>>() {
            @Override
            public void onChanged(Resource<List<String>> resource) {
                if (resource != null) {
                    BaseActivity.loadingByResource$default(SearchActivity.this, resource, false, 2, null);
                    SearchHistoryAdapter adapter = historyAdapter;
                    if (adapter != null) {
                        List<String> data = resource.getData();
                        // A null payload is passed on as null; otherwise a fresh ArrayList copy
                        // goes to the adapter.
                        adapter.setItems(data != null ? new ArrayList<>(data) : null);
                    }
                }
            }
        });
        // Without this first trigger the switchMap in SearchViewModel never loads, and the history
        // grid stays empty.
        this.searchViewModel.refresh();
    }

    private final void setupViews() {
        ActivitySearchBinding binding = this.getBinding();
        binding.setLoading(false);
        this.getBinding().etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                AppCompatImageView imgClear = getBinding().imgClear;
                // The clear icon shows only while there is text.
                imgClear.setVisibility(Strings.isNullOrEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });
        this.getBinding().etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search on IME search/done or on an Enter key press
                if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_DONE && (event == null || KeyEvent.KEYCODE_ENTER != event.getKeyCode() || event.getAction() != KeyEvent.ACTION_DOWN)) {
                    // Returning false leaves other keys and actions to the default handling.
                    return false;
                } else {
                    // Searches the full vehicle list, not filteredVehicles, so any earlier drawer
                    // filter is dropped and then cleared in the panel.
                    filterVehicles(v.getText().toString(), SearchActivity.this.getVehicles());
                    FilterPanel<Vehicle> panel = filterController;
                    if (panel != null) {
                        panel.clearFilter();
                    }

                    KeyboardUtil.INSTANCE.hideKeyboard(v);
                    return true;
                }
            }
        });
        this.getBinding().setClearAction(new Action() {
            @Override
            public final void action() {
                // Emptying the text fires the watcher above, which hides the clear icon again.
                getBinding().etSearch.setText("");
            }
        });
        this.getBinding().setSearchAction(new Action() {
            @Override
            public final void action() {
                // Asks for confirmation first; the stored keywords are removed only on a positive
                // answer.
                ConfirmDialog.factory.create("确认删除全部历史记录?", new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean confirmed) {
                        if (confirmed) {
                            searchViewModel.clearHistory();
                        }
                        return Unit.INSTANCE;
                    }
                }).show(SearchActivity.this.getSupportFragmentManager(), "confirm");
            }
        });
        this.historyAdapter = new SearchHistoryAdapter(this.getAppExecutors());
        RecyclerView recyclerSearchHistory = this.getBinding().recyclerSearchHistory;
        Context context = this;
        // History keywords show three per row, with 12 dp gaps painted in the window background
        // color.
        recyclerSearchHistory.setLayoutManager(new GridLayoutManager(context, 3));
        this.getBinding().recyclerSearchHistory.addItemDecoration(new GridItemDecoration(ContextCompat.getColor(context, R.color.window_bg), (int) DisplayUtils.INSTANCE.dpToPx(12.0F)));
        recyclerSearchHistory = this.getBinding().recyclerSearchHistory;
        recyclerSearchHistory.setAdapter(this.historyAdapter);
        SearchHistoryAdapter history = this.historyAdapter;
        if (history != null) {
            history.setOnItemClickListener(new Function1<String, Unit>() {
                @Override
                public Unit invoke(String item) {
                    // Filters before setText; setText fires only the text watcher, not the
                    // editor-action listener, so the search is not repeated.
                    filterVehicles(item, getVehicles());
                    getBinding().etSearch.setText(item);

                    FilterPanel<Vehicle> panel = filterController;
                    if (panel != null) {
                        panel.clearFilter();
                    }

                    AppCompatEditText etSearch = getBinding().etSearch;
                    KeyboardUtil.INSTANCE.hideKeyboard(etSearch);
                    return Unit.INSTANCE;
                }
            });
        }

        this.resultAdapter = new VehicleAdapter(this.getAppExecutors());
        RecyclerView recyclerSearchResult = this.getBinding().recyclerSearchResult;
        recyclerSearchResult.setLayoutManager(new LinearLayoutManager(context));
        this.getBinding().recyclerSearchResult.addItemDecoration(new LineItemDecoration());
        recyclerSearchResult = this.getBinding().recyclerSearchResult;
        recyclerSearchResult.setAdapter(this.resultAdapter);
        VehicleAdapter results = this.resultAdapter;
        if (results != null) {
            results.setOnItemClickListener(new Function1<Vehicle, Unit>() {
                @Override
                public Unit invoke(Vehicle item) {
                    // A vehicle without a VIN throws a NullPointerException here instead of
                    // opening the detail screen.
                    Preconditions.checkNotNull(item.getVin(), "vin will not null");
                    Intent intent = new Intent(SearchActivity.this, VehDetailActivity.class);
                    intent.putExtra("vin", item.getVin());
                    startActivity(intent);
                    return Unit.INSTANCE;
                }
            });
        }

        // This action opens the filter drawer.
        this.getBinding().setCancelAction(new Action() {
            @Override
            public final void action() {
                FilterPanel<Vehicle> panel = filterController;
                if (panel != null) {
                    panel.openDrawer();
                }

            }
        });
        // Resets the drawer's selections only; the shown results stay unchanged.
        this.getBinding().setResetAction(new Action() {
            @Override
            public final void action() {
                FilterPanel<Vehicle> panel = filterController;
                if (panel != null) {
                    panel.clearFilter();
                }

            }
        });
        this.getBinding().setConfirmAction(new Action() {
            @Override
            public final void action() {
                FilterPanel<Vehicle> panel = filterController;
                if (panel != null) {
                    // The drawer-filtered list replaces filteredVehicles. The current text is then
                    // applied on top of it, so both filters hold at once.
                    panel.deliverFiltered(new Function1<List<? extends Vehicle>, Unit>() {
                        @Override
                        public Unit invoke(List<? extends Vehicle> list) {
                            filteredVehicles.clear();
                            filteredVehicles.addAll(list);
                            AppCompatEditText etSearch = SearchActivity.this.getBinding().etSearch;
                            // Passing filteredVehicles restricts the text search to the drawer's
                            // output; blank text shows that output as it is.
                            filterVehicles(etSearch.getText().toString(), filteredVehicles);
                            return Unit.INSTANCE;
                        }
                    });
                }

            }
        });
    }

    /**
     * Hides the history panel and turns on the loading flag, then shows the vehicles whose plate
     * number contains the search text, ignoring case. Null or blank text keeps the passed list
     * unchanged. The result also drives the bound totals.
     */
    private final void filterVehicles(String search, ArrayList<Vehicle> vehicles) {
        RelativeLayout rlHistory = this.getBinding().rlHistory;
        rlHistory.setVisibility(View.GONE);
        ActivitySearchBinding binding = this.getBinding();
        binding.setLoading(true);
        // Stays the passed list when the text is null or blank.
        List<Vehicle> result = vehicles;
        if (search != null) {
            CharSequence query = search;
            // Trim characters <= ' ' from both ends to check for a blank query
            int end = query.length() - 1;
            int start = 0;
            boolean startFound = false;
            while (start <= end) {
                boolean blank = query.charAt(!startFound ? start : end) <= ' ';

                if (!startFound) {
                    if (!blank) {
                        startFound = true;
                    } else {
                        ++start;
                    }
                } else {
                    if (!blank) {
                        break;
                    }
                    --end;
                }
            }

            if (query.subSequence(start, end + 1).toString().length() != 0) {
                // The untrimmed text is what gets stored as a keyword.
                this.searchViewModel.saveKeyword(search);
                List<Vehicle> matches = new ArrayList<>();
                for (Vehicle vehicle : vehicles) {
                    // Matching uses the untrimmed query, so leading or trailing spaces become part
                    // of the substring sought.
                    if (StringsKt.contains(vehicle.getPlateLicenseNo(), query, true)) {
                        matches.add(vehicle);
                    }
                }

                result = matches;
            }
        }

        if (result.isEmpty()) {
            // The toast appears for an empty result whether or not a query was given.
            ToastUtil.INSTANCE.show("无车辆数据");
        }

        VehicleAdapter adapter = this.resultAdapter;
        if (adapter != null) {
            // The adapter gets its own copy, so later changes to filteredVehicles do not alter the
            // shown list.
            adapter.setItems(new ArrayList<>(result));
        }

        binding = this.getBinding();
        int total = result.size();
        List<Vehicle> activeVehicles = new ArrayList<>();
        for (Vehicle vehicle : result) {
            // Status 1 is what counts a vehicle toward the second figure.
            if (vehicle.getStatus() == 1) {
                activeVehicles.add(vehicle);
            }
        }

        int activeCount = activeVehicles.size();
        double mileage = 0.0;
        for (Vehicle vehicle : result) {
            Double mileageToday = vehicle.getMileageToday();
            // A missing mileage adds 0; e.g. mileages 10.5, null and 4 give 14.5.
            mileage += mileageToday != null ? mileageToday.doubleValue() : 0;
        }

        // With three results of status 1, 0 and 1 this holds total 3 and active count 2.
        FilterNum stats = new FilterNum("", total, activeCount, mileage);
        binding.setVehicleStats(stats);
    }

    public final ArrayList<Vehicle> getVehicles() {
        return this.vehicles;
    }
}
