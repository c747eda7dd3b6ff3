/*
 * Shows reports for a chosen date range, sorted by mileage, with a filter drawer and a sort
 * toggle. onCreate builds the view model and filter panel, attaches the observer, sets up the
 * views, then sends the first query. A date option click or a range-picker result updates
 * startDate and endDate and calls requestReports. The view model then reloads, and the observer
 * sorts the result, numbers each pos and hands the list to both the filter panel and the report
 * adapter. The sort toggle and filter confirm re-sort the shown list locally without a new query.
 */
package com.landaren.gcband.ui.report;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.landaren.gcband.R;
import com.landaren.gcband.base.BaseActivity;
import com.landaren.gcband.binding.ViewBindingAdaptersKt;
import com.landaren.gcband.databinding.ActivityReportBinding;
import com.landaren.gcband.databinding.ItemDateBinding;
import com.landaren.gcband.ui.action.Action;
import com.landaren.gcband.ui.common.BindingViewHolder;
import com.landaren.gcband.ui.common.FilterAdapter;
import com.landaren.gcband.ui.common.FilterPanel;
import com.landaren.gcband.ui.tsp.PlaybackActivity;
import com.landaren.gcband.utils.Constants;
import com.landaren.gcband.utils.LineItemDecoration;
import com.landaren.gcband.vo.Report;
import com.landaren.gcband.vo.Resource;
import com.landaren.gcband.vo.Status;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import skedgo.datetimerangepicker.DateTimeRangePickerActivity;

public final class ReportActivity extends BaseActivity {
    /**
     * Inflation is deferred: the first getValue calls setContentView, which happens on the first
     * getBinding call in onCreate, and every later getBinding returns that same binding.
     */
    private final Lazy<ActivityReportBinding> bindingLazy = LazyKt.lazy(new Function0<ActivityReportBinding>() {
        @Override
        public ActivityReportBinding invoke() {
            return DataBindingUtil.setContentView(ReportActivity.this, R.layout.activity_report);
        }
    });
    /**
     * Starts at midnight today in PATTERN_DATE_FULL; the setters parse stored values back with
     * that same pattern, so anything assigned here must match it or DateTime.parse throws.
     */
    private String startDate = DateTime.now().withMillisOfDay(0).toString(Constants.INSTANCE.getPATTERN_DATE_FULL());
    /**
     * Set once when the activity is built; setupViews leaves it alone, so the first query ends at
     * construction time.
     */
    private String endDate = DateTime.now().toString(Constants.INSTANCE.getPATTERN_DATE_FULL());
    private ReportViewModel reportViewModel;
    /**
     * Chooses between the descending and ascending comparators in all three sort paths and picks
     * the sort icon; starts descending.
     */
    private boolean sortDescending = true;
    private ReportAdapter reportAdapter;
    private SelectionAdapter dateAdapter;
    private FilterPanel<Report> filterPanel;
    private HashMap<Integer, View> _$_findViewCache;

    private ActivityReportBinding getBinding() {
        return bindingLazy.getValue();
    }

    /**
     * Stores the full-pattern value, then redraws tvDate from both ends reformatted to
     * PATTERN_DATE as "start ~ end"; endDate must already hold a parsable value.
     */
    private void setStartDate(String startDate) {
        this.startDate = startDate;
        String start = DateTime.parse(this.startDate, DateTimeFormat.forPattern(Constants.INSTANCE.getPATTERN_DATE_FULL()))
                .toString(Constants.INSTANCE.getPATTERN_DATE());
        String end = DateTime.parse(endDate, DateTimeFormat.forPattern(Constants.INSTANCE.getPATTERN_DATE_FULL()))
                .toString(Constants.INSTANCE.getPATTERN_DATE());
        getBinding().tvDate.setText(start + " ~ " + end);
    }

    /**
     * Same label update as setStartDate, using the new endDate and the stored startDate.
     */
    private void setEndDate(String endDate) {
        this.endDate = endDate;
        String start = DateTime.parse(startDate, DateTimeFormat.forPattern(Constants.INSTANCE.getPATTERN_DATE_FULL()))
                .toString(Constants.INSTANCE.getPATTERN_DATE());
        String end = DateTime.parse(this.endDate, DateTimeFormat.forPattern(Constants.INSTANCE.getPATTERN_DATE_FULL()))
                .toString(Constants.INSTANCE.getPATTERN_DATE());
        getBinding().tvDate.setText(start + " ~ " + end);
    }

    /**
     * Looks up a view once and caches it by id; a missing view is stored as null, so a later call
     * looks it up again.
     */
    @Override
    public View findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    private void observeReports() {
        // Each emission for the current query lands here, including non-success states that
        // handleResource deals with; only SUCCESS with non-null data changes the lists.
        reportViewModel.getReports().observe(this, new Observer<Resource<Report[]>>() {
            @Override
            public void onChanged(Resource<Report[]> resource) {
                if (resource != null) {
                    BaseActivity.handleResource(ReportActivity.this, resource, false, 2, null);
                    if (resource.getStatus() == Status.SUCCESS) {
                        Report[] data = resource.getData();
                        if (data != null) {
                            Comparator<Report> comparator;
                            if (sortDescending) {
                                comparator = new MileageDescComparator<Report>();
                            } else {
                                comparator = new MileageAscComparator<Report>();
                            }
                            // Copies the array so sorting leaves the resource's data untouched.
                            // For mileages 5, 9, 2 with sortDescending true, the result is 9, 5, 2
                            // with pos 0, 1, 2.
                            List<Report> list = new ArrayList<>(Arrays.asList(data));
                            Collections.sort(list, comparator);
                            // Positions follow the sorted order
                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).setPos(i);
                            }
                            if (filterPanel != null) {
                                // setItems runs before clearFilter, which then applies to the new
                                // data.
                                filterPanel.setItems(list);
                            }
                            if (filterPanel != null) {
                                filterPanel.clearFilter();
                            }
                            if (reportAdapter != null) {
                                // Receives the same list object that was passed to the filter
                                // panel.
                                reportAdapter.setItems(list);
                            }
                            // Returns to the top after a reload; skipped when the list is empty.
                            if (!list.isEmpty()) {
                                getBinding().recyclerFilter.scrollToPosition(0);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds params from the current startDate and endDate; setQuery makes the view model switch
     * to a new load, whose result arrives in the observer from observeReports.
     */
    private void requestReports() {
        ReportParams params = new ReportParams(startDate, endDate, null, null, 12, null);
        reportViewModel.setQuery(params);
    }

    private void setupViews() {
        ViewBindingAdaptersKt.setImageResource(getBinding().imgSort,
                sortDescending ? R.drawable.jiangxu : R.drawable.shengxu);
        // Resets startDate to midnight today and, through setStartDate, shows the range label
        // before any data arrives.
        String today = DateTime.now().withMillisOfDay(0).toString(Constants.INSTANCE.getPATTERN_DATE_FULL());
        setStartDate(today);
        this.dateAdapter = new SelectionAdapter(getAppExecutors());
        getBinding().recyclerDateChoose.setAdapter(this.dateAdapter);
        getBinding().recyclerDateChoose.addItemDecoration(new LineItemDecoration());
        getBinding().recyclerDateChoose.setLayoutManager(new LinearLayoutManager(this));
        if (dateAdapter != null) {
            // The click handler maps row positions to ranges by this order, so reordering
            // DateOptions changes which range each row selects.
            dateAdapter.setItems(new ArrayList<>(Arrays.asList(DateOptions.getOptions())));
        }
        if (dateAdapter != null) {
            // The first option is preselected, matching the today-midnight startDate set above.
            dateAdapter.setSelectedPosition(0);
        }
        // Starts empty; the observer fills it once the first load succeeds.
        reportAdapter = new ReportAdapter(this, Collections.<Report>emptyList());
        getBinding().recyclerFilter.setAdapter(reportAdapter);
        getBinding().recyclerFilter.addItemDecoration(new LineItemDecoration());
        // Reset only clears the panel's selection; the report list keeps its items until confirm
        // delivers a new set.
        getBinding().setResetAction(new Action() {
            @Override
            public void action() {
                if (filterPanel != null) {
                    filterPanel.clearFilter();
                }
            }
        });
        getBinding().setConfirmAction(new Action() {
            @Override
            public void action() {
                FilterPanel<Report> panel = filterPanel;
                if (panel != null) {
                    // deliverFiltered passes the chosen reports to this callback, which sorts them
                    // by the current direction, renumbers pos from 0 and replaces the report list.
                    panel.deliverFiltered(new Function1<List<? extends Report>, Unit>() {
                        @Override
                        public Unit invoke(List<? extends Report> selected) {
                            invalidateOptionsMenu();
                            Comparator<Report> comparator;
                            if (sortDescending) {
                                comparator = new FilterMileageDescComparator<Report>();
                            } else {
                                comparator = new FilterMileageAscComparator<Report>();
                            }
                            // Copied so that sorting does not reorder the list the panel
                            // delivered.
                            List<Report> list = new ArrayList<Report>(selected);
                            Collections.sort(list, comparator);
                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).setPos(i);
                            }
                            if (reportAdapter != null) {
                                reportAdapter.setItems(list);
                            }
                            if (!list.isEmpty()) {
                                getBinding().recyclerFilter.scrollToPosition(0);
                            }
                            return Unit.INSTANCE;
                        }
                    });
                }
            }
        });
        getBinding().setDateAction(new Action() {
            @Override
            public void action() {
                // Only opens the date chooser; a new query waits for an option click.
                getBinding().setShowDateChoose(true);
            }
        });
        getBinding().setSortAction(new Action() {
            @Override
            public void action() {
                // Flips the direction and re-sorts whatever the report list currently shows, which
                // may be a filtered subset, without a new query; the next load or confirm also
                // follows the new direction.
                sortDescending = !sortDescending;
                ViewBindingAdaptersKt.setImageResource(getBinding().imgSort,
                        sortDescending ? R.drawable.jiangxu : R.drawable.shengxu);
                if (reportAdapter != null) {
                    List<Report> items = reportAdapter.getItems();
                    if (items != null) {
                        Comparator<Report> comparator;
                        if (sortDescending) {
                            comparator = new SortMileageDescComparator<Report>();
                        } else {
                            comparator = new SortMileageAscComparator<Report>();
                        }
                        List<Report> list = new ArrayList<>(items);
                        Collections.sort(list, comparator);
                        for (int i = 0; i < list.size(); i++) {
                            // pos is renumbered to match the new order, e.g. mileages 2, 5, 9
                            // after switching to ascending get pos 0, 1, 2.
                            list.get(i).setPos(i);
                        }
                        if (reportAdapter != null) {
                            reportAdapter.setItems(list);
                        }
                        if (!list.isEmpty()) {
                            getBinding().recyclerFilter.scrollToPosition(0);
                        }
                    }
                }
            }
        });
        if (dateAdapter != null) {
            dateAdapter.setOnHolderClickListener(new Function2<BindingViewHolder<? extends ItemDateBinding>, String, Unit>() {
                @Override
                public Unit invoke(BindingViewHolder<? extends ItemDateBinding> holder, String item) {
                    SelectionAdapter adapter = dateAdapter;
                    if (adapter != null) {
                        // The clicked row becomes the selection, and notifyDataSetChanged rebinds
                        // every row with that new selection.
                        adapter.setSelectedPosition(holder.getAdapterPosition());
                        adapter.notifyDataSetChanged();
                        getBinding().setShowDateChoose(false);
                        // endDate moves to now on every click, before the branch below sets
                        // startDate.
                        setEndDate(DateTime.now().toString(Constants.INSTANCE.getPATTERN_DATE_FULL()));
                        Integer selected = dateAdapter != null ? dateAdapter.getSelectedPosition() : null;
                        // Option indices follow DateOptions: day, week, month, custom
                        if (selected != null && selected.intValue() == 0) {
                            setStartDate(DateTime.now().withMillisOfDay(0)
                                    .toString(Constants.INSTANCE.getPATTERN_DATE_FULL()));
                        } else if (selected != null && selected.intValue() == 1) {
                            // Joda day-of-week 1 is Monday, so on a Wednesday this gives the
                            // Monday two days earlier at 00:00; the month branch likewise gives
                            // day 1 at 00:00.
                            setStartDate(DateTime.now().withDayOfWeek(1).withMillisOfDay(0)
                                    .toString(Constants.INSTANCE.getPATTERN_DATE_FULL()));
                        } else if (selected != null && selected.intValue() == 2) {
                            setStartDate(DateTime.now().withDayOfMonth(1).withMillisOfDay(0)
                                    .toString(Constants.INSTANCE.getPATTERN_DATE_FULL()));
                        } else {
                            // The last option, or no selection, opens the range picker in the
                            // GMT+08:00 zone; its result comes back through onActivityResult under
                            // PlaybackActivity's request code.
                            Intent intent = DateTimeRangePickerActivity.Companion.newIntent(
                                    ReportActivity.this, TimeZone.getTimeZone("GMT+08:00"), null,
                                    null, null, null, null, null);
                            ReportActivity.this.startActivityForResult(intent,
                                    PlaybackActivity.Companion.getRequestCodeDateRange());
                        }
                        // Runs for every branch; for the picker branch it sends a query with the
                        // new endDate and the old startDate, and onActivityResult sends another
                        // once a range is picked.
                        requestReports();
                    }
                    return Unit.INSTANCE;
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the range picker's request with an OK result and data; anything else is
        // ignored.
        if (requestCode == PlaybackActivity.Companion.getRequestCodeDateRange() && resultCode == RESULT_OK
                && data != null) {
            // Missing extras fall back to 0 ms, which still passes through the setters and the
            // query.
            long start = data.getLongExtra(skedgo.datetimerangepicker.DateTimeRangePickerViewModel.Companion.getKEY_START_TIME_IN_MILLIS(), 0L);
            long end = data.getLongExtra(skedgo.datetimerangepicker.DateTimeRangePickerViewModel.Companion.getKEY_END_TIME_IN_MILLIS(), 0L);
            data.getStringExtra(skedgo.datetimerangepicker.DateTimeRangePickerViewModel.Companion.getKEY_TIME_ZONE());
            // The millis become DateTime values in the device's default zone, then full-pattern
            // strings via the setters, which refresh the label before the new query.
            setStartDate(new DateTime(start).toString(Constants.INSTANCE.getPATTERN_DATE_FULL()));
            setEndDate(new DateTime(end).toString(Constants.INSTANCE.getPATTERN_DATE_FULL()));
            requestReports();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view model and filterPanel must exist before observeReports and setupViews, because
        // both use them. The observer is attached before the first request.
        super.onCreate(savedInstanceState);
        // The first getBinding here inflates the layout through the lazy binding.
        BaseActivity.setupToolbar(this, getBinding().toolbar, "\u8f66\u8f86\u62a5\u8868", false, false, 12, null);
        reportViewModel = ViewModelProviders.of(this, getViewModelFactory()).get(ReportViewModel.class);
        getBinding().setShowDateChoose(false);
        // The panel drives the right-hand drawer's list through a FilterAdapter; the observer and
        // the confirm and reset actions all go through this field.
        filterPanel = FilterPanel.factory.create(getBinding().drawerFilterRight.recyclerRight,
                new FilterAdapter(this, null), getBinding().drawerVehList);
        observeReports();
        setupViews();
        // First query: startDate at midnight today from setupViews, endDate at construction time.
        requestReports();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds one always-visible item; onOptionsItemSelected does not check which item fired.
        MenuItem item;
        if (menu != null) {
            item = menu.add("\u7b5b\u9009");
        } else {
            item = null;
        }
        if (item != null) {
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        FilterPanel<Report> panel = this.filterPanel;
        if (panel != null) {
            panel.openDrawer();
        }
        return true;
    }

    public ReportActivity() {
        super();
    }
}
