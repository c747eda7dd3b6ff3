/*
 * Shows one of four record lists (insurance, maintenance, violation, accident) for a vehicle,
 * chosen by a plate number and a page index 0–3 passed as Intent extras. onCreate reads both
 * extras and sets the toolbar title from the page. It then picks the matching lazily built adapter
 * for the single shared RecyclerView, subscribes to all four RecordViewModel result streams and
 * calls loadPage. Only the chosen page's query is ever set, so only its observer receives data.
 * Pull-to-refresh repeats the same loadPage call, and maintenance and accident rows open a
 * description dialog through their listeners.
 */
package com.landaren.gcband.ui.detail;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.landaren.gcband.R;
import com.landaren.gcband.base.BaseActivity;
import com.landaren.gcband.databinding.ActivityBaseRecordBinding;
import com.landaren.gcband.ui.action.Consumer;
import com.landaren.gcband.ui.common.BindingListAdapter;
import com.landaren.gcband.utils.LineItemDecoration;
import com.landaren.gcband.utils.ToastUtil;
import com.landaren.gcband.vo.Accident;
import com.landaren.gcband.vo.Insurance;
import com.landaren.gcband.vo.Maintenance;
import com.landaren.gcband.vo.Resource;
import com.landaren.gcband.vo.Status;
import com.landaren.gcband.vo.Violation;
import com.landaren.gcband.vo.Warn;
import com.landaren.gcband.widget.DescriptionDialog;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BaseRecordActivity extends BaseActivity {
    
    public final static Companion Companion = new Companion(null);
    
    private RecordViewModel recordViewModel;
    /**
     * Plate from the "plateNumber" extra; when it is null onCreate finishes early, so every later
     * use of this field runs with a non-null value.
     */
    private String plateNumber;
    /**
     * Page index from the "page" extra, defaulting to 0; a value outside 0–3 throws
     * IllegalArgumentException from the title lookup and from the adapter switch.
     */
    private int page;
    /**
     * Each delegate computes its value on the first getValue() and returns that same instance
     * afterwards, so the layout is inflated and set as the content view exactly once, on the first
     * getBinding() call.
     */
    private final Lazy binding$delegate;
    private final Lazy title$delegate;
    private final Lazy insuranceAdapter$delegate;
    private final Lazy maintenanceAdapter$delegate;
    private final Lazy violationAdapter$delegate;
    private final Lazy accidentAdapter$delegate;

    public BaseRecordActivity() {
        binding$delegate = LazyKt.lazy(() -> DataBindingUtil.setContentView(this, R.layout.activity_base_record));
        // The title is computed once from page and then cached, so page must be read from the
        // Intent before the first getPageTitle(). If it were read earlier, page would still be 0
        // and the insurance title would stick whatever the extra says.
        title$delegate = LazyKt.lazy(() -> {
            switch (page) {
                case 0:
                    return "保险记录";
                case 1:
                    return "维保记录";
                case 2:
                    return "违章记录";
                case 3:
                    return "事故记录";
                default:
                    throw new IllegalArgumentException("页面数值设置异常");
            }
        });
        // Adapters are built on demand: the current page's adapter is built in onCreate, and
        // another is built only if its stream reports SUCCESS.
        insuranceAdapter$delegate = LazyKt.lazy(() -> new InsuranceAdapter(getAppExecutors()));
        maintenanceAdapter$delegate = LazyKt.lazy(() -> new MaintenanceAdapter(getAppExecutors()));
        violationAdapter$delegate = LazyKt.lazy(() -> new ViolationAdapter(getAppExecutors()));
        accidentAdapter$delegate = LazyKt.lazy(() -> new AccidentAdapter(getAppExecutors()));
    }
    
    private ActivityBaseRecordBinding getBinding() {
        Lazy delegate = this.binding$delegate;
        return (ActivityBaseRecordBinding)delegate.getValue();
    }
    
    private String getPageTitle() {
        Lazy delegate = this.title$delegate;
        return (String)delegate.getValue();
    }
    
    private InsuranceAdapter getInsuranceAdapter() {
        Lazy delegate = this.insuranceAdapter$delegate;
        return (InsuranceAdapter)delegate.getValue();
    }
    
    private MaintenanceAdapter getMaintenanceAdapter() {
        Lazy delegate = this.maintenanceAdapter$delegate;
        return (MaintenanceAdapter)delegate.getValue();
    }
    
    private ViolationAdapter getViolationAdapter() {
        Lazy delegate = this.violationAdapter$delegate;
        return (ViolationAdapter)delegate.getValue();
    }
    
    private AccidentAdapter getAccidentAdapter() {
        Lazy delegate = this.accidentAdapter$delegate;
        return (AccidentAdapter)delegate.getValue();
    }
    
    /**
     * Tapping a maintenance row opens a DescriptionDialog with its content text; a row whose
     * content is null opens nothing.
     */
    private Consumer<Maintenance> maintenanceListener = (Consumer<Maintenance>)(new Consumer<Maintenance>() {
        @Override
        public final void accept(Maintenance maintenance) {
            String con = maintenance.getContent();
            if (con != null) {
                DescriptionDialog.newInstance("维保内容", con).show(BaseRecordActivity.this.getSupportFragmentManager(), "con");
            }
            
        }
    });
    /**
     * Works like the maintenance listener but uses the accident process text and its own fragment
     * tag.
     */
    private Consumer<Accident> accidentListener = (Consumer<Accident>)(new Consumer<Accident>() {
        @Override
        public final void accept(Accident accident) {
            String process = accident.getAccidentProcess();
            if (process != null) {
                DescriptionDialog.newInstance("事故描述", process).show(BaseRecordActivity.this.getSupportFragmentManager(), "process");
            }
            
        }
    });
    /**
     * Lazily created map from a view id to the View found for it.
     */
    private HashMap viewCache;
    
    @Override
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // A null lookup is stored as well, but get() then returns null again, so a missing id is
        // searched with findViewById on every call rather than cached.
        View view = (View)viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
    
    @Override
    public void onSessionExpired() {
        // Replaces the layout's warning with the no-network warning; getBinding() inflates the
        // layout here if it is not yet set.
        ActivityBaseRecordBinding binding = getBinding();
        binding.setWarn(getNoNetwork().show());
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        plateNumber = getIntent().getStringExtra("plateNumber");
        page = getIntent().getIntExtra("page", 0);
        // mask 12: the two flag arguments take their default values
        BaseActivity.setupToolbar$default(this, getBinding().toolbar.toolbar, getPageTitle(), false, false, 12, null);
        // By this point the layout is inflated and the toolbar titled, so a missing plate shows
        // the screen briefly before finish(). All remaining setup is skipped in that case.
        if (plateNumber == null) {
            ToastUtil.INSTANCE.show("车牌号为空");
            finish();
        } else {
            // The ViewModel comes from the base class's factory and is retained by the provider
            // across configuration changes, so a recreated Activity observes the same result
            // streams.
            recordViewModel = ViewModelProviders.of(this, getViewModelFactory()).get(RecordViewModel.class);
            RecyclerView recyclerView;
            BindingListAdapter adapter;
            // The maintenance and accident cases also attach their row tap listener. A page
            // outside 0–3 has already thrown in getPageTitle() while building the toolbar, so the
            // default case here is not reached for it.
            switch(page) {
                case 0:
                    recyclerView = getBinding().recyclerRecord;
                    adapter = (BindingListAdapter)getInsuranceAdapter();
                    break;
                case 1:
                    getMaintenanceAdapter().setListener(maintenanceListener);
                    recyclerView = getBinding().recyclerRecord;
                    adapter = (BindingListAdapter)getMaintenanceAdapter();
                    break;
                case 2:
                    recyclerView = getBinding().recyclerRecord;
                    adapter = (BindingListAdapter)getViolationAdapter();
                    break;
                case 3:
                    getAccidentAdapter().setListener(accidentListener);
                    recyclerView = getBinding().recyclerRecord;
                    adapter = (BindingListAdapter)getAccidentAdapter();
                    break;
                default:
                    throw new IllegalArgumentException("页面数值设置异常");
            }
            
            recyclerView.setAdapter((RecyclerView.Adapter)adapter);
            // Divider between rows, added once per onCreate.
            getBinding().recyclerRecord.addItemDecoration(new LineItemDecoration());
            getBinding().refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public final void onRefresh() {
                    // hide the refresh indicator
                    SwipeRefreshLayout refresh = BaseRecordActivity.this.getBinding().refresh;
                    refresh.setRefreshing(false);

                    RecordViewModel recordViewModel;
                    recordViewModel = BaseRecordActivity.this.recordViewModel;

                    int page = BaseRecordActivity.this.page;
                    String plateNumber = BaseRecordActivity.this.plateNumber;
                    // Sends the same plate again; MutableLiveData.setValue notifies even for an
                    // equal value, so the page's switchMap calls its mapper again.
                    recordViewModel.loadPage(page, plateNumber);

                }
            });
            
            // All four streams are observed with this Activity as lifecycle owner, so updates stop
            // when it is destroyed. loadPage only ever sets the current page's query, so the other
            // three observers stay idle.
            this.recordViewModel.getInsurance().observe(this, new Observer() {
                public final void handleResource(Resource<? extends List<Insurance>> resource) {
                    // A null Resource is ignored. Every other status goes to loadingByResource,
                    // and the list and the empty-data warning change only on SUCCESS.
                    if (resource != null) {
                        // mask 2: the flag argument takes its default value
                        BaseActivity.loadingByResource$default(BaseRecordActivity.this, resource, false, 2, null);
                        if (resource.getStatus() == Status.SUCCESS) {
                            InsuranceAdapter insuranceAdapter = BaseRecordActivity.this.getInsuranceAdapter();
                            List<Insurance> data = resource.getData();
                            // The adapter receives a mutable copy of the list, or null when the
                            // data is null.
                            insuranceAdapter.setItems(data != null ? CollectionsKt.toMutableList(data) : null);
                            ActivityBaseRecordBinding binding = BaseRecordActivity.this.getBinding();
                            Warn warn = BaseRecordActivity.this.getNoData();
                            List currentData = (List) resource.getData();
                            // Example: SUCCESS with null or empty data passes true to the no-data
                            // warning's shown(), and a three-item list passes false.
                            binding.setWarn(warn.shown(currentData == null || currentData.isEmpty()));
                        }
                    }
                    
                }

				@Override
				public void onChanged(Object o) {
                    // The raw Observer delivers an untyped value, which is cast to Resource and
                    // handled above.
                    handleResource((Resource)o);
				}
            });
            
            // Handled the same way as the insurance stream, but feeds the maintenance adapter.
            this.recordViewModel.getMaintenance().observe(this, new Observer() {
                public final void handleResource(Resource<? extends List<Maintenance>> resource) {
                    if (resource != null) {
                        BaseActivity.loadingByResource$default(BaseRecordActivity.this, resource, false, 2, null);
                        if (resource.getStatus() == Status.SUCCESS) {
                            MaintenanceAdapter maintenanceAdapter = BaseRecordActivity.this.getMaintenanceAdapter();
                            List<Maintenance> data = resource.getData();
                            maintenanceAdapter.setItems(data != null ? CollectionsKt.toMutableList(data) : null);
                            ActivityBaseRecordBinding binding = BaseRecordActivity.this.getBinding();
                            Warn warn = BaseRecordActivity.this.getNoData();
                            List currentData = (List) resource.getData();
                            binding.setWarn(warn.shown(currentData == null || currentData.isEmpty()));
                        }
                    }
                    
                }

				@Override
				public void onChanged(Object o) {
					handleResource((Resource)o);
				}
            });
            
            // Handled the same way as the insurance stream, but feeds the violation adapter.
            this.recordViewModel.getViolation().observe(this, new Observer() {
                public final void handleResource(Resource<? extends List<Violation>> resource) {
                    if (resource != null) {
                        BaseActivity.loadingByResource$default(BaseRecordActivity.this, resource, false, 2, null);
                        if (resource.getStatus() == Status.SUCCESS) {
                            ViolationAdapter violationAdapter = BaseRecordActivity.this.getViolationAdapter();
                            List<Violation> data = resource.getData();
                            violationAdapter.setItems(data != null ? CollectionsKt.toMutableList(data) : null);
                            ActivityBaseRecordBinding binding = BaseRecordActivity.this.getBinding();
                            Warn warn = BaseRecordActivity.this.getNoData();
                            List currentData = (List) resource.getData();
                            binding.setWarn(warn.shown(currentData == null || currentData.isEmpty()));
                        }
                    }
                    
                }

				@Override
				public void onChanged(Object o) {
					handleResource((Resource)o);
				}
            });
            
            // Handled the same way as the insurance stream, but feeds the accident adapter.
            this.recordViewModel.getAccident().observe(this, new Observer() {
                public final void handleResource(Resource<? extends List<Accident>> resource) {
                    if (resource != null) {
                        BaseActivity.loadingByResource$default(BaseRecordActivity.this, resource, false, 2, null);
                        if (resource.getStatus() == Status.SUCCESS) {
                            AccidentAdapter accidentAdapter = BaseRecordActivity.this.getAccidentAdapter();
                            List<Accident> data = resource.getData();
                            accidentAdapter.setItems(data != null ? CollectionsKt.toMutableList(data) : null);
                            ActivityBaseRecordBinding binding = BaseRecordActivity.this.getBinding();
                            Warn warn = BaseRecordActivity.this.getNoData();
                            List currentData = (List) resource.getData();
                            binding.setWarn(warn.shown(currentData == null || currentData.isEmpty()));
                        }
                    }
                    
                }

				@Override
				public void onChanged(Object o) {
					handleResource((Resource)o);
				}
            });
            // Starts the first request for the current page only.
            this.recordViewModel.loadPage(page, plateNumber);
        }
    }
    
    /**
     * Holder with no members; the only public constructor takes a marker argument and ignores it.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
