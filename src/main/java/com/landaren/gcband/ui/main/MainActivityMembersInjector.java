package com.landaren.gcband.ui.main;

import com.landaren.gcband.db.NotificationDao;

public final class MainActivityMembersInjector {
  /**
   * Assigns the field directly, so MainActivity.noticeDao cannot be private. This must run before
   * the activity reads it.
   */
  public static void injectDatabase(MainActivity instance, NotificationDao database) {
    instance.noticeDao = database;
  }
}
