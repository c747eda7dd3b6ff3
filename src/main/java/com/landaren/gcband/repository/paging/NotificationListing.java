/*
 * Holds the pieces a screen needs for a paged list: the PagedList LiveData, two state LiveData,
 * and refresh and retry actions as Kotlin Function0 callbacks. Every field is final and set only
 * in the constructor, so an instance never changes. It mirrors a Kotlin data class: getters,
 * toString, hashCode and equals all cover the same five fields, which keeps equal listings hashing
 * alike.
 */
package com.landaren.gcband.repository.paging;

import android.arch.lifecycle.LiveData;
import android.arch.paging.PagedList;

import com.landaren.gcband.vo.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationListing<T> {
    private final LiveData<PagedList<T>> pagedList;
    private final LiveData<Resource<Object>> networkState;
    private final LiveData<Resource<Object>> refreshState;
    /**
     * Callers run the action with refresh.invoke(); the returned Unit carries no data.
     */
    private final Function0<Unit> refresh;
    private final Function0<Unit> retry;

    public NotificationListing(LiveData<PagedList<T>> pagedList,
            LiveData<Resource<Object>> networkState, LiveData<Resource<Object>> refreshState,
            Function0<Unit> refresh, Function0<Unit> retry) {
        this.pagedList = pagedList;
        this.networkState = networkState;
        this.refreshState = refreshState;
        this.refresh = refresh;
        this.retry = retry;
    }

    public final LiveData<PagedList<T>> getPagedList() {
        return this.pagedList;
    }

    public final LiveData<Resource<Object>> getNetworkState() {
        return this.networkState;
    }

    public final LiveData<Resource<Object>> getRefreshState() {
        return this.refreshState;
    }

    public final Function0<Unit> getRefresh() {
        return this.refresh;
    }

    public final Function0<Unit> getRetry() {
        return this.retry;
    }

    /**
     * The text begins with "Listing(", not the class name.
     */
    public String toString() {
        return "Listing(pagedList=" + this.pagedList + ", networkState=" + this.networkState + ", " +
                "refreshState=" + this.refreshState + ", refresh=" + this.refresh + ", retry=" + this.retry + ")";
    }

    /**
     * Uses a base-31 polynomial over the five fields in declaration order, with null fields
     * counting as 0. For example, if all fields are null the hash is 0, and if only retry is
     * non-null with hash h the result is h. The same fields are compared in equals, so equal
     * listings hash alike.
     */
    public int hashCode() {
        LiveData<PagedList<T>> pagedListValue = this.pagedList;
        int hash = (pagedListValue != null ? pagedListValue.hashCode() : 0) * 31;
        LiveData<Resource<Object>> networkStateValue = this.networkState;
        int combined = (hash + (networkStateValue != null ? networkStateValue.hashCode() : 0)) * 31;
        LiveData<Resource<Object>> refreshStateValue = this.refreshState;
        hash = (combined + (refreshStateValue != null ? refreshStateValue.hashCode() : 0)) * 31;
        Function0<Unit> refreshValue = this.refresh;
        combined = (hash + (refreshValue != null ? refreshValue.hashCode() : 0)) * 31;
        Function0<Unit> retryValue = this.retry;
        return combined + (retryValue != null ? retryValue.hashCode(): 0);
    }

    /**
     * kotlin.jvm.internal.Intrinsics.areEqual is null-safe, so two null fields compare equal.
     */
    public boolean equals(Object o) {
        // Same reference is equal without comparing fields.
        if (this != o) {
            // instanceof is false for null, so equals(null) returns false. The raw cast ignores T,
            // so listings with different type arguments are judged only by their fields.
            if (o instanceof NotificationListing) {
                NotificationListing other = (NotificationListing)o;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.pagedList, other.pagedList) && kotlin.jvm.internal.Intrinsics.areEqual(this.networkState,
                        other.networkState) && kotlin.jvm.internal.Intrinsics.areEqual(this.refreshState, other.refreshState) &&
                        kotlin.jvm.internal.Intrinsics.areEqual(this.refresh, other.refresh) && kotlin.jvm.internal.Intrinsics.areEqual(this.retry, other.retry)) {

                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

}
