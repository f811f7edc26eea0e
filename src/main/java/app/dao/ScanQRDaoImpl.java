/*
 * Maps ScanQrEntity objects to rows of the `scanqr` table through Room. The constructor prepares
 * insert, delete and update adapters whose bind methods turn entity fields into positional
 * parameters, storing the two boolean flags as 1 or 0. Insert, delete and update each run one
 * adapter in its own transaction. Queries come from the caller as SupportSQLiteQuery objects and
 * are turned into entities by one private converter, which reads a flag as true for any nonzero
 * value. Two readers return LiveData that Room refreshes when `scanqr` changes.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import scanqr.ScanQrEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Its only state is the database handle and the three adapters built in the constructor, so an
 * instance is tied to one RoomDatabase.
 */
public final class ScanQRDaoImpl implements LegacyDoctorVisitDao {
    private final RoomDatabase __db;

    /**
     * Used by insert. It replaces a row that clashes on a uniqueness constraint instead of
     * failing.
     */
    private final EntityInsertionAdapter<ScanQrEntity> __insertionAdapterOfScanQREntity;

    /**
     * Used by delete. It matches on id only.
     */
    private final EntityDeletionOrUpdateAdapter<ScanQrEntity> __deletionAdapterOfScanQREntity;

    /**
     * Used by update. It rewrites all nine columns of the row whose id matches.
     */
    private final EntityDeletionOrUpdateAdapter<ScanQrEntity> __updateAdapterOfScanQREntity;

    public ScanQRDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfScanQREntity = new EntityInsertionAdapter<ScanQrEntity>(__db) {
            @Override
            public String createQuery() {
                // Parameter positions follow this column order: 3 and 4 are the flags, 5 and 6 the
                // times, and 7 to 9 the strings. The bind method must change with it.
                return "INSERT OR REPLACE INTO `scanqr` (`id`,`user_id`,`isPinEnabled`,`isQrcodeEnabled`,`lastUpdateTime`,`createdTime`,`qrImage`,`pin`,`pinHelperMessage`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ScanQrEntity value) {
                // Null strings are bound as SQL NULL, since bindString does not accept null.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserId());
                }
                // Each boolean is stored as an integer, 1 for true and 0 for false, at positions 3
                // and 4.
                final int _tmp;
                _tmp = value.isPinEnabled() ? 1 : 0;
                stmt.bindLong(3, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isQrcodeEnabled() ? 1 : 0;
                stmt.bindLong(4, _tmp_1);
                // The times go through bindLong with no NULL branch.
                stmt.bindLong(5, value.getLastUpdateTime());
                stmt.bindLong(6, value.getCreatedTime());
                if (value.getQrImage() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getQrImage());
                }
                if (value.getPin() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getPin());
                }
                if (value.getPinHelperMessage() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPinHelperMessage());
                }
            }
        };
        this.__deletionAdapterOfScanQREntity = new EntityDeletionOrUpdateAdapter<ScanQrEntity>(__db) {
            @Override
            public String createQuery() {
                // A null id turns the condition into `id = NULL`, which matches nothing, so delete
                // returns 0.
                return "DELETE FROM `scanqr` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ScanQrEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        this.__updateAdapterOfScanQREntity = new EntityDeletionOrUpdateAdapter<ScanQrEntity>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint failure throw and undo the statement. The update
                // transaction then ends without being marked successful, so it rolls back.
                return "UPDATE OR ABORT `scanqr` SET `id` = ?,`user_id` = ?,`isPinEnabled` = ?,`isQrcodeEnabled` = ?,`lastUpdateTime` = ?,`createdTime` = ?,`qrImage` = ?,`pin` = ?,`pinHelperMessage` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ScanQrEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserId());
                }
                final int _tmp;
                _tmp = value.isPinEnabled() ? 1 : 0;
                stmt.bindLong(3, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isQrcodeEnabled() ? 1 : 0;
                stmt.bindLong(4, _tmp_1);
                stmt.bindLong(5, value.getLastUpdateTime());
                stmt.bindLong(6, value.getCreatedTime());
                if (value.getQrImage() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getQrImage());
                }
                if (value.getPin() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getPin());
                }
                if (value.getPinHelperMessage() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPinHelperMessage());
                }
                // Position 10 feeds the WHERE clause with the same id written at position 1. A row
                // is found by its id but the id itself never changes. A null id matches no row.
                if (value.getId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getId());
                }
            }
        };
    }

    /**
     * Fills one entity from the cursor's current row. getColumnIndex returns -1 for a column the
     * query did not select, and that field is then left as a new ScanQrEntity holds it. For
     * `SELECT id, pin FROM scanqr` only setId and setPin are called.
     */
    private ScanQrEntity __entityCursorConverter_incTechxoniaIcemedicalreportsemergencyModelScanqrScanQREntity(
            Cursor cursor) {
        final int _cursorIndexOfId = cursor.getColumnIndex("id");
        final int _cursorIndexOfUserId = cursor.getColumnIndex("user_id");
        final int _cursorIndexOfIsPinEnabled = cursor.getColumnIndex("isPinEnabled");
        final int _cursorIndexOfIsQrcodeEnabled = cursor.getColumnIndex("isQrcodeEnabled");
        final int _cursorIndexOfLastUpdateTime = cursor.getColumnIndex("lastUpdateTime");
        final int _cursorIndexOfCreatedTime = cursor.getColumnIndex("createdTime");
        final int _cursorIndexOfQrImage = cursor.getColumnIndex("qrImage");
        final int _cursorIndexOfPin = cursor.getColumnIndex("pin");
        final int _cursorIndexOfPinHelperMessage = cursor.getColumnIndex("pinHelperMessage");
        final ScanQrEntity _entity = new ScanQrEntity();
        if (_cursorIndexOfId != -1) {
            final String _tmpId;
            // Checking isNull first keeps a stored NULL as null in the entity.
            if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
            } else {
                _tmpId = cursor.getString(_cursorIndexOfId);
            }
            _entity.setId(_tmpId);
        }
        if (_cursorIndexOfUserId != -1) {
            final String _tmpUserId;
            if (cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
            } else {
                _tmpUserId = cursor.getString(_cursorIndexOfUserId);
            }
            _entity.setUserId(_tmpUserId);
        }
        // The flag is true for any nonzero stored value, so 1 and 2 both read as true and only 0
        // reads as false.
        if (_cursorIndexOfIsPinEnabled != -1) {
            final boolean _tmpIsPinEnabled;
            final int _tmp;
            _tmp = cursor.getInt(_cursorIndexOfIsPinEnabled);
            _tmpIsPinEnabled = _tmp != 0;
            _entity.setPinEnabled(_tmpIsPinEnabled);
        }
        if (_cursorIndexOfIsQrcodeEnabled != -1) {
            final boolean _tmpIsQrcodeEnabled;
            final int _tmp_1;
            _tmp_1 = cursor.getInt(_cursorIndexOfIsQrcodeEnabled);
            _tmpIsQrcodeEnabled = _tmp_1 != 0;
            _entity.setQrcodeEnabled(_tmpIsQrcodeEnabled);
        }
        // The times are read with getLong and have no null branch, matching how they are written.
        if (_cursorIndexOfLastUpdateTime != -1) {
            final long _tmpLastUpdateTime;
            _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
            _entity.setLastUpdateTime(_tmpLastUpdateTime);
        }
        if (_cursorIndexOfCreatedTime != -1) {
            final long _tmpCreatedTime;
            _tmpCreatedTime = cursor.getLong(_cursorIndexOfCreatedTime);
            _entity.setCreatedTime(_tmpCreatedTime);
        }
        if (_cursorIndexOfQrImage != -1) {
            final String _tmpQrImage;
            if (cursor.isNull(_cursorIndexOfQrImage)) {
                _tmpQrImage = null;
            } else {
                _tmpQrImage = cursor.getString(_cursorIndexOfQrImage);
            }
            _entity.setQrImage(_tmpQrImage);
        }
        if (_cursorIndexOfPin != -1) {
            final String _tmpPin;
            if (cursor.isNull(_cursorIndexOfPin)) {
                _tmpPin = null;
            } else {
                _tmpPin = cursor.getString(_cursorIndexOfPin);
            }
            _entity.setPin(_tmpPin);
        }
        if (_cursorIndexOfPinHelperMessage != -1) {
            final String _tmpPinHelperMessage;
            if (cursor.isNull(_cursorIndexOfPinHelperMessage)) {
                _tmpPinHelperMessage = null;
            } else {
                _tmpPinHelperMessage = cursor.getString(_cursorIndexOfPinHelperMessage);
            }
            _entity.setPinHelperMessage(_tmpPinHelperMessage);
        }
        return _entity;
    }

    /**
     * Lists the type converters this DAO needs. It is empty because booleans are converted inline
     * and the other columns map straight to strings or longs.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long insert(final ScanQrEntity entity) {
        // Room throws here if the call comes from a coroutine context inherited from a suspending
        // transaction but is not inside that transaction.
        __db.assertNotSuspendingTransaction();
        // endTransaction in finally commits only once setTransactionSuccessful has run, so an
        // exception from the adapter rolls the insert back.
        __db.beginTransaction();
        try {
            // Returns the SQLite rowid of the written row.
            final long _result = __insertionAdapterOfScanQREntity.insertAndReturnId(entity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int delete(final ScanQrEntity entity) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // handle returns the number of rows deleted, which is 0 when no row has the entity's
            // id.
            _total += __deletionAdapterOfScanQREntity.handle(entity);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(final ScanQrEntity entity) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // The number of rows rewritten, which is 0 when no row matches the id.
            _total += __updateAdapterOfScanQREntity.handle(entity);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int runRawQuery(SupportSQLiteQuery _internalQuery) {
        __db.assertNotSuspendingTransaction();
        // false skips copying the cursor into memory, and null means no cancellation signal. The
        // finally block always closes the cursor.
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public ScanQrEntity getSingleData(SupportSQLiteQuery _internalQuery) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
            if (_cursor.moveToFirst()) {
                return __entityCursorConverter_incTechxoniaIcemedicalreportsemergencyModelScanqrScanQREntity(_cursor);
            }
            return null;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public LiveData<ScanQrEntity> getSingleDataWithLiveData(
            SupportSQLiteQuery _internalQuery) {
        return __db.getInvalidationTracker().createLiveData(new String[] {
            "scanqr"}, false, new Callable<ScanQrEntity>() {
            @Override
            public ScanQrEntity call() throws Exception {
                // This runs off the caller's thread, so it skips assertNotSuspendingTransaction.
                // Each run has its own cursor, closed in finally.
                final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        return __entityCursorConverter_incTechxoniaIcemedicalreportsemergencyModelScanqrScanQREntity(_cursor);
                    }
                    return null;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public LiveData<List<ScanQrEntity>> getAllDataWithLiveData(
            SupportSQLiteQuery _internalQuery) {
        return __db.getInvalidationTracker().createLiveData(new String[] {
            "scanqr"}, false, new Callable<List<ScanQrEntity>>() {
            @Override
            public List<ScanQrEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
                try {
                    final List<ScanQrEntity> _result = new ArrayList<ScanQrEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ScanQrEntity _item;
                        _item = __entityCursorConverter_incTechxoniaIcemedicalreportsemergencyModelScanqrScanQREntity(_cursor);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }
}
