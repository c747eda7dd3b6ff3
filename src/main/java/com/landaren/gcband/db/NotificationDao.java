/*
 * Adds time-window logic over abstract notification queries. Every public read and the expiry
 * delete use a cutoff of 48 hours before the current time. The reads choose between two query
 * variants, depending on a downloaded flag in UserPrefs and on whether a type or a vin is given.
 */
package com.landaren.gcband.db;

import android.arch.lifecycle.LiveData;

import com.landaren.gcband.utils.UserPrefs;
import com.landaren.gcband.vo.Notification;

import java.util.List;

import logging.util.Logger;

public abstract class NotificationDao {
    public abstract void insertAll(List<Notification> notifications);

    protected abstract LiveData<List<Integer>> queryTypesSince(long fromTime);

    public abstract LiveData<List<Integer>> queryUnreadTypes();

    protected abstract LiveData<List<Notification>> queryRecentByType(long fromTime, int type);

    protected abstract LiveData<List<Notification>> queryByType(long fromTime, int type);

    protected abstract LiveData<List<Notification>> queryRecentByVin(long fromTime, String vin);

    protected abstract LiveData<List<Notification>> queryByVin(long fromTime, String vin);

    protected abstract LiveData<List<Notification>> queryRecentByTypeAndVin(long fromTime, int type, String vin);

    protected abstract LiveData<List<Notification>> queryByTypeAndVin(long fromTime, int type, String vin);

    public final LiveData<List<Notification>> getRecentNotifications(Integer type) {
        // 1000 * 3600 * 48 is 172,800,000 ms, which is 48 hours and still fits in an int. A null
        // type falls back to type 1.
        long fromTime = System.currentTimeMillis() - 1000 * 3600 * 48;
        // When notices are marked as downloaded the Recent query runs. Otherwise the plain query
        // runs with the same arguments.
        if (UserPrefs.INSTANCE.isNoticeDownloaded()) {
            return queryRecentByType(fromTime, (type != null) ? type : 1);
        } else {
            return queryByType(fromTime, (type != null) ? type : 1);
        }
    }

    public final LiveData<List<Notification>> getRecentNotificationsByVin(Integer type, String vin) {
        // The type and vin are logged before the query variant is chosen.
        Logger.log("select 2 days type:" + type + " vin:" + vin);
        long fromTime = System.currentTimeMillis() - 1000 * 3600 * 48;
        if (UserPrefs.INSTANCE.isNoticeDownloaded()) {
            // A null type selects the vin-only query, so it matches every type.
            if (type == null) {
                return queryRecentByVin(fromTime, vin);
            } else {
                return queryRecentByTypeAndVin(fromTime, type, vin);
            }
        } else {
            if (type == null) {
                return queryByVin(fromTime, vin);
            } else {
                return queryByTypeAndVin(fromTime, type, vin);
            }
        }
    }

    public final LiveData<List<Integer>> queryRecentTypes() {
        long fromTime = System.currentTimeMillis() - 1000 * 3600 * 48;
        return queryTypesSince(fromTime);
    }

    public final void deleteExpired() {
        // Rows older than 48 hours, measured at the moment of the call, are removed.
        deleteBefore(System.currentTimeMillis() - 1000 * 3600 * 48);
    }

    protected abstract void deleteBefore(long timestamp);

    protected abstract void markReadByVin(String vin);

    protected abstract void markReadByVinAndType(String vin, int type);

    public final void markReadByVinAndOptionalType(String vin, Integer type) {
        // A null type marks every row of the vin as read.
        if (type == null) {
            markReadByVin(vin);
        } else {
            markReadByVinAndType(vin, type);
        }
    }

    public abstract void deleteAll();

    public abstract Long getLatestTimestamp();

}
