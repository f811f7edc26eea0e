/*
 * Maps SurgeryEntity objects to and from rows of the `surgery` table through a Room database.
 * Three statement adapters built in the constructor handle writes: insert replaces a conflicting
 * row, update rewrites every column of the row matched by id, and delete removes the row matched
 * by id, each inside its own transaction. Reads take a caller-built SupportSQLiteQuery, run it
 * through DBUtil.query and turn each row into an entity with entityFromCursor, which accepts
 * queries that select only some columns. The LiveData variants hand the same read to the
 * invalidation tracker so it reruns when the `surgery` table changes.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import surgery.SurgeryEntity;

/**
 * Implements the WishDao methods against the `surgery` table; every field is final and set once in
 * the constructor, so all calls share one database handle and one set of adapters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SurgeryDaoImpl implements WishDao {
  // Source of every transaction, query and the invalidation tracker used below.
  private final RoomDatabase __db;

  // Writes whole entities with INSERT OR REPLACE; used only by insert.
  private final EntityInsertionAdapter<SurgeryEntity> insertionAdapterOfSurgeryEntity;

  // Deletes by id alone; the other entity fields are never bound.
  private final EntityDeletionOrUpdateAdapter<SurgeryEntity> deletionAdapterOfSurgeryEntity;

  // Rewrites all 21 columns of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<SurgeryEntity> updateAdapterOfSurgeryEntity;

  public SurgeryDaoImpl(RoomDatabase database) {
    this.__db = database;
    // OR REPLACE means a row that conflicts on a key or unique constraint is removed and the new
    // one written, so insert also serves as an overwrite of an existing record.
    this.insertionAdapterOfSurgeryEntity = new EntityInsertionAdapter<SurgeryEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `surgery` (`id`,`user_id`,`medical_category_id`,`isMemberAccess`,`isEmergency`,`lastUpdateTime`,`createdTime`,`position`,`surgeryTitle`,`doctorName`,`surgeryReason`,`surgeryResult`,`surgeryAfterCare`,`note`,`surgeryTime`,`surgeryDate`,`fee`,`currency`,`tag`,`doctorId`,`profileId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SurgeryEntity value) {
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
        // Booleans are stored as integers: true binds 1, false binds 0, and entityFromCursor turns
        // any nonzero value back into true.
        _tmp = value.isMemberAccess() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isEmergency() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        stmt.bindLong(6, value.getLastUpdateTime());
        stmt.bindLong(7, value.getCreatedTime());
        stmt.bindLong(8, value.getPosition());
        if (value.getSurgeryTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSurgeryTitle());
        }
        if (value.getDoctorName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDoctorName());
        }
        if (value.getSurgeryReason() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSurgeryReason());
        }
        if (value.getSurgeryResult() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSurgeryResult());
        }
        if (value.getSurgeryAfterCare() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSurgeryAfterCare());
        }
        if (value.getNote() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNote());
        }
        stmt.bindLong(15, value.getSurgeryTime());
        stmt.bindLong(16, value.getSurgeryDate());
        stmt.bindLong(17, value.getFee());
        if (value.getCurrency() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCurrency());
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
    // Only the id placeholder is bound, so an entity carrying just its id is enough to delete the
    // row.
    this.deletionAdapterOfSurgeryEntity = new EntityDeletionOrUpdateAdapter<SurgeryEntity>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `surgery` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SurgeryEntity value) {
        // A null id binds NULL, and `id = NULL` is never true in SQL, so nothing is deleted and
        // delete returns 0.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.updateAdapterOfSurgeryEntity = new EntityDeletionOrUpdateAdapter<SurgeryEntity>(database) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort the statement and throw; because update runs
        // inside a transaction that is then never marked successful, nothing is committed.
        return "UPDATE OR ABORT `surgery` SET `id` = ?,`user_id` = ?,`medical_category_id` = ?,`isMemberAccess` = ?,`isEmergency` = ?,`lastUpdateTime` = ?,`createdTime` = ?,`position` = ?,`surgeryTitle` = ?,`doctorName` = ?,`surgeryReason` = ?,`surgeryResult` = ?,`surgeryAfterCare` = ?,`note` = ?,`surgeryTime` = ?,`surgeryDate` = ?,`fee` = ?,`currency` = ?,`tag` = ?,`doctorId` = ?,`profileId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SurgeryEntity value) {
        // Placeholder 1 sets `id` to the same value that placeholder 22 matches in the WHERE
        // clause, so the key itself never changes through update.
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
        if (value.getSurgeryTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSurgeryTitle());
        }
        if (value.getDoctorName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDoctorName());
        }
        if (value.getSurgeryReason() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSurgeryReason());
        }
        if (value.getSurgeryResult() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSurgeryResult());
        }
        if (value.getSurgeryAfterCare() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSurgeryAfterCare());
        }
        if (value.getNote() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNote());
        }
        stmt.bindLong(15, value.getSurgeryTime());
        stmt.bindLong(16, value.getSurgeryDate());
        stmt.bindLong(17, value.getFee());
        if (value.getCurrency() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCurrency());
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
        // Placeholder 22 is the WHERE key; an entity whose id is not in the table updates no rows
        // and update returns 0.
        if (value.getId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getId());
        }
      }
    };
  }

  // No type converters are needed because every field is a String, long, int or boolean handled
  // inline in the bind and read code.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Columns missing from the result set are left at the entity's defaults.
  private SurgeryEntity entityFromCursor(Cursor _cursor) {
    // getColumnIndex returns -1 for a column the query did not select, which each guard below
    // checks. Indices are looked up by name on every call, so getAllData repeats these lookups for
    // each row.
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfUserId = _cursor.getColumnIndex("user_id");
    final int _cursorIndexOfMedicalCategoryId = _cursor.getColumnIndex("medical_category_id");
    final int _cursorIndexOfIsMemberAccess = _cursor.getColumnIndex("isMemberAccess");
    final int _cursorIndexOfIsEmergency = _cursor.getColumnIndex("isEmergency");
    final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndex("lastUpdateTime");
    final int _cursorIndexOfCreatedTime = _cursor.getColumnIndex("createdTime");
    final int _cursorIndexOfPosition = _cursor.getColumnIndex("position");
    final int _cursorIndexOfSurgeryTitle = _cursor.getColumnIndex("surgeryTitle");
    final int _cursorIndexOfDoctorName = _cursor.getColumnIndex("doctorName");
    final int _cursorIndexOfSurgeryReason = _cursor.getColumnIndex("surgeryReason");
    final int _cursorIndexOfSurgeryResult = _cursor.getColumnIndex("surgeryResult");
    final int _cursorIndexOfSurgeryAfterCare = _cursor.getColumnIndex("surgeryAfterCare");
    final int _cursorIndexOfNote = _cursor.getColumnIndex("note");
    final int _cursorIndexOfSurgeryTime = _cursor.getColumnIndex("surgeryTime");
    final int _cursorIndexOfSurgeryDate = _cursor.getColumnIndex("surgeryDate");
    final int _cursorIndexOfFee = _cursor.getColumnIndex("fee");
    final int _cursorIndexOfCurrency = _cursor.getColumnIndex("currency");
    final int _cursorIndexOfTag = _cursor.getColumnIndex("tag");
    final int _cursorIndexOfDoctorId = _cursor.getColumnIndex("doctorId");
    final int _cursorIndexOfProfileId = _cursor.getColumnIndex("profileId");
    final SurgeryEntity _item = new SurgeryEntity();
    // Text columns are checked with isNull first, so an SQL NULL becomes a Java null instead of
    // being read as a string.
    if (_cursorIndexOfId != -1) {
      final String _tmp;
      if (_cursor.isNull(_cursorIndexOfId)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getString(_cursorIndexOfId);
      }
      _item.setId(_tmp);
    }
    if (_cursorIndexOfUserId != -1) {
      final String _tmp_1;
      if (_cursor.isNull(_cursorIndexOfUserId)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _cursor.getString(_cursorIndexOfUserId);
      }
      _item.setUserId(_tmp_1);
    }
    if (_cursorIndexOfMedicalCategoryId != -1) {
      final String _tmp_2;
      if (_cursor.isNull(_cursorIndexOfMedicalCategoryId)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = _cursor.getString(_cursorIndexOfMedicalCategoryId);
      }
      _item.setMedicalCategoryId(_tmp_2);
    }
    if (_cursorIndexOfIsMemberAccess != -1) {
      final int _tmp_3;
      _tmp_3 = _cursor.getInt(_cursorIndexOfIsMemberAccess);
      // Any nonzero stored value reads as true: 1 gives true, 0 gives false.
      _item.setMemberAccess(_tmp_3 != 0);
    }
    if (_cursorIndexOfIsEmergency != -1) {
      final int _tmp_4;
      _tmp_4 = _cursor.getInt(_cursorIndexOfIsEmergency);
      _item.setEmergency(_tmp_4 != 0);
    }
    if (_cursorIndexOfLastUpdateTime != -1) {
      final long _tmp_5;
      _tmp_5 = _cursor.getLong(_cursorIndexOfLastUpdateTime);
      _item.setLastUpdateTime(_tmp_5);
    }
    if (_cursorIndexOfCreatedTime != -1) {
      final long _tmp_6;
      _tmp_6 = _cursor.getLong(_cursorIndexOfCreatedTime);
      _item.setCreatedTime(_tmp_6);
    }
    if (_cursorIndexOfPosition != -1) {
      final int _tmp_7;
      _tmp_7 = _cursor.getInt(_cursorIndexOfPosition);
      _item.setPosition(_tmp_7);
    }
    if (_cursorIndexOfSurgeryTitle != -1) {
      final String _tmp_8;
      if (_cursor.isNull(_cursorIndexOfSurgeryTitle)) {
        _tmp_8 = null;
      } else {
        _tmp_8 = _cursor.getString(_cursorIndexOfSurgeryTitle);
      }
      _item.setSurgeryTitle(_tmp_8);
    }
    if (_cursorIndexOfDoctorName != -1) {
      final String _tmp_9;
      if (_cursor.isNull(_cursorIndexOfDoctorName)) {
        _tmp_9 = null;
      } else {
        _tmp_9 = _cursor.getString(_cursorIndexOfDoctorName);
      }
      _item.setDoctorName(_tmp_9);
    }
    if (_cursorIndexOfSurgeryReason != -1) {
      final String _tmp_10;
      if (_cursor.isNull(_cursorIndexOfSurgeryReason)) {
        _tmp_10 = null;
      } else {
        _tmp_10 = _cursor.getString(_cursorIndexOfSurgeryReason);
      }
      _item.setSurgeryReason(_tmp_10);
    }
    if (_cursorIndexOfSurgeryResult != -1) {
      final String _tmp_11;
      if (_cursor.isNull(_cursorIndexOfSurgeryResult)) {
        _tmp_11 = null;
      } else {
        _tmp_11 = _cursor.getString(_cursorIndexOfSurgeryResult);
      }
      _item.setSurgeryResult(_tmp_11);
    }
    if (_cursorIndexOfSurgeryAfterCare != -1) {
      final String _tmp_12;
      if (_cursor.isNull(_cursorIndexOfSurgeryAfterCare)) {
        _tmp_12 = null;
      } else {
        _tmp_12 = _cursor.getString(_cursorIndexOfSurgeryAfterCare);
      }
      _item.setSurgeryAfterCare(_tmp_12);
    }
    if (_cursorIndexOfNote != -1) {
      final String _tmp_13;
      if (_cursor.isNull(_cursorIndexOfNote)) {
        _tmp_13 = null;
      } else {
        _tmp_13 = _cursor.getString(_cursorIndexOfNote);
      }
      _item.setNote(_tmp_13);
    }
    if (_cursorIndexOfSurgeryTime != -1) {
      final long _tmp_14;
      _tmp_14 = _cursor.getLong(_cursorIndexOfSurgeryTime);
      _item.setSurgeryTime(_tmp_14);
    }
    if (_cursorIndexOfSurgeryDate != -1) {
      final long _tmp_15;
      _tmp_15 = _cursor.getLong(_cursorIndexOfSurgeryDate);
      _item.setSurgeryDate(_tmp_15);
    }
    if (_cursorIndexOfFee != -1) {
      final int _tmp_16;
      // The fee is read with getInt, matching the int the entity setter takes, while the insert
      // and update adapters bind it with bindLong.
      _tmp_16 = _cursor.getInt(_cursorIndexOfFee);
      _item.setFee(_tmp_16);
    }
    if (_cursorIndexOfCurrency != -1) {
      final String _tmp_17;
      if (_cursor.isNull(_cursorIndexOfCurrency)) {
        _tmp_17 = null;
      } else {
        _tmp_17 = _cursor.getString(_cursorIndexOfCurrency);
      }
      _item.setCurrency(_tmp_17);
    }
    if (_cursorIndexOfTag != -1) {
      final String _tmp_18;
      if (_cursor.isNull(_cursorIndexOfTag)) {
        _tmp_18 = null;
      } else {
        _tmp_18 = _cursor.getString(_cursorIndexOfTag);
      }
      _item.setTag(_tmp_18);
    }
    if (_cursorIndexOfDoctorId != -1) {
      final String _tmp_19;
      if (_cursor.isNull(_cursorIndexOfDoctorId)) {
        _tmp_19 = null;
      } else {
        _tmp_19 = _cursor.getString(_cursorIndexOfDoctorId);
      }
      _item.setDoctorId(_tmp_19);
    }
    if (_cursorIndexOfProfileId != -1) {
      final String _tmp_20;
      if (_cursor.isNull(_cursorIndexOfProfileId)) {
        _tmp_20 = null;
      } else {
        _tmp_20 = _cursor.getString(_cursorIndexOfProfileId);
      }
      _item.setProfileId(_tmp_20);
    }
    return _item;
  }

  @Override
  public long insert(final SurgeryEntity surgeryEntity) {
    // Fails fast if this thread is inside a coroutine-based Room transaction, where this blocking
    // call is not allowed.
    __db.assertNotSuspendingTransaction();
    // The transaction is ended in finally; if the adapter throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the written row, including when OR REPLACE swapped out an
      // existing one.
      final long _result = insertionAdapterOfSurgeryEntity.insertAndReturnId(surgeryEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final SurgeryEntity surgeryEntity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed: 1 when a row had this id, 0 otherwise.
      _total +=deletionAdapterOfSurgeryEntity.handle(surgeryEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final SurgeryEntity surgery) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed: 1 when the id matched, 0 otherwise.
      _total +=updateAdapterOfSurgeryEntity.handle(surgery);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int runRawQuery(final SupportSQLiteQuery sqLiteQuery) {
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, sqLiteQuery, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Closing in finally frees the cursor even when getInt throws on a non-numeric value.
      _cursor.close();
    }
  }

  @Override
  public SurgeryEntity getSingleData(final SupportSQLiteQuery supportSQLiteQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, supportSQLiteQuery, false, null);
    try {
      final SurgeryEntity _result;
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
  public LiveData<SurgeryEntity> getSingleDataWithLiveData(final SupportSQLiteQuery internalQuery) {
    // The tracker watches only `surgery`, so a query that also reads other tables is not rerun
    // when only those tables change. The callable runs on Room's query executor when the LiveData
    // becomes active and again after each change to `surgery`.
    return __db.getInvalidationTracker().createLiveData(new String[]{"surgery"}, false, new Callable<SurgeryEntity>() {
      @Override
      public SurgeryEntity call() {
        final Cursor _cursor = DBUtil.query(__db, internalQuery, false, null);
        try {
          final SurgeryEntity _result;
          if(_cursor.moveToFirst()) {
            _result = entityFromCursor(_cursor);
          } else {
            // An empty result is delivered to observers as null rather than skipped.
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
  public List<SurgeryEntity> getAllData(final SupportSQLiteQuery supportSQLiteQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, supportSQLiteQuery, false, null);
    try {
      // The list is sized to the row count up front; moveToNext starts before the first row and
      // visits every row, so an empty result gives an empty list, never null.
      final List<SurgeryEntity> _result = new ArrayList<SurgeryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SurgeryEntity _item;
        _item = entityFromCursor(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public LiveData<List<SurgeryEntity>> getAllDataWithLiveData(final SupportSQLiteQuery internalQuery) {
    // Same table watch as the single-row variant; on each change the whole list is rebuilt from a
    // fresh query, not patched.
    return __db.getInvalidationTracker().createLiveData(new String[]{"surgery"}, false, new Callable<List<SurgeryEntity>>() {
      @Override
      public List<SurgeryEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, internalQuery, false, null);
        try {
          // Built the same way as in getAllData, so observers receive an empty list rather than
          // null when no rows match.
          final List<SurgeryEntity> _result = new ArrayList<SurgeryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SurgeryEntity _item;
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
}
