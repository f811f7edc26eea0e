/*
 * Stores and reads SkinCareEntity rows through a RoomDatabase. The constructor builds three
 * statement adapters once, for insert, delete and update, and each public write method runs its
 * adapter inside its own transaction. Reads take a query the caller builds, and every read that
 * returns entities passes each cursor row through convertCursorToSkinCareEntity, which fills only
 * the columns the query selected. The two LiveData reads register the skinCare table with the
 * invalidation tracker and rerun the same query when that table changes. Write values are bound by
 * position, so each SQL column list must stay in step with its bind indexes.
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

import app.skincare.SkinCareEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements SkinCareDao over the `skinCare` table for SkinCareEntity rows. Each blocking method
 * runs on the calling thread and closes its cursor before returning.
 */
@SuppressWarnings("unchecked")
public final class SkinCareDaoImpl implements SkinCareDao {
  /**
   * Database shared by all three adapters and every query. All transactions and cursors go through
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so a row that clashes on a unique key replaces the existing row
   * instead of failing the insert.
   */
  private final EntityInsertionAdapter<SkinCareEntity> __insertionAdapterOfSkinCareEntity;

  /**
   * Removes a row matched only by its id. No other field of the entity is read.
   */
  private final EntityDeletionOrUpdateAdapter<SkinCareEntity> __deletionAdapterOfSkinCareEntity;

  /**
   * Rewrites all 21 columns of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<SkinCareEntity> __updateAdapterOfSkinCareEntity;

  /**
   * Each adapter captures the same database, so its statements run on the connection and
   * transaction that the calling method opens.
   */
  public SkinCareDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSkinCareEntity = new EntityInsertionAdapter<SkinCareEntity>(__db) {
      @Override
      public String createQuery() {
        // The 21 placeholders map in order to bind indexes 1 to 21 below. Adding or reordering a
        // column means changing both this list and every index after it.
        return "INSERT OR REPLACE INTO `skinCare` (`id`,`user_id`,`medical_category_id`,`isMemberAccess`,`isEmergency`,`lastUpdateTime`,`createdTime`,`position`,`skinCareTitle`,`skinCareDescription`,`skinCareCause`,`skinConditions`,`dermatologist`,`skinCareTreatmentMethod`,`skinCareProducts`,`skinCareComplications`,`note`,`skinHistory`,`tag`,`doctorId`,`profileId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SkinCareEntity value) {
        // Nullable string fields go through bindNull when null, because bindString takes a
        // non-null value. A null id is written as SQL NULL.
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
        // Booleans are stored as integers: true binds 1 and false binds 0. The converter reads any
        // nonzero value back as true.
        _tmp = value.isMemberAccess() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isEmergency() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        // The two times and the position are primitives, so they are bound directly with no null
        // branch.
        stmt.bindLong(6, value.getLastUpdateTime());
        stmt.bindLong(7, value.getCreatedTime());
        stmt.bindLong(8, value.getPosition());
        if (value.getSkinCareTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSkinCareTitle());
        }
        if (value.getSkinCareDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSkinCareDescription());
        }
        if (value.getSkinCareCause() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSkinCareCause());
        }
        if (value.getSkinConditions() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSkinConditions());
        }
        if (value.getDermatologist() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDermatologist());
        }
        if (value.getSkinCareTreatmentMethod() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSkinCareTreatmentMethod());
        }
        if (value.getSkinCareProducts() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSkinCareProducts());
        }
        if (value.getSkinCareComplications() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSkinCareComplications());
        }
        if (value.getNote() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getNote());
        }
        if (value.getSkinHistory() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSkinHistory());
        }
        if (value.getTag() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTag());
        }
        if (value.getDoctorId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDoctorId());
        }
        if (value.getProfileId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getProfileId());
        }
      }
    };
    this.__deletionAdapterOfSkinCareEntity = new EntityDeletionOrUpdateAdapter<SkinCareEntity>(__db) {
      @Override
      public String createQuery() {
        // If the entity's id is null, the parameter binds NULL, and `id = NULL` matches no row in
        // SQL, so nothing is deleted and handle returns 0.
        return "DELETE FROM `skinCare` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SkinCareEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfSkinCareEntity = new EntityDeletionOrUpdateAdapter<SkinCareEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint clash. There are 22 placeholders: 21
        // for SET and the last one for the WHERE id.
        return "UPDATE OR ABORT `skinCare` SET `id` = ?,`user_id` = ?,`medical_category_id` = ?,`isMemberAccess` = ?,`isEmergency` = ?,`lastUpdateTime` = ?,`createdTime` = ?,`position` = ?,`skinCareTitle` = ?,`skinCareDescription` = ?,`skinCareCause` = ?,`skinConditions` = ?,`dermatologist` = ?,`skinCareTreatmentMethod` = ?,`skinCareProducts` = ?,`skinCareComplications` = ?,`note` = ?,`skinHistory` = ?,`tag` = ?,`doctorId` = ?,`profileId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SkinCareEntity value) {
        // The id is bound both here, for SET, and at index 22, for WHERE, from the same getter.
        // The row's id therefore always keeps its current value, and this adapter cannot change a
        // key.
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
        if (value.getSkinCareTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSkinCareTitle());
        }
        if (value.getSkinCareDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSkinCareDescription());
        }
        if (value.getSkinCareCause() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSkinCareCause());
        }
        if (value.getSkinConditions() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSkinConditions());
        }
        if (value.getDermatologist() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDermatologist());
        }
        if (value.getSkinCareTreatmentMethod() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSkinCareTreatmentMethod());
        }
        if (value.getSkinCareProducts() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSkinCareProducts());
        }
        if (value.getSkinCareComplications() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSkinCareComplications());
        }
        if (value.getNote() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getNote());
        }
        if (value.getSkinHistory() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSkinHistory());
        }
        if (value.getTag() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTag());
        }
        if (value.getDoctorId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDoctorId());
        }
        if (value.getProfileId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getProfileId());
        }
        // The WHERE parameter selects which row is rewritten. An id with no matching row, or a
        // null id, updates nothing and yields a count of 0.
        if (value.getId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getId());
        }
      }
    };
  }

  /**
   * Returns the row id that insertAndReturnId reports for the written row. The transaction commits
   * only if setTransactionSuccessful runs before endTransaction. If the adapter throws, the
   * finally block ends the transaction without that mark and the insert is rolled back.
   */
  @Override
  public long insert(final SkinCareEntity profile) {
    // Called first in every blocking method, so a call from inside a suspending Room transaction
    // fails before any work is done.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSkinCareEntity.insertAndReturnId(profile);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows removed: 1 when a row with this id exists, and 0 when none does.
   */
  @Override
  public int delete(final SkinCareEntity profile) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // _total starts at 0 and one entity is handled, so the returned value is exactly what handle
      // reports.
      _total +=__deletionAdapterOfSkinCareEntity.handle(profile);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows rewritten. A result of 0 means no row had the entity's id, and the
   * change was not written.
   */
  @Override
  public int update(final SkinCareEntity profile) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfSkinCareEntity.handle(profile);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs any caller-supplied SELECT and maps every row. An empty result gives an empty list, never
   * null. The list is presized from getCount, so a query that matches 50 rows allocates capacity
   * 50 once.
   */
  @Override
  public List<SkinCareEntity> getAllData(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The false and null arguments ask for no copied cursor and no cancellation signal. The cursor
    // is read directly and closed in finally.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<SkinCareEntity> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(convertCursorToSkinCareEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Maps only the first row. Any further rows are ignored, and an empty result returns null, so
   * callers must handle a missing row.
   */
  @Override
  public SkinCareEntity getSingleData(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final SkinCareEntity _result;
      if (_cursor.moveToFirst()) {
        _result = convertCursorToSkinCareEntity(_cursor);
      }
      else {
        _result=null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns column 0 of the first row as an int, which fits scalar queries. For example, a
   * COUNT(*) that matches 3 rows returns 3, and a query that yields no row returns 0.
   */
  @Override
  public int runRawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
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

  /**
   * Builds the query but does not run it here. The callable runs each time an observer is active
   * and the skinCare table is invalidated. Because only skinCare is listed, changes to other
   * tables that a joined query reads do not trigger a refresh.
   */
  @Override
  public LiveData<SkinCareEntity> getSingleDataWithLiveData(final SupportSQLiteQuery query) {
    // The false argument marks the callable as not run in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"skinCare"}, false, new Callable<SkinCareEntity>() {
      @Override
      public SkinCareEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          final SkinCareEntity _result;
          // When the query matches nothing, the LiveData emits null rather than keeping the
          // previous value.
          if (_cursor.moveToFirst()) {
            _result = convertCursorToSkinCareEntity(_cursor);
          }
          else {
            _result=null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public LiveData<List<SkinCareEntity>> getAllDataWithLiveData(final SupportSQLiteQuery query) {
    // List form of the observable read. Each invalidation of skinCare reruns the query and emits a
    // new list, which is empty when no row matches.
    return __db.getInvalidationTracker().createLiveData(new String[]{"skinCare"}, false, new Callable<List<SkinCareEntity>>() {
      @Override
      public List<SkinCareEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          final List<SkinCareEntity> _result = new ArrayList<>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(convertCursorToSkinCareEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Looks up column indexes by name for every row, so any projection works. A column the query did
   * not select gives -1, and its field keeps the value the no-argument SkinCareEntity constructor
   * set. For example, SELECT id, tag FROM skinCare sets only id and tag. Names must match the
   * column names used in the SQL strings above.
   */
  private SkinCareEntity convertCursorToSkinCareEntity(final Cursor cursor) {
    final SkinCareEntity _skinCareEntity;
    final int _columnIndexOfId = cursor.getColumnIndex("id");
    final int _columnIndexOfUserId = cursor.getColumnIndex("user_id");
    final int _columnIndexOfMedicalCategoryId = cursor.getColumnIndex("medical_category_id");
    final int _columnIndexOfIsMemberAccess = cursor.getColumnIndex("isMemberAccess");
    final int _columnIndexOfIsEmergency = cursor.getColumnIndex("isEmergency");
    final int _columnIndexOfLastUpdateTime = cursor.getColumnIndex("lastUpdateTime");
    final int _columnIndexOfCreatedTime = cursor.getColumnIndex("createdTime");
    final int _columnIndexOfPosition = cursor.getColumnIndex("position");
    final int _columnIndexOfSkinCareTitle = cursor.getColumnIndex("skinCareTitle");
    final int _columnIndexOfSkinCareDescription = cursor.getColumnIndex("skinCareDescription");
    final int _columnIndexOfSkinCareCause = cursor.getColumnIndex("skinCareCause");
    final int _columnIndexOfSkinConditions = cursor.getColumnIndex("skinConditions");
    final int _columnIndexOfDermatologist = cursor.getColumnIndex("dermatologist");
    final int _columnIndexOfSkinCareTreatmentMethod = cursor.getColumnIndex("skinCareTreatmentMethod");
    final int _columnIndexOfSkinCareProducts = cursor.getColumnIndex("skinCareProducts");
    final int _columnIndexOfSkinCareComplications = cursor.getColumnIndex("skinCareComplications");
    final int _columnIndexOfNote = cursor.getColumnIndex("note");
    final int _columnIndexOfSkinHistory = cursor.getColumnIndex("skinHistory");
    final int _columnIndexOfTag = cursor.getColumnIndex("tag");
    final int _columnIndexOfDoctorId = cursor.getColumnIndex("doctorId");
    final int _columnIndexOfProfileId = cursor.getColumnIndex("profileId");
    // Fields are filled through setters after a no-argument construction, so every column is
    // optional from this method's point of view.
    _skinCareEntity = new SkinCareEntity();
    if (_columnIndexOfId != -1) {
      final String _tmp;
      // String columns check isNull first so that SQL NULL becomes Java null instead of relying on
      // getString's behaviour for null.
      if (cursor.isNull(_columnIndexOfId)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(_columnIndexOfId);
      }
      _skinCareEntity.setId(_tmp);
    }
    if (_columnIndexOfUserId != -1) {
      final String _tmp_1;
      if (cursor.isNull(_columnIndexOfUserId)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getString(_columnIndexOfUserId);
      }
      _skinCareEntity.setUserId(_tmp_1);
    }
    if (_columnIndexOfMedicalCategoryId != -1) {
      final String _tmp_2;
      if (cursor.isNull(_columnIndexOfMedicalCategoryId)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = cursor.getString(_columnIndexOfMedicalCategoryId);
      }
      _skinCareEntity.setMedicalCategoryId(_tmp_2);
    }
    if (_columnIndexOfIsMemberAccess != -1) {
      final boolean _tmp_3;
      final int _tmp_4;
      // Reads the stored integer and treats anything other than 0 as true, for example 1 gives
      // true and 0 gives false, matching how bind writes it.
      _tmp_4 = cursor.getInt(_columnIndexOfIsMemberAccess);
      _tmp_3 = _tmp_4 != 0;
      _skinCareEntity.setMemberAccess(_tmp_3);
    }
    if (_columnIndexOfIsEmergency != -1) {
      final boolean _tmp_5;
      final int _tmp_6;
      _tmp_6 = cursor.getInt(_columnIndexOfIsEmergency);
      _tmp_5 = _tmp_6 != 0;
      _skinCareEntity.setEmergency(_tmp_5);
    }
    if (_columnIndexOfLastUpdateTime != -1) {
      final long _tmp_7;
      // Primitive columns are read with no isNull check, so a NULL stored here is not told apart
      // from a real number.
      _tmp_7 = cursor.getLong(_columnIndexOfLastUpdateTime);
      _skinCareEntity.setLastUpdateTime(_tmp_7);
    }
    if (_columnIndexOfCreatedTime != -1) {
      final long _tmp_8;
      _tmp_8 = cursor.getLong(_columnIndexOfCreatedTime);
      _skinCareEntity.setCreatedTime(_tmp_8);
    }
    if (_columnIndexOfPosition != -1) {
      final int _tmp_9;
      // Position is read as an int, so values outside int range written to the column do not come
      // back intact.
      _tmp_9 = cursor.getInt(_columnIndexOfPosition);
      _skinCareEntity.setPosition(_tmp_9);
    }
    if (_columnIndexOfSkinCareTitle != -1) {
      final String _tmp_10;
      if (cursor.isNull(_columnIndexOfSkinCareTitle)) {
        _tmp_10 = null;
      } else {
        _tmp_10 = cursor.getString(_columnIndexOfSkinCareTitle);
      }
      _skinCareEntity.setSkinCareTitle(_tmp_10);
    }
    if (_columnIndexOfSkinCareDescription != -1) {
      final String _tmp_11;
      if (cursor.isNull(_columnIndexOfSkinCareDescription)) {
        _tmp_11 = null;
      } else {
        _tmp_11 = cursor.getString(_columnIndexOfSkinCareDescription);
      }
      _skinCareEntity.setSkinCareDescription(_tmp_11);
    }
    if (_columnIndexOfSkinCareCause != -1) {
      final String _tmp_12;
      if (cursor.isNull(_columnIndexOfSkinCareCause)) {
        _tmp_12 = null;
      } else {
        _tmp_12 = cursor.getString(_columnIndexOfSkinCareCause);
      }
      _skinCareEntity.setSkinCareCause(_tmp_12);
    }
    if (_columnIndexOfSkinConditions != -1) {
      final String _tmp_13;
      if (cursor.isNull(_columnIndexOfSkinConditions)) {
        _tmp_13 = null;
      } else {
        _tmp_13 = cursor.getString(_columnIndexOfSkinConditions);
      }
      _skinCareEntity.setSkinConditions(_tmp_13);
    }
    if (_columnIndexOfDermatologist != -1) {
      final String _tmp_14;
      if (cursor.isNull(_columnIndexOfDermatologist)) {
        _tmp_14 = null;
      } else {
        _tmp_14 = cursor.getString(_columnIndexOfDermatologist);
      }
      _skinCareEntity.setDermatologist(_tmp_14);
    }
    if (_columnIndexOfSkinCareTreatmentMethod != -1) {
      final String _tmp_15;
      if (cursor.isNull(_columnIndexOfSkinCareTreatmentMethod)) {
        _tmp_15 = null;
      } else {
        _tmp_15 = cursor.getString(_columnIndexOfSkinCareTreatmentMethod);
      }
      _skinCareEntity.setSkinCareTreatmentMethod(_tmp_15);
    }
    if (_columnIndexOfSkinCareProducts != -1) {
      final String _tmp_16;
      if (cursor.isNull(_columnIndexOfSkinCareProducts)) {
        _tmp_16 = null;
      } else {
        _tmp_16 = cursor.getString(_columnIndexOfSkinCareProducts);
      }
      _skinCareEntity.setSkinCareProducts(_tmp_16);
    }
    if (_columnIndexOfSkinCareComplications != -1) {
      final String _tmp_17;
      if (cursor.isNull(_columnIndexOfSkinCareComplications)) {
        _tmp_17 = null;
      } else {
        _tmp_17 = cursor.getString(_columnIndexOfSkinCareComplications);
      }
      _skinCareEntity.setSkinCareComplications(_tmp_17);
    }
    if (_columnIndexOfNote != -1) {
      final String _tmp_18;
      if (cursor.isNull(_columnIndexOfNote)) {
        _tmp_18 = null;
      } else {
        _tmp_18 = cursor.getString(_columnIndexOfNote);
      }
      _skinCareEntity.setNote(_tmp_18);
    }
    if (_columnIndexOfSkinHistory != -1) {
      final String _tmp_19;
      if (cursor.isNull(_columnIndexOfSkinHistory)) {
        _tmp_19 = null;
      } else {
        _tmp_19 = cursor.getString(_columnIndexOfSkinHistory);
      }
      _skinCareEntity.setSkinHistory(_tmp_19);
    }
    if (_columnIndexOfTag != -1) {
      final String _tmp_20;
      if (cursor.isNull(_columnIndexOfTag)) {
        _tmp_20 = null;
      } else {
        _tmp_20 = cursor.getString(_columnIndexOfTag);
      }
      _skinCareEntity.setTag(_tmp_20);
    }
    if (_columnIndexOfDoctorId != -1) {
      final String _tmp_21;
      if (cursor.isNull(_columnIndexOfDoctorId)) {
        _tmp_21 = null;
      } else {
        _tmp_21 = cursor.getString(_columnIndexOfDoctorId);
      }
      _skinCareEntity.setDoctorId(_tmp_21);
    }
    if (_columnIndexOfProfileId != -1) {
      final String _tmp_22;
      if (cursor.isNull(_columnIndexOfProfileId)) {
        _tmp_22 = null;
      } else {
        _tmp_22 = cursor.getString(_columnIndexOfProfileId);
      }
      _skinCareEntity.setProfileId(_tmp_22);
    }
    // Returns a new entity for each row. The cursor's position is not moved here, so the callers'
    // loops control which row is read.
    return _skinCareEntity;
  }

  /**
   * The entity needs no type converters, because every field maps to a text or integer column, so
   * the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
