/*
 * Room DAO implementation for the search-history table. insert writes one SearchKey with INSERT OR
 * REPLACE, so a row that clashes on a unique constraint is replaced rather than rejected, and
 * clearAll empties the table. Each write runs in its own transaction. getRecentKeys returns a
 * LiveData over the keyword column alone, ordered by id descending and recomputed whenever
 * SearchKey changes.
 */
package com.landaren.gcband.db;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.landaren.gcband.vo.SearchKey;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Maps SearchKey objects to rows of the SearchKey table and back.
 */
public class SearchKeyDaoImpl extends SearchKeyDao {
    private final android.arch.persistence.room.RoomDatabase database;
    private final android.arch.persistence.room.EntityInsertionAdapter insertAdapter;
    private final SharedSQLiteStatement clearAllStatement;

    public SearchKeyDaoImpl(android.arch.persistence.room.RoomDatabase database) {
        this.database = database;
        // The key is unique: saving a keyword again replaces its row, and the new row gets a new
        // id, so the keyword moves to the front of getRecentKeys.
        this.insertAdapter = new android.arch.persistence.room.EntityInsertionAdapter<SearchKey>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `SearchKey`(`key`,`id`) VALUES (?,?)";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement statement, SearchKey value) {
                // Position 1 is key and position 2 is id, as listed in the statement; a null value
                // in either is bound as NULL.
                if (value.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getKey());
                }
                if (value.getId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, value.getId().longValue());
                }
            }
        };
        this.clearAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from SearchKey";
            }
        };
    }

    @Override
    public void insert(SearchKey searchKey) {
        // A failing insert skips setTransactionSuccessful, so endTransaction rolls it back and the
        // exception reaches the caller.
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(searchKey);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void clearAll() {
        // The shared statement is released in finally after the transaction ends, so the next
        // clearAll can reuse it even after a failure.
        android.arch.persistence.db.SupportSQLiteStatement _stmt = this.clearAllStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.clearAllStatement.release(_stmt);
        }
    }

    @Override
    public LiveData<List<String>> getRecentKeys() {
        // Newest first: ids only grow, since the table is AUTOINCREMENT.
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("select `key` from SearchKey order by id desc", 0);
        return new android.arch.lifecycle.ComputableLiveData() {
            private android.arch.persistence.room.InvalidationTracker.Observer observer;

            protected List<String> compute() {
                // The observer is registered on the first compute and kept in this field, because
                // the invalidation tracker holds it only weakly; after that, any write to
                // SearchKey reruns compute.
                if (this.observer == null) {
                    this.observer = new android.arch.persistence.room.InvalidationTracker.Observer("SearchKey") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    SearchKeyDaoImpl.this.database.getInvalidationTracker().addWeakObserver(this.observer);
                }
                Cursor _cursor = SearchKeyDaoImpl.this.database.query(_sql);
                try {
                    List<String> _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Column 0 is key, the only selected column, so it is read by index with
                        // no name lookup.
                        _result.add(_cursor.getString(0));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The query is released only when this ComputableLiveData is finalized, because
                // every recompute reuses it.
                _sql.release();
            }
        }.getLiveData();
    }
}
