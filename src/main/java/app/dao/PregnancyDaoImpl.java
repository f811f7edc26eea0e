/*
 * Stores PregnancyEntity rows in the `pregnancy` table through Room and reads them back with
 * queries the caller supplies. The constructor builds three statement adapters once:
 * insert-or-replace, delete by `id`, and update by `id`. The insert, delete and update methods
 * each wrap a single adapter call in its own transaction. Every read runs a SupportSQLiteQuery
 * through DBUtil and turns each row into an entity with cursorToEntity. The LiveData variants
 * re-run the same query when the invalidation tracker reports a change to the `pregnancy` table.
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

import app.pregnancy.PregnancyEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method routes its work through the same RoomDatabase, so all writes and blocking reads
 * share its connection and transaction state.
 */
public final class PregnancyDaoImpl implements SosContactQueryApi {
  /**
   * The database handed in by the caller; the three adapters are bound to it in the constructor
   * and every query method runs against it.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and its binder; insert uses it through
   * insertAndReturnId.
   */
  private final EntityInsertionAdapter<PregnancyEntity> __insertionAdapterOfPregnancyEntity;

  /**
   * Holds the delete-by-id statement; only the entity's id is bound, so its other fields play no
   * part in which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<PregnancyEntity> __deletionAdapterOfPregnancyEntity;

  /**
   * Holds the full-row update statement keyed by id; the update method uses it.
   */
  private final EntityDeletionOrUpdateAdapter<PregnancyEntity> __updateAdapterOfPregnancyEntity;

  public PregnancyDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPregnancyEntity = new EntityInsertionAdapter<PregnancyEntity>(__db) {
      @Override
      public String createQuery() {
        // Lists 28 columns and 28 placeholders, and bind below fills them by position in this
        // exact order, so adding or reordering a column means changing both together. A conflict
        // on a uniqueness constraint replaces the existing row instead of failing.
        return "INSERT OR REPLACE INTO `pregnancy` (`id`,`user_id`,`medical_category_id`,`isMemberAccess`,`isEmergency`,`lastUpdateTime`,`createdTime`,`position`,`visitTitle`,`obstetricianName`,`visitType`,`note`,`visitDate`,`visitTime`,`fee`,`currency`,`firstDayLastPeriod`,`pregnancyDueDate`,`pregnancyTimes`,`history`,`complications`,`treatment`,`tag`,`doctorId`,`profileId`,`weight`,`weightUnit`,`bloodPressure`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PregnancyEntity value) {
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
        // Booleans are stored as 1 or 0. cursorToEntity reads them back with `!= 0`, so true
        // becomes 1 and comes back as true.
        final int _tmp = value.isMemberAccess() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1 = value.isEmergency() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        // Primitive long and int fields cannot be null, so they are bound directly with no NULL
        // branch.
        stmt.bindLong(6, value.getLastUpdateTime());
        stmt.bindLong(7, value.getCreatedTime());
        stmt.bindLong(8, value.getPosition());
        if (value.getVisitTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVisitTitle());
        }
        if (value.getObstetricianName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getObstetricianName());
        }
        if (value.getVisitType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getVisitType());
        }
        if (value.getNote() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getNote());
        }
        stmt.bindLong(13, value.getVisitDate());
        stmt.bindLong(14, value.getVisitTime());
        // fee is bound as a long but read back with getInt in cursorToEntity, just as position is.
        stmt.bindLong(15, value.getFee());
        if (value.getCurrency() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCurrency());
        }
        if (value.getFirstDayLastPeriod() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFirstDayLastPeriod());
        }
        stmt.bindLong(18, value.getPregnancyDueDate());
        if (value.getPregnancyTimes() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPregnancyTimes());
        }
        if (value.getHistory() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getHistory());
        }
        if (value.getComplications() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getComplications());
        }
        if (value.getTreatment() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTreatment());
        }
        if (value.getTag() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getTag());
        }
        if (value.getDoctorId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDoctorId());
        }
        if (value.getProfileId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getProfileId());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getWeight());
        }
        if (value.getWeightUnit() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getWeightUnit());
        }
        if (value.getBloodPressure() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getBloodPressure());
        }
      }
    };
    this.__deletionAdapterOfPregnancyEntity = new EntityDeletionOrUpdateAdapter<PregnancyEntity>(__db) {
      @Override
      public String createQuery() {
        // Binds only the id. A null id binds NULL, and `id` = NULL matches no row in SQL, so
        // handle then reports 0 rows deleted.
        return "DELETE FROM `pregnancy` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PregnancyEntity value) {
        // Parameter 1 is the WHERE key. An id that has no row in the table also produces a count
        // of 0.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfPregnancyEntity = new EntityDeletionOrUpdateAdapter<PregnancyEntity>(__db) {
      @Override
      public String createQuery() {
        // Takes 29 parameters: the 28 SET values in the same order as the insert, then the id
        // again for the WHERE clause. OR ABORT makes a constraint violation throw, which skips
        // setTransactionSuccessful in update and rolls the change back.
        return "UPDATE OR ABORT `pregnancy` SET `id` = ?,`user_id` = ?,`medical_category_id` = ?,`isMemberAccess` = ?,`isEmergency` = ?,`lastUpdateTime` = ?,`createdTime` = ?,`position` = ?,`visitTitle` = ?,`obstetricianName` = ?,`visitType` = ?,`note` = ?,`visitDate` = ?,`visitTime` = ?,`fee` = ?,`currency` = ?,`firstDayLastPeriod` = ?,`pregnancyDueDate` = ?,`pregnancyTimes` = ?,`history` = ?,`complications` = ?,`treatment` = ?,`tag` = ?,`doctorId` = ?,`profileId` = ?,`weight` = ?,`weightUnit` = ?,`bloodPressure` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PregnancyEntity value) {
        // Indexes 1 to 28 mirror the insertion binder exactly. Only the trailing WHERE parameter
        // at index 29 is extra.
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
        final int _tmp = value.isMemberAccess() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1 = value.isEmergency() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        stmt.bindLong(6, value.getLastUpdateTime());
        stmt.bindLong(7, value.getCreatedTime());
        stmt.bindLong(8, value.getPosition());
        if (value.getVisitTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVisitTitle());
        }
        if (value.getObstetricianName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getObstetricianName());
        }
        if (value.getVisitType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getVisitType());
        }
        if (value.getNote() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getNote());
        }
        stmt.bindLong(13, value.getVisitDate());
        stmt.bindLong(14, value.getVisitTime());
        stmt.bindLong(15, value.getFee());
        if (value.getCurrency() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCurrency());
        }
        if (value.getFirstDayLastPeriod() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFirstDayLastPeriod());
        }
        stmt.bindLong(18, value.getPregnancyDueDate());
        if (value.getPregnancyTimes() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPregnancyTimes());
        }
        if (value.getHistory() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getHistory());
        }
        if (value.getComplications() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getComplications());
        }
        if (value.getTreatment() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTreatment());
        }
        if (value.getTag() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getTag());
        }
        if (value.getDoctorId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDoctorId());
        }
        if (value.getProfileId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getProfileId());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getWeight());
        }
        if (value.getWeightUnit() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getWeightUnit());
        }
        if (value.getBloodPressure() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getBloodPressure());
        }
        // The 29th parameter locates the row. The same id also fills the SET value at index 1, so
        // the row keeps its key. An entity whose id matches no row updates nothing, and no insert
        // happens.
        if (value.getId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getId());
        }
      }
    };
  }

  /**
   * Returns the row id that insertAndReturnId reports for the written row.
   */
  @Override
  public long insert(PregnancyEntity entity) {
    // Room's guard against running this blocking call inside a suspending transaction. It is
    // checked before the transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPregnancyEntity.insertAndReturnId(entity);
      // The transaction is marked successful only after the insert returns. If the insert throws,
      // this step is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path. It commits when the transaction was marked successful and rolls back
      // otherwise.
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows removed: 1 when the id matched a row, 0 otherwise. _total gathers
   * the count from the single handle call.
   */
  @Override
  public int delete(PregnancyEntity entity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfPregnancyEntity.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows changed, counted the same way as delete. A 0 means no row had that
   * id.
   */
  @Override
  public int update(PregnancyEntity entity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfPregnancyEntity.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Registers the query with the invalidation tracker for the `pregnancy` table only. A write to
   * that table makes observers re-run the Callable and receive a fresh list. Changes to other
   * tables named inside internalQuery do not trigger a refresh. The false argument means the query
   * is not wrapped in a transaction.
   */
  @Override
  public LiveData<List<PregnancyEntity>> getAllDataWithLiveData(
      final SupportSQLiteQuery internalQuery) {
    return __db.getInvalidationTracker().createLiveData(new String[]{"pregnancy"},false,new Callable<List<PregnancyEntity>>() {
      @Override
      public List<PregnancyEntity> call() {
        // The cursor is opened inside call(), so each refresh gets its own cursor, and the finally
        // block closes it before the list is handed back.
        final Cursor _cursor = DBUtil.query(__db, internalQuery, false, null);
        try {
          // The list is presized to the row count. A query with no matches yields an empty list,
          // not null.
          final List<PregnancyEntity> _result = new ArrayList<PregnancyEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PregnancyEntity _item = cursorToEntity(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Observes the same table as the list variant but emits only the first row. The LiveData emits
   * null when the query finds nothing, and rows after the first are ignored.
   */
  @Override
  public LiveData<PregnancyEntity> getSingleDataWithLiveData(
      final SupportSQLiteQuery internalQuery) {
    return __db.getInvalidationTracker().createLiveData(new String[]{"pregnancy"},false,new Callable<PregnancyEntity>() {
      @Override
      public PregnancyEntity call() {
        final Cursor _cursor = DBUtil.query(__db, internalQuery, false, null);
        try {
          final PregnancyEntity _result;
          // moveToFirst returns false on an empty result, which is the only path that yields null.
          if(_cursor.moveToFirst()) {
            _result = cursorToEntity(_cursor);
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
   * A synchronous version of getAllDataWithLiveData. It runs on the calling thread and reads the
   * cursor once, with no observation.
   */
  @Override
  public List<PregnancyEntity> getAllData(final SupportSQLiteQuery internalQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, internalQuery, false, null);
    try {
      final List<PregnancyEntity> _result = new ArrayList<PregnancyEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PregnancyEntity _item = cursorToEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * A synchronous single-row read. It returns the first row's entity, or null when the query
   * matches nothing.
   */
  @Override
  public PregnancyEntity getSingleData(final SupportSQLiteQuery internalQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, internalQuery, false, null);
    try {
      final PregnancyEntity _result;
      if(_cursor.moveToFirst()) {
        _result = cursorToEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns column 0 of the first row as an int; for example, a SELECT COUNT(*) returning 7 gives
   * 7. A query that yields no rows returns 0, which cannot be told apart from a real zero.
   */
  @Override
  public int runRawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // getInt converts whatever the first column holds. The query decides what that number
        // means, and only the first row is read.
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
   * Empty because every column maps to a String, int, long or boolean that Room stores directly,
   * so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Builds one entity from the cursor's current row; the caller positions the cursor first.
   * Columns are found by name, so the query's column order does not matter. Each getColumnIndex
   * runs again for every row, since the method is called once per row.
   */
  private PregnancyEntity cursorToEntity(final Cursor cursor) {
    // getColumnIndex returns -1 for a column the query did not select. The guards below then skip
    // that setter, and the field keeps whatever PregnancyEntity's no-arg constructor gave it.
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfUserId = cursor.getColumnIndex("user_id");
    final int _cursorIndexOfMedicalCategoryId = cursor.getColumnIndex("medical_category_id");
    final int _cursorIndexOfIsMemberAccess = cursor.getColumnIndex("isMemberAccess");
    final int _cursorIndexOfIsEmergency = cursor.getColumnIndex("isEmergency");
    final int _cursorIndexOfLastUpdateTime = cursor.getColumnIndex("lastUpdateTime");
    final int _cursorIndexOfCreatedTime = cursor.getColumnIndex("createdTime");
    final int _cursorIndexOfPosition = cursor.getColumnIndex("position");
    final int _cursorIndexOfVisitTitle = cursor.getColumnIndex("visitTitle");
    final int _cursorIndexOfObstetricianName = cursor.getColumnIndex("obstetricianName");
    final int _cursorIndexOfVisitType = cursor.getColumnIndex("visitType");
    final int _cursorIndexOfNote = cursor.getColumnIndex("note");
    final int _cursorIndexOfVisitDate = cursor.getColumnIndex("visitDate");
    final int _cursorIndexOfVisitTime = cursor.getColumnIndex("visitTime");
    final int _cursorIndexOfFee = cursor.getColumnIndex("fee");
    final int _cursorIndexOfCurrency = cursor.getColumnIndex("currency");
    final int _cursorIndexOfFirstDayLastPeriod = cursor.getColumnIndex("firstDayLastPeriod");
    final int _cursorIndexOfPregnancyDueDate = cursor.getColumnIndex("pregnancyDueDate");
    final int _cursorIndexOfPregnancyTimes = cursor.getColumnIndex("pregnancyTimes");
    final int _cursorIndexOfHistory = cursor.getColumnIndex("history");
    final int _cursorIndexOfComplications = cursor.getColumnIndex("complications");
    final int _cursorIndexOfTreatment = cursor.getColumnIndex("treatment");
    final int _cursorIndexOfTag = cursor.getColumnIndex("tag");
    final int _cursorIndexOfDoctorId = cursor.getColumnIndex("doctorId");
    final int _cursorIndexOfProfileId = cursor.getColumnIndex("profileId");
    final int _cursorIndexOfWeight = cursor.getColumnIndex("weight");
    final int _cursorIndexOfWeightUnit = cursor.getColumnIndex("weightUnit");
    final int _cursorIndexOfBloodPressure = cursor.getColumnIndex("bloodPressure");
    // The entity is created empty and filled only through setters, so a partial projection such as
    // selecting just id and visitTitle still yields a usable object with the other fields left at
    // their defaults.
    final PregnancyEntity _entity = new PregnancyEntity();
    // Each String column checks isNull first, so a NULL in the table comes back as null and not as
    // a converted value.
    if (_cursorIndexOfId != -1) {
      _entity.setId((cursor.isNull(_cursorIndexOfId) ? null : cursor.getString(_cursorIndexOfId)));
    }
    if (_cursorIndexOfUserId != -1) {
      _entity.setUserId((cursor.isNull(_cursorIndexOfUserId) ? null : cursor.getString(_cursorIndexOfUserId)));
    }
    if (_cursorIndexOfMedicalCategoryId != -1) {
      _entity.setMedicalCategoryId((cursor.isNull(_cursorIndexOfMedicalCategoryId) ? null : cursor.getString(_cursorIndexOfMedicalCategoryId)));
    }
    // Converts the stored integer back to a boolean: 1 gives true and 0 gives false, and any other
    // non-zero value also counts as true.
    if (_cursorIndexOfIsMemberAccess != -1) {
      final boolean _tmpIsMemberAccess;
      final int _tmp;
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
    // Primitive columns are read with no isNull check. A long or int setter cannot take null, so
    // the value getLong or getInt returns is stored as is.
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
    if (_cursorIndexOfPosition != -1) {
      final int _tmpPosition;
      _tmpPosition = cursor.getInt(_cursorIndexOfPosition);
      _entity.setPosition(_tmpPosition);
    }
    if (_cursorIndexOfVisitTitle != -1) {
      _entity.setVisitTitle((cursor.isNull(_cursorIndexOfVisitTitle) ? null : cursor.getString(_cursorIndexOfVisitTitle)));
    }
    if (_cursorIndexOfObstetricianName != -1) {
      _entity.setObstetricianName((cursor.isNull(_cursorIndexOfObstetricianName) ? null : cursor.getString(_cursorIndexOfObstetricianName)));
    }
    if (_cursorIndexOfVisitType != -1) {
      _entity.setVisitType((cursor.isNull(_cursorIndexOfVisitType) ? null : cursor.getString(_cursorIndexOfVisitType)));
    }
    if (_cursorIndexOfNote != -1) {
      _entity.setNote((cursor.isNull(_cursorIndexOfNote) ? null : cursor.getString(_cursorIndexOfNote)));
    }
    if (_cursorIndexOfVisitDate != -1) {
      final long _tmpVisitDate;
      _tmpVisitDate = cursor.getLong(_cursorIndexOfVisitDate);
      _entity.setVisitDate(_tmpVisitDate);
    }
    if (_cursorIndexOfVisitTime != -1) {
      final long _tmpVisitTime;
      _tmpVisitTime = cursor.getLong(_cursorIndexOfVisitTime);
      _entity.setVisitTime(_tmpVisitTime);
    }
    // fee is read with getInt to match the entity's int setter, even though the binders write it
    // with bindLong.
    if (_cursorIndexOfFee != -1) {
      final int _tmpFee;
      _tmpFee = cursor.getInt(_cursorIndexOfFee);
      _entity.setFee(_tmpFee);
    }
    if (_cursorIndexOfCurrency != -1) {
      _entity.setCurrency((cursor.isNull(_cursorIndexOfCurrency) ? null : cursor.getString(_cursorIndexOfCurrency)));
    }
    if (_cursorIndexOfFirstDayLastPeriod != -1) {
      _entity.setFirstDayLastPeriod((cursor.isNull(_cursorIndexOfFirstDayLastPeriod) ? null : cursor.getString(_cursorIndexOfFirstDayLastPeriod)));
    }
    // The due date is a long like visitDate and visitTime, while firstDayLastPeriod, just above,
    // is a String. A change to either field's type must be made in both binders and here.
    if (_cursorIndexOfPregnancyDueDate != -1) {
      final long _tmpPregnancyDueDate;
      _tmpPregnancyDueDate = cursor.getLong(_cursorIndexOfPregnancyDueDate);
      _entity.setPregnancyDueDate(_tmpPregnancyDueDate);
    }
    if (_cursorIndexOfPregnancyTimes != -1) {
      _entity.setPregnancyTimes((cursor.isNull(_cursorIndexOfPregnancyTimes) ? null : cursor.getString(_cursorIndexOfPregnancyTimes)));
    }
    if (_cursorIndexOfHistory != -1) {
      _entity.setHistory((cursor.isNull(_cursorIndexOfHistory) ? null : cursor.getString(_cursorIndexOfHistory)));
    }
    if (_cursorIndexOfComplications != -1) {
      _entity.setComplications((cursor.isNull(_cursorIndexOfComplications) ? null : cursor.getString(_cursorIndexOfComplications)));
    }
    if (_cursorIndexOfTreatment != -1) {
      _entity.setTreatment((cursor.isNull(_cursorIndexOfTreatment) ? null : cursor.getString(_cursorIndexOfTreatment)));
    }
    if (_cursorIndexOfTag != -1) {
      _entity.setTag((cursor.isNull(_cursorIndexOfTag) ? null : cursor.getString(_cursorIndexOfTag)));
    }
    if (_cursorIndexOfDoctorId != -1) {
      _entity.setDoctorId((cursor.isNull(_cursorIndexOfDoctorId) ? null : cursor.getString(_cursorIndexOfDoctorId)));
    }
    if (_cursorIndexOfProfileId != -1) {
      _entity.setProfileId((cursor.isNull(_cursorIndexOfProfileId) ? null : cursor.getString(_cursorIndexOfProfileId)));
    }
    if (_cursorIndexOfWeight != -1) {
      _entity.setWeight((cursor.isNull(_cursorIndexOfWeight) ? null : cursor.getString(_cursorIndexOfWeight)));
    }
    if (_cursorIndexOfWeightUnit != -1) {
      _entity.setWeightUnit((cursor.isNull(_cursorIndexOfWeightUnit) ? null : cursor.getString(_cursorIndexOfWeightUnit)));
    }
    // The last mapped column. The method returns the filled entity, and the query methods add it
    // to a list or return it directly.
    if (_cursorIndexOfBloodPressure != -1) {
      _entity.setBloodPressure((cursor.isNull(_cursorIndexOfBloodPressure) ? null : cursor.getString(_cursorIndexOfBloodPressure)));
    }
    return _entity;
  }
}
