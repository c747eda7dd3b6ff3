/*
 * Room DAO implementation for the User table. insert saves a user with INSERT OR REPLACE inside a
 * transaction, and clearAll deletes every row the same way. getUserByPhone binds the phone into
 * its query once and returns a LiveData that reruns that query whenever the User table is written.
 * It emits the first matching row as a User, or null when no row matches.
 */
package com.landaren.gcband.db;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.landaren.gcband.vo.User;

import java.util.Set;

/**
 * Maps User objects to rows of the User table and back.
 */
public class UserDaoImpl extends UserDao {
    private final android.arch.persistence.room.RoomDatabase database;
    private final android.arch.persistence.room.EntityInsertionAdapter insertAdapter;
    private final SharedSQLiteStatement clearAllStatement;

    public UserDaoImpl(android.arch.persistence.room.RoomDatabase database) {
        this.database = database;
        // OR REPLACE: a user that logs in again replaces its row, whether it clashes on userId or
        // on the unique phone index.
        this.insertAdapter = new android.arch.persistence.room.EntityInsertionAdapter<User>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `User`(`userId`,`name`,`phone`,`token`,`avatarUrl`,`company`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement statement, User value) {
                // userId is a primitive, so it is always bound as a number; each of the five
                // string columns binds NULL when its value is null.
                statement.bindLong(1, value.getUserId());
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                if (value.getPhone() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getPhone());
                }
                if (value.getToken() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getToken());
                }
                if (value.getAvatarUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getAvatarUrl());
                }
                if (value.getCompany() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getCompany());
                }
            }
        };
        this.clearAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from User";
            }
        };
    }

    @Override
    public void insert(User user) {
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction undoes the
        // write before the exception propagates.
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(user);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void clearAll() {
        // The statement is acquired before the transaction and released after it in finally, so it
        // comes back even if the delete throws.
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
    public LiveData<User> getUserByPhone(String phone) {
        // The phone is bound here only once, so the returned LiveData always watches that same
        // phone; a different phone needs a new call.
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("select * from User where phone=?", 1);
        // A null phone matches no row, so the LiveData emits null.
        if (phone == null) {
            _sql.bindNull(1);
        } else {
            _sql.bindString(1, phone);
        }
        return new android.arch.lifecycle.ComputableLiveData() {
            private android.arch.persistence.room.InvalidationTracker.Observer observer;

            protected User compute() {
                // The observer is registered on the first compute. The field holds it strongly
                // because addWeakObserver keeps only a weak reference. After any User write, such
                // as an insert or clearAll, invalidate reruns compute and the LiveData re-emits.
                if (this.observer == null) {
                    this.observer = new android.arch.persistence.room.InvalidationTracker.Observer("User") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    UserDaoImpl.this.database.getInvalidationTracker().addWeakObserver(this.observer);
                }
                Cursor _cursor = UserDaoImpl.this.database.query(_sql);
                try {
                    // Columns are found by name because the query is select *, so the table's
                    // column order does not matter.
                    int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
                    int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
                    int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
                    int _cursorIndexOfAvatarUrl = _cursor.getColumnIndexOrThrow("avatarUrl");
                    int _cursorIndexOfCompany = _cursor.getColumnIndexOrThrow("company");
                    User _result;
                    // Only the first row is read; any further rows returned for the same phone are
                    // ignored.
                    if (_cursor.moveToFirst()) {
                        int _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                        String _tmpName = _cursor.getString(_cursorIndexOfName);
                        String _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                        String _tmpToken = _cursor.getString(_cursorIndexOfToken);
                        String _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
                        String _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                        _result = new User(_tmpUserId, _tmpName, _tmpPhone, _tmpToken, _tmpAvatarUrl, _tmpCompany);
                    } else {
                        // When no row matches, for example after clearAll, the LiveData emits null
                        // instead of throwing.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closed in finally, even when a column lookup throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The bound query lives as long as this ComputableLiveData and is released only
                // when it is finalized.
                _sql.release();
            }
        }.getLiveData();
    }
}
