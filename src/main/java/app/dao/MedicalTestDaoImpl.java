/*
 * Stores MedicalTestEntity rows in the `medical_test` table of a Room database and reads them back
 * through queries that callers supply. The constructor builds three statement adapters. They bind
 * an entity's eighteen fields to positional parameters for insert-or-replace, delete by id and
 * update by id. Each write runs in its own transaction on the shared RoomDatabase. Reads pass a
 * SupportSQLiteQuery to DBUtil.query and map rows with cursorToEntity, which tolerates missing
 * columns. The LiveData variants hand the same mapping to a Callable that Room's invalidation
 * tracker reruns when `medical_test` changes.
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

import app.medical.entity.MedicalTestEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class MedicalTestDaoImpl implements MedicalInsuranceDataSource {
  /**
   * The database shared by all adapters and queries; writes open and close their transactions on
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so inserting an entity whose id already exists replaces that row
   * instead of failing.
   */
  private final EntityInsertionAdapter<MedicalTestEntity> __insertionAdapterOfMedicalTestEntity;

  /**
   * Matches rows by `id` alone; no other field of the entity is read.
   */
  private final EntityDeletionOrUpdateAdapter<MedicalTestEntity> __deletionAdapterOfMedicalTestEntity;

  /**
   * Uses UPDATE OR ABORT, so a constraint violation aborts the statement and the enclosing
   * transaction is not marked successful.
   */
  private final EntityDeletionOrUpdateAdapter<MedicalTestEntity> __updateAdapterOfMedicalTestEntity;

  public MedicalTestDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMedicalTestEntity = new EntityInsertionAdapter<MedicalTestEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices 1 to 18 below; a new column has to be added
        // to both this list and bind at the same position.
        return "INSERT OR REPLACE INTO `medical_test` (`id`,`user_id`,`medical_category_id`,`isMemberAccess`,`isEmergency`,`lastUpdateTime`,`createdTime`,`position`,`medicalTestTitle`,`medicalTestReportsDetails`,`medicalTestPurpose`,`medicalTestDate`,`medicalTestTime`,`fee`,`currency`,`tag`,`profileId`,`note`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final MedicalTestEntity value) {
        // Nullable String fields are bound as SQL NULL explicitly, because bindString does not
        // take a null value.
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
        // Booleans are stored as the integers 1 and 0; cursorToEntity reads any nonzero value back
        // as true.
        _tmp = value.isMemberAccess() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isEmergency() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        // Primitive long and int getters are bound directly, so these columns never receive NULL
        // from this adapter.
        stmt.bindLong(6, value.getLastUpdateTime());
        stmt.bindLong(7, value.getCreatedTime());
        stmt.bindLong(8, value.getPosition());
        if (value.getMedicalTestTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMedicalTestTitle());
        }
        if (value.getMedicalTestReportsDetails() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMedicalTestReportsDetails());
        }
        if (value.getMedicalTestPurpose() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMedicalTestPurpose());
        }
        stmt.bindLong(12, value.getMedicalTestDate());
        stmt.bindLong(13, value.getMedicalTestTime());
        stmt.bindLong(14, value.getFee());
        if (value.getCurrency() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCurrency());
        }
        if (value.getTag() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTag());
        }
        if (value.getProfileId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getProfileId());
        }
        if (value.getNote() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getNote());
        }
      }
    };
    // Only parameter 1 is bound. A null id binds NULL, and `id` = NULL matches no row in SQL, so
    // such a delete removes nothing and reports 0.
    this.__deletionAdapterOfMedicalTestEntity = new EntityDeletionOrUpdateAdapter<MedicalTestEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `medical_test` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final MedicalTestEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfMedicalTestEntity = new EntityDeletionOrUpdateAdapter<MedicalTestEntity>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 18 mirror the insert's columns, including `id` itself; parameter 19 is
        // the key in the WHERE clause.
        return "UPDATE OR ABORT `medical_test` SET `id` = ?,`user_id` = ?,`medical_category_id` = ?,`isMemberAccess` = ?,`isEmergency` = ?,`lastUpdateTime` = ?,`createdTime` = ?,`position` = ?,`medicalTestTitle` = ?,`medicalTestReportsDetails` = ?,`medicalTestPurpose` = ?,`medicalTestDate` = ?,`medicalTestTime` = ?,`fee` = ?,`currency` = ?,`tag` = ?,`profileId` = ?,`note` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final MedicalTestEntity value) {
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
        if (value.getMedicalTestTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMedicalTestTitle());
        }
        if (value.getMedicalTestReportsDetails() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMedicalTestReportsDetails());
        }
        if (value.getMedicalTestPurpose() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMedicalTestPurpose());
        }
        stmt.bindLong(12, value.getMedicalTestDate());
        stmt.bindLong(13, value.getMedicalTestTime());
        stmt.bindLong(14, value.getFee());
        if (value.getCurrency() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCurrency());
        }
        if (value.getTag() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTag());
        }
        if (value.getProfileId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getProfileId());
        }
        if (value.getNote() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getNote());
        }
        // The WHERE key comes from the same entity, so the row is located by its current id and
        // `id` is rewritten with that same value.
        if (value.getId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getId());
        }
      }
    };
  }

  // Columns missing from a raw query's result are left at the entity's defaults.
  private MedicalTestEntity cursorToEntity(Cursor cursor) {
    // getColumnIndex returns -1 for a column absent from the query's result, which the checks
    // below use to skip that field. The lookups repeat for every row mapped.
    final int idIndex = cursor.getColumnIndex("id");
    final int userIdIndex = cursor.getColumnIndex("user_id");
    final int medicalCategoryIdIndex = cursor.getColumnIndex("medical_category_id");
    final int memberAccessIndex = cursor.getColumnIndex("isMemberAccess");
    final int emergencyIndex = cursor.getColumnIndex("isEmergency");
    final int lastUpdateTimeIndex = cursor.getColumnIndex("lastUpdateTime");
    final int createdTimeIndex = cursor.getColumnIndex("createdTime");
    final int positionIndex = cursor.getColumnIndex("position");
    final int titleIndex = cursor.getColumnIndex("medicalTestTitle");
    final int detailsIndex = cursor.getColumnIndex("medicalTestReportsDetails");
    final int purposeIndex = cursor.getColumnIndex("medicalTestPurpose");
    final int medicalTestDateIndex = cursor.getColumnIndex("medicalTestDate");
    final int medicalTestTimeIndex = cursor.getColumnIndex("medicalTestTime");
    final int feeIndex = cursor.getColumnIndex("fee");
    final int currencyIndex = cursor.getColumnIndex("currency");
    final int tagIndex = cursor.getColumnIndex("tag");
    final int profileIdIndex = cursor.getColumnIndex("profileId");
    final int noteIndex = cursor.getColumnIndex("note");

    // Starts from a default-constructed entity, so any field whose column is absent keeps the
    // value the no-argument constructor gives it.
    MedicalTestEntity entity = new MedicalTestEntity();

    if (idIndex != -1) {
      entity.setId((!cursor.isNull(idIndex) ? cursor.getString(idIndex) : null));
    }
    if (userIdIndex != -1) {
      entity.setUserId((!cursor.isNull(userIdIndex) ? cursor.getString(userIdIndex) : null));
    }
    if (medicalCategoryIdIndex != -1) {
      entity.setMedicalCategoryId((!cursor.isNull(medicalCategoryIdIndex) ? cursor.getString(medicalCategoryIdIndex) : null));
    }
    if (memberAccessIndex != -1) {
      // Reads the stored 1/0 integer and maps it to a boolean, the inverse of the binding in the
      // adapters.
      entity.setMemberAccess(cursor.getInt(memberAccessIndex) != 0);
    }
    if (emergencyIndex != -1) {
      final int _tmp;
      _tmp = emergencyIndex;
      entity.setEmergency(cursor.getInt(_tmp) != 0);
    }
    if (lastUpdateTimeIndex != -1) {
      entity.setLastUpdateTime(cursor.getLong(lastUpdateTimeIndex));
    }
    if (createdTimeIndex != -1) {
      entity.setCreatedTime(cursor.getLong(createdTimeIndex));
    }
    if (positionIndex != -1) {
      entity.setPosition(cursor.getInt(positionIndex));
    }
    if (titleIndex != -1) {
      // String columns are tested with isNull first, so a SQL NULL reaches the entity as null
      // rather than as a converted value.
      entity.setMedicalTestTitle((!cursor.isNull(titleIndex) ? cursor.getString(titleIndex) : null));
    }
    if (detailsIndex != -1) {
      entity.setMedicalTestReportsDetails((!cursor.isNull(detailsIndex) ? cursor.getString(detailsIndex) : null));
    }
    if (purposeIndex != -1) {
      entity.setMedicalTestPurpose((!cursor.isNull(purposeIndex) ? cursor.getString(purposeIndex) : null));
    }
    if (medicalTestDateIndex != -1) {
      entity.setMedicalTestDate(cursor.getLong(medicalTestDateIndex));
    }
    if (medicalTestTimeIndex != -1) {
      entity.setMedicalTestTime(cursor.getLong(medicalTestTimeIndex));
    }
    if (feeIndex != -1) {
      // The fee is bound with bindLong on write but read here with getInt.
      entity.setFee(cursor.getInt(feeIndex));
    }
    if (currencyIndex != -1) {
      entity.setCurrency((!cursor.isNull(currencyIndex) ? cursor.getString(currencyIndex) : null));
    }
    if (tagIndex != -1) {
      entity.setTag((!cursor.isNull(tagIndex) ? cursor.getString(tagIndex) : null));
    }
    if (profileIdIndex != -1) {
      entity.setProfileId((!cursor.isNull(profileIdIndex) ? cursor.getString(profileIdIndex) : null));
    }
    if (noteIndex != -1) {
      entity.setNote((!cursor.isNull(noteIndex) ? cursor.getString(noteIndex) : null));
    }
    return entity;
  }

  /**
   * This DAO uses no Room type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final MedicalTestEntity entity) {
    // Room throws here if the current thread holds a transaction that was started from a
    // coroutine, before any statement runs.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the SQLite rowid of the inserted or replacing row.
      final long _result = __insertionAdapterOfMedicalTestEntity.insertAndReturnId(entity);
      // Marking success before endTransaction commits; if the adapter throws, this line is skipped
      // and endTransaction in finally rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final MedicalTestEntity entity) {
    // Holds the number of rows handle reports as deleted: 0 when no row has the entity's id,
    // otherwise 1 for a unique id.
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfMedicalTestEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _total;
  }

  @Override
  public int update(final MedicalTestEntity entity) {
    // Holds the number of rows changed; 0 means no row had the entity's id, and nothing is
    // inserted in that case.
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfMedicalTestEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _total;
  }

  /**
   * Returns column 0 of the first row as an int, or 0 when the result is empty. For example, a
   * query for COUNT(*) of matching rows returns that count, and a query with no rows also returns
   * 0.
   */
  @Override
  public int runRawQuery(final SupportSQLiteQuery _query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _query, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      // Closing in finally releases the cursor even when moveToFirst or getInt throws.
      _cursor.close();
    }
  }

  @Override
  public MedicalTestEntity getSingleData(final SupportSQLiteQuery _query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _query, false, null);
    try {
      // Only the first row is mapped; further rows are ignored, and an empty result gives null.
      return _cursor.moveToFirst() ? cursorToEntity(_cursor) : null;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<MedicalTestEntity> getAllData(final SupportSQLiteQuery _query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _query, false, null);
    try {
      // getCount is used only to presize the list; an empty result yields an empty list, not null.
      final List<MedicalTestEntity> _result = new ArrayList<MedicalTestEntity>(_cursor.getCount());
      // A fresh cursor is positioned before the first row, so moveToNext visits every row,
      // starting with the first.
      while (_cursor.moveToNext()) {
        final MedicalTestEntity _item = cursorToEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public LiveData<MedicalTestEntity> getSingleDataWithLiveData(final SupportSQLiteQuery _internalQuery) {
    // Observes only `medical_test`; a query that also reads other tables is not rerun when those
    // tables change. The false argument means the Callable runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"medical_test"}, false, new Callable<MedicalTestEntity>() {
      @Override
      public MedicalTestEntity call() throws Exception {
        // Each rerun executes the same query object again and closes its own cursor, so the
        // LiveData emits a newly mapped entity, or null when no row matches.
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          return _cursor.moveToFirst() ? cursorToEntity(_cursor) : null;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public LiveData<List<MedicalTestEntity>> getAllDataWithLiveData(final SupportSQLiteQuery _internalQuery) {
    // Same invalidation setup as the single-row variant: any change to `medical_test` makes an
    // active observer rerun the Callable.
    return __db.getInvalidationTracker().createLiveData(new String[]{"medical_test"}, false, new Callable<List<MedicalTestEntity>>() {
      @Override
      public List<MedicalTestEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          // Each emission is a new list built from a fresh cursor, so an earlier emitted list is
          // not changed by later database writes.
          final List<MedicalTestEntity> _result = new ArrayList<MedicalTestEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MedicalTestEntity _item = cursorToEntity(_cursor);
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
