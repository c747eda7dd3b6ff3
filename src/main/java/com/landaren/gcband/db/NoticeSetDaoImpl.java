/*
 * Room DAO implementation for the NoticeSet table, where each row holds an id, an event code, a
 * description, a type and an open switch. Each write runs a prepared statement inside its own
 * transaction, so a failing statement is rolled back and its exception reaches the caller. The
 * insert and full-row update share bindNoticeSet, so both use one column order. getAll returns a
 * LiveData that reruns its select whenever the table is written and turns each row back into a
 * NoticeSet, keeping nulls as nulls.
 */
package com.landaren.gcband.db;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.landaren.gcband.vo.EventConverter;
import com.landaren.gcband.vo.NoticeEvent;
import com.landaren.gcband.vo.NoticeSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Maps NoticeSet objects to rows of the NoticeSet table and back. The event is stored through
 * EventConverter, the same integer the Notification table holds, so the open-event subqueries of
 * NotificationDaoImpl compare like with like.
 */
public class NoticeSetDaoImpl extends NoticeSetDao {
    private final android.arch.persistence.room.RoomDatabase database;
    private final android.arch.persistence.room.EntityInsertionAdapter insertAdapter;
    private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter updateAdapter;
    private final SharedSQLiteStatement updateEventSetStatement;
    private final SharedSQLiteStatement deleteAllStatement;

    public NoticeSetDaoImpl(android.arch.persistence.room.RoomDatabase database) {
        this.database = database;
        // OR ABORT: an id that is already stored throws, which is what lets saveAll fall back to
        // updateEventSet and keep the stored isOpen.
        this.insertAdapter = new android.arch.persistence.room.EntityInsertionAdapter<NoticeSet>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `NoticeSet`(`id`,`event`,`des`,`type`,`isOpen`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement statement, NoticeSet value) {
                bindNoticeSet(statement, value);
            }
        };
        // This is a full-row update keyed on id: bindNoticeSet fills the five SET values, and the
        // WHERE id is bound as parameter 6.
        this.updateAdapter = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<NoticeSet>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `NoticeSet` SET `id` = ?,`event` = ?,`des` = ?,`type` = ?,`isOpen` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement statement, NoticeSet value) {
                bindNoticeSet(statement, value);
                // A null id binds NULL, and because id = NULL is never true in SQL, the update
                // then changes no row.
                if (value.getId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.getId().longValue());
                }
            }
        };
        // Refreshes an already stored event set from the server's list; isOpen is left as the
        // user switched it.
        this.updateEventSetStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "update NoticeSet set event=?, des=?, type=? where id=?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from NoticeSet";
            }
        };
    }

    /**
     * Binds positions 1 to 5 in the insert's column order (id, event, des, type, isOpen); the
     * update's SET list uses the same order, which is why both adapters can share this method.
     */
    private static void bindNoticeSet(android.arch.persistence.db.SupportSQLiteStatement statement, NoticeSet value) {
        if (value.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, value.getId().longValue());
        }
        // The event is always bound as a number from EventConverter and never as NULL, unlike the
        // other four columns.
        statement.bindLong(2, EventConverter.event2Int(value.getEvent()));
        if (value.getDes() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getDes());
        }
        if (value.getType() == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, value.getType().intValue());
        }
        // true is stored as 1 and false as 0; a null Boolean leaves the column empty, which the
        // notification queries count as open.
        if (value.isOpen() == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, value.isOpen().booleanValue() ? 1 : 0);
        }
    }

    @Override
    protected void insert(NoticeSet item) {
        // If the adapter throws, setTransactionSuccessful is skipped, so endTransaction rolls back
        // the insert before the exception leaves.
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    protected void updateEventSet(Long id, NoticeEvent event, String des, Integer type) {
        // The statement is acquired before the transaction and released in finally after the
        // transaction ends, so it goes back to the shared slot even when binding or execution
        // fails.
        android.arch.persistence.db.SupportSQLiteStatement _stmt = this.updateEventSetStatement.acquire();
        this.database.beginTransaction();
        try {
            // SQL positions differ from the parameter order: event is 1, des is 2, type is 3 and
            // the WHERE id is 4.
            _stmt.bindLong(1, EventConverter.event2Int(event));
            if (des == null) {
                _stmt.bindNull(2);
            } else {
                _stmt.bindString(2, des);
            }
            if (type == null) {
                _stmt.bindNull(3);
            } else {
                _stmt.bindLong(3, type.intValue());
            }
            if (id == null) {
                _stmt.bindNull(4);
            } else {
                _stmt.bindLong(4, id.longValue());
            }
            // The count of changed rows is discarded, so an id that is not stored updates nothing
            // and raises no error.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateEventSetStatement.release(_stmt);
        }
    }

    @Override
    public void update(NoticeSet item) {
        this.database.beginTransaction();
        try {
            // handle runs the update adapter's statement for this item; a NoticeSet whose id is
            // not stored changes no row.
            this.updateAdapter.handle(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // Removes every row with no condition; any LiveData from getAll is invalidated and then
        // emits an empty list.
        android.arch.persistence.db.SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public LiveData<List<NoticeSet>> getAll() {
        // The query is acquired once per call and shared by every recompute of the returned
        // LiveData; it is released only in finalize.
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("select * from NoticeSet", 0);
        return new android.arch.lifecycle.ComputableLiveData() {
            private android.arch.persistence.room.InvalidationTracker.Observer observer;

            protected List<NoticeSet> compute() {
                // The observer is registered on the first compute. This field keeps a strong
                // reference because addWeakObserver holds the observer only weakly, so it lives as
                // long as this ComputableLiveData.
                if (this.observer == null) {
                    this.observer = new android.arch.persistence.room.InvalidationTracker.Observer("NoticeSet") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // invalidate makes ComputableLiveData run compute again, so any write
                            // to NoticeSet re-emits the whole list.
                            invalidate();
                        }
                    };
                    NoticeSetDaoImpl.this.database.getInvalidationTracker().addWeakObserver(this.observer);
                }
                Cursor _cursor = NoticeSetDaoImpl.this.database.query(_sql);
                try {
                    // Indexes are looked up by name because the query is select *, so the code
                    // does not depend on the table's column order; a missing column throws.
                    int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    int _cursorIndexOfEvent = _cursor.getColumnIndexOrThrow("event");
                    int _cursorIndexOfDes = _cursor.getColumnIndexOrThrow("des");
                    int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                    int _cursorIndexOfIsOpen = _cursor.getColumnIndexOrThrow("isOpen");
                    // Sized from the row count; an empty table yields an empty list, not null.
                    List<NoticeSet> _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                        }
                        // The event is read with getInt and mapped back through EventConverter,
                        // the reverse of what bindNoticeSet does.
                        NoticeEvent _tmpEvent = EventConverter.int2Event(_cursor.getInt(_cursorIndexOfEvent));
                        String _tmpDes = _cursor.getString(_cursorIndexOfDes);
                        Integer _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = Integer.valueOf(_cursor.getInt(_cursorIndexOfType));
                        }
                        Boolean _tmpIsOpen;
                        if (_cursor.isNull(_cursorIndexOfIsOpen)) {
                            _tmpIsOpen = null;
                        } else {
                            // Any nonzero value reads as true: a stored 1 gives TRUE, 0 gives
                            // FALSE, and NULL stays null.
                            _tmpIsOpen = Boolean.valueOf(_cursor.getInt(_cursorIndexOfIsOpen) != 0);
                        }
                        _result.add(new NoticeSet(_tmpId, _tmpEvent, _tmpDes, _tmpType, _tmpIsOpen));
                    }
                    return _result;
                } finally {
                    // Closed in finally, so the cursor is freed even when a column lookup throws.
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
