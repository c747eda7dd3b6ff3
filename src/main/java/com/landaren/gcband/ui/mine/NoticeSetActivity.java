/*
 * Screen listing notice settings in a RecyclerView, backed by SetViewModel. onCreate creates the
 * view model and adapter and attaches them to the list. It then observes the view model's
 * notice-set LiveData, registers a checked listener that saves changed items, and finally triggers
 * the load. Loaded lists reach the adapter only on SUCCESS, while every state drives the base
 * activity's loading display. A toggled item goes back through SetViewModel.saveNoticeSet, which
 * writes it on the disk-IO executor.
 */
package com.landaren.gcband.ui.mine;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.Unit;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.landaren.gcband.base.BaseActivity;
import com.landaren.gcband.databinding.ActivityNoticeSetBinding;
import com.landaren.gcband.utils.LineItemDecoration;
import com.landaren.gcband.vo.NoticeSet;
import com.landaren.gcband.vo.Resource;
import com.landaren.gcband.vo.Status;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class NoticeSetActivity extends BaseActivity {
    static final KProperty[] bindingDelegates;
    private SetViewModel setViewModel;
    private HashMap viewCache;
    /**
     * Assigned in onCreate. Reading it before then through adapterOf throws an
     * uninitialized-property exception.
     */
    private NoticeSetAdapter adapter;
    private final kotlin.Lazy bindingLazy;

    @Override
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Static route to the private adapter field for the observer; it throws if onCreate has not
     * set it.
     */
    public static final NoticeSetAdapter adapterOf(NoticeSetActivity activity) {
        NoticeSetAdapter noticeSetAdapter = activity.adapter;
        if (noticeSetAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        return noticeSetAdapter;
    }

    /**
     * Static route to the private view model for the click handler; it throws if onCreate has not
     * set it.
     */
    public static final SetViewModel setViewModelOf(NoticeSetActivity activity) {
        SetViewModel viewModel = activity.setViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("setViewModel");
        }

        return viewModel;
    }

    /**
     * The first call inflates the layout and sets it as the content view; later calls return the
     * same binding.
     */
    private final ActivityNoticeSetBinding getBinding() {
        kotlin.Lazy lazy = this.bindingLazy;
        KProperty property = bindingDelegates[0];
        return (ActivityNoticeSetBinding)lazy.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This first getBinding call comes after super.onCreate, so the content view is set once
        // the base activity exists.
        BaseActivity.setupToolbar(this, this.getBinding().toolbarBinding.toolbar, "通知设置", false, false, 12, null);
        SetViewModel viewModel = ViewModelProviders.of(this, this.getViewModelFactory()).get(SetViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th…SetViewModel::class.java)");
        this.setViewModel = viewModel;
        // The adapter must be set before the observer or click handler run, because both read it
        // through adapterOf or the field.
        this.adapter = new NoticeSetAdapter(this.getAppExecutors());
        RecyclerView recyclerView = this.getBinding().recyclerNoticeSet;
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "binding.recyclerNoticeSet");
        NoticeSetAdapter noticeSetAdapter = this.adapter;
        if (noticeSetAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        recyclerView.setAdapter((RecyclerView.Adapter)noticeSetAdapter);
        // Adds a LineItemDecoration to the list; it is added once per onCreate.
        this.getBinding().recyclerNoticeSet.addItemDecoration((RecyclerView.ItemDecoration)(new LineItemDecoration()));
        SetViewModel model = this.setViewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("setViewModel");
        }

        // LiveData delivers results only once the activity is at least started, so loads triggered
        // at the end of onCreate arrive afterwards.
        model.getNoticeSets().observe(this, new Observer() {
            public final void onNoticesLoaded(Resource<? extends List<NoticeSet>> resource) {
                if (resource != null) {
                    BaseActivity.loadingByResource(NoticeSetActivity.this, resource, false, 2, null);
                    if (resource.getStatus() == Status.SUCCESS) {
                        NoticeSetAdapter loadedAdapter = adapterOf(NoticeSetActivity.this);
                        List<NoticeSet> data = resource.getData();
                        // The list is copied into a new mutable list before it reaches the
                        // adapter. A SUCCESS without data passes null through to setItems.
                        loadedAdapter.setItems(data != null?kotlin.collections.CollectionsKt.toMutableList((Collection)data):null);
                    }
                }

            }

            @Override
            public void onChanged(Object o) {
                onNoticesLoaded((Resource<? extends List<NoticeSet>>) o);
            }
        });
        NoticeSetAdapter clickAdapter = this.adapter;
        if (clickAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        // Forwards each checked change from the adapter to the view model. saveNoticeSet ignores
        // null items and queues the rest for writing.
        final class NoticeSetClickHandler extends Lambda implements kotlin.jvm.functions.Function1 {
            NoticeSetClickHandler() {
                super(1);
            }

            public final void onItemClicked(NoticeSet noticeSet) {
                setViewModelOf(NoticeSetActivity.this).saveNoticeSet(noticeSet);
            }

            @Override
            public Object invoke(Object o) {
                this.onItemClicked((NoticeSet) o);
                return Unit.INSTANCE;
            }
        }
        // The listener is registered before the first load, so any item toggled after the list
        // appears is saved.
        clickAdapter.setCheckedListener((kotlin.jvm.functions.Function1)(new NoticeSetClickHandler()));
        model = this.setViewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("setViewModel");
        }

        // Runs last, after the observer and click listener are in place. Setting the trigger makes
        // the switchMap in SetViewModel start a repository load.
        model.refreshNoticeSets();
    }

    /**
     * The constructor only builds the lazy holder; inflation waits until getBinding is first
     * called in onCreate.
     */
    public NoticeSetActivity() {
        final class BindingInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
            BindingInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                return this.inflateBinding();
            }

            public final ActivityNoticeSetBinding inflateBinding() {
                return (ActivityNoticeSetBinding) DataBindingUtil.setContentView((Activity)NoticeSetActivity.this, com.landaren.gcband.R.layout.activity_notice_set);
            }
        }
        this.bindingLazy = LazyKt.lazy((kotlin.jvm.functions.Function0)new BindingInitializer());
    }

    static {
        bindingDelegates = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NoticeSetActivity.class), "binding", "getBinding()Lcom/landaren/gcband/databinding/ActivityNoticeSetBinding;"))};
    }
}
