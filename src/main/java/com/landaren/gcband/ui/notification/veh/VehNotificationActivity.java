/*
 * Reads the vin, gets the ViewModel through BaseActivity's factory, wires the binding's actions
 * and the adapter, then observes three streams. The paged list feeds the adapter and the header,
 * the network state feeds the adapter's end row, and the refresh state feeds the loading
 * indicator. showWarn combines the adapter's list with the refresh state to decide the empty
 * notice, and both observers run it, since either can change the answer. The vin goes to the
 * ViewModel last.
 */
package com.landaren.gcband.ui.notification.veh;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.arch.paging.PagedList;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.landaren.gcband.R;
import com.landaren.gcband.base.BaseActivity;
import com.landaren.gcband.databinding.ActivityVehNotificationBinding;
import com.landaren.gcband.ui.action.Action;
import com.landaren.gcband.ui.action.Consumer;
import com.landaren.gcband.ui.common.ImageViewerActivity;
import com.landaren.gcband.utils.LineItemDecoration;
import com.landaren.gcband.utils.ToastUtil;
import com.landaren.gcband.vo.Notification;
import com.landaren.gcband.vo.Resource;
import com.landaren.gcband.vo.Status;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * One vehicle's notifications, chosen by the "vin" intent extra, page by page from the server as
 * the list scrolls. A failed page leaves a retry row at the end of the list; pulling down loads
 * from the first page again; a notification with a picture opens it full screen.
 */
public final class VehNotificationActivity extends BaseActivity {
    /**
     * Set only in onCreate after the vin check. The actions and the refresh listener read it, and
     * they are wired only after it is set.
     */
    private VehNoticeViewModel vehNoticeViewModel;
    private String vin;
    /**
     * Both lazies run on first use, not in the constructor, so the content view and the adapter
     * are built inside onCreate.
     */
    private final Lazy binding$delegate;
    private final Lazy adapter$delegate;

    public VehNotificationActivity() {
        // The first getBinding() call inflates the layout and makes it the content view, so it must
        // come after super.onCreate.
        binding$delegate = LazyKt.lazy(() -> DataBindingUtil.setContentView(this, R.layout.activity_veh_notification));
        // The lambda reads retryAction when it is first called; field initialisers have run by
        // then, so the value is never null.
        adapter$delegate = LazyKt.lazy(() -> new VehNotificationAdapter(retryAction));
    }

    private ActivityVehNotificationBinding getBinding() {
        return (ActivityVehNotificationBinding) binding$delegate.getValue();
    }

    private VehNotificationAdapter getAdapter() {
        return (VehNotificationAdapter) adapter$delegate.getValue();
    }

    private final Action retryAction = new Action() {
        @Override
        public final void action() {
            vehNoticeViewModel.retry();
        }
    };

    private final Action refreshAction = new Action() {
        @Override
        public final void action() {
            vehNoticeViewModel.refresh();
        }
    };

    /**
     * Opens the picture of a notification; one without a picture does nothing.
     */
    private final Consumer<Notification> pictureListener = new Consumer<Notification>() {
        @Override
        public final void accept(Notification notification) {
            String url = notification.getEventUrl();
            if (url != null) {
                Intent intent = new Intent(VehNotificationActivity.this, ImageViewerActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        }
    };

    /**
     * The no-data notice shows only once the first page has loaded without error and is empty.
     */
    private void showWarn() {
        // Example: an empty list with refresh state SUCCESS gives true. The same list while the
        // state is LOADING or ERROR, or before any list arrives, gives false.
        PagedList<Notification> list = getAdapter().getItems();
        Resource<Object> state = vehNoticeViewModel.getRefreshState().getValue();
        boolean empty = list != null && list.isEmpty() && state != null && state.getStatus() == Status.SUCCESS;
        getBinding().setWarn(getNoData().shown(empty));
    }

    @Override
    public void onSessionExpired() {
        // Replaces the warn notice with the one from getNoNetwork(), whatever the list holds.
        getBinding().setWarn(getNoNetwork().show());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the first getBinding call, so it sets the content view before the toolbar is
        // handed to BaseActivity's setup.
        BaseActivity.setupToolbar$default(this, getBinding().toolbarBinding.toolbar, "车辆通知", false, false, 12, null);
        vin = getIntent().getStringExtra("vin");
        // With no vin the activity closes without creating the ViewModel or any observers.
        if (vin == null) {
            ToastUtil.INSTANCE.show("车辆vin为空");
            finish();
            return;
        }
        // The ViewModel is kept across configuration changes. After a rotation, showVin gets the
        // same vin, returns false and does not reload.
        vehNoticeViewModel = ViewModelProviders.of(this, getViewModelFactory()).get(VehNoticeViewModel.class);
        getBinding().setRefreshAction(refreshAction);
        getBinding().setRetryAction(retryAction);
        getAdapter().setListener(pictureListener);
        RecyclerView recyclerView = getBinding().recyclerVehNotice;
        recyclerView.setAdapter(getAdapter());
        recyclerView.addItemDecoration(new LineItemDecoration());
        getBinding().refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // The swipe indicator is cleared at once; the loading indicator shows the reload.
                getBinding().refresh.setRefreshing(false);
                vehNoticeViewModel.refresh();
            }
        });
        vehNoticeViewModel.getNotifications().observe(this, new Observer<PagedList<Notification>>() {
            @Override
            public void onChanged(PagedList<Notification> list) {
                // The adapter starts following the new list's page callbacks and drops the old
                // list's.
                getAdapter().submitList(list);
                // The header shows the vehicle of the newest notification.
                getBinding().setNotification(list != null && !list.isEmpty() ? list.get(0) : null);
                // Runs after submitList because showWarn reads the list back from the adapter.
                showWarn();
            }
        });
        // Every page: the retry row at the end of the list.
        vehNoticeViewModel.getNetworkState().observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> state) {
                // LOADING or ERROR adds the end row; SUCCESS removes it.
                getAdapter().setNetworkState(state);
            }
        });
        // The first page: the loading indicator and the error toast.
        vehNoticeViewModel.getRefreshState().observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> state) {
                if (state != null) {
                    BaseActivity.loadingByResource$default(VehNotificationActivity.this, state, false, 2, null);
                    // Runs again here because an empty list counts as no data only once this state
                    // is SUCCESS.
                    showWarn();
                }
            }
        });
        // Runs after every observer is registered, so the first page is not missed.
        vehNoticeViewModel.showVin(vin);
    }
}
