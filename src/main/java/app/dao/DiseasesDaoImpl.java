/*
 * Maps DiseasesEntity objects to and from rows of the `diseases` table through one RoomDatabase.
 * The constructor builds three statement adapters: insert-or-replace, delete by id and update by
 * id. Their bind methods fill positional placeholders from the entity's getters, and insert,
 * update and delete each wrap a single adapter call in a transaction. The read methods run a
 * caller-built SupportSQLiteQuery through DBUtil.query and turn rows into entities with
 * entityFromCursor, which fills only the columns the query returns. The LiveData variants give the
 * same read to Room's invalidation tracker, so it runs again after each change to `diseases`.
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

import disease.DiseasesEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * In every bind method the placeholder numbers must line up with the column list in that adapter's
 * createQuery string: position 1 is id, 16 is note, and the update statement adds a 17th
 * placeholder for its WHERE clause.
 */
public final class DiseasesDaoImpl implements RecordDao {
    /**
     * Shared by all three adapters and every query method; transactions and the invalidation
     * tracker both come from this instance.
     */
    private final RoomDatabase db;

    private final EntityInsertionAdapter<DiseasesEntity> __insertionAdapterOfDiseasesEntity;

    private final EntityDeletionOrUpdateAdapter<DiseasesEntity> __deletionAdapterOfDiseasesEntity;

    private final EntityDeletionOrUpdateAdapter<DiseasesEntity> __updateAdapterOfDiseasesEntity;

    public DiseasesDaoImpl(RoomDatabase __db) {
        this.db = __db;
        // Placeholders 1 to 16 follow the column list in the SQL below. INSERT OR REPLACE means
        // that when the new row breaks a uniqueness constraint, the existing row is deleted and
        // the new one is written, so the insert does not fail.
        this.__insertionAdapterOfDiseasesEntity = 
                new EntityInsertionAdapter<DiseasesEntity>(__db) {
                    @Override
                    public String createQuery() {
                        return "INSERT OR REPLACE INTO `diseases` (`id`,`user_id`,`medical_category_id`,`isMemberAccess`,`isEmergency`,`lastUpdateTime`,`createdTime`,`position`,`tag`,`diseasesTitle`,`diseasesDescription`,`diseasesCause`,`diseasesSymptom`,`diseasesPreventionMethod`,`profileId`,`note`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                    }

                    @Override
                    public void bind(SupportSQLiteStatement stmt, DiseasesEntity value) {
                        // Each nullable String is bound as SQL NULL when the getter returns null,
                        // so the column holds NULL rather than any placeholder text.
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
                        if (value.getMedicalCategoryId() == null) {
                            stmt.bindNull(3);
                        } else {
                            stmt.bindString(3, value.getMedicalCategoryId());
                        }
                        // Booleans are stored as 1 or 0; entityFromCursor reads any non-zero value
                        // back as true.
                        final int _tmp;
                        _tmp = value.isMemberAccess() ? 1 : 0;
                        stmt.bindLong(4, _tmp);
                        final int _tmp_1;
                        _tmp_1 = value.isEmergency() ? 1 : 0;
                        stmt.bindLong(5, _tmp_1);
                        // Times and position come from primitive getters, so this path always
                        // binds them as numbers and never as NULL.
                        stmt.bindLong(6, value.getLastUpdateTime());
                        stmt.bindLong(7, value.getCreatedTime());
                        stmt.bindLong(8, value.getPosition());
                        if (value.getTag() == null) {
                            stmt.bindNull(9);
                        } else {
                            stmt.bindString(9, value.getTag());
                        }
                        if (value.getDiseasesTitle() == null) {
                            stmt.bindNull(10);
                        } else {
                            stmt.bindString(10, value.getDiseasesTitle());
                        }
                        if (value.getDiseasesDescription() == null) {
                            stmt.bindNull(11);
                        } else {
                            stmt.bindString(11, value.getDiseasesDescription());
                        }
                        if (value.getDiseasesCause() == null) {
                            stmt.bindNull(12);
                        } else {
                            stmt.bindString(12, value.getDiseasesCause());
                        }
                        if (value.getDiseasesSymptom() == null) {
                            stmt.bindNull(13);
                        } else {
                            stmt.bindString(13, value.getDiseasesSymptom());
                        }
                        if (value.getDiseasesPreventionMethod() == null) {
                            stmt.bindNull(14);
                        } else {
                            stmt.bindString(14, value.getDiseasesPreventionMethod());
                        }
                        if (value.getProfileId() == null) {
                            stmt.bindNull(15);
                        } else {
                            stmt.bindString(15, value.getProfileId());
                        }
                        if (value.getNote() == null) {
                            stmt.bindNull(16);
                        } else {
                            stmt.bindString(16, value.getNote());
                        }
                    }
                };
        this.__deletionAdapterOfDiseasesEntity = new EntityDeletionOrUpdateAdapter<DiseasesEntity>(__db) {
            @Override
            public String createQuery() {
                // Only the id is bound. With a null id the comparison `id` = NULL is never true in
                // SQL, so no row matches and delete returns 0.
                return "DELETE FROM `diseases` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DiseasesEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        this.__updateAdapterOfDiseasesEntity = new EntityDeletionOrUpdateAdapter<DiseasesEntity>(__db) {
            @Override
            public String createQuery() {
                // All sixteen columns are rewritten, id included, and the row is found by the id
                // bound again at position 17. Because both bindings read getId, the id is written
                // back unchanged, so this statement cannot move a row to a new id. OR ABORT makes
                // a constraint violation fail the statement rather than skip or replace rows.
                return "UPDATE OR ABORT `diseases` SET `id` = ?,`user_id` = ?,`medical_category_id` = ?,`isMemberAccess` = ?,`isEmergency` = ?,`lastUpdateTime` = ?,`createdTime` = ?,`position` = ?,`tag` = ?,`diseasesTitle` = ?,`diseasesDescription` = ?,`diseasesCause` = ?,`diseasesSymptom` = ?,`diseasesPreventionMethod` = ?,`profileId` = ?,`note` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DiseasesEntity value) {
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
                if (value.getMedicalCategoryId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getMedicalCategoryId());
                }
                final int _tmp;
                _tmp = value.isMemberAccess() ? 1 : 0;
                stmt.bindLong(4, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isEmergency() ? 1 : 0;
                stmt.bindLong(5, _tmp_1);
                stmt.bindLong(6, value.getLastUpdateTime());
                stmt.bindLong(7, value.getCreatedTime());
                stmt.bindLong(8, value.getPosition());
                if (value.getTag() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getTag());
                }
                if (value.getDiseasesTitle() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDiseasesTitle());
                }
                if (value.getDiseasesDescription() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getDiseasesDescription());
                }
                if (value.getDiseasesCause() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getDiseasesCause());
                }
                if (value.getDiseasesSymptom() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getDiseasesSymptom());
                }
                if (value.getDiseasesPreventionMethod() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getDiseasesPreventionMethod());
                }
                if (value.getProfileId() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getProfileId());
                }
                if (value.getNote() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getNote());
                }
                // The WHERE placeholder: a null id binds NULL here, which matches no row, so
                // update returns 0.
                if (value.getId() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getId());
                }
            }
        };
    }

    @Override
    public long insert(final DiseasesEntity entity) {
        // Room's precondition check that this blocking call is not made inside a suspending
        // transaction; it runs before the transaction is opened.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // insertAndReturnId returns the SQLite rowid of the written row, or -1 when no row was
            // inserted.
            final long _result = this.__insertionAdapterOfDiseasesEntity.insertAndReturnId(entity);
            // Success must be marked before endTransaction for the write to commit; if the insert
            // throws, this step is skipped and the finally block rolls the transaction back.
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public int update(final DiseasesEntity entity) {
        this.db.assertNotSuspendingTransaction();
        int _total = 0;
        this.db.beginTransaction();
        try {
            // handle returns the number of rows the WHERE `id` = ? clause matched, so 0 means no
            // row with that id existed and nothing changed.
            _total += this.__updateAdapterOfDiseasesEntity.handle(entity);
            this.db.setTransactionSuccessful();
            return _total;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public int delete(final DiseasesEntity entity) {
        this.db.assertNotSuspendingTransaction();
        int _total = 0;
        this.db.beginTransaction();
        try {
            // As with update, the count is the number of rows whose id matched; 0 means nothing
            // was deleted.
            _total += this.__deletionAdapterOfDiseasesEntity.handle(entity);
            this.db.setTransactionSuccessful();
            return _total;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public int runRawQuery(final SupportSQLiteQuery query) {
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, query, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // Closing in finally releases the cursor even when getInt throws.
            _cursor.close();
        }
    }

    @Override
    public List<DiseasesEntity> getAllData(final SupportSQLiteQuery _internalQuery) {
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _internalQuery, false, null);
        try {
            // The list is sized from getCount so that adding each row does not grow it.
            final List<DiseasesEntity> _result = new ArrayList<DiseasesEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DiseasesEntity item = entityFromCursor(_cursor);
                _result.add(item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public LiveData<List<DiseasesEntity>> getAllDataWithLiveData(final SupportSQLiteQuery _internalQuery) {
        // The tracker watches only the `diseases` table, so a query that also reads other tables
        // is not run again when only those tables change. While the LiveData is observed, the
        // callable runs the whole query again after each invalidation and emits the new list.
        return this.db.getInvalidationTracker().createLiveData(new String[] {"diseases"}, false, new Callable<List<DiseasesEntity>>() {
            @Override
            public List<DiseasesEntity> call() {
                final Cursor _cursor = DBUtil.query(db, _internalQuery, false, null);
                try {
                    final List<DiseasesEntity> _result = new ArrayList<DiseasesEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DiseasesEntity item = entityFromCursor(_cursor);
                        _result.add(item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public DiseasesEntity getSingleData(final SupportSQLiteQuery _internalQuery) {
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _internalQuery, false, null);
        try {
            final DiseasesEntity _result;
            if (_cursor.moveToFirst()) {
                _result = entityFromCursor(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public LiveData<DiseasesEntity> getSingleDataWithLiveData(final SupportSQLiteQuery _internalQuery) {
        // Emits null whenever the query finds no row, and runs the query again after each change
        // to `diseases`.
        return this.db.getInvalidationTracker().createLiveData(new String[] {"diseases"}, false, new Callable<DiseasesEntity>() {
            @Override
            public DiseasesEntity call() {
                final Cursor _cursor = DBUtil.query(db, _internalQuery, false, null);
                try {
                    final DiseasesEntity _result;
                    if (_cursor.moveToFirst()) {
                        _result = entityFromCursor(_cursor);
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

    /**
     * Looks up columns by name on every call, so a query may select any subset of columns in any
     * order. A missing column gives index -1 and leaves that field as new DiseasesEntity() set it.
     * For example, `SELECT id, tag FROM diseases` yields entities with only id and tag filled.
     */
    private DiseasesEntity entityFromCursor(Cursor _cursor) {
        final int _cursorIndexOfId = _cursor.getColumnIndex("id");
        final int _cursorIndexOfUserId = _cursor.getColumnIndex("user_id");
        final int _cursorIndexOfMedicalCategoryId = _cursor.getColumnIndex("medical_category_id");
        final int _cursorIndexOfIsMemberAccess = _cursor.getColumnIndex("isMemberAccess");
        final int _cursorIndexOfIsEmergency = _cursor.getColumnIndex("isEmergency");
        final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndex("lastUpdateTime");
        final int _cursorIndexOfCreatedTime = _cursor.getColumnIndex("createdTime");
        final int _cursorIndexOfPosition = _cursor.getColumnIndex("position");
        final int _cursorIndexOfTag = _cursor.getColumnIndex("tag");
        final int _cursorIndexOfDiseasesTitle = _cursor.getColumnIndex("diseasesTitle");
        final int _cursorIndexOfDiseasesDescription = _cursor.getColumnIndex("diseasesDescription");
        final int _cursorIndexOfDiseasesCause = _cursor.getColumnIndex("diseasesCause");
        final int _cursorIndexOfDiseasesSymptom = _cursor.getColumnIndex("diseasesSymptom");
        final int _cursorIndexOfDiseasesPreventionMethod = _cursor.getColumnIndex("diseasesPreventionMethod");
        final int _cursorIndexOfProfileId = _cursor.getColumnIndex("profileId");
        final int _cursorIndexOfNote = _cursor.getColumnIndex("note");

        final DiseasesEntity _entity = new DiseasesEntity();

        if (_cursorIndexOfId != -1) {
            final String _tmpId;
            // isNull is checked first so that a NULL column becomes a null String in the entity.
            if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
            } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _entity.setId(_tmpId);
        }
        if (_cursorIndexOfUserId != -1) {
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
            } else {
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _entity.setUserId(_tmpUserId);
        }
        if (_cursorIndexOfMedicalCategoryId != -1) {
            final String _tmpMedicalCategoryId;
            if (_cursor.isNull(_cursorIndexOfMedicalCategoryId)) {
                _tmpMedicalCategoryId = null;
            } else {
                _tmpMedicalCategoryId = _cursor.getString(_cursorIndexOfMedicalCategoryId);
            }
            _entity.setMedicalCategoryId(_tmpMedicalCategoryId);
        }
        // The boolean columns are read as ints with no null check; any non-zero value becomes
        // true, so a stored 2 reads as true, the same as 1.
        if (_cursorIndexOfIsMemberAccess != -1) {
            final boolean _tmpIsMemberAccess;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMemberAccess);
            _tmpIsMemberAccess = _tmp != 0;
            _entity.setMemberAccess(_tmpIsMemberAccess);
        }
        if (_cursorIndexOfIsEmergency != -1) {
            final boolean _tmpIsEmergncy;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsEmergency);
            _tmpIsEmergncy = _tmp_1 != 0;
            _entity.setEmergency(_tmpIsEmergncy);
        }
        // The long and int columns also skip the null check because their setters take primitives.
        if (_cursorIndexOfLastUpdateTime != -1) {
            final long _tmpLastUpdateTime;
            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            _entity.setLastUpdateTime(_tmpLastUpdateTime);
        }
        if (_cursorIndexOfCreatedTime != -1) {
            final long _tmpCreatedTime;
            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            _entity.setCreatedTime(_tmpCreatedTime);
        }
        if (_cursorIndexOfPosition != -1) {
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            _entity.setPosition(_tmpPosition);
        }
        if (_cursorIndexOfTag != -1) {
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfTag)) {
                _tmpTag = null;
            } else {
                _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            _entity.setTag(_tmpTag);
        }
        if (_cursorIndexOfDiseasesTitle != -1) {
            final String _tmpDiseasesTitle;
            if (_cursor.isNull(_cursorIndexOfDiseasesTitle)) {
                _tmpDiseasesTitle = null;
            } else {
                _tmpDiseasesTitle = _cursor.getString(_cursorIndexOfDiseasesTitle);
            }
            _entity.setDiseasesTitle(_tmpDiseasesTitle);
        }
        if (_cursorIndexOfDiseasesDescription != -1) {
            final String _tmpDiseasesDescription;
            if (_cursor.isNull(_cursorIndexOfDiseasesDescription)) {
                _tmpDiseasesDescription = null;
            } else {
                _tmpDiseasesDescription = _cursor.getString(_cursorIndexOfDiseasesDescription);
            }
            _entity.setDiseasesDescription(_tmpDiseasesDescription);
        }
        if (_cursorIndexOfDiseasesCause != -1) {
            final String _tmpDiseasesCause;
            if (_cursor.isNull(_cursorIndexOfDiseasesCause)) {
                _tmpDiseasesCause = null;
            } else {
                _tmpDiseasesCause = _cursor.getString(_cursorIndexOfDiseasesCause);
            }
            _entity.setDiseasesCause(_tmpDiseasesCause);
        }
        if (_cursorIndexOfDiseasesSymptom != -1) {
            final String _tmpDiseasesSymptom;
            if (_cursor.isNull(_cursorIndexOfDiseasesSymptom)) {
                _tmpDiseasesSymptom = null;
            } else {
                _tmpDiseasesSymptom = _cursor.getString(_cursorIndexOfDiseasesSymptom);
            }
            _entity.setDiseasesSymptom(_tmpDiseasesSymptom);
        }
        if (_cursorIndexOfDiseasesPreventionMethod != -1) {
            final String _tmpDiseasesPreventionMethod;
            if (_cursor.isNull(_cursorIndexOfDiseasesPreventionMethod)) {
                _tmpDiseasesPreventionMethod = null;
            } else {
                _tmpDiseasesPreventionMethod = _cursor.getString(_cursorIndexOfDiseasesPreventionMethod);
            }
            _entity.setDiseasesPreventionMethod(_tmpDiseasesPreventionMethod);
        }
        if (_cursorIndexOfProfileId != -1) {
            final String _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
                _tmpProfileId = null;
            } else {
                _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
            }
            _entity.setProfileId(_tmpProfileId);
        }
        if (_cursorIndexOfNote != -1) {
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
                _tmpNote = null;
            } else {
                _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            _entity.setNote(_tmpNote);
        }
        return _entity;
    }

    /**
     * Returns an empty list because every column maps straight to a String, long, int or boolean,
     * so no type converter is used.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
