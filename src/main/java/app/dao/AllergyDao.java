/*
 * Maps AllergyEntity objects to rows of the `allergy` table and back through Room. The constructor
 * builds three statement adapters (insert, delete, update) on one RoomDatabase, and each write
 * method runs its adapter inside its own transaction. Every read runs a SupportSQLiteQuery built
 * by the caller and turns each row into an entity with entityFromCursor, so callers decide the
 * filtering and ordering. The LiveData reads register the same query with the database's
 * invalidation tracker, which runs it again whenever the `allergy` table changes. Blocking methods
 * first check that no suspending transaction is open on the calling thread.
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

import app.allergy2.AllergyEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AllergyDao implements LegacyMedicationDao {
  // Shared by every method: it opens the transactions and cursors and supplies the invalidation
  // tracker for the LiveData reads.
  private final RoomDatabase database;

  // INSERT OR REPLACE means inserting an entity whose id already exists replaces that row instead
  // of failing.
  private final EntityInsertionAdapter<AllergyEntity> insertionAdapter;

  // Matches rows by id alone; every other field of the entity passed in is ignored.
  private final EntityDeletionOrUpdateAdapter<AllergyEntity> deletionAdapter;

  // UPDATE OR ABORT: a constraint violation aborts the statement, and the exception reaches the
  // caller through update().
  private final EntityDeletionOrUpdateAdapter<AllergyEntity> updateAdapter;

  public AllergyDao(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<AllergyEntity>(database) {
      @Override
      public String createQuery() {
        // The placeholder positions 1 to 16 follow this column list, so bind() must use the same
        // order; a column added here needs a matching bind call at the next index.
        return "INSERT OR REPLACE INTO `allergy` (`id`,`user_id`,`medical_category_id`,`isMemberAccess`,`isEmergency`,`lastUpdateTime`,`createdTime`,`position`,`tag`,`allergyTitle`,`allergyDescription`,`allergyCause`,`allergySymptom`,`allergyPreventionMethod`,`profileId`,`note`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AllergyEntity value) {
        // Nullable strings are bound as SQL NULL, since bindString takes no null; the same pattern
        // repeats for each text column below.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUserId());
        }
        if (value.getMedicalCategoryId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getMedicalCategoryId());
        }
        // Booleans are stored as integers, for example isEmergency true becomes 1;
        // entityFromCursor reads any non-zero value back as true.
        statement.bindLong(4, value.isMemberAccess() ? 1L : 0L);
        statement.bindLong(5, value.isEmergency() ? 1L : 0L);
        // The two times and position are bound directly as integers with no null branch.
        statement.bindLong(6, value.getLastUpdateTime());
        statement.bindLong(7, value.getCreatedTime());
        statement.bindLong(8, value.getPosition());
        if (value.getTag() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getTag());
        }
        if (value.getAllergyTitle() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getAllergyTitle());
        }
        if (value.getAllergyDescription() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getAllergyDescription());
        }
        if (value.getAllergyCause() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getAllergyCause());
        }
        if (value.getAllergySymptom() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getAllergySymptom());
        }
        if (value.getAllergyPreventionMethod() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getAllergyPreventionMethod());
        }
        if (value.getProfileId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getProfileId());
        }
        if (value.getNote() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getNote());
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<AllergyEntity>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `allergy` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AllergyEntity value) {
        // A null id binds NULL, and `id` = NULL is never true in SQL, so the delete removes
        // nothing and reports 0 rows.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<AllergyEntity>(database) {
      @Override
      public String createQuery() {
        // The SET list also writes `id` back to its own value; 17 placeholders in all, the last
        // one feeding the WHERE clause.
        return "UPDATE OR ABORT `allergy` SET `id` = ?,`user_id` = ?,`medical_category_id` = ?,`isMemberAccess` = ?,`isEmergency` = ?,`lastUpdateTime` = ?,`createdTime` = ?,`position` = ?,`tag` = ?,`allergyTitle` = ?,`allergyDescription` = ?,`allergyCause` = ?,`allergySymptom` = ?,`allergyPreventionMethod` = ?,`profileId` = ?,`note` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AllergyEntity value) {
        // Positions 1 to 16 mirror the insert binding exactly, so both stay in step with their
        // column lists.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUserId());
        }
        if (value.getMedicalCategoryId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getMedicalCategoryId());
        }
        statement.bindLong(4, value.isMemberAccess() ? 1L : 0L);
        statement.bindLong(5, value.isEmergency() ? 1L : 0L);
        statement.bindLong(6, value.getLastUpdateTime());
        statement.bindLong(7, value.getCreatedTime());
        statement.bindLong(8, value.getPosition());
        if (value.getTag() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getTag());
        }
        if (value.getAllergyTitle() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getAllergyTitle());
        }
        if (value.getAllergyDescription() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getAllergyDescription());
        }
        if (value.getAllergyCause() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getAllergyCause());
        }
        if (value.getAllergySymptom() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getAllergySymptom());
        }
        if (value.getAllergyPreventionMethod() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getAllergyPreventionMethod());
        }
        if (value.getProfileId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getProfileId());
        }
        if (value.getNote() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getNote());
        }
        // The id is bound again for the WHERE clause
        if (value.getId() == null) {
          // As with delete, a null id matches no row, and the update reports 0.
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getId());
        }
      }
    };
  }

  // Builds an entity from the current row; columns missing from the result are left unset
  private AllergyEntity entityFromCursor(Cursor _cursor) {
    // Columns are looked up by name rather than position, so a caller's query may select columns
    // in any order or only some of them; -1 marks a column absent from the result.
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfUserId = _cursor.getColumnIndex("user_id");
    final int _cursorIndexOfMedicalCategoryId = _cursor.getColumnIndex("medical_category_id");
    final int _cursorIndexOfIsMemberAccess = _cursor.getColumnIndex("isMemberAccess");
    final int _cursorIndexOfIsEmergency = _cursor.getColumnIndex("isEmergency");
    final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndex("lastUpdateTime");
    final int _cursorIndexOfCreatedTime = _cursor.getColumnIndex("createdTime");
    final int _cursorIndexOfPosition = _cursor.getColumnIndex("position");
    final int _cursorIndexOfTag = _cursor.getColumnIndex("tag");
    final int _cursorIndexOfAllergyTitle = _cursor.getColumnIndex("allergyTitle");
    final int _cursorIndexOfAllergyDescription = _cursor.getColumnIndex("allergyDescription");
    final int _cursorIndexOfAllergyCause = _cursor.getColumnIndex("allergyCause");
    final int _cursorIndexOfAllergySymptom = _cursor.getColumnIndex("allergySymptom");
    final int _cursorIndexOfAllergyPreventionMethod = _cursor.getColumnIndex("allergyPreventionMethod");
    final int _cursorIndexOfProfileId = _cursor.getColumnIndex("profileId");
    final int _cursorIndexOfNote = _cursor.getColumnIndex("note");
    final AllergyEntity _entity;
    // Fields whose columns are absent keep whatever the entity's no-argument constructor gives
    // them.
    _entity = new AllergyEntity();
    if (_cursorIndexOfId != -1) {
      final String _tmpId;
      // The isNull check turns SQL NULL into Java null instead of calling getString on it.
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
    if (_cursorIndexOfIsMemberAccess != -1) {
      final boolean _tmpIsMemberAccess;
      final int _tmp;
      // Any non-zero integer means true: 1 gives true, 0 gives false.
      _tmp = _cursor.getInt(_cursorIndexOfIsMemberAccess);
      _tmpIsMemberAccess = _tmp != 0;
      _entity.setMemberAccess(_tmpIsMemberAccess);
    }
    if (_cursorIndexOfIsEmergency != -1) {
      final boolean _tmpIsEmergency;
      final int _tmp_1;
      _tmp_1 = _cursor.getInt(_cursorIndexOfIsEmergency);
      _tmpIsEmergency = _tmp_1 != 0;
      _entity.setEmergency(_tmpIsEmergency);
    }
    if (_cursorIndexOfLastUpdateTime != -1) {
      final long _tmpLastUpdateTime;
      // Read without an isNull check, unlike the text columns.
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
    if (_cursorIndexOfAllergyTitle != -1) {
      final String _tmpAllergyTitle;
      if (_cursor.isNull(_cursorIndexOfAllergyTitle)) {
        _tmpAllergyTitle = null;
      } else {
        _tmpAllergyTitle = _cursor.getString(_cursorIndexOfAllergyTitle);
      }
      _entity.setAllergyTitle(_tmpAllergyTitle);
    }
    if (_cursorIndexOfAllergyDescription != -1) {
      final String _tmpAllergyDescription;
      if (_cursor.isNull(_cursorIndexOfAllergyDescription)) {
        _tmpAllergyDescription = null;
      } else {
        _tmpAllergyDescription = _cursor.getString(_cursorIndexOfAllergyDescription);
      }
      _entity.setAllergyDescription(_tmpAllergyDescription);
    }
    if (_cursorIndexOfAllergyCause != -1) {
      final String _tmpAllergyCause;
      if (_cursor.isNull(_cursorIndexOfAllergyCause)) {
        _tmpAllergyCause = null;
      } else {
        _tmpAllergyCause = _cursor.getString(_cursorIndexOfAllergyCause);
      }
      _entity.setAllergyCause(_tmpAllergyCause);
    }
    if (_cursorIndexOfAllergySymptom != -1) {
      final String _tmpAllergySymptom;
      if (_cursor.isNull(_cursorIndexOfAllergySymptom)) {
        _tmpAllergySymptom = null;
      } else {
        _tmpAllergySymptom = _cursor.getString(_cursorIndexOfAllergySymptom);
      }
      _entity.setAllergySymptom(_tmpAllergySymptom);
    }
    if (_cursorIndexOfAllergyPreventionMethod != -1) {
      final String _tmpAllergyPreventionMethod;
      if (_cursor.isNull(_cursorIndexOfAllergyPreventionMethod)) {
        _tmpAllergyPreventionMethod = null;
      } else {
        _tmpAllergyPreventionMethod = _cursor.getString(_cursorIndexOfAllergyPreventionMethod);
      }
      _entity.setAllergyPreventionMethod(_tmpAllergyPreventionMethod);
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

  // Returns an empty list because every column maps to a string or an integer, so no type
  // converters take part.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(AllergyEntity allergy) {
    // Guards against a blocking call from inside a suspending transaction on this thread; Room
    // throws here rather than risk a deadlock.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the row id of the written row; if the adapter throws, setTransactionSuccessful is
      // skipped and the finally block rolls the transaction back.
      final long _result = insertionAdapter.insertAndReturnId(allergy);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int delete(AllergyEntity allergy) {
    int _total = 0;
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle() returns the number of rows the DELETE changed, for example 0 when no row has the
      // entity's id.
      _total +=deletionAdapter.handle(allergy);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int update(AllergyEntity allergy) {
    int _total = 0;
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The count of rows the UPDATE changed; 0 means no row had this id, and nothing was written.
      _total +=updateAdapter.handle(allergy);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<AllergyEntity> getAllData(SupportSQLiteQuery _internalQuery) {
    database.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor into memory, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _internalQuery, false, null);
    try {
      // The row count is only a capacity hint for the list; the loop below decides its size.
      final List<AllergyEntity> _result = new ArrayList<AllergyEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AllergyEntity _item;
        _item = entityFromCursor(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed in finally, so a failure while mapping a row still releases it.
      _cursor.close();
    }
  }

  @Override
  public int runRawQuery(SupportSQLiteQuery _internalQuery) {
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _internalQuery, false, null);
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
  public LiveData<List<AllergyEntity>> getAllDataWithLiveData(SupportSQLiteQuery _internalQuery) {
    // Only `allergy` is observed, so if the query also reads other tables, changes to those tables
    // do not trigger a new run; false marks the query as not running inside a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"allergy"}, false, new Callable<List<AllergyEntity>>() {
      @Override
      public List<AllergyEntity> call() {
        // Each change reruns the whole query and builds a fresh list with the same mapping as
        // getAllData.
        final Cursor _cursor = DBUtil.query(database, _internalQuery, false, null);
        try {
          final List<AllergyEntity> _result = new ArrayList<AllergyEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AllergyEntity _item;
            _item = entityFromCursor(_cursor);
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
  public AllergyEntity getSingleData(SupportSQLiteQuery _internalQuery) {
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _internalQuery, false, null);
    try {
      final AllergyEntity _result;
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
  public LiveData<AllergyEntity> getSingleDataWithLiveData(SupportSQLiteQuery _internalQuery) {
    // The LiveData can emit null whenever the table changes and the query no longer finds a row.
    return database.getInvalidationTracker().createLiveData(new String[]{"allergy"}, false, new Callable<AllergyEntity>() {
      @Override
      public AllergyEntity call() {
        final Cursor _cursor = DBUtil.query(database, _internalQuery, false, null);
        try {
          final AllergyEntity _result;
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
}
