/*
 * Stores MedicalCategoryEntity objects in the medical_category table and reads them back through
 * queries the caller supplies. The constructor builds three statement adapters: insert-or-replace,
 * delete by id and update by id. The insert and update adapters bind the columns in the same
 * order. Insert, update and delete each wrap a single adapter call in a transaction of their own.
 * The read methods run a SupportSQLiteQuery through DBUtil and turn rows into entities with one
 * shared cursor converter. The LiveData variants give the same read to Room's invalidation
 * tracker, which runs it again whenever medical_category changes.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import app.category.MedicalCategoryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MedicalCategoryDaoImpl implements GenericDao {
  // All transactions and the invalidation tracker come from this database, and every method in the
  // class reads or writes through it.
  private final RoomDatabase __db;

  // Binds all ten columns, and the SQL is INSERT OR REPLACE, so inserting an entity whose id
  // already exists overwrites that row instead of failing.
  private final EntityInsertionAdapter<MedicalCategoryEntity> __insertionAdapterOfMedicalCategoryEntity;

  // Deletes by id alone, so the id is the only field of the passed entity that matters.
  private final EntityDeletionOrUpdateAdapter<MedicalCategoryEntity> __deletionAdapterOfMedicalCategoryEntity;

  // Rewrites all ten columns of the row whose id matches, and OR ABORT makes a constraint conflict
  // fail the statement.
  private final EntityDeletionOrUpdateAdapter<MedicalCategoryEntity> __updateAdapterOfMedicalCategoryEntity;

  public MedicalCategoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMedicalCategoryEntity = new EntityInsertionAdapter<MedicalCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `medical_category` (`id`,`user_id`,`isMemberAccess`,`isEmergency`,`isLocal`,`isFolderAvailable`,`title`,`profileId`,`tag`,`position`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders 1 to 10 follow the column list in createQuery. Null strings become SQL NULL,
      // booleans become 1 or 0, and position is bound as a long. Reordering one list without the
      // other would store values in the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, MedicalCategoryEntity value) {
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
        final int _tmp = value.isMemberAccess() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1 = value.isEmergency() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2 = value.isLocal() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3 = value.isFolderAvailable() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        if (value.getProfileId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProfileId());
        }
        if (value.getTag() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTag());
        }
        stmt.bindLong(10, value.getPosition());
      }
    };
    this.__deletionAdapterOfMedicalCategoryEntity = new EntityDeletionOrUpdateAdapter<MedicalCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `medical_category` WHERE `id` = ?";
      }

      // There is only placeholder 1 here, the id used in the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, MedicalCategoryEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfMedicalCategoryEntity = new EntityDeletionOrUpdateAdapter<MedicalCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `medical_category` SET `id` = ?,`user_id` = ?,`isMemberAccess` = ?,`isEmergency` = ?,`isLocal` = ?,`isFolderAvailable` = ?,`title` = ?,`profileId` = ?,`tag` = ?,`position` = ? WHERE `id` = ?";
      }

      // Placeholders 1 to 10 use the same order as the insert binder, and placeholder 11 is the
      // WHERE id. Because both come from getId, the id in SET always equals the matched id, so
      // this statement never changes a row's key.
      @Override
      public void bind(SupportSQLiteStatement stmt, MedicalCategoryEntity value) {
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
        final int _tmp = value.isMemberAccess() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1 = value.isEmergency() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2 = value.isLocal() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3 = value.isFolderAvailable() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        if (value.getProfileId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProfileId());
        }
        if (value.getTag() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTag());
        }
        stmt.bindLong(10, value.getPosition());
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getId());
        }
      }
    };
  }

  // Builds one entity from the cursor's current row, so the caller must move the cursor onto a row
  // first. Columns are looked up by name, and getColumnIndex returns -1 for a column the query did
  // not select. Such fields keep whatever the MedicalCategoryEntity constructor set. For example,
  // SELECT id, title fills only id and title.
  private MedicalCategoryEntity __entityCursorConverter_incTechxoniaIcemedicalreportsemergencyModelMedicalCategoryMedicalCategoryEntity(
      Cursor cursor) {
    final MedicalCategoryEntity _entity;
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfUserId = cursor.getColumnIndex("user_id");
    final int _cursorIndexOfIsMemberAccess = cursor.getColumnIndex("isMemberAccess");
    final int _cursorIndexOfIsEmergency = cursor.getColumnIndex("isEmergency");
    final int _cursorIndexOfIsLocal = cursor.getColumnIndex("isLocal");
    final int _cursorIndexOfIsFolderAvailable = cursor.getColumnIndex("isFolderAvailable");
    final int _cursorIndexOfTitle = cursor.getColumnIndex("title");
    final int _cursorIndexOfProfileId = cursor.getColumnIndex("profileId");
    final int _cursorIndexOfTag = cursor.getColumnIndex("tag");
    final int _cursorIndexOfPosition = cursor.getColumnIndex("position");
    _entity = new MedicalCategoryEntity();
    if (_cursorIndexOfId != -1) {
      final String _tmpId;
      // String columns check isNull first, so SQL NULL becomes a Java null instead of depending on
      // what getString returns for NULL.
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
      final int _tmp;
      // Boolean columns are stored as integers, and any nonzero value reads as true, so a stored 1
      // or 2 both give true.
      _tmp = cursor.getInt(_cursorIndexOfIsMemberAccess);
      _tmpIsMemberAccess = _tmp != 0;
      _entity.setMemberAccess(_tmpIsMemberAccess);
    }
    if (_cursorIndexOfIsEmergency != -1) {
      final boolean _tmpIsEmergency;
      final int _tmp_1;
      _tmp_1 = cursor.getInt(_cursorIndexOfIsEmergency);
      _tmpIsEmergency = _tmp_1 != 0;
      _entity.setEmergency(_tmpIsEmergency);
    }
    if (_cursorIndexOfIsLocal != -1) {
      final boolean _tmpIsLocal;
      final int _tmp_2;
      _tmp_2 = cursor.getInt(_cursorIndexOfIsLocal);
      _tmpIsLocal = _tmp_2 != 0;
      _entity.setLocal(_tmpIsLocal);
    }
    if (_cursorIndexOfIsFolderAvailable != -1) {
      final boolean _tmpIsFolderAvailable;
      final int _tmp_3;
      _tmp_3 = cursor.getInt(_cursorIndexOfIsFolderAvailable);
      _tmpIsFolderAvailable = _tmp_3 != 0;
      _entity.setFolderAvailable(_tmpIsFolderAvailable);
    }
    if (_cursorIndexOfTitle != -1) {
      final String _tmpTitle;
      if (cursor.isNull(_cursorIndexOfTitle)) {
        _tmpTitle = null;
      } else {
        _tmpTitle = cursor.getString(_cursorIndexOfTitle);
      }
      _entity.setTitle(_tmpTitle);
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
    if (_cursorIndexOfTag != -1) {
      final String _tmpTag;
      if (cursor.isNull(_cursorIndexOfTag)) {
        _tmpTag = null;
      } else {
        _tmpTag = cursor.getString(_cursorIndexOfTag);
      }
      _entity.setTag(_tmpTag);
    }
    if (_cursorIndexOfPosition != -1) {
      final int _tmpPosition;
      _tmpPosition = cursor.getInt(_cursorIndexOfPosition);
      _entity.setPosition(_tmpPosition);
    }
    return _entity;
  }

  // Returns an empty list because every column maps straight to a string, int or boolean field and
  // needs no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // A failure in the adapter skips setTransactionSuccessful, so endTransaction in finally rolls
  // the insert back. The returned value is the row id that insertAndReturnId reports.
  // assertNotSuspendingTransaction rejects a call made while a suspending transaction is open on
  // this database.
  @Override
  public long insert(final MedicalCategoryEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfMedicalCategoryEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // handle returns the number of rows the delete removed, so 0 means no row had the entity's id.
  // The running total starts at 0 and gets a single addition.
  @Override
  public int delete(final MedicalCategoryEntity entity) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfMedicalCategoryEntity.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Uses the same transaction pattern as delete and returns the count of rows changed, which is 0
  // when no row matches the entity's id.
  @Override
  public int update(final MedicalCategoryEntity entity) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfMedicalCategoryEntity.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the first column of the first row as an int, so SELECT COUNT(*) over 3 matching rows
  // gives 3. An empty result also gives 0, which callers cannot tell apart from a real zero. The
  // cursor is closed in finally even when reading throws.
  @Override
  public int runRawQuery(SupportSQLiteQuery _internalQuery) {
    __db.assertNotSuspendingTransaction();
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

  // Converts only the first row of the result and ignores any extra rows. An empty result returns
  // null, so callers must handle null.
  @Override
  public MedicalCategoryEntity getSingleData(SupportSQLiteQuery _internalQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final MedicalCategoryEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_incTechxoniaIcemedicalreportsemergencyModelMedicalCategoryMedicalCategoryEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // The query does not run here. The Callable runs when the LiveData is active and again each time
  // the tracker reports a change to medical_category. Only that table is watched, so a query that
  // joins other tables is not refreshed when only those tables change. The false argument means
  // the read is not wrapped in a transaction.
  @Override
  public LiveData<MedicalCategoryEntity> getSingleDataWithLiveData(SupportSQLiteQuery _internalQuery) {
    return __db.getInvalidationTracker().createLiveData(new String[]{"medical_category"}, false, new Callable<MedicalCategoryEntity>() {
      @Override
      public MedicalCategoryEntity call() {
        final MedicalCategoryEntity _result;
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_incTechxoniaIcemedicalreportsemergencyModelMedicalCategoryMedicalCategoryEntity(_cursor);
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

  // Builds a list sized to the cursor's row count and converts every row in order. An empty result
  // gives an empty list, not null.
  @Override
  public LiveData<List<MedicalCategoryEntity>> getAllDataWithLiveData(
      SupportSQLiteQuery _internalQuery) {
    return __db.getInvalidationTracker().createLiveData(new String[]{"medical_category"}, false, new Callable<List<MedicalCategoryEntity>>() {
      @Override
      public List<MedicalCategoryEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          final List<MedicalCategoryEntity> _result = new ArrayList<MedicalCategoryEntity>(_cursor.getCount());
          // A fresh cursor sits before the first row, so the first moveToNext lands on row 0 and
          // the loop visits each row exactly once.
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_incTechxoniaIcemedicalreportsemergencyModelMedicalCategoryMedicalCategoryEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
