/*
 * vin is the state that decides everything: load picks the per-type or the per-vehicle query from
 * it, showResult accepts only the result stream that matches it, a row tap opens either a vehicle
 * or its picture by it, and Back clears it. type follows the bottom navigation, and every change
 * of type returns to the vehicle list. Unread marks come from a third stream, refreshed once in
 * onCreate and redrawn on each update.
 */
package com.landaren.gcband.ui.notification.team;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;

import com.landaren.gcband.R;
import com.landaren.gcband.base.BaseActivity;
import com.landaren.gcband.databinding.ActivityTeamNotificationBinding;
import com.landaren.gcband.ui.common.ImageViewerActivity;
import com.landaren.gcband.ui.notification.NotificationViewModel;
import com.landaren.gcband.utils.LineItemDecoration;
import com.landaren.gcband.vo.Notification;
import com.landaren.gcband.vo.Resource;
import com.landaren.gcband.vo.Status;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * The fleet's notifications of the last 48 hours, one type at a time (1 driving events, 2 assisted
 * driving, 3 driver behaviour), chosen in the bottom navigation. The list holds the newest
 * notification of each vehicle; tapping a vehicle marks its notifications of that type read and
 * lists them, and Back returns to the vehicles. Types with unread notifications are marked in the
 * navigation.
 */
public final class TeamNotificationActivity extends BaseActivity {
    private NotificationViewModel notificationViewModel;
    /**
     * Only a starting value; onCreate replaces it with the type of the navigation item selected at
     * that moment.
     */
    private int type = Notification.DRIVING_EVENT;
    /**
     * The vehicle whose notifications are listed, or null while the vehicles are listed.
     */
    private String vin;
    private final Lazy binding$delegate;
    private final Lazy adapter$delegate;

    public TeamNotificationActivity() {
        // The first getBinding() call inflates the layout and makes it the content view, so it must
        // come after super.onCreate.
        binding$delegate = LazyKt.lazy(() -> DataBindingUtil.setContentView(this, R.layout.activity_team_notification));
        // Built on first use, so getAppExecutors is read when the adapter is first needed in
        // onCreate, not during construction.
        adapter$delegate = LazyKt.lazy(() -> new TeamNotificationAdapter(getAppExecutors()));
    }

    private ActivityTeamNotificationBinding getBinding() {
        return (ActivityTeamNotificationBinding) binding$delegate.getValue();
    }

    private TeamNotificationAdapter getAdapter() {
        return (TeamNotificationAdapter) adapter$delegate.getValue();
    }

    /**
     * Maps a navigation item to its notification type; any other item gives the driving events.
     */
    private int typeOf(int itemId) {
        if (itemId == R.id.menu_assisted_drive) {
            return Notification.ASSISTED_DRIVING;
        } else if (itemId == R.id.menu_driver_behavior) {
            return Notification.DRIVER_BEHAVIOR;
        }
        // An unknown id and the driving-events item both give DRIVING_EVENT.
        return Notification.DRIVING_EVENT;
    }

    /**
     * Loads the list shown now: the newest notification per vehicle, or the chosen vehicle's.
     */
    private void load() {
        if (vin == null) {
            // Each query answers on its own stream: getTypeNotifications for the vehicle list,
            // getTypeVinNotifications for one vehicle.
            notificationViewModel.queryByType(type);
        } else {
            notificationViewModel.queryByTypeAndVin(type, vin);
        }
    }

    private void showVehicles() {
        vin = null;
        load();
    }

    private void showVehicle(Notification notification) {
        String noticeVin = notification.getVin();
        if (noticeVin == null) {
            // A row without a vin cannot be opened, so the vehicle list stays.
            return;
        }
        vin = noticeVin;
        // Only this vehicle's notifications of the current type are marked; its other types keep
        // their unread state.
        notificationViewModel.markNoticesRead(noticeVin, type);
        load();
    }

    /**
     * Replaces the list only on SUCCESS, and only when the result belongs to what is shown now.
     */
    private void showResult(Resource<? extends List<Notification>> resource, boolean forVehicle) {
        // A late answer to the other query is dropped: with vin set, a vehicle-list result arrives
        // with forVehicle false, which differs from true, so it returns here without touching the
        // list.
        if (resource == null || forVehicle != (vin != null)) {
            return;
        }
        BaseActivity.loadingByResource$default(this, resource, false, 2, null);
        if (resource.getStatus() == Status.SUCCESS) {
            List<Notification> data = resource.getData();
            // toMutableList hands the adapter a fresh copy, so the adapter never holds the view
            // model's list itself.
            getAdapter().setItems(data != null ? CollectionsKt.toMutableList(data) : null);
            getBinding().setWarn(getNoData().shown(data == null || data.isEmpty()));
        }
    }

    /**
     * A red dot after the title marks each type that has unread notifications.
     */
    private void markUnreadTypes(List<Integer> unreadTypes) {
        Menu menu = getBinding().naviTeamNotice.getMenu();
        for (int index = 0; index < menu.size(); index++) {
            MenuItem item = menu.getItem(index);
            // Any earlier dot is stripped first, so calling this again cannot stack dots: a title
            // already ending in the dot comes back bare before it is tested.
            String title = item.getTitle() != null ? item.getTitle().toString().replace(" ●", "") : "";
            if (unreadTypes != null && unreadTypes.contains(typeOf(item.getItemId()))) {
                SpannableString marked = new SpannableString(title + " ●");
                // The span starts at the old title's length, so only the appended dot turns red.
                marked.setSpan(new ForegroundColorSpan(Color.RED), title.length(), marked.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                item.setTitle(marked);
            } else {
                item.setTitle(title);
            }
        }
    }

    @Override
    public void onSessionExpired() {
        // Session expiry replaces the warning area with the notice from getNoNetwork.
        getBinding().setWarn(getNoNetwork().show());
    }

    @Override
    public void onBackPressed() {
        // Back first leaves a vehicle's notifications for the vehicle list.
        if (vin != null) {
            showVehicles();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseActivity.setupToolbar$default(this, getBinding().toolbar.toolbar, "车队通知", false, false, 12, null);
        // Scoped to this activity, so the view model and its streams outlive a configuration
        // change.
        notificationViewModel = ViewModelProviders.of(this, getViewModelFactory()).get(NotificationViewModel.class);
        RecyclerView recyclerView = getBinding().recyclerTeamNotification;
        recyclerView.setAdapter(getAdapter());
        recyclerView.addItemDecoration(new LineItemDecoration());
        // A vehicle row opens that vehicle's notifications; a notification row opens its picture.
        getAdapter().setOnItemClickListener(new Function1<Notification, Unit>() {
            @Override
            public Unit invoke(Notification notification) {
                // The same click listener serves both lists, so vin decides what a tap means.
                if (vin == null) {
                    showVehicle(notification);
                } else if (notification.getEventUrl() != null) {
                    Intent intent = new Intent(TeamNotificationActivity.this, ImageViewerActivity.class);
                    intent.putExtra("url", notification.getEventUrl());
                    startActivity(intent);
                }
                return Unit.INSTANCE;
            }
        });
        getBinding().refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // The swipe indicator is cleared at once; the loading indicator shows the reload.
                getBinding().refresh.setRefreshing(false);
                load();
            }
        });
        getBinding().naviTeamNotice.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Any navigation choice, including the current one, resets vin and reloads the
                // vehicles of that type.
                type = typeOf(item.getItemId());
                showVehicles();
                return true;
            }
        });
        // Both list streams are observed for the whole activity; showResult decides which answer
        // applies.
        notificationViewModel.getTypeNotifications().observe(this, new Observer<Resource<List<Notification>>>() {
            @Override
            public void onChanged(Resource<List<Notification>> resource) {
                showResult(resource, false);
            }
        });
        notificationViewModel.getTypeVinNotifications().observe(this, new Observer<Resource<List<Notification>>>() {
            @Override
            public void onChanged(Resource<List<Notification>> resource) {
                showResult(resource, true);
            }
        });
        // Read from the database, so the marks follow every later change to the table.
        notificationViewModel.getUnreadIds().observe(this, new Observer<Resource<List<Integer>>>() {
            @Override
            public void onChanged(Resource<List<Integer>> resource) {
                if (resource != null && resource.getStatus() == Status.SUCCESS) {
                    markUnreadTypes(resource.getData());
                }
            }
        });
        // Asks for the unread types once; later updates arrive through the observer above.
        notificationViewModel.refreshUnreadIds();
        // Taken from the navigation's current selection so the list matches the highlighted item;
        // showVehicles then runs the first load.
        type = typeOf(getBinding().naviTeamNotice.getSelectedItemId());
        showVehicles();
    }
}
