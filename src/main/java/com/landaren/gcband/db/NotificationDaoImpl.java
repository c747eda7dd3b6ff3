package com.landaren.gcband.db;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.i;
import android.arch.persistence.room.j;
import android.database.Cursor;

import com.landaren.gcband.vo.EventConverter;
import com.landaren.gcband.vo.MyLatlng;
import com.landaren.gcband.vo.NoticeEvent;
import com.landaren.gcband.vo.Notification;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Maps Notification objects to rows of the notification table and back. Every query here that
 * reads full rows expects the seventeen columns written by the insert below, and builds each
 * Notification from them in the same way.
 */
public class NotificationDaoImpl extends NotificationDao {
    private final android.arch.persistence.room.f_2 database;
    private final android.arch.persistence.room.c_2 insertAdapter;
    private final j deleteAllStatement;
    private final j deleteBeforeStatement;
    private final j markReadByVinStatement;
    private final j markReadByVinAndTypeStatement;

    public NotificationDaoImpl(android.arch.persistence.room.f_2 database) {
        this.database = database;
        // The column list in the SQL string and the bind positions 1 to 17 below must stay in the
        // same order. Adding or moving a field means changing both, and every reader in this
        // class.
        this.insertAdapter = new android.arch.persistence.room.c_2<Notification>(database) {
            @Override
            public String a() {
                // nullif turns an id of 0 into NULL, so SQLite picks the id when the column is an
                // integer primary key; any other id is written as given. With OR REPLACE, a row
                // that clashes on a key overwrites the existing one instead of failing, so
                // inserting the same notification twice leaves one row.
                return "INSERT OR REPLACE INTO `Notification`(`id`,`timestamp`,`type`,`vin`,`plateLicenseNo`,`modelName`,`useType`,`company`,`time`,`event`,`address`,`content`,`eventUrl`,`isRead`,`ownerPhone`,`lat`,`lng`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void a(android.arch.persistence.a.f_2 statement, Notification value) {
                // The id is bound without a null check; an id of 0 is the value the nullif in the
                // SQL treats as "no id".
                statement.a(1, value.getId());
                // Each nullable field takes the index-only overload when it is null. This also
                // keeps longValue() and intValue() from being called on a null wrapper.
                if (value.getTimestamp() == null) {
                    statement.a(2);
                } else {
                    statement.a(2, value.getTimestamp().longValue());
                }
                if (value.getType() == null) {
                    statement.a(3);
                } else {
                    statement.a(3, value.getType().intValue());
                }
                if (value.getVin() == null) {
                    statement.a(4);
                } else {
                    statement.a(4, value.getVin());
                }
                if (value.getPlateLicenseNo() == null) {
                    statement.a(5);
                } else {
                    statement.a(5, value.getPlateLicenseNo());
                }
                if (value.getModelName() == null) {
                    statement.a(6);
                } else {
                    statement.a(6, value.getModelName());
                }
                if (value.getUseType() == null) {
                    statement.a(7);
                } else {
                    statement.a(7, value.getUseType());
                }
                if (value.getCompany() == null) {
                    statement.a(8);
                } else {
                    statement.a(8, value.getCompany());
                }
                if (value.getTime() == null) {
                    statement.a(9);
                } else {
                    statement.a(9, value.getTime());
                }
                // Unlike the other fields, the event has no null branch. The stored value is
                // always whatever integer EventConverter.event2Int returns.
                statement.a(10, EventConverter.event2Int(value.getEvent()));
                if (value.getAddress() == null) {
                    statement.a(11);
                } else {
                    statement.a(11, value.getAddress());
                }
                if (value.getContent() == null) {
                    statement.a(12);
                } else {
                    statement.a(12, value.getContent());
                }
                if (value.getEventUrl() == null) {
                    statement.a(13);
                } else {
                    statement.a(13, value.getEventUrl());
                }
                // isRead is stored as 1 for true and 0 for false. A null Boolean leaves the column
                // empty, and loadUnreadTypes counts such rows as unread.
                Integer tmp = null;
                if (value.isRead() == null) {
                    tmp = null;
                } else {
                    tmp = Integer.valueOf(value.isRead().booleanValue()?1:0);
                }
                if (tmp == null) {
                    statement.a(14);
                } else {
                    statement.a(14, tmp.intValue());
                }
                if(value.getOwnerPhone() == null){
                    statement.a(15);
                }else{
                    statement.a(15, value.getOwnerPhone());
                }
                // One MyLatlng fills two columns: lat at position 16 and lng at 17. A missing
                // MyLatlng leaves both empty, which is the case the readers turn back into null.
                MyLatlng latLng = value.getLatlng();
                if(latLng != null){
                    statement.a(16, latLng.getLat());
                    statement.a(17, latLng.getLng());
                }else{
                    statement.a(16);
                    statement.a(17);
                }
            }
        };
        this.deleteAllStatement = new j(database) {
            @Override
            public String a() {
                return "delete from notification";
            }
        };
        // The comparison is strictly less-than, so a row whose timestamp equals the bound value
        // stays. A row with an empty timestamp is never removed, because comparing NULL does not
        // give true.
        this.deleteBeforeStatement = new j(database) {
            @Override
            public String a() {
                return "delete from notification where timestamp<?";
            }
        };
        // Marks every row of the vin as read, whatever its type. A NULL vin matches no row, since
        // vin=NULL is never true.
        this.markReadByVinStatement = new j(database) {
            @Override
            public String a() {
                return "update notification set isRead=1 where vin=?";
            }
        };
        // Only rows matching both vin and type change. Other types of the same vin keep their
        // isRead value.
        this.markReadByVinAndTypeStatement = new j(database) {
            @Override
            public String a() {
                return "update notification set isRead=1 where vin=? and type=?";
            }
        };
    }

    @Override
    public void insertAll(List<Notification> notifications) {
        // The whole list goes through one insertAdapter call between f() and g(). h() is reached
        // only if that call returns; if it throws, h() is skipped and g() still runs in the
        // finally.
        this.database.f();
        try {
            this.insertAdapter.a(notifications);
            this.database.h();
        } finally {
            this.database.g();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is taken before the try and given back in the finally, so it is returned
        // even when executing it throws.
        android.arch.persistence.a.f_2 acquire = this.deleteAllStatement.c();
        this.database.f();
        try {
            acquire.a();
            this.database.h();
        } finally {
            this.database.g();
            this.deleteAllStatement.a(acquire);
        }
    }

    @Override
    public Long getLatestTimestamp() {
        Long _result = null;
        // "limit 0,1" skips no rows and keeps one.
        i _sql = i.a("select timestamp from notification order by timestamp desc limit 0,1", 0);
        Cursor _cursor = this.database.a(_sql);
        try {
            if (_cursor.moveToFirst()) {
                if (!_cursor.isNull(0)) {
                    _result = Long.valueOf(_cursor.getLong(0));
                }
            }
            return _result;
        } finally {
            _cursor.close();
            // Runs only after the cursor is closed, on every path.
            _sql.b();
        }
    }

    @Override
    protected LiveData<List<Notification>> loadOpenByVin(long timestamp, String vin) {
        // The rows are ordered by the time column, which is read as a String. The order therefore
        // follows text comparison, not the numeric timestamp.
        final i _sql = i.a("select * from notification where timestamp>=? and vin=? and event in (select event from noticeset where isOpen=1 or isOpen is null) order by time desc", 2);
        _sql.a(1, timestamp);
        // A null vin is bound as NULL, and vin=NULL never matches. A null vin therefore gives an
        // empty list, not the rows of every vin.
        if (vin == null) {
            _sql.a(2);
        } else {
            _sql.a(2, vin);
        }
        // The parameters are bound once, above. Every later run of compute reuses the same query,
        // so to change timestamp or vin, call this method again.
        return new android.arch.lifecycle.b_2() {
            private android.arch.persistence.room.d_2.b_2 observer;

            @Override
            protected Object c() {
                return compute();
            }

            protected List<Notification> compute() {
                // The observer is created and registered only on the first compute; later runs
                // reuse it.
                if (this.observer == null) {
                    // Both tables are watched because the result also depends on noticeset.
                    // Switching an event on or off there re-runs the query, not only changes to
                    // notification.
                    this.observer = new android.arch.persistence.room.d_2.b_2("notification", "noticeset") {
                        @Override
                        public void a(Set<String> tables) {
                            b();
                        }
                    };
                    NotificationDaoImpl.this.database.i().b(this.observer);
                }
                Cursor _cursor = NotificationDaoImpl.this.database.a(_sql);
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException when a column is
                    // absent. A renamed column therefore fails here instead of mapping the wrong
                    // data.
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
                        NoticeEvent _tmpEvent = EventConverter.int2Event(_cursor.getInt(_cursorIndexOfEvent));
                        String _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        String _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        String _tmpEventUrl = _cursor.getString(_cursorIndexOfEventUrl);
                        Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsRead)) {
                            _tmp = null;
                        } else {
                            _tmp = Integer.valueOf(_cursor.getInt(_cursorIndexOfIsRead));
                        }
                        // Any nonzero isRead reads back as true, not only 1. An empty column gives
                        // null, not false.
                        if (_tmp == null) {
                            _tmpIsRead = null;
                        } else {
                            boolean z;
                            if (_tmp.intValue() != 0) {
                                z = true;
                            } else {
                                z = false;
                            }
                            _tmpIsRead = Boolean.valueOf(z);
                        }
                        String _tmpOwnerPhone = _cursor.getString(_cursorIndexOfOwnerPhone);
                        MyLatlng _tmpMyLatlng;
                        // A MyLatlng is built unless both columns are empty. A row with only one
                        // of them empty still gets a MyLatlng.
                        if(_cursor.isNull(_cursorIndexOfLat)&&_cursor.isNull(_cursorIndexOfLng)){
                            _tmpMyLatlng = null;
                        }else {
                            double _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                            double _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                            _tmpMyLatlng = new MyLatlng(_tmpLat, _tmpLng);
                        }
                        // The constructor takes latlng right after event and before address. This
                        // order differs from the column order of the insert.
                        _result.add(new Notification(_tmpId, _tmpTimestamp, _tmpType, _tmpVin, _tmpPlateLicenseNo, _tmpModelName, _tmpUseType, _tmpCompany, _tmpTime, _tmpEvent, _tmpMyLatlng, _tmpAddress, _tmpContent, _tmpEventUrl, _tmpIsRead, _tmpOwnerPhone));
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when mapping a row throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _sql.b();
            }
        }.a();
    }

    @Override
    protected LiveData<List<Notification>> loadOpenByTypeAndVin(long timestamp, int type, String vin) {
        final i _sql = i.a("select * from notification where timestamp>=? and type=? and vin=? and event in (select event from noticeset where isOpen=1 or isOpen is null) order by time desc", 3);
        _sql.a(1, timestamp);
        _sql.a(2, type);
        if (vin == null) {
            _sql.a(3);
        } else {
            _sql.a(3, vin);
        }
        return new android.arch.lifecycle.b_2() {
            private android.arch.persistence.room.d_2.b_2 observer;

            @Override
            protected Object c() {
                return compute();
            }

            protected List<Notification> compute() {
                if (this.observer == null) {
                    // noticeset is watched along with notification because the subquery reads it.
                    this.observer = new android.arch.persistence.room.d_2.b_2("notification", "noticeset") {
                        @Override
                        public void a(Set<String> tables) {
                            b();
                        }
                    };
                    NotificationDaoImpl.this.database.i().b(this.observer);
                }
                Cursor _cursor = NotificationDaoImpl.this.database.a(_sql);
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
                        NoticeEvent _tmpEvent = EventConverter.int2Event(_cursor.getInt(_cursorIndexOfEvent));
                        String _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        String _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        String _tmpEventUrl = _cursor.getString(_cursorIndexOfEventUrl);
                        Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsRead)) {
                            _tmp = null;
                        } else {
                            _tmp = Integer.valueOf(_cursor.getInt(_cursorIndexOfIsRead));
                        }
                        if (_tmp == null) {
                            _tmpIsRead = null;
                        } else {
                            boolean z;
                            if (_tmp.intValue() != 0) {
                                z = true;
                            } else {
                                z = false;
                            }
                            _tmpIsRead = Boolean.valueOf(z);
                        }
                        String _tmpOwnerPhone = _cursor.getString(_cursorIndexOfOwnerPhone);
                        MyLatlng _tmpMyLatlng;
                        if(_cursor.isNull(_cursorIndexOfLat)&&_cursor.isNull(_cursorIndexOfLng)){
                            _tmpMyLatlng = null;
                        }else {
                            double _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                            double _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                            _tmpMyLatlng = new MyLatlng(_tmpLat, _tmpLng);
                        }
                        _result.add(new Notification(_tmpId, _tmpTimestamp, _tmpType, _tmpVin, _tmpPlateLicenseNo, _tmpModelName, _tmpUseType, _tmpCompany, _tmpTime, _tmpEvent, _tmpMyLatlng, _tmpAddress, _tmpContent, _tmpEventUrl, _tmpIsRead, _tmpOwnerPhone));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _sql.b();
            }
        }.a();
    }

    @Override
    protected LiveData<List<Notification>> loadByVin(long timestamp, String vin) {
        // The SQL does not read noticeset, so no open-event filter applies here.
        final i _sql = i.a("select * from notification where timestamp>=? and vin=?  order by time desc", 2);
        _sql.a(1, timestamp);
        if (vin == null) {
            _sql.a(2);
        } else {
            _sql.a(2, vin);
        }
        return new android.arch.lifecycle.b_2() {
            private android.arch.persistence.room.d_2.b_2 observer;

            @Override
            protected Object c() {
                return compute();
            }

            protected List<Notification> compute() {
                if (this.observer == null) {
                    // Only notification is observed. Changes to noticeset do not re-run this
                    // query, which matches the SQL that does not read that table.
                    this.observer = new android.arch.persistence.room.d_2.b_2("notification") {
                        @Override
                        public void a(Set<String> tables) {
                            b();
                        }
                    };
                    NotificationDaoImpl.this.database.i().b(this.observer);
                }
                Cursor _cursor = NotificationDaoImpl.this.database.a(_sql);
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
                        NoticeEvent _tmpEvent = EventConverter.int2Event(_cursor.getInt(_cursorIndexOfEvent));
                        String _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        String _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        String _tmpEventUrl = _cursor.getString(_cursorIndexOfEventUrl);
                        Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsRead)) {
                            _tmp = null;
                        } else {
                            _tmp = Integer.valueOf(_cursor.getInt(_cursorIndexOfIsRead));
                        }
                        if (_tmp == null) {
                            _tmpIsRead = null;
                        } else {
                            boolean z;
                            if (_tmp.intValue() != 0) {
                                z = true;
                            } else {
                                z = false;
                            }
                            _tmpIsRead = Boolean.valueOf(z);
                        }
                        String _tmpOwnerPhone = _cursor.getString(_cursorIndexOfOwnerPhone);
                        MyLatlng _tmpMyLatlng;
                        if(_cursor.isNull(_cursorIndexOfLat)&&_cursor.isNull(_cursorIndexOfLng)){
                            _tmpMyLatlng = null;
                        }else {
                            double _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                            double _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                            _tmpMyLatlng = new MyLatlng(_tmpLat, _tmpLng);
                        }
                        _result.add(new Notification(_tmpId, _tmpTimestamp, _tmpType, _tmpVin, _tmpPlateLicenseNo, _tmpModelName, _tmpUseType, _tmpCompany, _tmpTime, _tmpEvent, _tmpMyLatlng, _tmpAddress, _tmpContent, _tmpEventUrl, _tmpIsRead, _tmpOwnerPhone));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _sql.b();
            }
        }.a();
    }

    @Override
    protected LiveData<List<Notification>> loadLatestPerVinByType(long timestamp, int type) {
        // Newest notification of the given type for each vin
        final i _sql = i.a("select * from notification n,(select vin as vins,max(timestamp) as maxt from notification where  timestamp>=? and type=? group by vin ) v where v.vins=n.vin and v.maxt=n.timestamp   order by time desc", 2);
        _sql.a(1, timestamp);
        _sql.a(2, type);
        return new android.arch.lifecycle.b_2() {
            private android.arch.persistence.room.d_2.b_2 observer;

            @Override
            protected Object c() {
                return compute();
            }

            protected List<Notification> compute() {
                if (this.observer == null) {
                    // The subquery reads only notification, so noticeset is not observed.
                    this.observer = new android.arch.persistence.room.d_2.b_2("notification") {
                        @Override
                        public void a(Set<String> tables) {
                            b();
                        }
                    };
                    NotificationDaoImpl.this.database.i().b(this.observer);
                }
                Cursor _cursor = NotificationDaoImpl.this.database.a(_sql);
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
                        NoticeEvent _tmpEvent = EventConverter.int2Event(_cursor.getInt(_cursorIndexOfEvent));
                        String _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        String _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        String _tmpEventUrl = _cursor.getString(_cursorIndexOfEventUrl);
                        Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsRead)) {
                            _tmp = null;
                        } else {
                            _tmp = Integer.valueOf(_cursor.getInt(_cursorIndexOfIsRead));
                        }
                        if (_tmp == null) {
                            _tmpIsRead = null;
                        } else {
                            boolean z;
                            if (_tmp.intValue() != 0) {
                                z = true;
                            } else {
                                z = false;
                            }
                            _tmpIsRead = Boolean.valueOf(z);
                        }
                        String _tmpOwnerPhone = _cursor.getString(_cursorIndexOfOwnerPhone);
                        MyLatlng _tmpMyLatlng;
                        if(_cursor.isNull(_cursorIndexOfLat)&&_cursor.isNull(_cursorIndexOfLng)){
                            _tmpMyLatlng = null;
                        }else {
                            double _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                            double _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                            _tmpMyLatlng = new MyLatlng(_tmpLat, _tmpLng);
                        }
                        _result.add(new Notification(_tmpId, _tmpTimestamp, _tmpType, _tmpVin, _tmpPlateLicenseNo, _tmpModelName, _tmpUseType, _tmpCompany, _tmpTime, _tmpEvent, _tmpMyLatlng, _tmpAddress, _tmpContent, _tmpEventUrl, _tmpIsRead, _tmpOwnerPhone));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _sql.b();
            }
        }.a();
    }

    @Override
    protected LiveData<List<Notification>> loadByTypeAndVin(long timestamp, int type, String vin) {
        // The lower bound is inclusive, so a row exactly at timestamp is part of the result.
        final i _sql = i.a("select * from notification where timestamp>=? and type=? and vin=?  order by time desc", 3);
        _sql.a(1, timestamp);
        _sql.a(2, type);
        if (vin == null) {
            _sql.a(3);
        } else {
            _sql.a(3, vin);
        }
        return new android.arch.lifecycle.b_2() {
            private android.arch.persistence.room.d_2.b_2 observer;

            @Override
            protected Object c() {
                return compute();
            }

            protected List<Notification> compute() {
                if (this.observer == null) {
                    this.observer = new android.arch.persistence.room.d_2.b_2("notification") {
                        @Override
                        public void a(Set<String> tables) {
                            b();
                        }
                    };
                    NotificationDaoImpl.this.database.i().b(this.observer);
                }
                Cursor _cursor = NotificationDaoImpl.this.database.a(_sql);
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
                        NoticeEvent _tmpEvent = EventConverter.int2Event(_cursor.getInt(_cursorIndexOfEvent));
                        String _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        String _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        String _tmpEventUrl = _cursor.getString(_cursorIndexOfEventUrl);
                        Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsRead)) {
                            _tmp = null;
                        } else {
                            _tmp = Integer.valueOf(_cursor.getInt(_cursorIndexOfIsRead));
                        }
                        if (_tmp == null) {
                            _tmpIsRead = null;
                        } else {
                            boolean z;
                            if (_tmp.intValue() != 0) {
                                z = true;
                            } else {
                                z = false;
                            }
                            _tmpIsRead = Boolean.valueOf(z);
                        }
                        String _tmpOwnerPhone = _cursor.getString(_cursorIndexOfOwnerPhone);
                        MyLatlng _tmpMyLatlng;
                        if(_cursor.isNull(_cursorIndexOfLat)&&_cursor.isNull(_cursorIndexOfLng)){
                            _tmpMyLatlng = null;
                        }else {
                            double _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                            double _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                            _tmpMyLatlng = new MyLatlng(_tmpLat, _tmpLng);
                        }
                        _result.add(new Notification(_tmpId, _tmpTimestamp, _tmpType, _tmpVin, _tmpPlateLicenseNo, _tmpModelName, _tmpUseType, _tmpCompany, _tmpTime, _tmpEvent, _tmpMyLatlng, _tmpAddress, _tmpContent, _tmpEventUrl, _tmpIsRead, _tmpOwnerPhone));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _sql.b();
            }
        }.a();
    }

    @Override
    protected LiveData<List<Notification>> loadOpenLatestPerVinByType(final long startTime, final int type) {
        // Newest notification of the given type for each vin, limited to events switched on in noticeset
        final i _sql = i.a("select * from notification n,(select vin as vins,max(timestamp) as maxt from notification where  timestamp>=? and type=? and event in (select event from noticeset where isOpen=1 or isOpen is null) group by vin ) v where v.vins=n.vin and v.maxt=n.timestamp    order by time desc", 2);
        _sql.a(1, startTime);
        _sql.a(2, type);
        return new android.arch.lifecycle.b_2() {
            private android.arch.persistence.room.d_2.b_2 observer;

            @Override
            protected Object c() {
                return compute();
            }

            protected List<Notification> compute() {
                if (this.observer == null) {
                    // Both tables are watched; switching an event off can change which row is the
                    // newest for a vin.
                    this.observer = new android.arch.persistence.room.d_2.b_2("notification","noticeset") {
                        @Override
                        public void a(Set<String> tables) {
                            b();
                        }
                    };
                    NotificationDaoImpl.this.database.i().b(this.observer);
                }
                Cursor _cursor = NotificationDaoImpl.this.database.a(_sql);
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
                        NoticeEvent _tmpEvent = EventConverter.int2Event(_cursor.getInt(_cursorIndexOfEvent));
                        String _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        String _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        String _tmpEventUrl = _cursor.getString(_cursorIndexOfEventUrl);
                        Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsRead)) {
                            _tmp = null;
                        } else {
                            _tmp = Integer.valueOf(_cursor.getInt(_cursorIndexOfIsRead));
                        }
                        if (_tmp == null) {
                            _tmpIsRead = null;
                        } else {
                            boolean z;
                            if (_tmp.intValue() != 0) {
                                z = true;
                            } else {
                                z = false;
                            }
                            _tmpIsRead = Boolean.valueOf(z);
                        }
                        String _tmpOwnerPhone = _cursor.getString(_cursorIndexOfOwnerPhone);
                        MyLatlng _tmpMyLatlng;
                        if(_cursor.isNull(_cursorIndexOfLat)&&_cursor.isNull(_cursorIndexOfLng)){
                            _tmpMyLatlng = null;
                        }else {
                            double _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                            double _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                            _tmpMyLatlng = new MyLatlng(_tmpLat, _tmpLng);
                        }
                        _result.add(new Notification(_tmpId, _tmpTimestamp, _tmpType, _tmpVin, _tmpPlateLicenseNo, _tmpModelName, _tmpUseType, _tmpCompany, _tmpTime, _tmpEvent, _tmpMyLatlng, _tmpAddress, _tmpContent, _tmpEventUrl, _tmpIsRead, _tmpOwnerPhone));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _sql.b();
            }
        }.a();
    }

    @Override
    protected LiveData<List<Integer>> loadOpenTypesSince(long timestamp) {
        // group by yields each type once. Rows with an empty type form one group, which shows up
        // in the result as a null element.
        final i _sql = i.a("select type from Notification where timestamp>? and event in (select event from noticeset where isOpen=1 or isOpen is null)  group  by type", 1);
        _sql.a(1, timestamp);
        return new android.arch.lifecycle.b_2() {
            private android.arch.persistence.room.d_2.b_2 observer;

            @Override
            protected Object c() {
                return compute();
            }

            protected List<Integer> compute() {
                if (this.observer == null) {
                    this.observer = new android.arch.persistence.room.d_2.b_2("Notification","noticeset") {
                        @Override
                        public void a(Set<String> tables) {
                            b();
                        }
                    };
                    NotificationDaoImpl.this.database.i().b(this.observer);
                }
                Cursor _cursor = NotificationDaoImpl.this.database.a(_sql);
                try {
                    List<Integer> _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        Integer _tmpType;
                        // A NULL type is passed on as a null Integer, so callers of the list must
                        // allow null entries.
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
                _sql.b();
            }
        }.a();
    }

    @Override
    protected void markReadByVin(String vin) {
        android.arch.persistence.a.f_2 acquire = this.markReadByVinStatement.c();
        this.database.f();
        try {
            // A null vin is bound as NULL and changes no row.
            if (vin == null) {
                acquire.a(1);
            } else {
                acquire.a(1, vin);
            }
            acquire.a();
            this.database.h();
        } finally {
            this.database.g();
            this.markReadByVinStatement.a(acquire);
        }
    }

    @Override
    protected void markReadByVinAndType(String vin, int type) {
        android.arch.persistence.a.f_2 acquire = this.markReadByVinAndTypeStatement.c();
        this.database.f();
        try {
            if (vin == null) {
                acquire.a(1);
            } else {
                acquire.a(1, vin);
            }
            acquire.a(2, type);
            acquire.a();
            this.database.h();
        } finally {
            this.database.g();
            this.markReadByVinAndTypeStatement.a(acquire);
        }
    }

    @Override
    protected void deleteBefore(long timeBefore) {
        android.arch.persistence.a.f_2 acquire = this.deleteBeforeStatement.c();
        this.database.f();
        try {
            acquire.a(1, timeBefore);
            acquire.a();
            this.database.h();
        } finally {
            this.database.g();
            this.deleteBeforeStatement.a(acquire);
        }
    }

    @Override
    public LiveData<List<Integer>> loadUnreadTypes() {
        // distinct and group by each already yield every type once. Only rows whose isRead is
        // exactly 0 or empty qualify.
        final i _sql = i.a("select distinct(type) from notification where  isRead=0 or isRead is null   group by type", 0);
        return new android.arch.lifecycle.b_2() {
            private android.arch.persistence.room.d_2.b_2 observer;

            @Override
            protected Object c() {
                return compute();
            }

            protected List<Integer> compute() {
                if (this.observer == null) {
                    // Only notification is observed, since the SQL reads no other table.
                    this.observer = new android.arch.persistence.room.d_2.b_2("notification") {
                        @Override
                        public void a(Set<String> tables) {
                            b();
                        }
                    };
                    NotificationDaoImpl.this.database.i().b(this.observer);
                }
                Cursor _cursor = NotificationDaoImpl.this.database.a(_sql);
                try {
                    List<Integer> _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        Integer _tmpType;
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
                _sql.b();
            }
        }.a();
    }
}
