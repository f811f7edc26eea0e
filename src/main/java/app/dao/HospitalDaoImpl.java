/*
 * Maps HospitalEntity objects to and from rows of hospital_table in a Room database. The
 * constructor builds three statement adapters: insert-or-replace, delete by id and update by id.
 * Insert, update and delete each run their adapter inside their own transaction. Every read method
 * runs a query the caller supplies and turns each cursor row into an entity through
 * readHospitalEntity, so the query decides which rows and columns come back. The two LiveData
 * readers re-run their query whenever Room reports that hospital_table has changed.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import model.hospital.HospitalEntity;

public final class HospitalDaoImpl implements HospitalDao {
    /**
     * Database that every adapter and query goes through; it also supplies the transaction calls
     * and the invalidation tracker used below.
     */
    private final RoomDatabase database;
    /**
     * Writes all 18 columns with INSERT OR REPLACE, so a row that clashes on a primary-key or
     * unique constraint is removed and the new row is written instead of the insert failing.
     */
    private final EntityInsertionAdapter<HospitalEntity> insertionAdapter;
    /**
     * Deletes by id alone; every other field of the passed entity is ignored.
     */
    private final EntityDeletionOrUpdateAdapter<HospitalEntity> deletionAdapter;
    /**
     * Rewrites all 18 columns of the row whose id matches the entity's id.
     */
    private final EntityDeletionOrUpdateAdapter<HospitalEntity> updateAdapter;
    /**
     * Building the adapters runs no SQL; each adapter prepares its statement from its createQuery
     * text when it is used.
     */
    public HospitalDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<HospitalEntity>(database) {

            @Override
            public String createQuery() {
                // The column order here fixes the bind indexes below: id is 1, user_id is 2, the
                // three flags are 3 to 5, and so on up to image at 18. A new column needs a name
                // here, a placeholder and a bind call at the same position.
                return "INSERT OR REPLACE INTO `hospital_table`" +
                        " (`id`,`user_id`,`isMemberAccess`,`isEmergency`,`isLocal`,`hospitalName`,`address`,`countryCode`,`mobileNumber`,`altCountryCode`,`altPhone`,`email`,`openingTime`,`closingTime`,`hospitalImage`,`lastUpdateTime`,`position`,`image`)" +
                        " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HospitalEntity value) {
                // Nullable object fields bind SQL NULL explicitly instead of passing null to
                // bindString; the same pattern repeats for every String and byte[] column below.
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
                // Booleans are stored as integers, with true as 1 and false as 0; the reader turns
                // them back with a != 0 test.
                _tmp = value.isMemberAccess() ? 1 : 0;
                stmt.bindLong(3, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isEmergency() ? 1 : 0;
                stmt.bindLong(4, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.isLocal() ? 1 : 0;
                stmt.bindLong(5, _tmp_2);
                if (value.getHospitalName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getHospitalName());
                }
                if (value.getAddress() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getAddress());
                }
                if (value.getCountryCode() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCountryCode());
                }
                if (value.getMobileNumber() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getMobileNumber());
                }
                if (value.getAltCountryCode() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getAltCountryCode());
                }
                if (value.getAltPhone() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getAltPhone());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getEmail());
                }
                if (value.getOpeningTime() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getOpeningTime());
                }
                if (value.getClosingTime() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getClosingTime());
                }
                if (value.getHospitalImage() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getHospitalImage());
                }
                // lastUpdateTime and position come from primitive getters, so they are always
                // bound as numbers and never as NULL.
                stmt.bindLong(16, value.getLastUpdateTime());
                stmt.bindLong(17, value.getPosition());
                if (value.getImage() == null) {
                    stmt.bindNull(18);
                } else {
                    // The raw image bytes go into a BLOB column, separate from hospitalImage,
                    // which is bound as text at index 15.
                    stmt.bindBlob(18, value.getImage());
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<HospitalEntity>(database) {

            @Override
            public String createQuery() {
                return "DELETE FROM `hospital_table` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HospitalEntity value) {
                // A null id binds NULL, and `id` = NULL is never true in SQL, so no row is deleted
                // and the count is 0.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<HospitalEntity>(database) {

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation undo this statement and throw. id is
                // written back from the same getter that feeds the WHERE clause, so an update
                // never moves a row to a different id.
                return "UPDATE OR ABORT `hospital_table` SET `id` = ?,`user_id` = ?,`isMemberAccess` = ?,`isEmergency` = ?,`isLocal` = ?,`hospitalName` = ?,`address` = ?,`countryCode` = ?,`mobileNumber` = ?,`altCountryCode` = ?,`altPhone` = ?,`email` = ?,`openingTime` = ?,`closingTime` = ?,`hospitalImage` = ?,`lastUpdateTime` = ?,`position` = ?,`image` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HospitalEntity value) {
                // Indexes 1 to 18 follow the SET list in the same order as the insert statement,
                // and index 19 is the WHERE key.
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
                _tmp = value.isMemberAccess() ? 1 : 0;
                stmt.bindLong(3, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isEmergency() ? 1 : 0;
                stmt.bindLong(4, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.isLocal() ? 1 : 0;
                stmt.bindLong(5, _tmp_2);
                if (value.getHospitalName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getHospitalName());
                }
                if (value.getAddress() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getAddress());
                }
                if (value.getCountryCode() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCountryCode());
                }
                if (value.getMobileNumber() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getMobileNumber());
                }
                if (value.getAltCountryCode() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getAltCountryCode());
                }
                if (value.getAltPhone() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getAltPhone());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getEmail());
                }
                if (value.getOpeningTime() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getOpeningTime());
                }
                if (value.getClosingTime() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getClosingTime());
                }
                if (value.getHospitalImage() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getHospitalImage());
                }
                stmt.bindLong(16, value.getLastUpdateTime());
                stmt.bindLong(17, value.getPosition());
                if (value.getImage() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindBlob(18, value.getImage());
                }
                // WHERE `id` = ?
                if (value.getId() == null) {
                    // A null id matches no row here either, so update returns 0 for such an
                    // entity.
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getId());
                }
            }
        };
    }

    // Columns missing from the cursor are skipped and keep the entity's defaults.
    private HospitalEntity readHospitalEntity(
            Cursor cursor) {
        // Columns are looked up by name, so the caller's query may select them in any order or
        // only a subset; getColumnIndex gives -1 for a name the cursor lacks.
        final int _cursorIndexOfId = cursor.getColumnIndex("id");
        final int _cursorIndexOfUserId = cursor.getColumnIndex("user_id");
        final int _cursorIndexOfIsMemberAccess = cursor.getColumnIndex("isMemberAccess");
        final int _cursorIndexOfIsEmergency = cursor.getColumnIndex("isEmergency");
        final int _cursorIndexOfIsLocal = cursor.getColumnIndex("isLocal");
        final int _cursorIndexOfHospitalName = cursor.getColumnIndex("hospitalName");
        final int _cursorIndexOfAddress = cursor.getColumnIndex("address");
        final int _cursorIndexOfCountryCode = cursor.getColumnIndex("countryCode");
        final int _cursorIndexOfMobileNumber = cursor.getColumnIndex("mobileNumber");
        final int _cursorIndexOfAltCountryCode = cursor.getColumnIndex("altCountryCode");
        final int _cursorIndexOfAltPhone = cursor.getColumnIndex("altPhone");
        final int _cursorIndexOfEmail = cursor.getColumnIndex("email");
        final int _cursorIndexOfOpeningTime = cursor.getColumnIndex("openingTime");
        final int _cursorIndexOfClosingTime = cursor.getColumnIndex("closingTime");
        final int _cursorIndexOfHospitalImage = cursor.getColumnIndex("hospitalImage");
        final int _cursorIndexOfLastUpdateTime = cursor.getColumnIndex("lastUpdateTime");
        final int _cursorIndexOfPosition = cursor.getColumnIndex("position");
        final int _cursorIndexOfImage = cursor.getColumnIndex("image");
        final HospitalEntity _entity = new HospitalEntity();
        if (_cursorIndexOfId != -1) {
            final String _tmpId;
            // A SQL NULL becomes a Java null explicitly before the setter is called; each String
            // and BLOB column repeats this check.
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
        if (_cursorIndexOfIsMemberAccess != -1) {
            final boolean _tmpIsMemberAccess;
            // Any non-zero integer reads as true, so a stored 2 or -1 also gives true, while only
            // 0 gives false.
            _tmpIsMemberAccess = cursor.getInt(_cursorIndexOfIsMemberAccess) != 0;
            _entity.setMemberAccess(_tmpIsMemberAccess);
        }
        if (_cursorIndexOfIsEmergency != -1) {
            final boolean _tmpIsEmergency;
            _tmpIsEmergency = cursor.getInt(_cursorIndexOfIsEmergency) != 0;
            _entity.setEmergency(_tmpIsEmergency);
        }
        if (_cursorIndexOfIsLocal != -1) {
            final boolean _tmpIsLocal;
            _tmpIsLocal = cursor.getInt(_cursorIndexOfIsLocal) != 0;
            _entity.setLocal(_tmpIsLocal);
        }
        if (_cursorIndexOfHospitalName != -1) {
            final String _tmpHospitalName;
            if (cursor.isNull(_cursorIndexOfHospitalName)) {
                _tmpHospitalName = null;
            } else {
                _tmpHospitalName = cursor.getString(_cursorIndexOfHospitalName);
            }
            _entity.setHospitalName(_tmpHospitalName);
        }
        if (_cursorIndexOfAddress != -1) {
            final String _tmpAddress;
            if (cursor.isNull(_cursorIndexOfAddress)) {
                _tmpAddress = null;
            } else {
                _tmpAddress = cursor.getString(_cursorIndexOfAddress);
            }
            _entity.setAddress(_tmpAddress);
        }
        if (_cursorIndexOfCountryCode != -1) {
            final String _tmpCountryCode;
            if (cursor.isNull(_cursorIndexOfCountryCode)) {
                _tmpCountryCode = null;
            } else {
                _tmpCountryCode = cursor.getString(_cursorIndexOfCountryCode);
            }
            _entity.setCountryCode(_tmpCountryCode);
        }
        if (_cursorIndexOfMobileNumber != -1) {
            final String _tmpMobileNumber;
            if (cursor.isNull(_cursorIndexOfMobileNumber)) {
                _tmpMobileNumber = null;
            } else {
                _tmpMobileNumber = cursor.getString(_cursorIndexOfMobileNumber);
            }
            _entity.setMobileNumber(_tmpMobileNumber);
        }
        if (_cursorIndexOfAltCountryCode != -1) {
            final String _tmpAltCountryCode;
            if (cursor.isNull(_cursorIndexOfAltCountryCode)) {
                _tmpAltCountryCode = null;
            } else {
                _tmpAltCountryCode = cursor.getString(_cursorIndexOfAltCountryCode);
            }
            _entity.setAltCountryCode(_tmpAltCountryCode);
        }
        if (_cursorIndexOfAltPhone != -1) {
            final String _tmpAltPhone;
            if (cursor.isNull(_cursorIndexOfAltPhone)) {
                _tmpAltPhone = null;
            } else {
                _tmpAltPhone = cursor.getString(_cursorIndexOfAltPhone);
            }
            _entity.setAltPhone(_tmpAltPhone);
        }
        if (_cursorIndexOfEmail != -1) {
            final String _tmpEmail;
            if (cursor.isNull(_cursorIndexOfEmail)) {
                _tmpEmail = null;
            } else {
                _tmpEmail = cursor.getString(_cursorIndexOfEmail);
            }
            _entity.setEmail(_tmpEmail);
        }
        if (_cursorIndexOfOpeningTime != -1) {
            final String _tmpOpeningTime;
            if (cursor.isNull(_cursorIndexOfOpeningTime)) {
                _tmpOpeningTime = null;
            } else {
                _tmpOpeningTime = cursor.getString(_cursorIndexOfOpeningTime);
            }
            _entity.setOpeningTime(_tmpOpeningTime);
        }
        if (_cursorIndexOfClosingTime != -1) {
            final String _tmpClosingTime;
            if (cursor.isNull(_cursorIndexOfClosingTime)) {
                _tmpClosingTime = null;
            } else {
                _tmpClosingTime = cursor.getString(_cursorIndexOfClosingTime);
            }
            _entity.setClosingTime(_tmpClosingTime);
        }
        if (_cursorIndexOfHospitalImage != -1) {
            final String _tmpHospitalImage;
            if (cursor.isNull(_cursorIndexOfHospitalImage)) {
                _tmpHospitalImage = null;
            } else {
                _tmpHospitalImage = cursor.getString(_cursorIndexOfHospitalImage);
            }
            _entity.setHospitalImage(_tmpHospitalImage);
        }
        if (_cursorIndexOfLastUpdateTime != -1) {
            final long _tmpLastUpdateTime;
            // Numeric columns are copied straight into primitive fields with no isNull check,
            // unlike the String and BLOB columns.
            _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
            _entity.setLastUpdateTime(_tmpLastUpdateTime);
        }
        if (_cursorIndexOfPosition != -1) {
            final int _tmpPosition;
            _tmpPosition = cursor.getInt(_cursorIndexOfPosition);
            _entity.setPosition(_tmpPosition);
        }
        if (_cursorIndexOfImage != -1) {
            final byte[] _tmpImage;
            if (cursor.isNull(_cursorIndexOfImage)) {
                _tmpImage = null;
            } else {
                _tmpImage = cursor.getBlob(_cursorIndexOfImage);
            }
            _entity.setImage(_tmpImage);
        }
        return _entity;
    }

    /**
     * Empty because every column maps to a String, boolean, long, int or byte[] value that the
     * binders and the reader handle directly, so no type converter classes are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.<Class<?>>emptyList();
    }

    @Override
    public long insert(final HospitalEntity store) {
        // Throws if the calling thread is inside a suspending coroutine transaction, before any
        // transaction is opened here.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the SQLite rowid of the written row, or -1 when no row was inserted. With OR
            // REPLACE, a conflicting row is removed first, so the new row can receive a fresh
            // rowid.
            final long _result = this.insertionAdapter.insertAndReturnId(store);
            // Marking success before endTransaction is what commits the write. If
            // insertAndReturnId throws, this line is skipped and endTransaction in the finally
            // block rolls the write back.
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int update(final HospitalEntity store) {
        this.database.assertNotSuspendingTransaction();
        int _total = 0;
        this.database.beginTransaction();
        try {
            // handle returns the number of rows the UPDATE changed: the count whose id matched, or
            // 0 when none did or the id is null.
            _total +=this.updateAdapter.handle(store);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        // The count is returned only after the finally block, so an exception from handle
        // propagates and the transaction is rolled back.
        return _total;
    }

    @Override
    public int delete(final HospitalEntity store) {
        this.database.assertNotSuspendingTransaction();
        int _total = 0;
        this.database.beginTransaction();
        try {
            // Same transaction pattern as update; the result is the number of rows removed, 0 when
            // no row has this id.
            _total +=this.deletionAdapter.handle(store);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return _total;
    }

    @Override
    public LiveData<List<HospitalEntity>> getAllDataWithLiveData(SupportSQLiteQuery query
    ) {
        final String _tableName = "hospital_table";
        // The LiveData runs the callable on Room's query executor when it becomes active, and
        // again after each change Room reports for hospital_table. Changes to other tables named
        // in the query do not trigger a refresh. false means the query is not wrapped in a
        // transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{_tableName}, false, new Callable<List<HospitalEntity>>() {
            @Override
            public List<HospitalEntity> call() {
                // false means the cursor is not copied into memory first, and null passes no
                // cancellation signal. The finally block closes the cursor even if mapping a row
                // throws.
                final Cursor _cursor = DBUtil.query(database, query, false, null);
                try {
                    // Sizing the list to getCount avoids regrowth; a query with no rows gives an
                    // empty list, not null.
                    final List<HospitalEntity> _result = new ArrayList<HospitalEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final HospitalEntity _item;
                        _item = readHospitalEntity(_cursor);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public LiveData<HospitalEntity> getSingleDataWithLiveData(SupportSQLiteQuery query
    ) {
        final String _tableName = "hospital_table";
        return this.database.getInvalidationTracker().createLiveData(new String[]{_tableName}, false, new Callable<HospitalEntity>() {
            @Override
            public HospitalEntity call() {
                final Cursor _cursor = DBUtil.query(database, query, false, null);
                try {
                    final HospitalEntity _result;
                    // Only the first row is mapped, so the query's ORDER BY decides which row that
                    // is. No rows delivers null to observers.
                    if(_cursor.moveToFirst()) {
                        _result = readHospitalEntity(_cursor);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public List<HospitalEntity> getAllData(SupportSQLiteQuery query) {
        // Unlike the LiveData variants, this runs on the calling thread and blocks it until every
        // row has been read.
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, query, false, null);
        try {
            final List<HospitalEntity> _result = new ArrayList<HospitalEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final HospitalEntity _item;
                _item = readHospitalEntity(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public HospitalEntity getSingleData(SupportSQLiteQuery query) {
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, query, false, null);
        try {
            final HospitalEntity _result;
            // Returns null when the query yields no rows; with several rows only the first is
            // mapped and the rest are ignored.
            if(_cursor.moveToFirst()) {
                _result = readHospitalEntity(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    // Returns the first column of the first row, or 0 when there is no row.
    @Override
    public int runRawQuery(SupportSQLiteQuery query) {
        this.database.assertNotSuspendingTransaction();
        int _result = 0;
        Cursor _cursor = DBUtil.query(this.database, query, false, null);
        try {
            if (_cursor.moveToFirst()) {
                // Example: for SELECT COUNT(*) FROM hospital_table over 3 rows, the single result
                // row holds 3 in column 0, and 3 is returned.
                _result = _cursor.getInt(0);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
