/*
 * Room database declaration, with one abstract accessor for each of its four DAOs.
 */
package com.landaren.gcband.db;

import android.arch.persistence.room.RoomDatabase;

public abstract class AppDb extends RoomDatabase {
    public abstract UserDao userDao();

    public abstract SearchKeyDao searchKeyDao();

    public abstract NotificationDao notificationDao();

    public abstract NoticeSetDao noticeSetDao();

}
