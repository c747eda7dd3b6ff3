package com.landaren.gcband.ui.mine;

import a.c_2;
import a.e.b.i;
import a.e.b.j;
import a.e.b.p;
import a.e.b.q;
import a.g.g;
import a.l;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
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
    static final g[] bindingDelegates;
    private SetViewModel setViewModel;
    private HashMap viewCache;
    private NoticeSetAdapter adapter;
    private final a.b_2 bindingLazy;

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
     * These static accessors let the observer and click handler reach private fields. Both fields
     * are set in onCreate before either can run.
     */
    public static final NoticeSetAdapter adapterOf(NoticeSetActivity activity) {
        NoticeSetAdapter noticeSetAdapter = activity.adapter;
        if (noticeSetAdapter == null) {
            i.b("adapter");
        }

        return noticeSetAdapter;
    }

    public static final SetViewModel setViewModelOf(NoticeSetActivity activity) {
        SetViewModel viewModel = activity.setViewModel;
        if (viewModel == null) {
            i.b("setViewModel");
        }

        return viewModel;
    }

    private final ActivityNoticeSetBinding getBinding() {
        a.b_2 lazy = this.bindingLazy;
        g property = bindingDelegates[0];
        return (ActivityNoticeSetBinding)lazy.a();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseActivity.setupToolbar(this, this.getBinding().toolbarBinding.toolbar, "通知设置", false, false, 12, null);
        SetViewModel viewModel = (SetViewModel)ViewModelProviders.of((FragmentActivity)this, (ViewModelProvider.Factory)this.getViewModelFactory()).get(SetViewModel.class);
        i.a(viewModel, "ViewModelProviders.of(th…SetViewModel::class.java)");
        this.setViewModel = viewModel;
        // The adapter must exist before the observer is registered, because each delivered result
        // is written into it.
        this.adapter = new NoticeSetAdapter(this.getAppExecutors());
        RecyclerView recyclerView = this.getBinding().recyclerNoticeSet;
        i.a(recyclerView, "binding.recyclerNoticeSet");
        NoticeSetAdapter noticeSetAdapter = this.adapter;
        if (noticeSetAdapter == null) {
            i.b("adapter");
        }

        recyclerView.setAdapter((RecyclerView.Adapter)noticeSetAdapter);
        this.getBinding().recyclerNoticeSet.a((RecyclerView.ItemDecoration)(new LineItemDecoration()));
        SetViewModel model = this.setViewModel;
        if (model == null) {
            i.b("setViewModel");
        }

        // Every non-null resource goes to loadingByResource. Only SUCCESS replaces the list; other
        // states leave the adapter's items as they were.
        model.getNoticeSets().observe((LifecycleOwner)this, (Observer)(new Observer() {
            public final void onNoticesLoaded(Resource<? extends List<NoticeSet>> resource) {
                if (resource != null) {
                    BaseActivity.loadingByResource(NoticeSetActivity.this, resource, false, 2, null);
                    if (resource.getStatus() == Status.SUCCESS) {
                        NoticeSetAdapter loadedAdapter = adapterOf(NoticeSetActivity.this);
                        List<NoticeSet> data = resource.getData();
                        // Null data gives setItems null rather than an empty list.
                        loadedAdapter.setItems(data != null?a.a.j.a((Collection)data):null);
                    }
                }

            }

            @Override
            public void onChanged(Object o) {
                onNoticesLoaded((Resource<? extends List<NoticeSet>>) o);
            }
        }));
        NoticeSetAdapter clickAdapter = this.adapter;
        if (clickAdapter == null) {
            i.b("adapter");
        }

        final class NoticeSetClickHandler extends j implements a.e.a.b_2 {
            NoticeSetClickHandler() {
                super(1);
            }

            /**
             * A tapped item is saved through the view model, which hands the DAO update to its
             * executor. The list is not reloaded here.
             */
            public final void onItemClicked(NoticeSet noticeSet) {
                setViewModelOf(NoticeSetActivity.this).saveNoticeSet(noticeSet);
            }

            @Override
            public Object invoke(Object o) {
                this.onItemClicked((NoticeSet) o);
                return l.a;
            }
        }
        clickAdapter.setItemClickListener((a.e.a.b_2)(new NoticeSetClickHandler()));
        model = this.setViewModel;
        if (model == null) {
            i.b("setViewModel");
        }

        // Starts the load last, after the adapter, observer and click handler are in place.
        model.refreshNoticeSets();
    }

    public NoticeSetActivity() {
        final class BindingInitializer extends j implements a.e.a.a_2 {
            BindingInitializer() {
                super(0);
            }

            @Override
            public Object a() {
                return this.inflateBinding();
            }

            public final ActivityNoticeSetBinding inflateBinding() {
                return (ActivityNoticeSetBinding) DataBindingUtil.setContentView((Activity)NoticeSetActivity.this, com.landaren.gcband.R.layout.activity_notice_set);
            }
        }
        // The initializer sets activity_notice_set as the content view when the binding is
        // requested.
        this.bindingLazy = c_2.a((a.e.a.a_2)new BindingInitializer());
    }

    static {
        bindingDelegates = new g[]{(g)q.a(new p(q.a(NoticeSetActivity.class), "binding", "getBinding()Lcom/landaren/gcband/databinding/ActivityNoticeSetBinding;"))};
    }
}
