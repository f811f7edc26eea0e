/*
 * Stores and reads `documents` table rows as DocumentsEntity objects through Room. The constructor
 * builds three statement adapters, one each for insert, delete and update. Their bind methods copy
 * entity fields into positional SQL parameters, and each public write method runs one adapter
 * inside its own transaction. Read methods take a SupportSQLiteQuery built by the caller, run it
 * through DBUtil, and turn each cursor row into an entity with one private converter that
 * tolerates missing columns. The two LiveData readers rerun the same query whenever Room reports a
 * change to `documents`.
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

import documents.DocumentsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Its only state is the database handle and three adapters fixed at construction. The adapters
 * compile their statements against that database, so an instance is tied to one RoomDatabase.
 */
public final class DocumentsDaoImpl implements DoctorVisitDao {
    /**
     * Every statement, query and transaction in this class runs on this database.
     */
    private final RoomDatabase __db;

    /**
     * Writes a whole entity for insert. A row that clashes on a uniqueness constraint is replaced
     * rather than raising an error.
     */
    private final EntityInsertionAdapter<DocumentsEntity> __insertionAdapterOfDocumentsEntity;

    /**
     * Used by delete. It matches on id alone, so no other field of the entity is read.
     */
    private final EntityDeletionOrUpdateAdapter<DocumentsEntity> __deletionAdapterOfDocumentsEntity;

    /**
     * Used by update. It rewrites every column of the row whose id matches the entity's id.
     */
    private final EntityDeletionOrUpdateAdapter<DocumentsEntity> __updateAdapterOfDocumentsEntity;

    public DocumentsDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDocumentsEntity = new EntityInsertionAdapter<DocumentsEntity>(__db) {
            @Override
            public String createQuery() {
                // Parameter positions 1 to 11 follow this column order, so the bind method below
                // must change with it. For example, position 10 is lastUpdateTime and 11 is
                // createdTime.
                return "INSERT OR REPLACE INTO `documents` (`id`,`user_id`,`profileId`,`medical_category_id`,`listId`,`fileType`,`tag`,`file`,`fileName`,`lastUpdateTime`,`createdTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DocumentsEntity value) {
                // Each string field is bound as SQL NULL when it is null, because bindString does
                // not accept null.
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
                if (value.getProfileId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getProfileId());
                }
                if (value.getMedicalCategoryId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getMedicalCategoryId());
                }
                if (value.getListId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getListId());
                }
                if (value.getFileType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getFileType());
                }
                if (value.getTag() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTag());
                }
                if (value.getFile() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getFile());
                }
                if (value.getFileName() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getFileName());
                }
                // The two time values go through bindLong directly, with no NULL branch.
                stmt.bindLong(10, value.getLastUpdateTime());
                stmt.bindLong(11, value.getCreatedTime());
            }
        };
        this.__deletionAdapterOfDocumentsEntity = new EntityDeletionOrUpdateAdapter<DocumentsEntity>(__db) {
            @Override
            public String createQuery() {
                // With a null id the condition becomes `id = NULL`, which matches no row, so
                // delete removes nothing and returns 0.
                return "DELETE FROM `documents` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DocumentsEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        this.__updateAdapterOfDocumentsEntity = new EntityDeletionOrUpdateAdapter<DocumentsEntity>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint failure throw and undo this statement. The
                // transaction in update then ends without being marked successful.
                return "UPDATE OR ABORT `documents` SET `id` = ?,`user_id` = ?,`profileId` = ?,`medical_category_id` = ?,`listId` = ?,`fileType` = ?,`tag` = ?,`file` = ?,`fileName` = ?,`lastUpdateTime` = ?,`createdTime` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DocumentsEntity value) {
                // Positions 1 to 11 match the SET list in the same order as the insert columns.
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
                if (value.getProfileId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getProfileId());
                }
                if (value.getMedicalCategoryId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getMedicalCategoryId());
                }
                if (value.getListId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getListId());
                }
                if (value.getFileType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getFileType());
                }
                if (value.getTag() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTag());
                }
                if (value.getFile() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getFile());
                }
                if (value.getFileName() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getFileName());
                }
                stmt.bindLong(10, value.getLastUpdateTime());
                stmt.bindLong(11, value.getCreatedTime());
                // Parameter 12 feeds the WHERE clause with the same id bound to the SET at
                // position 1. Update can therefore find a row but never change its id, so moving a
                // record to a new id takes a delete then an insert. A null id matches nothing, and
                // the update returns 0.
                if (value.getId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getId());
                }
            }
        };
    }

    /**
     * Builds one entity from the cursor's current row without moving the cursor. Columns are found
     * by name with getColumnIndex, which gives -1 for an absent column, so a partial projection
     * still works. For `SELECT id, fileName FROM documents`, only setId and setFileName are
     * called, and the other fields keep whatever a new DocumentsEntity holds.
     */
    private DocumentsEntity __entityCursorConverter_incTechxoniaIcemedicalreportsemergencyModelDocumentsDocumentsEntity(
            Cursor cursor) {
        final int _cursorIndexOfId = cursor.getColumnIndex("id");
        final int _cursorIndexOfUserId = cursor.getColumnIndex("user_id");
        final int _cursorIndexOfProfileId = cursor.getColumnIndex("profileId");
        final int _cursorIndexOfMedicalCategoryId = cursor.getColumnIndex("medical_category_id");
        final int _cursorIndexOfListId = cursor.getColumnIndex("listId");
        final int _cursorIndexOfFileType = cursor.getColumnIndex("fileType");
        final int _cursorIndexOfTag = cursor.getColumnIndex("tag");
        final int _cursorIndexOfFile = cursor.getColumnIndex("file");
        final int _cursorIndexOfFileName = cursor.getColumnIndex("fileName");
        final int _cursorIndexOfLastUpdateTime = cursor.getColumnIndex("lastUpdateTime");
        final int _cursorIndexOfCreatedTime = cursor.getColumnIndex("createdTime");
        final DocumentsEntity _entity = new DocumentsEntity();
        if (_cursorIndexOfId != -1) {
            final String _tmpId;
            // isNull is checked first so that a stored NULL reaches the entity as null.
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
        if (_cursorIndexOfProfileId != -1) {
            final String _tmpProfileId;
            if (cursor.isNull(_cursorIndexOfProfileId)) {
                _tmpProfileId = null;
            } else {
                _tmpProfileId = cursor.getString(_cursorIndexOfProfileId);
            }
            _entity.setProfileId(_tmpProfileId);
        }
        if (_cursorIndexOfMedicalCategoryId != -1) {
            final String _tmpMedicalCategoryId;
            if (cursor.isNull(_cursorIndexOfMedicalCategoryId)) {
                _tmpMedicalCategoryId = null;
            } else {
                _tmpMedicalCategoryId = cursor.getString(_cursorIndexOfMedicalCategoryId);
            }
            _entity.setMedicalCategoryId(_tmpMedicalCategoryId);
        }
        if (_cursorIndexOfListId != -1) {
            final String _tmpListId;
            if (cursor.isNull(_cursorIndexOfListId)) {
                _tmpListId = null;
            } else {
                _tmpListId = cursor.getString(_cursorIndexOfListId);
            }
            _entity.setListId(_tmpListId);
        }
        if (_cursorIndexOfFileType != -1) {
            final String _tmpFileType;
            if (cursor.isNull(_cursorIndexOfFileType)) {
                _tmpFileType = null;
            } else {
                _tmpFileType = cursor.getString(_cursorIndexOfFileType);
            }
            _entity.setFileType(_tmpFileType);
        }
        if (_cursorIndexOfTag != -1) {
            final String _tmpTag;
            if (cursor.isNull(_cursorIndexOfTag)) {
                _tmpTag = null;
            } else {
                _tmpTag = cursor.getString(_cursorIndexOfTag);
            }
            _entity.setTag(_tmpTag);
        }
        if (_cursorIndexOfFile != -1) {
            final String _tmpFile;
            if (cursor.isNull(_cursorIndexOfFile)) {
                _tmpFile = null;
            } else {
                _tmpFile = cursor.getString(_cursorIndexOfFile);
            }
            _entity.setFile(_tmpFile);
        }
        if (_cursorIndexOfFileName != -1) {
            final String _tmpFileName;
            if (cursor.isNull(_cursorIndexOfFileName)) {
                _tmpFileName = null;
            } else {
                _tmpFileName = cursor.getString(_cursorIndexOfFileName);
            }
            _entity.setFileName(_tmpFileName);
        }
        // The time columns are read with getLong and have no null branch, matching how they are
        // written.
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
        return _entity;
    }

    /**
     * Lists the type converters this DAO needs. It is empty because every column maps straight to
     * a string or a long.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long insert(final DocumentsEntity entity) {
        // Room throws here if the call comes from a coroutine context inherited from a suspending
        // transaction but is not inside that transaction.
        __db.assertNotSuspendingTransaction();
        // The single insert runs in an explicit transaction. endTransaction in finally commits
        // only after setTransactionSuccessful and rolls back if the adapter throws.
        __db.beginTransaction();
        try {
            // insertAndReturnId gives the SQLite rowid of the written row.
            final long _result = __insertionAdapterOfDocumentsEntity.insertAndReturnId(entity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int delete(final DocumentsEntity entity) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // handle returns the number of rows the statement removed, which is 0 when no row has
            // the entity's id.
            _total += __deletionAdapterOfDocumentsEntity.handle(entity);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(final DocumentsEntity entity) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // The count of rows rewritten, which is 0 when no row has the entity's id.
            _total += __updateAdapterOfDocumentsEntity.handle(entity);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int runRawQuery(SupportSQLiteQuery _internalQuery) {
        __db.assertNotSuspendingTransaction();
        // false tells DBUtil not to copy the cursor into memory, and null passes no cancellation
        // signal. The finally block closes the cursor whether or not reading throws.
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
    public DocumentsEntity getSingleData(SupportSQLiteQuery _internalQuery) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
            if (_cursor.moveToFirst()) {
                return __entityCursorConverter_incTechxoniaIcemedicalreportsemergencyModelDocumentsDocumentsEntity(_cursor);
            }
            return null;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public LiveData<DocumentsEntity> getSingleDataWithLiveData(
            SupportSQLiteQuery _internalQuery) {
        return __db.getInvalidationTracker().createLiveData(new String[] {
            "documents"}, false, new Callable<DocumentsEntity>() {
            @Override
            public DocumentsEntity call() throws Exception {
                // This runs off the caller's thread, so it skips assertNotSuspendingTransaction.
                // Each run opens its own cursor and closes it.
                final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        return __entityCursorConverter_incTechxoniaIcemedicalreportsemergencyModelDocumentsDocumentsEntity(_cursor);
                    }
                    return null;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public List<DocumentsEntity> getAllData(SupportSQLiteQuery _internalQuery) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
            final List<DocumentsEntity> _result = new ArrayList<DocumentsEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DocumentsEntity _item;
                _item = __entityCursorConverter_incTechxoniaIcemedicalreportsemergencyModelDocumentsDocumentsEntity(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public LiveData<List<DocumentsEntity>> getAllDataWithLiveData(
            SupportSQLiteQuery _internalQuery) {
        return __db.getInvalidationTracker().createLiveData(new String[] {
            "documents"}, false, new Callable<List<DocumentsEntity>>() {
            @Override
            public List<DocumentsEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
                try {
                    final List<DocumentsEntity> _result = new ArrayList<DocumentsEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DocumentsEntity _item;
                        _item = __entityCursorConverter_incTechxoniaIcemedicalreportsemergencyModelDocumentsDocumentsEntity(_cursor);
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
