/*
 * Implements a Room-style data source for rows of `vital_medical_table`, mapped to and from
 * `RenleZaEntity`. The constructor builds three statement adapters that share one `RoomDatabase`:
 * insert, delete and update. Each adapter pairs an SQL string with a `bind` method that fills its
 * `?` placeholders from an entity. Insert, update and delete each wrap one adapter call in a
 * begin/success/end transaction. The read methods run a caller-supplied `SupportSQLiteQuery` and
 * turn rows into entities through `convertCursorToEntity`, and the `LiveData` variants re-run that
 * query whenever the invalidation tracker reports a change to the table.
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

import app.medical.RenleZaEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class RenleZaDaoImpl implements LegacyMedicalInsuranceDataSource {

    /**
     * This one database handle serves the adapters, the transactions in the write methods, every
     * cursor query and the invalidation tracker behind the `LiveData` reads.
     */
    private final RoomDatabase db;

    /**
     * Uses INSERT OR REPLACE, so on a uniqueness conflict SQLite removes the clashing row and
     * stores the new one rather than failing.
     */
    private final EntityInsertionAdapter<RenleZaEntity> __insertionAdapterOfRenleZaEntity;

    private final EntityDeletionOrUpdateAdapter<RenleZaEntity> __deletionAdapterOfRenleZaEntity;

    /**
     * Uses UPDATE OR ABORT, so a constraint conflict aborts the statement and surfaces as an
     * exception from `update`.
     */
    private final EntityDeletionOrUpdateAdapter<RenleZaEntity> __updateAdapterOfRenleZaEntity;

    public RenleZaDaoImpl(RoomDatabase __db) {
        this.db = __db;
        this.__insertionAdapterOfRenleZaEntity = new EntityInsertionAdapter<RenleZaEntity>(__db) {
            @Override
            public String createQuery() {
                // The seven placeholders follow this column order, and `bind` below must use the
                // same positions 1 to 7.
                return "INSERT OR REPLACE INTO `vital_medical_table` (`id`,`user_id`,`condition`,`contact`,`doctorName`,`isMemberAccess`,`isEmergency`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RenleZaEntity value) {
                // Each string field is checked so that a null value is written as SQL NULL through
                // `bindNull`.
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
                if (value.getCondition() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCondition());
                }
                if (value.getContact() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getContact());
                }
                if (value.getDoctorName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDoctorName());
                }
                // Booleans are stored as INTEGER 1 or 0, and `convertCursorToEntity` reads any
                // nonzero value back as true.
                final int _tmp = value.isMemberAccess() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                final int _tmp_1 = value.isEmergency() ? 1 : 0;
                stmt.bindLong(7, _tmp_1);
            }
        };
        this.__deletionAdapterOfRenleZaEntity = new EntityDeletionOrUpdateAdapter<RenleZaEntity>(__db) {
            @Override
            public String createQuery() {
                // Only the id is matched, so the entity's other fields play no part in which row
                // is removed.
                return "DELETE FROM `vital_medical_table` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RenleZaEntity value) {
                // A null id binds NULL, and `id = NULL` is never true in SQL, so such an entity
                // deletes nothing and `delete` returns 0.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        this.__updateAdapterOfRenleZaEntity = new EntityDeletionOrUpdateAdapter<RenleZaEntity>(__db) {
            @Override
            public String createQuery() {
                // The SET list also writes `id`, but it receives the same value as the WHERE key,
                // so the row keeps its id.
                return "UPDATE OR ABORT `vital_medical_table` SET `id` = ?,`user_id` = ?,`condition` = ?,`contact` = ?,`doctorName` = ?,`isMemberAccess` = ?,`isEmergency` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RenleZaEntity value) {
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
                if (value.getCondition() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCondition());
                }
                if (value.getContact() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getContact());
                }
                if (value.getDoctorName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDoctorName());
                }
                final int _tmp = value.isMemberAccess() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                final int _tmp_1 = value.isEmergency() ? 1 : 0;
                stmt.bindLong(7, _tmp_1);
                // Placeholder 8 is the WHERE key, bound again from the entity's id. The target row
                // is found by the id the entity carries now, so a null id matches no row.
                if (value.getId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getId());
                }
            }
        };
    }

    // Columns absent from the cursor are left at the entity's defaults.
    private RenleZaEntity convertCursorToEntity(Cursor cursor) {
        // Columns are looked up by name, so the order of columns in the caller's query does not
        // matter. With `SELECT id, condition ...`, for example, `index_userId` is -1 and `userId`
        // is not set.
        final int index_id = cursor.getColumnIndex("id");
        final int index_userId = cursor.getColumnIndex("user_id");
        final int index_condition = cursor.getColumnIndex("condition");
        final int index_contact = cursor.getColumnIndex("contact");
        final int index_doctorName = cursor.getColumnIndex("doctorName");
        final int index_memberAccess = cursor.getColumnIndex("isMemberAccess");
        final int index_emergency = cursor.getColumnIndex("isEmergency");
        final RenleZaEntity _entity = new RenleZaEntity();
        if (index_id != -1) {
            final String _tmpId;
            // A NULL column yields a null field instead of a string value.
            if (cursor.isNull(index_id)) {
                _tmpId = null;
            } else {
                _tmpId = cursor.getString(index_id);
            }
            _entity.setId(_tmpId);
        }
        if (index_userId != -1) {
            final String _tmpUserId;
            if (cursor.isNull(index_userId)) {
                _tmpUserId = null;
            } else {
                _tmpUserId = cursor.getString(index_userId);
            }
            _entity.setUserId(_tmpUserId);
        }
        if (index_condition != -1) {
            final String _tmpCondition;
            if (cursor.isNull(index_condition)) {
                _tmpCondition = null;
            } else {
                _tmpCondition = cursor.getString(index_condition);
            }
            _entity.setCondition(_tmpCondition);
        }
        if (index_contact != -1) {
            final String _tmpContact;
            if (cursor.isNull(index_contact)) {
                _tmpContact = null;
            } else {
                _tmpContact = cursor.getString(index_contact);
            }
            _entity.setContact(_tmpContact);
        }
        if (index_doctorName != -1) {
            final String _tmpDoctorName;
            if (cursor.isNull(index_doctorName)) {
                _tmpDoctorName = null;
            } else {
                _tmpDoctorName = cursor.getString(index_doctorName);
            }
            _entity.setDoctorName(_tmpDoctorName);
        }
        if (index_memberAccess != -1) {
            final boolean _tmpMemberAccess;
            final int _tmp;
            // Any nonzero integer maps to true: 1 gives true and 0 gives false, the reverse of the
            // encoding in `bind`.
            _tmp = cursor.getInt(index_memberAccess);
            _tmpMemberAccess = _tmp != 0;
            _entity.setMemberAccess(_tmpMemberAccess);
        }
        if (index_emergency != -1) {
            final boolean _tmpEmergency;
            final int _tmp_1;
            _tmp_1 = cursor.getInt(index_emergency);
            _tmpEmergency = _tmp_1 != 0;
            _entity.setEmergency(_tmpEmergency);
        }
        return _entity;
    }

    /**
     * Returns an empty list because every mapped column is a plain string or a boolean, so no type
     * converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long insert(final RenleZaEntity entity) {
        // Room's check against a blocking call made from inside a suspending (coroutine)
        // transaction; in that case it throws before any work starts.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The returned long is the SQLite row ID reported for the inserted row, not the
            // entity's string `id`.
            final long _result = this.__insertionAdapterOfRenleZaEntity.insertAndReturnId(entity);
            // This line is reached only if the insert did not throw. Otherwise `endTransaction` in
            // `finally` ends the transaction without it being marked successful, so the change is
            // rolled back.
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public int update(final RenleZaEntity entity) {
        this.db.assertNotSuspendingTransaction();
        int _total = 0;
        this.db.beginTransaction();
        try {
            // `handle` returns the number of rows changed: 1 when a row with that id exists, 0
            // when none does.
            final int tmpResult = this.__updateAdapterOfRenleZaEntity.handle(entity);
            _total += tmpResult;
            this.db.setTransactionSuccessful();
            return _total;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public int delete(final RenleZaEntity entity) {
        this.db.assertNotSuspendingTransaction();
        int _total = 0;
        this.db.beginTransaction();
        try {
            // The count is 1 when a row with the entity's id was deleted and 0 when none matched.
            final int tmpResult = this.__deletionAdapterOfRenleZaEntity.handle(entity);
            _total += tmpResult;
            this.db.setTransactionSuccessful();
            return _total;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public int runRawQuery(SupportSQLiteQuery query) {
        this.db.assertNotSuspendingTransaction();
        int _result = 0;
        final Cursor _cursor = DBUtil.query(this.db, query, false, null);
        try {
            // When the query returns no rows, the method returns the initial 0.
            if (_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                _result = _tmp;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public List<RenleZaEntity> getAllData(final SupportSQLiteQuery query) {
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, query, false, null);
        try {
            // The list is presized to the cursor's row count. The cursor starts before the first
            // row, so `moveToNext` visits every row, and an empty result gives an empty list
            // rather than null.
            final List<RenleZaEntity> _result = new ArrayList<RenleZaEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RenleZaEntity _item;
                _item = convertCursorToEntity(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public LiveData<List<RenleZaEntity>> getAllDataWithLiveData(final SupportSQLiteQuery query) {
        // Only `vital_medical_table` is observed, so if the caller's query also reads other
        // tables, changes to those tables will not trigger a reload. The callable runs again
        // whenever this table is invalidated while the `LiveData` is active.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"vital_medical_table"}, false, new Callable<List<RenleZaEntity>>() {
            @Override
            public List<RenleZaEntity> call() throws Exception {
                // Each evaluation opens a fresh cursor and closes it in `finally`, so every
                // emission is a newly built list.
                final Cursor _cursor = DBUtil.query(RenleZaDaoImpl.this.db, query, false, null);
                try {
                    final List<RenleZaEntity> _result = new ArrayList<RenleZaEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RenleZaEntity _item;
                        _item = convertCursorToEntity(_cursor);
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
    public RenleZaEntity getSingleData(final SupportSQLiteQuery query) {
        this.db.assertNotSuspendingTransaction();
        RenleZaEntity _result = null;
        final Cursor _cursor = DBUtil.query(this.db, query, false, null);
        try {
            // With no rows the result stays null. With several rows only the first is mapped, so
            // callers should narrow the query, for example by id.
            if (_cursor.moveToFirst()) {
                _result = convertCursorToEntity(_cursor);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public LiveData<RenleZaEntity> getSingleDataWithLiveData(final SupportSQLiteQuery query) {
        // Follows the same tracking rule as `getAllDataWithLiveData`, and it emits null whenever
        // the query currently matches no row.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"vital_medical_table"}, false, new Callable<RenleZaEntity>() {
            @Override
            public RenleZaEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(RenleZaDaoImpl.this.db, query, false, null);
                try {
                    RenleZaEntity _result = null;
                    if (_cursor.moveToFirst()) {
                        _result = convertCursorToEntity(_cursor);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }
}
