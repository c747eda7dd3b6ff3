/*
 * Chains LiveData stages off one vin. showVin feeds vinQuery, and map turns each vin into a
 * repository listing. Three switchMaps then expose that listing's paged list, network state and
 * refresh state. When a new vin arrives, the switchMaps drop the old listing's streams and follow
 * the new one, so observers never see two vehicles mixed. refresh and retry act on whichever
 * listing is current. Nothing loads until something observes a stream and a vin is set.
 */
package com.landaren.gcband.ui.notification.veh;

import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;
import android.arch.paging.PagedList;

import com.landaren.gcband.notification.paging.NotificationRepository;
import com.landaren.gcband.repository.paging.NotificationListing;
import com.landaren.gcband.vo.Notification;
import com.landaren.gcband.vo.Resource;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

/**
 * One vehicle's notifications, page by page. Each new vin builds a new listing; the paged list and
 * both state streams follow the newest listing.
 */
public final class VehNoticeViewModel extends ViewModel {
    /**
     * Holds the vin currently shown; it stays null until the first successful showVin.
     */
    private final MutableLiveData<String> vinQuery;
    private final LiveData<NotificationListing<Notification>> listing;
    private final LiveData<PagedList<Notification>> notifications;
    private final LiveData<Resource<Object>> networkState;
    private final LiveData<Resource<Object>> refreshState;

    @Inject
    public VehNoticeViewModel(final NotificationRepository repository) {
        super();
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        this.vinQuery = new MutableLiveData<>();
        // repository.loadNotifications runs once for each new vin value and builds a fresh listing
        // each time, but only while one of the derived streams below has an active observer.
        this.listing = Transformations.map(vinQuery, new Function<String, NotificationListing<Notification>>() {
            @Override
            public NotificationListing<Notification> apply(String vin) {
                return repository.loadNotifications(vin);
            }
        });
        this.notifications = Transformations.switchMap(listing, new Function<NotificationListing<Notification>, LiveData<PagedList<Notification>>>() {
            @Override
            public LiveData<PagedList<Notification>> apply(NotificationListing<Notification> listing) {
                return listing.getPagedList();
            }
        });
        // Follows every page load, so a failure of a later page shows too.
        this.networkState = Transformations.switchMap(listing, new Function<NotificationListing<Notification>, LiveData<Resource<Object>>>() {
            @Override
            public LiveData<Resource<Object>> apply(NotificationListing<Notification> listing) {
                return listing.getNetworkState();
            }
        });
        // Follows only the first page of each load, which is what pull to refresh waits for.
        this.refreshState = Transformations.switchMap(listing, new Function<NotificationListing<Notification>, LiveData<Resource<Object>>>() {
            @Override
            public LiveData<Resource<Object>> apply(NotificationListing<Notification> listing) {
                return listing.getRefreshState();
            }
        });
    }

    /**
     * A null vin or the vin already shown is ignored, so a repeated call does not load again.
     */
    public final boolean showVin(String vin) {
        // Example: showVin("A") sets the query and returns true. A second showVin("A") returns
        // false and keeps the listing. showVin("B") returns true and builds a new listing.
        if (vin == null || Intrinsics.areEqual(vinQuery.getValue(), vin)) {
            return false;
        }
        // setValue must be called on the main thread; it runs the map above for the active
        // observers.
        vinQuery.setValue(vin);
        return true;
    }

    public final LiveData<PagedList<Notification>> getNotifications() {
        return this.notifications;
    }

    public final LiveData<Resource<Object>> getNetworkState() {
        return this.networkState;
    }

    public final LiveData<Resource<Object>> getRefreshState() {
        return this.refreshState;
    }

    /**
     * Loads again from the first page. Does nothing before a vin is set.
     */
    public final void refresh() {
        // listing has a value only after a vin is set and while something observes one of the
        // three public streams, because map follows its source only while active.
        NotificationListing<Notification> current = listing.getValue();
        if (current != null) {
            current.getRefresh().invoke();
        }
    }

    /**
     * Repeats the load that failed last. Does nothing before a vin is set.
     */
    public final void retry() {
        NotificationListing<Notification> current = listing.getValue();
        if (current != null) {
            current.getRetry().invoke();
        }
    }
}
