/*
 * Room implementation of AppDb. createOpenHelper supplies the callbacks RoomOpenHelper needs: they
 * create or drop the four tables and the master table that records the schema hash, and they check
 * each table after a migration against the expected TableInfo, throwing if they differ.
 * clearAllTables empties every table in one transaction, then checkpoints and vacuums the file.
 * The invalidation tracker watches the same four tables, and each DAO is built lazily at most once
 * with double-checked locking.
 */
package com.landaren.gcband.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public class AppDb_Impl extends AppDb {

  /**
   * Each DAO field is volatile, so the unlocked first read in its accessor sees either null or a
   * fully constructed instance.
   */
  private volatile UserDao _userDao;

  private volatile SearchKeyDao _searchKeyDao;

  private volatile NotificationDao _notificationDao;

  private volatile NoticeSetDao _noticeSetDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // 11 is the schema version. The identity hash passed after this delegate must equal the one
    // createAllTables writes, because RoomOpenHelper compares it with the stored value when it
    // opens the database.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(11) {
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // RoomOpenHelper calls this when it rebuilds the schema instead of migrating. The IF
        // EXISTS clauses let it run on a database where some tables are missing.
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `SearchKey`");
        _db.execSQL("DROP TABLE IF EXISTS `Notification`");
        _db.execSQL("DROP TABLE IF EXISTS `NoticeSet`");
      }

      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`userId` INTEGER NOT NULL, `name` TEXT, `phone` TEXT NOT NULL, `token` TEXT NOT NULL, `avatarUrl` TEXT, `company` TEXT, PRIMARY KEY(`userId`))");
        // The unique index on phone makes a second User with the same phone number conflict on
        // insert.
        _db.execSQL("CREATE UNIQUE INDEX `index_User_phone` ON `User` (`phone`)");
        // id is a nullable autoincrement key, and key is kept unique by the index that follows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SearchKey` (`key` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.execSQL("CREATE UNIQUE INDEX `index_SearchKey_key` ON `SearchKey` (`key`)");
        // Notification has no indices, and its id is declared NOT NULL, unlike the id columns in
        // SearchKey and NoticeSet.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER, `type` INTEGER, `vin` TEXT, `plateLicenseNo` TEXT, `modelName` TEXT, `useType` TEXT, `company` TEXT, `time` TEXT, `event` INTEGER, `address` TEXT, `content` TEXT, `eventUrl` TEXT, `isRead` INTEGER, `ownerPhone` TEXT, `lat` REAL, `lng` REAL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NoticeSet` (`id` INTEGER, `event` INTEGER, `des` TEXT, `type` INTEGER, `isOpen` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 of room_master_table holds the identity hash. INSERT OR REPLACE keeps exactly one
        // row there.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"48325b87abfa9379752196dc3623150b\")");
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker initialised before user callbacks
        // run, so those callbacks can already query through Room.
        AppDb_Impl.this.mDatabase = _db;
        AppDb_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDb_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDb_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // The tables already exist at this point via createAllTables, so this only forwards the
        // event to registered callbacks.
        if (AppDb_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDb_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each TableInfo.Column takes a name, type, not-null flag and primary key position. For
        // example, userId is not-null and first in the primary key.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(6);
        _columnsUser.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1));
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsUser.put("phone", new TableInfo.Column("phone", "TEXT", true, 0));
        _columnsUser.put("token", new TableInfo.Column("token", "TEXT", true, 0));
        _columnsUser.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0));
        _columnsUser.put("company", new TableInfo.Column("company", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(1);
        _indicesUser.add(new TableInfo.Index("index_User_phone", true, Arrays.asList("phone")));
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        // The expected shape is compared with the table as actually read from the database. Any
        // difference in columns, foreign keys or indices throws, with both shapes in the message.
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        if (! _infoUser.equals(_existingUser)) {
          throw new IllegalStateException("Migration didn't properly handle User(com.landaren.gcband.vo.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsSearchKey = new HashMap<String, TableInfo.Column>(2);
        _columnsSearchKey.put("key", new TableInfo.Column("key", "TEXT", true, 0));
        // id is marked nullable here to match its declaration without NOT NULL, even though it is
        // the primary key.
        _columnsSearchKey.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchKey = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchKey = new HashSet<TableInfo.Index>(1);
        _indicesSearchKey.add(new TableInfo.Index("index_SearchKey_key", true, Arrays.asList("key")));
        final TableInfo _infoSearchKey = new TableInfo("SearchKey", _columnsSearchKey, _foreignKeysSearchKey, _indicesSearchKey);
        final TableInfo _existingSearchKey = TableInfo.read(_db, "SearchKey");
        if (! _infoSearchKey.equals(_existingSearchKey)) {
          throw new IllegalStateException("Migration didn't properly handle SearchKey(com.landaren.gcband.vo.SearchKey).\n"
                  + " Expected:\n" + _infoSearchKey + "\n"
                  + " Found:\n" + _existingSearchKey);
        }
        final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(17);
        _columnsNotification.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsNotification.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0));
        _columnsNotification.put("type", new TableInfo.Column("type", "INTEGER", false, 0));
        _columnsNotification.put("vin", new TableInfo.Column("vin", "TEXT", false, 0));
        _columnsNotification.put("plateLicenseNo", new TableInfo.Column("plateLicenseNo", "TEXT", false, 0));
        _columnsNotification.put("modelName", new TableInfo.Column("modelName", "TEXT", false, 0));
        _columnsNotification.put("useType", new TableInfo.Column("useType", "TEXT", false, 0));
        _columnsNotification.put("company", new TableInfo.Column("company", "TEXT", false, 0));
        _columnsNotification.put("time", new TableInfo.Column("time", "TEXT", false, 0));
        _columnsNotification.put("event", new TableInfo.Column("event", "INTEGER", false, 0));
        _columnsNotification.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsNotification.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsNotification.put("eventUrl", new TableInfo.Column("eventUrl", "TEXT", false, 0));
        _columnsNotification.put("isRead", new TableInfo.Column("isRead", "INTEGER", false, 0));
        _columnsNotification.put("ownerPhone", new TableInfo.Column("ownerPhone", "TEXT", false, 0));
        _columnsNotification.put("lat", new TableInfo.Column("lat", "REAL", false, 0));
        _columnsNotification.put("lng", new TableInfo.Column("lng", "REAL", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotification = new TableInfo("Notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        final TableInfo _existingNotification = TableInfo.read(_db, "Notification");
        if (! _infoNotification.equals(_existingNotification)) {
          throw new IllegalStateException("Migration didn't properly handle Notification(com.landaren.gcband.vo.Notification).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
        final HashMap<String, TableInfo.Column> _columnsNoticeSet = new HashMap<String, TableInfo.Column>(5);
        // As with SearchKey, the NoticeSet id is a primary key without NOT NULL, so its column is
        // marked nullable.
        _columnsNoticeSet.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsNoticeSet.put("event", new TableInfo.Column("event", "INTEGER", false, 0));
        _columnsNoticeSet.put("des", new TableInfo.Column("des", "TEXT", false, 0));
        _columnsNoticeSet.put("type", new TableInfo.Column("type", "INTEGER", false, 0));
        _columnsNoticeSet.put("isOpen", new TableInfo.Column("isOpen", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNoticeSet = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNoticeSet = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNoticeSet = new TableInfo("NoticeSet", _columnsNoticeSet, _foreignKeysNoticeSet, _indicesNoticeSet);
        final TableInfo _existingNoticeSet = TableInfo.read(_db, "NoticeSet");
        if (! _infoNoticeSet.equals(_existingNoticeSet)) {
          throw new IllegalStateException("Migration didn't properly handle NoticeSet(com.landaren.gcband.vo.NoticeSet).\n"
                  + " Expected:\n" + _infoNoticeSet + "\n"
                  + " Found:\n" + _existingNoticeSet);
        }
      }
    }, "48325b87abfa9379752196dc3623150b", "584a8c21519493f9ff9c087055d53dc2");
    // The helper is configured with the database name from the Room configuration and the callback
    // built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The helper factory comes from the configuration, so the SQLite backend is chosen by whoever
    // built the database.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // This throws when called on the main thread, unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four deletes commit together or roll back together.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `SearchKey`");
      _db.execSQL("DELETE FROM `Notification`");
      _db.execSQL("DELETE FROM `NoticeSet`");
      super.setTransactionSuccessful();
    } finally {
      // If setTransactionSuccessful was not reached, ending the transaction here rolls back all
      // the deletes.
      super.endTransaction();
      // A full checkpoint writes the write-ahead log back into the main file. The returned cursor
      // is closed straight away.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observable queries on any of these four tables are notified when writes touch them.
    return new InvalidationTracker(this, "User","SearchKey","Notification","NoticeSet");
  }

  @Override
  public UserDao userDao() {
    // The fast path needs no lock. The second null check inside the lock ensures only one instance
    // is ever created.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDaoImpl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public SearchKeyDao searchKeyDao() {
    if (_searchKeyDao != null) {
      return _searchKeyDao;
    } else {
      synchronized(this) {
        if(_searchKeyDao == null) {
          _searchKeyDao = new SearchKeyDaoImpl(this);
        }
        return _searchKeyDao;
      }
    }
  }

  @Override
  public NotificationDao notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDaoImpl(this);
        }
        return _notificationDao;
      }
    }
  }

  @Override
  public NoticeSetDao noticeSetDao() {
    if (_noticeSetDao != null) {
      return _noticeSetDao;
    } else {
      synchronized(this) {
        if(_noticeSetDao == null) {
          _noticeSetDao = new NoticeSetDaoImpl(this);
        }
        return _noticeSetDao;
      }
    }
  }
}
