/*
 * Implements MedicationDao over the `medication` table of a RoomDatabase. The constructor builds
 * three statement adapters: insert-or-replace, delete by id, and update by id. Each adapter binds
 * the entity's fields to fixed placeholder positions. Insert, update and delete each run their
 * adapter inside a transaction. Every read runs a caller-supplied query through DBUtil.query and
 * maps rows with cursorToMedicationEntity, which copies whatever columns the query returned. The
 * LiveData variants re-run their query whenever Room's invalidation tracker reports that the
 * medication table changed.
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

import medication.MedicationEntity;

public final class MedicationDaoImpl implements MedicationDao {
  /**
   * Shared by every method and adapter; each adapter compiles its statement against this database.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert call.
   */
  private final EntityInsertionAdapter<MedicationEntity> insertionAdapterOfMedicationEntity;

  /**
   * Statement key is the id only; no other field takes part in matching the row.
   */
  private final EntityDeletionOrUpdateAdapter<MedicationEntity> deletionAdapterOfMedicationEntity;

  /**
   * Binds 26 values: the 25 SET columns, then the id again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<MedicationEntity> updateAdapterOfMedicationEntity;

  public MedicationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.insertionAdapterOfMedicationEntity = new EntityInsertionAdapter<MedicationEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a uniqueness conflict delete the clashing row and insert this one
        // instead of failing, so insert behaves as an upsert. The column list has 25 names and 25
        // placeholders, and bind must fill positions 1..25 in exactly this order.
        return "INSERT OR REPLACE INTO `medication` (`id`,`user_id`,`medical_category_id`,`isMemberAccess`,`isEmergency`,`lastUpdateTime`,`createdTime`,`position`,`tag`,`medicineName`,`medicineDescription`,`manufacturingForm`,`dosage`,`dosageUnit`,`dosageInstruction`,`manufacturingDate`,`expiryDate`,`takenDate`,`endDate`,`intervalTime`,`intervalType`,`medicineComposition`,`medicineSideEffect`,`profileId`,`note`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MedicationEntity value) {
        // Each nullable text field binds SQL NULL when the getter returns null, otherwise the
        // string; position 1 is id.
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
        // Booleans are stored as 1 or 0; an entity with isMemberAccess true writes 1 here, and the
        // reader turns any non-zero value back into true.
        _tmp = value.isMemberAccess() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isEmergency() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        // Numeric fields go through bindLong with no null branch, so the row always receives a
        // number in these columns.
        stmt.bindLong(6, value.getLastUpdateTime());
        stmt.bindLong(7, value.getCreatedTime());
        stmt.bindLong(8, value.getPosition());
        if (value.getTag() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTag());
        }
        if (value.getMedicineName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMedicineName());
        }
        if (value.getMedicineDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMedicineDescription());
        }
        if (value.getManufacturingForm() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getManufacturingForm());
        }
        if (value.getDosage() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDosage());
        }
        if (value.getDosageUnit() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDosageUnit());
        }
        if (value.getDosageInstruction() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDosageInstruction());
        }
        // Date fields are bound as plain longs at positions 16..19, in the same order as the
        // column list.
        stmt.bindLong(16, value.getManufacturingDate());
        stmt.bindLong(17, value.getExpiryDate());
        stmt.bindLong(18, value.getTakenDate());
        stmt.bindLong(19, value.getEndDate());
        if (value.getIntervalTime() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getIntervalTime());
        }
        if (value.getIntervalType() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getIntervalType());
        }
        if (value.getMedicineComposition() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getMedicineComposition());
        }
        if (value.getMedicineSideEffect() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getMedicineSideEffect());
        }
        if (value.getProfileId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getProfileId());
        }
        if (value.getNote() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getNote());
        }
      }
    };
    // Deletes by id alone. A null id binds NULL, and `id = NULL` matches nothing in SQL, so no row
    // is removed and the count is 0.
    this.deletionAdapterOfMedicationEntity = new EntityDeletionOrUpdateAdapter<MedicationEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `medication` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MedicationEntity value) {
        // Only position 1 exists in this statement, so only the id is bound.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // OR ABORT means a constraint violation aborts this statement, and the error surfaces from
    // handle() and then from update().
    this.updateAdapterOfMedicationEntity = new EntityDeletionOrUpdateAdapter<MedicationEntity>(__db) {
      @Override
      public String createQuery() {
        // The SET list rewrites id as well, using the same value bound for the WHERE clause, so a
        // row's key is left as it was.
        return "UPDATE OR ABORT `medication` SET `id` = ?,`user_id` = ?,`medical_category_id` = ?,`isMemberAccess` = ?,`isEmergency` = ?,`lastUpdateTime` = ?,`createdTime` = ?,`position` = ?,`tag` = ?,`medicineName` = ?,`medicineDescription` = ?,`manufacturingForm` = ?,`dosage` = ?,`dosageUnit` = ?,`dosageInstruction` = ?,`manufacturingDate` = ?,`expiryDate` = ?,`takenDate` = ?,`endDate` = ?,`intervalTime` = ?,`intervalType` = ?,`medicineComposition` = ?,`medicineSideEffect` = ?,`profileId` = ?,`note` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MedicationEntity value) {
        // Positions 1..25 mirror the insert binding exactly; keep both binders in step when a
        // column is added.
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
        if (value.getMedicineName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMedicineName());
        }
        if (value.getMedicineDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMedicineDescription());
        }
        if (value.getManufacturingForm() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getManufacturingForm());
        }
        if (value.getDosage() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDosage());
        }
        if (value.getDosageUnit() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDosageUnit());
        }
        if (value.getDosageInstruction() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDosageInstruction());
        }
        stmt.bindLong(16, value.getManufacturingDate());
        stmt.bindLong(17, value.getExpiryDate());
        stmt.bindLong(18, value.getTakenDate());
        stmt.bindLong(19, value.getEndDate());
        if (value.getIntervalTime() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getIntervalTime());
        }
        if (value.getIntervalType() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getIntervalType());
        }
        if (value.getMedicineComposition() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getMedicineComposition());
        }
        if (value.getMedicineSideEffect() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getMedicineSideEffect());
        }
        if (value.getProfileId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getProfileId());
        }
        if (value.getNote() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getNote());
        }
        // Position 26 is the WHERE `id = ?` key, so the entity's current id locates the row to
        // overwrite.
        if (value.getId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getId());
        }
      }
    };
  }

  @Override
  public long insert(final MedicationEntity entity) {
    // Room check that throws if this blocking call is made while a coroutine-based transaction is
    // active.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the insert atomic. If insertAndReturnId throws,
    // setTransactionSuccessful is skipped and endTransaction in finally rolls back.
    __db.beginTransaction();
    try {
      // Returns the new row id from SQLite, or -1 if the insert did not succeed.
      final long _result = insertionAdapterOfMedicationEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final MedicationEntity entity) {
    __db.assertNotSuspendingTransaction();
    // handle() returns the number of rows the statement changed; a count of 0 means no row had
    // this id.
    int _total = 0;
    __db.beginTransaction();
    try {
      // A single entity is handled, so _total is 0 or 1 when ids are unique.
      _total += deletionAdapterOfMedicationEntity.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final MedicationEntity entity) {
    __db.assertNotSuspendingTransaction();
    // Same transaction pattern as delete. The return value is the changed-row count, so 0 means no
    // row with this id existed and nothing was written.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += updateAdapterOfMedicationEntity.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int runRawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // maybeCopy is false and no cancellation signal is passed, so the cursor reads straight from
    // the database and cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed even when reading throws, so no database cursor leaks.
      _cursor.close();
    }
  }

  @Override
  public LiveData<List<MedicationEntity>> getAllDataWithLiveData(final SupportSQLiteQuery query) {
    // Only the medication table is observed. A query that also reads other tables will not refresh
    // when those tables change. The Callable runs off the caller's thread whenever the LiveData is
    // active and the table is invalidated.
    return __db.getInvalidationTracker().createLiveData(new String[]{"medication"}, false, new Callable<List<MedicationEntity>>() {
      @Override
      public List<MedicationEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          // The list is pre-sized from the row count. An empty result gives an empty list, never
          // null.
          final List<MedicationEntity> _result = new ArrayList<MedicationEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so this loop visits every row once.
          while (_cursor.moveToNext()) {
            final MedicationEntity _item;
            _item = cursorToMedicationEntity(_cursor);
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
  public LiveData<MedicationEntity> getSingleDataWithLiveData(final SupportSQLiteQuery query) {
    // Same observation rule as the list variant, watching the medication table only.
    return __db.getInvalidationTracker().createLiveData(new String[]{"medication"}, false, new Callable<MedicationEntity>() {
      @Override
      public MedicationEntity call() {
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          final MedicationEntity _result;
          // Only the first row is mapped and further rows are ignored; with no rows the LiveData
          // emits null.
          if(_cursor.moveToFirst()) {
            _result = cursorToMedicationEntity(_cursor);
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
  public List<MedicationEntity> getAllData(final SupportSQLiteQuery query) {
    // Runs synchronously on the calling thread and returns a snapshot. Unlike the LiveData
    // variant, it does not refresh after later changes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The list comes from the same row mapping as the LiveData list, so both read paths produce
      // identical entities.
      final List<MedicationEntity> _result = new ArrayList<MedicationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MedicationEntity _item;
        _item = cursorToMedicationEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public MedicationEntity getSingleData(final SupportSQLiteQuery query) {
    // Returns null when the query yields no rows. Only the first row is mapped when several match.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final MedicationEntity _result;
      if(_cursor.moveToFirst()) {
        _result = cursorToMedicationEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Raw queries may select only some columns; absent columns (index -1) are left at their defaults.
  private MedicationEntity cursorToMedicationEntity(Cursor _cursor) {
        // Columns are found by name, not by position, so their order in the SELECT does not
        // matter. A column renamed with AS no longer matches: selecting medicineName AS name
        // leaves medicineName unset.
        int _cursorIndexOfId = _cursor.getColumnIndex("id");
        int _cursorIndexOfUserId = _cursor.getColumnIndex("user_id");
        int _cursorIndexOfMedicalCategoryId = _cursor.getColumnIndex("medical_category_id");
        int _cursorIndexOfMemberAccess = _cursor.getColumnIndex("isMemberAccess");
        int _cursorIndexOfEmergency = _cursor.getColumnIndex("isEmergency");
        int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndex("lastUpdateTime");
        int _cursorIndexOfCreatedTime = _cursor.getColumnIndex("createdTime");
        int _cursorIndexOfPosition = _cursor.getColumnIndex("position");
        int _cursorIndexOfTag = _cursor.getColumnIndex("tag");
        int _cursorIndexOfMedicineName = _cursor.getColumnIndex("medicineName");
        int _cursorIndexOfMedicineDescription = _cursor.getColumnIndex("medicineDescription");
        int _cursorIndexOfManufacturingForm = _cursor.getColumnIndex("manufacturingForm");
        int _cursorIndexOfDosage = _cursor.getColumnIndex("dosage");
        int _cursorIndexOfDosageUnit = _cursor.getColumnIndex("dosageUnit");
        int _cursorIndexOfDosageInstruction = _cursor.getColumnIndex("dosageInstruction");
        int _cursorIndexOfManufacturingDate = _cursor.getColumnIndex("manufacturingDate");
        int _cursorIndexOfExpiryDate = _cursor.getColumnIndex("expiryDate");
        int _cursorIndexOfTakenDate = _cursor.getColumnIndex("takenDate");
        int _cursorIndexOfEndDate = _cursor.getColumnIndex("endDate");
        int _cursorIndexOfIntervalTime = _cursor.getColumnIndex("intervalTime");
        int _cursorIndexOfIntervalType = _cursor.getColumnIndex("intervalType");
        int _cursorIndexOfMedicineComposition = _cursor.getColumnIndex("medicineComposition");
        int _cursorIndexOfMedicineSideEffect = _cursor.getColumnIndex("medicineSideEffect");
        int _cursorIndexOfProfileId = _cursor.getColumnIndex("profileId");
        int _cursorIndexOfNote = _cursor.getColumnIndex("note");
        // Fields whose column is absent keep whatever MedicationEntity's no-argument constructor
        // leaves in them.
        MedicationEntity medicationEntity = new MedicationEntity();

        if (_cursorIndexOfId != -1) {
            // SQL NULL is mapped explicitly to null before getString is called for the nullable
            // text columns.
            medicationEntity.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
        }

        if (_cursorIndexOfUserId != -1) {
            medicationEntity.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId));
        }

        if (_cursorIndexOfMedicalCategoryId != -1) {
            medicationEntity.setMedicalCategoryId(_cursor.isNull(_cursorIndexOfMedicalCategoryId) ? null : _cursor.getString(_cursorIndexOfMedicalCategoryId));
        }

        if (_cursorIndexOfMemberAccess != -1) {
            // Any non-zero integer reads as true, so 1 and 2 both become true. A NULL reads as 0
            // through getInt and therefore becomes false.
            medicationEntity.setMemberAccess(_cursor.getInt(_cursorIndexOfMemberAccess) != 0);
        }

        if (_cursorIndexOfEmergency != -1) {
            medicationEntity.setEmergency(_cursor.getInt(_cursorIndexOfEmergency) != 0);
        }

        if (_cursorIndexOfLastUpdateTime != -1) {
            // Numeric columns skip the isNull check, so a stored NULL arrives as 0 from getLong or
            // getInt.
            medicationEntity.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
        }

        if (_cursorIndexOfCreatedTime != -1) {
            medicationEntity.setCreatedTime(_cursor.getLong(_cursorIndexOfCreatedTime));
        }

        if (_cursorIndexOfPosition != -1) {
            // Position is read with getInt, matching the int setter.
            medicationEntity.setPosition(_cursor.getInt(_cursorIndexOfPosition));
        }

        if (_cursorIndexOfTag != -1) {
            medicationEntity.setTag(_cursor.isNull(_cursorIndexOfTag) ? null : _cursor.getString(_cursorIndexOfTag));
        }

        if (_cursorIndexOfMedicineName != -1) {
            medicationEntity.setMedicineName(_cursor.isNull(_cursorIndexOfMedicineName) ? null : _cursor.getString(_cursorIndexOfMedicineName));
        }

        if (_cursorIndexOfMedicineDescription != -1) {
            medicationEntity.setMedicineDescription(_cursor.isNull(_cursorIndexOfMedicineDescription) ? null : _cursor.getString(_cursorIndexOfMedicineDescription));
        }

        if (_cursorIndexOfManufacturingForm != -1) {
            medicationEntity.setManufacturingForm(_cursor.isNull(_cursorIndexOfManufacturingForm) ? null : _cursor.getString(_cursorIndexOfManufacturingForm));
        }

        if (_cursorIndexOfDosage != -1) {
            medicationEntity.setDosage(_cursor.isNull(_cursorIndexOfDosage) ? null : _cursor.getString(_cursorIndexOfDosage));
        }

        if (_cursorIndexOfDosageUnit != -1) {
            medicationEntity.setDosageUnit(_cursor.isNull(_cursorIndexOfDosageUnit) ? null : _cursor.getString(_cursorIndexOfDosageUnit));
        }

        if (_cursorIndexOfDosageInstruction != -1) {
            medicationEntity.setDosageInstruction(_cursor.isNull(_cursorIndexOfDosageInstruction) ? null : _cursor.getString(_cursorIndexOfDosageInstruction));
        }

        if (_cursorIndexOfManufacturingDate != -1) {
            // The four date columns are read as longs, mirroring how the binders write them at
            // positions 16..19.
            medicationEntity.setManufacturingDate(_cursor.getLong(_cursorIndexOfManufacturingDate));
        }

        if (_cursorIndexOfExpiryDate != -1) {
            medicationEntity.setExpiryDate(_cursor.getLong(_cursorIndexOfExpiryDate));
        }

        if (_cursorIndexOfTakenDate != -1) {
            medicationEntity.setTakenDate(_cursor.getLong(_cursorIndexOfTakenDate));
        }

        if (_cursorIndexOfEndDate != -1) {
            medicationEntity.setEndDate(_cursor.getLong(_cursorIndexOfEndDate));
        }

        // The interval fields are text columns and map NULL to null, like the other nullable
        // strings.
        if (_cursorIndexOfIntervalTime != -1) {
            medicationEntity.setIntervalTime(_cursor.isNull(_cursorIndexOfIntervalTime) ? null : _cursor.getString(_cursorIndexOfIntervalTime));
        }

        if (_cursorIndexOfIntervalType != -1) {
            medicationEntity.setIntervalType(_cursor.isNull(_cursorIndexOfIntervalType) ? null : _cursor.getString(_cursorIndexOfIntervalType));
        }

        if (_cursorIndexOfMedicineComposition != -1) {
            medicationEntity.setMedicineComposition(_cursor.isNull(_cursorIndexOfMedicineComposition) ? null : _cursor.getString(_cursorIndexOfMedicineComposition));
        }

        if (_cursorIndexOfMedicineSideEffect != -1) {
            medicationEntity.setMedicineSideEffect(_cursor.isNull(_cursorIndexOfMedicineSideEffect) ? null : _cursor.getString(_cursorIndexOfMedicineSideEffect));
        }

        if (_cursorIndexOfProfileId != -1) {
            medicationEntity.setProfileId(_cursor.isNull(_cursorIndexOfProfileId) ? null : _cursor.getString(_cursorIndexOfProfileId));
        }

        if (_cursorIndexOfNote != -1) {
            medicationEntity.setNote(_cursor.isNull(_cursorIndexOfNote) ? null : _cursor.getString(_cursorIndexOfNote));
        }

        // The entity holds only the columns the query returned. An entity built from a partial
        // SELECT and then passed to update() writes those unset defaults back to the row.
        return medicationEntity;
    }

  /**
   * The list is empty because every column is bound and read inline as text or integer, so no type
   * converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
