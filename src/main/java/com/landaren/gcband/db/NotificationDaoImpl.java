/*
 * Keeps Notification rows in a Room database and reads them back as plain lists or as LiveData
 * lists that refresh themselves. The constructor builds one insert adapter and four shared write
 * statements against a single database, and the write methods reuse them. Each write runs in its
 * own transaction that commits only if the statement returns. Each LiveData query binds its
 * arguments into a pooled RoomSQLiteQuery once and wraps it in a ComputableLiveData, which reruns
 * the query whenever a table it observes changes and hands the query back to its pool only when
 * the wrapper is finalized. Every Notification query maps rows the same way: nullable columns stay
 * null, isRead goes from an integer to a Boolean, and lat/lng become a MyLatlng.
 */
package com.landaren.gcband.db;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.landaren.gcband.vo.EventConverter;
import com.landaren.gcband.vo.MyLatlng;
import com.landaren.gcband.vo.NoticeEvent;
import com.landaren.gcband.vo.Notification;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Implements the abstract NotificationDao on top of the database passed in. That database is the
 * only state the methods share; the statement fields are fixed once and never replaced.
 */
public class NotificationDaoImpl extends NotificationDao {
    /**
     * Used for transactions, one-shot reads, and the invalidation tracker that tells every
     * LiveData result below when to recompute.
     */
    private final android.arch.persistence.room.RoomDatabase database;
    /**
     * Binds each Notification into the 17-placeholder insert; only insertAll uses it.
     */
    private final android.arch.persistence.room.EntityInsertionAdapter insertAdapter;
    /**
     * Each SharedSQLiteStatement lends out a reusable compiled statement through acquire(). The
     * caller binds it, executes it and must release() it, so a later call can reuse it instead of
     * compiling again.
     */
    private final SharedSQLiteStatement deleteAllStatement;
    private final SharedSQLiteStatement deleteBeforeStatement;
    /**
     * Both mark-read statements only set isRead to 1, which reads back as true; nothing in this
     * class sets it back to 0.
     */
    private final SharedSQLiteStatement markReadByVinStatement;
    private final SharedSQLiteStatement markReadByVinAndTypeStatement;

    /**
     * Builds the insert adapter and the four write statements against the given database, so every
     * write from this DAO goes to that one database.
     */
    public NotificationDaoImpl(android.arch.persistence.room.RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new android.arch.persistence.room.EntityInsertionAdapter<Notification>(database) {
            @Override
            public String createQuery() {
                // The column list fixes the bind indexes 1 to 17 used in bind(); adding or moving
                // a column means renumbering both. INSERT OR REPLACE makes a row that clashes with
                // a stored row on a unique key overwrite it instead of failing. nullif(?, 0)
                // stores an id of 0 as NULL rather than as 0.
                return "INSERT OR REPLACE INTO `Notification`(`id`,`timestamp`,`type`,`vin`,`plateLicenseNo`,`modelName`,`useType`,`company`,`time`,`event`,`address`,`content`,`eventUrl`,`isRead`,`ownerPhone`,`lat`,`lng`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement statement, Notification value) {
                // id is a primitive long, so it is always bound; 0 is the one value the nullif in
                // the SQL turns into NULL.
                statement.bindLong(1, value.getId());
                // Each nullable field binds NULL when absent, so the column holds SQL NULL, which
                // the query mapping below turns back into null rather than 0 or an empty string.
                if (value.getTimestamp() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, value.getTimestamp().longValue());
                }
                if (value.getType() == null) {
                    statement.bindNull(3);
                } else {
                    // type is stored as an integer, and the queries compare it with the int they
                    // are passed.
                    statement.bindLong(3, value.getType().intValue());
                }
                if (value.getVin() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getVin());
                }
                if (value.getPlateLicenseNo() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getPlateLicenseNo());
                }
                if (value.getModelName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getModelName());
                }
                if (value.getUseType() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getUseType());
                }
                if (value.getCompany() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getCompany());
                }
                if (value.getTime() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getTime());
                }
                // event is never bound as NULL: whatever event2Int returns for the Notification's
                // event is written, and the queries turn it back with int2Event.
                statement.bindLong(10, EventConverter.event2Int(value.getEvent()));
                if (value.getAddress() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getAddress());
                }
                if (value.getContent() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getContent());
                }
                if (value.getEventUrl() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getEventUrl());
                }
                // isRead is stored as 1 for true and 0 for false. A null Boolean leaves the column
                // empty, and queryUnreadTypes counts such rows as unread.
                Integer tmp = null;
                if (value.isRead() == null) {
                    tmp = null;
                } else {
                    tmp = Integer.valueOf(value.isRead().booleanValue()?1:0);
                }
                if (tmp == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, tmp.intValue());
                }
                // ownerPhone follows the same null rule as the other strings and is read back
                // unchanged by getString.
                if(value.getOwnerPhone() == null){
                    statement.bindNull(15);
                }else{
                    statement.bindString(15, value.getOwnerPhone());
                }
                // lat and lng are set or cleared together. A null MyLatlng writes NULL into both,
                // and that is the one case the queries turn back into a null MyLatlng.
                MyLatlng latLng = value.getLatlng();
                if(latLng != null){
                    statement.bindDouble(16, latLng.getLat());
                    statement.bindDouble(17, latLng.getLng());
                }else{
                    statement.bindNull(16);
                    statement.bindNull(17);
                }
            }
        };
        // Removes every notification row, whatever its vin, type or read state.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from notification";
            }
        };
        // Strict less-than: deleteBefore(1000) removes a row at 999 and keeps a row at exactly
        // 1000. A NULL timestamp never satisfies the comparison, so such rows are kept.
        this.deleteBeforeStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from notification where timestamp<?";
            }
        };
        // Marks all rows of one vin as read, whatever their type.
        this.markReadByVinStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "update notification set isRead=1 where vin=?";
            }
        };
        // Narrower form that only touches one vin and one type. For vin X and type 2, rows of vin
        // X with type 3 stay unread.
        this.markReadByVinAndTypeStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "update notification set isRead=1 where vin=? and type=?";
            }
        };
    }

    /**
     * An empty list still opens and commits a transaction but writes nothing. If the insert throws
     * part way through, rows already written by this call are rolled back with the rest, because
     * endTransaction runs without setTransactionSuccessful.
     */
    @Override
    public void insertAll(List<Notification> notifications) {
        // The whole list goes through one insertAdapter call between beginTransaction() and
        // endTransaction(). setTransactionSuccessful() is reached only if that call returns; if it
        // throws, it is skipped and endTransaction() still runs in the finally.
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(notifications);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * The statement is acquired before the transaction and released after endTransaction, so it is
     * returned for reuse whether the delete succeeds or throws. A failed delete is rolled back
     * because setTransactionSuccessful is skipped.
     */
    @Override
    public void deleteAll() {
        android.arch.persistence.db.SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            // executeUpdateDelete returns the number of removed rows, which this method discards.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }
    }

    /**
     * Runs once on the calling thread and returns a snapshot, unlike the LiveData queries below,
     * which keep refreshing.
     */
    @Override
    public Long getLatestTimestamp() {
        Long _result = null;
        // Descending order with limit 0,1 keeps only the largest timestamp. SQLite sorts NULL as
        // the smallest value, so NULL comes last here and is returned only when every timestamp is
        // NULL.
        RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("select timestamp from notification order by timestamp desc limit 0,1", 0);
        Cursor _cursor = this.database.query(_sql);
        try {
            // On an empty table moveToFirst fails and the method returns null, the same result as
            // a NULL column, so callers cannot tell the two apart.
            if (_cursor.moveToFirst()) {
                if (!_cursor.isNull(0)) {
                    _result = Long.valueOf(_cursor.getLong(0));
                }
            }
            return _result;
        } finally {
            _cursor.close();
            _sql.release();
        }
    }

    /**
     * Lists every row of one vin at or after timestamp whose event is switched on in noticeset,
     * newest time first.
     */
    @Override
    protected LiveData<List<Notification>> queryRecentByVin(long timestamp, String vin) {
        // An event counts as switched on when its noticeset row has isOpen equal to 1 or NULL, so
        // an event with no noticeset row at all is left out. order by time sorts the text time
        // column, not the numeric timestamp.
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("select * from notification where timestamp>=? and vin=? and event in (select event from noticeset where isOpen=1 or isOpen is null) order by time desc", 2);
        _sql.bindLong(1, timestamp);
        // A null vin binds NULL, and vin=NULL is never true in SQL, so the LiveData then holds an
        // empty list.
        if (vin == null) {
            _sql.bindNull(2);
        } else {
            _sql.bindString(2, vin);
        }
        // _sql stays bound for the life of this object, because compute() reruns the same query on
        // every invalidation. It is released only in finalize().
        return new android.arch.lifecycle.ComputableLiveData() {
            // Holding the observer in a field keeps the weakly registered observer reachable for
            // as long as this ComputableLiveData is.
            private android.arch.persistence.room.InvalidationTracker.Observer observer;

            protected List<Notification> compute() {
                // The observer is created and registered on the first compute only; later runs
                // find it set and skip this block.
                if (this.observer == null) {
                    // Watches both tables because the SQL reads noticeset too, so switching an
                    // event on or off refreshes the list as well as any change to notification.
                    this.observer = new android.arch.persistence.room.InvalidationTracker.Observer("notification", "noticeset") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // invalidate() marks the data stale, so compute() runs again and posts
                            // a fresh list to observers.
                            invalidate();
                        }
                    };
                    NotificationDaoImpl.this.database.getInvalidationTracker().addWeakObserver(this.observer);
                }
                Cursor _cursor = NotificationDaoImpl.this.database.query(_sql);
                try {
                    // Indexes are looked up by name on each run, and getColumnIndexOrThrow fails
                    // straight away if a column is missing from the result.
                    int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
                    int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                    int _cursorIndexOfVin = _cursor.getColumnIndexOrThrow("vin");
                    int _cursorIndexOfPlateLicenseNo = _cursor.getColumnIndexOrThrow("plateLicenseNo");
                    int _cursorIndexOfModelName = _cursor.getColumnIndexOrThrow("modelName");
                    int _cursorIndexOfUseType = _cursor.getColumnIndexOrThrow("useType");
                    int _cursorIndexOfCompany = _cursor.getColumnIndexOrThrow("company");
                    int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
                    int _cursorIndexOfEvent = _cursor.getColumnIndexOrThrow("event");
                    int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
                    int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
                    int _cursorIndexOfEventUrl = _cursor.getColumnIndexOrThrow("eventUrl");
                    int _cursorIndexOfIsRead = _cursor.getColumnIndexOrThrow("isRead");
                    int _cursorIndexOfOwnerPhone = _cursor.getColumnIndexOrThrow("ownerPhone");
                    int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
                    int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
                    // Sized to the row count up front so the list does not grow while it is
                    // filled.
                    List<Notification> _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        Boolean _tmpIsRead;
                        Long _tmpTimestamp;
                        Integer _tmpType;
                        // id is read as a primitive. The nullable columns below test isNull first,
                        // so a NULL stays null instead of turning into 0.
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                            _tmpTimestamp = null;
                        } else {
                            _tmpTimestamp = Long.valueOf(_cursor.getLong(_cursorIndexOfTimestamp));
                        }
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = Integer.valueOf(_cursor.getInt(_cursorIndexOfType));
                        }
                        String _tmpVin = _cursor.getString(_cursorIndexOfVin);
                        String _tmpPlateLicenseNo = _cursor.getString(_cursorIndexOfPlateLicenseNo);
                        String _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
                        String _tmpUseType = _cursor.getString(_cursorIndexOfUseType);
                        String _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                        String _tmpTime = _cursor.getString(_cursorIndexOfTime);
                        // int2Event undoes the event2Int used in bind(), so the event type comes
                        // back from the stored integer.
                        NoticeEvent _tmpEvent = EventConverter.int2Event(_cursor.getInt(_cursorIndexOfEvent));
                        String _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        String _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        String _tmpEventUrl = _cursor.getString(_cursorIndexOfEventUrl);
                        Integer _tmp;
                        // isRead is mapped in two steps: NULL stays null, and otherwise any
                        // nonzero value is true. For example, 1 gives true, 0 gives false and 2
                        // also gives true.
                        if (_cursor.isNull(_cursorIndexOfIsRead)) {
                            _tmp = null;
                        } else {
                            _tmp = Integer.valueOf(_cursor.getInt(_cursorIndexOfIsRead));
                        }
                        if (_tmp == null) {
                            _tmpIsRead = null;
                        } else {
                            boolean isRead;
                            if (_tmp.intValue() != 0) {
                                isRead = true;
                            } else {
                                isRead = false;
                            }
                            _tmpIsRead = Boolean.valueOf(isRead);
                        }
                        String _tmpOwnerPhone = _cursor.getString(_cursorIndexOfOwnerPhone);
                        MyLatlng _tmpMyLatlng;
                        // MyLatlng is null only when both lat and lng are NULL; if just one is
                        // NULL, a MyLatlng is still built from both getDouble calls.
                        if(_cursor.isNull(_cursorIndexOfLat)&&_cursor.isNull(_cursorIndexOfLng)){
                            _tmpMyLatlng = null;
                        }else {
                            double _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                            double _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                            _tmpMyLatlng = new MyLatlng(_tmpLat, _tmpLng);
                        }
                        // The constructor's argument order differs from the column order: the
                        // MyLatlng comes right after the event and before address.
                        _result.add(new Notification(_tmpId, _tmpTimestamp, _tmpType, _tmpVin, _tmpPlateLicenseNo, _tmpModelName, _tmpUseType, _tmpCompany, _tmpTime, _tmpEvent, _tmpMyLatlng, _tmpAddress, _tmpContent, _tmpEventUrl, _tmpIsRead, _tmpOwnerPhone));
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every run, even when mapping throws; _sql stays open
                    // for the next run.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _sql.release();
            }
        }.getLiveData();
    }

    /**
     * Same rows as queryRecentByVin with one extra type filter. The placeholders are timestamp,
     * type and vin in that order, which fixes bind indexes 1 to 3.
     */
    @Override
    protected LiveData<List<Notification>> queryRecentByTypeAndVin(long timestamp, int type, String vin) {
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("select * from notification where timestamp>=? and type=? and vin=? and event in (select event from noticeset where isOpen=1 or isOpen is null) order by time desc", 3);
        _sql.bindLong(1, timestamp);
        // type is an int and is always bound; only vin can be bound as NULL.
        _sql.bindLong(2, type);
        // As in queryRecentByVin, a null vin matches nothing and gives an empty list.
        if (vin == null) {
            _sql.bindNull(3);
        } else {
            _sql.bindString(3, vin);
        }
        return new android.arch.lifecycle.ComputableLiveData() {
            private android.arch.persistence.room.InvalidationTracker.Observer observer;

            protected List<Notification> compute() {
                if (this.observer == null) {
                    // Observes noticeset as well as notification, matching the two tables the SQL
                    // reads.
                    this.observer = new android.arch.persistence.room.InvalidationTracker.Observer("notification", "noticeset") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    NotificationDaoImpl.this.database.getInvalidationTracker().addWeakObserver(this.observer);
                }
                // Each run opens a fresh cursor over the same bound arguments, so newly inserted
                // matching rows show up after the next invalidation.
                Cursor _cursor = NotificationDaoImpl.this.database.query(_sql);
                try {
                    int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
                    int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                    int _cursorIndexOfVin = _cursor.getColumnIndexOrThrow("vin");
                    int _cursorIndexOfPlateLicenseNo = _cursor.getColumnIndexOrThrow("plateLicenseNo");
                    int _cursorIndexOfModelName = _cursor.getColumnIndexOrThrow("modelName");
                    int _cursorIndexOfUseType = _cursor.getColumnIndexOrThrow("useType");
                    int _cursorIndexOfCompany = _cursor.getColumnIndexOrThrow("company");
                    int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
                    int _cursorIndexOfEvent = _cursor.getColumnIndexOrThrow("event");
                    int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
                    int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
                    int _cursorIndexOfEventUrl = _cursor.getColumnIndexOrThrow("eventUrl");
                    int _cursorIndexOfIsRead = _cursor.getColumnIndexOrThrow("isRead");
                    int _cursorIndexOfOwnerPhone = _cursor.getColumnIndexOrThrow("ownerPhone");
                    int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
                    int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
                    // Initial capacity comes from the cursor's row count.
                    List<Notification> _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        Boolean _tmpIsRead;
                        Long _tmpTimestamp;
                        Integer _tmpType;
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                            _tmpTimestamp = null;
                        } else {
                            _tmpTimestamp = Long.valueOf(_cursor.getLong(_cursorIndexOfTimestamp));
                        }
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = Integer.valueOf(_cursor.getInt(_cursorIndexOfType));
                        }
                        String _tmpVin = _cursor.getString(_cursorIndexOfVin);
                        String _tmpPlateLicenseNo = _cursor.getString(_cursorIndexOfPlateLicenseNo);
                        String _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
                        String _tmpUseType = _cursor.getString(_cursorIndexOfUseType);
                        String _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                        String _tmpTime = _cursor.getString(_cursorIndexOfTime);
                        // The stored integer is turned back into the event through int2Event.
                        NoticeEvent _tmpEvent = EventConverter.int2Event(_cursor.getInt(_cursorIndexOfEvent));
                        String _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        String _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        String _tmpEventUrl = _cursor.getString(_cursorIndexOfEventUrl);
                        Integer _tmp;
                        // NULL isRead maps to null, 0 to false and any other value to true.
                        if (_cursor.isNull(_cursorIndexOfIsRead)) {
                            _tmp = null;
                        } else {
                            _tmp = Integer.valueOf(_cursor.getInt(_cursorIndexOfIsRead));
                        }
                        if (_tmp == null) {
                            _tmpIsRead = null;
                        } else {
                            boolean isRead;
                            if (_tmp.intValue() != 0) {
                                isRead = true;
                            } else {
                                isRead = false;
                            }
                            _tmpIsRead = Boolean.valueOf(isRead);
                        }
                        String _tmpOwnerPhone = _cursor.getString(_cursorIndexOfOwnerPhone);
                        MyLatlng _tmpMyLatlng;
                        // No MyLatlng only when both coordinates are NULL; otherwise one is built
                        // from both columns.
                        if(_cursor.isNull(_cursorIndexOfLat)&&_cursor.isNull(_cursorIndexOfLng)){
                            _tmpMyLatlng = null;
                        }else {
                            double _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                            double _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                            _tmpMyLatlng = new MyLatlng(_tmpLat, _tmpLng);
                        }
                        // The MyLatlng again sits between the event and address arguments of the
                        // constructor.
                        _result.add(new Notification(_tmpId, _tmpTimestamp, _tmpType, _tmpVin, _tmpPlateLicenseNo, _tmpModelName, _tmpUseType, _tmpCompany, _tmpTime, _tmpEvent, _tmpMyLatlng, _tmpAddress, _tmpContent, _tmpEventUrl, _tmpIsRead, _tmpOwnerPhone));
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; the bound query lives on until finalize().
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _sql.release();
            }
        }.getLiveData();
    }

    /**
     * Lists every row of one vin at or after timestamp with no noticeset filter, so rows of
     * switched-off events are included too.
     */
    @Override
    protected LiveData<List<Notification>> queryByVin(long timestamp, String vin) {
        // Newest time first, sorted on the text time column. A null vin is bound as NULL below and
        // gives an empty list.
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("select * from notification where timestamp>=? and vin=?  order by time desc", 2);
        _sql.bindLong(1, timestamp);
        if (vin == null) {
            _sql.bindNull(2);
        } else {
            _sql.bindString(2, vin);
        }
        return new android.arch.lifecycle.ComputableLiveData() {
            private android.arch.persistence.room.InvalidationTracker.Observer observer;

            protected List<Notification> compute() {
                if (this.observer == null) {
                    // Only notification is observed, since this SQL does not read noticeset;
                    // changing a noticeset row does not refresh this list.
                    this.observer = new android.arch.persistence.room.InvalidationTracker.Observer("notification") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    NotificationDaoImpl.this.database.getInvalidationTracker().addWeakObserver(this.observer);
                }
                // Reruns the same bound query on every invalidation of notification.
                Cursor _cursor = NotificationDaoImpl.this.database.query(_sql);
                try {
                    int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
                    int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                    int _cursorIndexOfVin = _cursor.getColumnIndexOrThrow("vin");
                    int _cursorIndexOfPlateLicenseNo = _cursor.getColumnIndexOrThrow("plateLicenseNo");
                    int _cursorIndexOfModelName = _cursor.getColumnIndexOrThrow("modelName");
                    int _cursorIndexOfUseType = _cursor.getColumnIndexOrThrow("useType");
                    int _cursorIndexOfCompany = _cursor.getColumnIndexOrThrow("company");
                    int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
                    int _cursorIndexOfEvent = _cursor.getColumnIndexOrThrow("event");
                    int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
                    int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
                    int _cursorIndexOfEventUrl = _cursor.getColumnIndexOrThrow("eventUrl");
                    int _cursorIndexOfIsRead = _cursor.getColumnIndexOrThrow("isRead");
                    int _cursorIndexOfOwnerPhone = _cursor.getColumnIndexOrThrow("ownerPhone");
                    int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
                    int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
                    // Sized to the row count before the rows are mapped.
                    List<Notification> _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        Boolean _tmpIsRead;
                        Long _tmpTimestamp;
                        Integer _tmpType;
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                            _tmpTimestamp = null;
                        } else {
                            _tmpTimestamp = Long.valueOf(_cursor.getLong(_cursorIndexOfTimestamp));
                        }
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = Integer.valueOf(_cursor.getInt(_cursorIndexOfType));
                        }
                        String _tmpVin = _cursor.getString(_cursorIndexOfVin);
                        String _tmpPlateLicenseNo = _cursor.getString(_cursorIndexOfPlateLicenseNo);
                        String _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
                        String _tmpUseType = _cursor.getString(_cursorIndexOfUseType);
                        String _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                        String _tmpTime = _cursor.getString(_cursorIndexOfTime);
                        // The event comes back from its stored integer through int2Event.
                        NoticeEvent _tmpEvent = EventConverter.int2Event(_cursor.getInt(_cursorIndexOfEvent));
                        String _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        String _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        String _tmpEventUrl = _cursor.getString(_cursorIndexOfEventUrl);
                        Integer _tmp;
                        // NULL isRead stays null; 0 gives false and any other value gives true.
                        if (_cursor.isNull(_cursorIndexOfIsRead)) {
                            _tmp = null;
                        } else {
                            _tmp = Integer.valueOf(_cursor.getInt(_cursorIndexOfIsRead));
                        }
                        if (_tmp == null) {
                            _tmpIsRead = null;
                        } else {
                            boolean isRead;
                            if (_tmp.intValue() != 0) {
                                isRead = true;
                            } else {
                                isRead = false;
                            }
                            _tmpIsRead = Boolean.valueOf(isRead);
                        }
                        String _tmpOwnerPhone = _cursor.getString(_cursorIndexOfOwnerPhone);
                        MyLatlng _tmpMyLatlng;
                        // A MyLatlng is built unless both lat and lng are NULL.
                        if(_cursor.isNull(_cursorIndexOfLat)&&_cursor.isNull(_cursorIndexOfLng)){
                            _tmpMyLatlng = null;
                        }else {
                            double _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                            double _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                            _tmpMyLatlng = new MyLatlng(_tmpLat, _tmpLng);
                        }
                        // Argument order is id, timestamp, type, vin, plateLicenseNo, modelName,
                        // useType, company, time, event, MyLatlng, address, content, eventUrl,
                        // isRead, ownerPhone.
                        _result.add(new Notification(_tmpId, _tmpTimestamp, _tmpType, _tmpVin, _tmpPlateLicenseNo, _tmpModelName, _tmpUseType, _tmpCompany, _tmpTime, _tmpEvent, _tmpMyLatlng, _tmpAddress, _tmpContent, _tmpEventUrl, _tmpIsRead, _tmpOwnerPhone));
                    }
                    return _result;
                } finally {
                    // Closing the cursor here leaves _sql open for the next compute.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _sql.release();
            }
        }.getLiveData();
    }

    @Override
    protected LiveData<List<Notification>> queryByType(long timestamp, int type) {
        // Newest notification of the given type for each vin
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("select * from notification n,(select vin as vins,max(timestamp) as maxt from notification where  timestamp>=? and type=? group by vin ) v where v.vins=n.vin and v.maxt=n.timestamp   order by time desc", 2);
        // The inner query picks, for each vin, the largest timestamp among rows at or after
        // timestamp with this type, and the outer join pulls back the full rows with that vin and
        // timestamp. For example, with timestamp 0, vin A with rows at 100 and 200 and vin B with
        // a row at 150 gives A's row at 200 and B's at 150. The join matches on vin and timestamp
        // only, so every row that shares both with a chosen maximum comes back, and rows with a
        // NULL vin never match.
        _sql.bindLong(1, timestamp);
        // No vin argument here, so none of the bindings can be NULL.
        _sql.bindLong(2, type);
        return new android.arch.lifecycle.ComputableLiveData() {
            private android.arch.persistence.room.InvalidationTracker.Observer observer;

            protected List<Notification> compute() {
                if (this.observer == null) {
                    // Only notification is observed, since this SQL has no noticeset filter.
                    this.observer = new android.arch.persistence.room.InvalidationTracker.Observer("notification") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    NotificationDaoImpl.this.database.getInvalidationTracker().addWeakObserver(this.observer);
                }
                // select * over the join also returns the subquery's vins and maxt columns; the
                // lookups by name below pick the notification columns and leave those two unused.
                Cursor _cursor = NotificationDaoImpl.this.database.query(_sql);
                try {
                    int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
                    int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                    int _cursorIndexOfVin = _cursor.getColumnIndexOrThrow("vin");
                    int _cursorIndexOfPlateLicenseNo = _cursor.getColumnIndexOrThrow("plateLicenseNo");
                    int _cursorIndexOfModelName = _cursor.getColumnIndexOrThrow("modelName");
                    int _cursorIndexOfUseType = _cursor.getColumnIndexOrThrow("useType");
                    int _cursorIndexOfCompany = _cursor.getColumnIndexOrThrow("company");
                    int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
                    int _cursorIndexOfEvent = _cursor.getColumnIndexOrThrow("event");
                    int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
                    int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
                    int _cursorIndexOfEventUrl = _cursor.getColumnIndexOrThrow("eventUrl");
                    int _cursorIndexOfIsRead = _cursor.getColumnIndexOrThrow("isRead");
                    int _cursorIndexOfOwnerPhone = _cursor.getColumnIndexOrThrow("ownerPhone");
                    int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
                    int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
                    // One list entry per joined row, which is usually one per vin.
                    List<Notification> _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        Boolean _tmpIsRead;
                        Long _tmpTimestamp;
                        Integer _tmpType;
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                            _tmpTimestamp = null;
                        } else {
                            _tmpTimestamp = Long.valueOf(_cursor.getLong(_cursorIndexOfTimestamp));
                        }
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = Integer.valueOf(_cursor.getInt(_cursorIndexOfType));
                        }
                        String _tmpVin = _cursor.getString(_cursorIndexOfVin);
                        String _tmpPlateLicenseNo = _cursor.getString(_cursorIndexOfPlateLicenseNo);
                        String _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
                        String _tmpUseType = _cursor.getString(_cursorIndexOfUseType);
                        String _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                        String _tmpTime = _cursor.getString(_cursorIndexOfTime);
                        // The event comes back from its stored integer through int2Event.
                        NoticeEvent _tmpEvent = EventConverter.int2Event(_cursor.getInt(_cursorIndexOfEvent));
                        String _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        String _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        String _tmpEventUrl = _cursor.getString(_cursorIndexOfEventUrl);
                        Integer _tmp;
                        // NULL isRead stays null; 0 gives false and any other value gives true.
                        if (_cursor.isNull(_cursorIndexOfIsRead)) {
                            _tmp = null;
                        } else {
                            _tmp = Integer.valueOf(_cursor.getInt(_cursorIndexOfIsRead));
                        }
                        if (_tmp == null) {
                            _tmpIsRead = null;
                        } else {
                            boolean isRead;
                            if (_tmp.intValue() != 0) {
                                isRead = true;
                            } else {
                                isRead = false;
                            }
                            _tmpIsRead = Boolean.valueOf(isRead);
                        }
                        String _tmpOwnerPhone = _cursor.getString(_cursorIndexOfOwnerPhone);
                        MyLatlng _tmpMyLatlng;
                        // A MyLatlng is built unless both lat and lng are NULL.
                        if(_cursor.isNull(_cursorIndexOfLat)&&_cursor.isNull(_cursorIndexOfLng)){
                            _tmpMyLatlng = null;
                        }else {
                            double _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                            double _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                            _tmpMyLatlng = new MyLatlng(_tmpLat, _tmpLng);
                        }
                        // The MyLatlng goes between event and address in the constructor call.
                        _result.add(new Notification(_tmpId, _tmpTimestamp, _tmpType, _tmpVin, _tmpPlateLicenseNo, _tmpModelName, _tmpUseType, _tmpCompany, _tmpTime, _tmpEvent, _tmpMyLatlng, _tmpAddress, _tmpContent, _tmpEventUrl, _tmpIsRead, _tmpOwnerPhone));
                    }
                    return _result;
                } finally {
                    // The cursor is closed each run; _sql stays bound for later runs.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _sql.release();
            }
        }.getLiveData();
    }

    /**
     * Lists every row of one vin and one type at or after timestamp, with no noticeset filter and
     * no newest-per-vin reduction.
     */
    @Override
    protected LiveData<List<Notification>> queryByTypeAndVin(long timestamp, int type, String vin) {
        // The placeholders are timestamp, type and vin, bound as indexes 1, 2 and 3 below.
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("select * from notification where timestamp>=? and type=? and vin=?  order by time desc", 3);
        _sql.bindLong(1, timestamp);
        _sql.bindLong(2, type);
        // A null vin binds NULL, so the list comes back empty.
        if (vin == null) {
            _sql.bindNull(3);
        } else {
            _sql.bindString(3, vin);
        }
        return new android.arch.lifecycle.ComputableLiveData() {
            private android.arch.persistence.room.InvalidationTracker.Observer observer;

            protected List<Notification> compute() {
                if (this.observer == null) {
                    // Observes notification only, since the SQL reads no other table.
                    this.observer = new android.arch.persistence.room.InvalidationTracker.Observer("notification") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    NotificationDaoImpl.this.database.getInvalidationTracker().addWeakObserver(this.observer);
                }
                // Each invalidation reruns the query with the same three arguments.
                Cursor _cursor = NotificationDaoImpl.this.database.query(_sql);
                try {
                    int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
                    int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                    int _cursorIndexOfVin = _cursor.getColumnIndexOrThrow("vin");
                    int _cursorIndexOfPlateLicenseNo = _cursor.getColumnIndexOrThrow("plateLicenseNo");
                    int _cursorIndexOfModelName = _cursor.getColumnIndexOrThrow("modelName");
                    int _cursorIndexOfUseType = _cursor.getColumnIndexOrThrow("useType");
                    int _cursorIndexOfCompany = _cursor.getColumnIndexOrThrow("company");
                    int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
                    int _cursorIndexOfEvent = _cursor.getColumnIndexOrThrow("event");
                    int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
                    int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
                    int _cursorIndexOfEventUrl = _cursor.getColumnIndexOrThrow("eventUrl");
                    int _cursorIndexOfIsRead = _cursor.getColumnIndexOrThrow("isRead");
                    int _cursorIndexOfOwnerPhone = _cursor.getColumnIndexOrThrow("ownerPhone");
                    int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
                    int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
                    // Sized to the row count before mapping.
                    List<Notification> _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        Boolean _tmpIsRead;
                        Long _tmpTimestamp;
                        Integer _tmpType;
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                            _tmpTimestamp = null;
                        } else {
                            _tmpTimestamp = Long.valueOf(_cursor.getLong(_cursorIndexOfTimestamp));
                        }
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = Integer.valueOf(_cursor.getInt(_cursorIndexOfType));
                        }
                        String _tmpVin = _cursor.getString(_cursorIndexOfVin);
                        String _tmpPlateLicenseNo = _cursor.getString(_cursorIndexOfPlateLicenseNo);
                        String _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
                        String _tmpUseType = _cursor.getString(_cursorIndexOfUseType);
                        String _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                        String _tmpTime = _cursor.getString(_cursorIndexOfTime);
                        // The stored integer is turned back into the event by int2Event.
                        NoticeEvent _tmpEvent = EventConverter.int2Event(_cursor.getInt(_cursorIndexOfEvent));
                        String _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        String _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        String _tmpEventUrl = _cursor.getString(_cursorIndexOfEventUrl);
                        Integer _tmp;
                        // isRead: NULL gives null, 0 gives false and any other value gives true.
                        if (_cursor.isNull(_cursorIndexOfIsRead)) {
                            _tmp = null;
                        } else {
                            _tmp = Integer.valueOf(_cursor.getInt(_cursorIndexOfIsRead));
                        }
                        if (_tmp == null) {
                            _tmpIsRead = null;
                        } else {
                            boolean isRead;
                            if (_tmp.intValue() != 0) {
                                isRead = true;
                            } else {
                                isRead = false;
                            }
                            _tmpIsRead = Boolean.valueOf(isRead);
                        }
                        String _tmpOwnerPhone = _cursor.getString(_cursorIndexOfOwnerPhone);
                        MyLatlng _tmpMyLatlng;
                        // A MyLatlng is built unless both coordinates are NULL.
                        if(_cursor.isNull(_cursorIndexOfLat)&&_cursor.isNull(_cursorIndexOfLng)){
                            _tmpMyLatlng = null;
                        }else {
                            double _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                            double _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                            _tmpMyLatlng = new MyLatlng(_tmpLat, _tmpLng);
                        }
                        // The MyLatlng sits between event and address in the constructor.
                        _result.add(new Notification(_tmpId, _tmpTimestamp, _tmpType, _tmpVin, _tmpPlateLicenseNo, _tmpModelName, _tmpUseType, _tmpCompany, _tmpTime, _tmpEvent, _tmpMyLatlng, _tmpAddress, _tmpContent, _tmpEventUrl, _tmpIsRead, _tmpOwnerPhone));
                    }
                    return _result;
                } finally {
                    // The cursor is closed, while _sql stays open for the next compute.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _sql.release();
            }
        }.getLiveData();
    }

    /**
     * Combines queryByType's newest-per-vin join with the noticeset filter used by the recent
     * queries.
     */
    @Override
    protected LiveData<List<Notification>> queryRecentByType(final long startTime, final int type) {
        // Newest notification of the given type for each vin, limited to events switched on in noticeset
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("select * from notification n,(select vin as vins,max(timestamp) as maxt from notification where  timestamp>=? and type=? and event in (select event from noticeset where isOpen=1 or isOpen is null) group by vin ) v where v.vins=n.vin and v.maxt=n.timestamp    order by time desc", 2);
        // startTime goes to index 1 and type to index 2. Because the noticeset filter sits inside
        // the subquery, the newest row per vin is chosen among switched-on events only. For
        // example, vin A with a switched-on event at 100 and a switched-off one at 200 gives A's
        // row at 100.
        _sql.bindLong(1, startTime);
        _sql.bindLong(2, type);
        return new android.arch.lifecycle.ComputableLiveData() {
            private android.arch.persistence.room.InvalidationTracker.Observer observer;

            protected List<Notification> compute() {
                if (this.observer == null) {
                    // Both tables are observed, so switching an event on or off can change which
                    // row is newest for a vin.
                    this.observer = new android.arch.persistence.room.InvalidationTracker.Observer("notification","noticeset") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    NotificationDaoImpl.this.database.getInvalidationTracker().addWeakObserver(this.observer);
                }
                // As in queryByType, the join adds vins and maxt columns that the name lookups
                // below ignore.
                Cursor _cursor = NotificationDaoImpl.this.database.query(_sql);
                try {
                    int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
                    int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                    int _cursorIndexOfVin = _cursor.getColumnIndexOrThrow("vin");
                    int _cursorIndexOfPlateLicenseNo = _cursor.getColumnIndexOrThrow("plateLicenseNo");
                    int _cursorIndexOfModelName = _cursor.getColumnIndexOrThrow("modelName");
                    int _cursorIndexOfUseType = _cursor.getColumnIndexOrThrow("useType");
                    int _cursorIndexOfCompany = _cursor.getColumnIndexOrThrow("company");
                    int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
                    int _cursorIndexOfEvent = _cursor.getColumnIndexOrThrow("event");
                    int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
                    int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
                    int _cursorIndexOfEventUrl = _cursor.getColumnIndexOrThrow("eventUrl");
                    int _cursorIndexOfIsRead = _cursor.getColumnIndexOrThrow("isRead");
                    int _cursorIndexOfOwnerPhone = _cursor.getColumnIndexOrThrow("ownerPhone");
                    int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
                    int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
                    // Sized to the joined row count.
                    List<Notification> _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        Boolean _tmpIsRead;
                        Long _tmpTimestamp;
                        Integer _tmpType;
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                            _tmpTimestamp = null;
                        } else {
                            _tmpTimestamp = Long.valueOf(_cursor.getLong(_cursorIndexOfTimestamp));
                        }
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = Integer.valueOf(_cursor.getInt(_cursorIndexOfType));
                        }
                        String _tmpVin = _cursor.getString(_cursorIndexOfVin);
                        String _tmpPlateLicenseNo = _cursor.getString(_cursorIndexOfPlateLicenseNo);
                        String _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
                        String _tmpUseType = _cursor.getString(_cursorIndexOfUseType);
                        String _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                        String _tmpTime = _cursor.getString(_cursorIndexOfTime);
                        // The event comes back from its stored integer through int2Event.
                        NoticeEvent _tmpEvent = EventConverter.int2Event(_cursor.getInt(_cursorIndexOfEvent));
                        String _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        String _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        String _tmpEventUrl = _cursor.getString(_cursorIndexOfEventUrl);
                        Integer _tmp;
                        // isRead: NULL gives null, 0 gives false and any other value gives true.
                        if (_cursor.isNull(_cursorIndexOfIsRead)) {
                            _tmp = null;
                        } else {
                            _tmp = Integer.valueOf(_cursor.getInt(_cursorIndexOfIsRead));
                        }
                        if (_tmp == null) {
                            _tmpIsRead = null;
                        } else {
                            boolean isRead;
                            if (_tmp.intValue() != 0) {
                                isRead = true;
                            } else {
                                isRead = false;
                            }
                            _tmpIsRead = Boolean.valueOf(isRead);
                        }
                        String _tmpOwnerPhone = _cursor.getString(_cursorIndexOfOwnerPhone);
                        MyLatlng _tmpMyLatlng;
                        // A MyLatlng is built unless both lat and lng are NULL.
                        if(_cursor.isNull(_cursorIndexOfLat)&&_cursor.isNull(_cursorIndexOfLng)){
                            _tmpMyLatlng = null;
                        }else {
                            double _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                            double _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                            _tmpMyLatlng = new MyLatlng(_tmpLat, _tmpLng);
                        }
                        // The MyLatlng again comes right after the event in the constructor.
                        _result.add(new Notification(_tmpId, _tmpTimestamp, _tmpType, _tmpVin, _tmpPlateLicenseNo, _tmpModelName, _tmpUseType, _tmpCompany, _tmpTime, _tmpEvent, _tmpMyLatlng, _tmpAddress, _tmpContent, _tmpEventUrl, _tmpIsRead, _tmpOwnerPhone));
                    }
                    return _result;
                } finally {
                    // Closing the cursor leaves _sql bound for later runs.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _sql.release();
            }
        }.getLiveData();
    }

    /**
     * Returns the types that have at least one switched-on row after timestamp, as Integers rather
     * than Notifications.
     */
    @Override
    protected LiveData<List<Integer>> queryTypesSince(long timestamp) {
        // timestamp> is strict: with 1000, a row at exactly 1000 is not counted, unlike the >=
        // used by the list queries. group by type yields each type at most once.
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("select type from Notification where timestamp>? and event in (select event from noticeset where isOpen=1 or isOpen is null)  group  by type", 1);
        _sql.bindLong(1, timestamp);
        return new android.arch.lifecycle.ComputableLiveData() {
            private android.arch.persistence.room.InvalidationTracker.Observer observer;

            protected List<Integer> compute() {
                if (this.observer == null) {
                    // Observes both tables the SQL reads, so new rows or a noticeset change update
                    // the set of types.
                    this.observer = new android.arch.persistence.room.InvalidationTracker.Observer("Notification","noticeset") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    NotificationDaoImpl.this.database.getInvalidationTracker().addWeakObserver(this.observer);
                }
                Cursor _cursor = NotificationDaoImpl.this.database.query(_sql);
                try {
                    // The result has a single column, read as column 0.
                    List<Integer> _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        Integer _tmpType;
                        // A NULL type is kept as a null element, so callers can receive null
                        // entries in the list.
                        if (_cursor.isNull(0)) {
                            _tmpType = null;
                        } else {
                            _tmpType = Integer.valueOf(_cursor.getInt(0));
                        }
                        _result.add(_tmpType);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _sql.release();
            }
        }.getLiveData();
    }

    /**
     * Sets isRead to 1 on every row of vin in one transaction. The LiveData queries that observe
     * notification then recompute, so queryUnreadTypes drops a type once its last unread row is
     * marked.
     */
    @Override
    protected void markReadByVin(String vin) {
        android.arch.persistence.db.SupportSQLiteStatement _stmt = this.markReadByVinStatement.acquire();
        this.database.beginTransaction();
        try {
            // A null vin binds NULL, and vin=NULL matches nothing, so no row changes.
            if (vin == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, vin);
            }
            // The count of updated rows is discarded.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // endTransaction comes before release, so the statement goes back only after the
            // transaction is closed, on success or failure alike.
            this.database.endTransaction();
            this.markReadByVinStatement.release(_stmt);
        }
    }

    /**
     * Like markReadByVin, but limited to one type of that vin.
     */
    @Override
    protected void markReadByVinAndType(String vin, int type) {
        android.arch.persistence.db.SupportSQLiteStatement _stmt = this.markReadByVinAndTypeStatement.acquire();
        this.database.beginTransaction();
        try {
            // As with markReadByVin, a null vin updates nothing.
            if (vin == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, vin);
            }
            // Index 2 is type, matching the order of the placeholders in the update SQL.
            _stmt.bindLong(2, type);
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // The transaction is ended and the statement released even if the update throws.
            this.database.endTransaction();
            this.markReadByVinAndTypeStatement.release(_stmt);
        }
    }

    /**
     * Deletes, in one transaction, every row whose timestamp is below timeBefore; a row at exactly
     * timeBefore is kept.
     */
    @Override
    protected void deleteBefore(long timeBefore) {
        android.arch.persistence.db.SupportSQLiteStatement _stmt = this.deleteBeforeStatement.acquire();
        this.database.beginTransaction();
        try {
            // The single placeholder is bound inside the transaction; a failure rolls the delete
            // back.
            _stmt.bindLong(1, timeBefore);
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // The statement is returned for reuse whether the delete succeeded or not.
            this.database.endTransaction();
            this.deleteBeforeStatement.release(_stmt);
        }
    }

    /**
     * Returns each type that has at least one row with isRead 0 or NULL, across all vins and
     * times; a row whose isRead was never set counts as unread.
     */
    @Override
    public LiveData<List<Integer>> queryUnreadTypes() {
        // No arguments are bound. There is no time or noticeset filter, so switched-off events
        // still count. distinct and group by both reduce the result to one entry per type.
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("select distinct(type) from notification where  isRead=0 or isRead is null   group by type", 0);
        return new android.arch.lifecycle.ComputableLiveData() {
            private android.arch.persistence.room.InvalidationTracker.Observer observer;

            protected List<Integer> compute() {
                if (this.observer == null) {
                    // Observes notification, so inserts and mark-read updates both refresh this
                    // list.
                    this.observer = new android.arch.persistence.room.InvalidationTracker.Observer("notification") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    NotificationDaoImpl.this.database.getInvalidationTracker().addWeakObserver(this.observer);
                }
                // Each run reads the current unread types afresh.
                Cursor _cursor = NotificationDaoImpl.this.database.query(_sql);
                try {
                    List<Integer> _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        Integer _tmpType;
                        // A NULL type becomes a null element in the list.
                        if (_cursor.isNull(0)) {
                            _tmpType = null;
                        } else {
                            _tmpType = Integer.valueOf(_cursor.getInt(0));
                        }
                        _result.add(_tmpType);
                    }
                    return _result;
                } finally {
                    // The cursor is closed, while _sql stays bound because this query may run
                    // again.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _sql.release();
            }
        }.getLiveData();
    }
}
