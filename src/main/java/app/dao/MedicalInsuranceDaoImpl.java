/*
 * Reads and writes rows of the `medical_insurance` table as MedicalInsuranceEntity objects on one
 * shared RoomDatabase. The constructor builds three statement adapters (insert, delete by id,
 * update by id) that hold the SQL and copy entity fields into numbered placeholders. The insert,
 * delete and update methods each run their adapter inside their own transaction. Every read runs a
 * complete query supplied by the caller and turns each row into an entity through
 * readMedicalInsuranceEntity, which finds columns by name. The LiveData reads rerun the same query
 * whenever Room's invalidation tracker reports a change to `medical_insurance`.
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

import insurance.entity.MedicalInsuranceEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class MedicalInsuranceDaoImpl implements BaseEntityDaoCompat {
  /**
   * The one database every adapter, transaction and cursor in this class goes through; it is set
   * once in the constructor and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Runs an INSERT OR REPLACE, so a row that clashes with an existing row on a uniqueness
   * constraint replaces that row instead of failing the insert.
   */
  private final EntityInsertionAdapter<MedicalInsuranceEntity> __insertionAdapterOfMedicalInsuranceEntity;

  /**
   * Deletes by `id` alone; no other field of the passed entity affects which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<MedicalInsuranceEntity> __deletionAdapterOfMedicalInsuranceEntity;

  /**
   * Rewrites every column of the row whose `id` matches; OR ABORT makes a constraint violation
   * abort the statement with an error instead of being skipped silently.
   */
  private final EntityDeletionOrUpdateAdapter<MedicalInsuranceEntity> __updateAdapterOfMedicalInsuranceEntity;

  /**
   * Only wires the three adapters to the given database; no SQL runs until insert, delete or
   * update calls an adapter.
   */
  public MedicalInsuranceDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMedicalInsuranceEntity = new EntityInsertionAdapter<MedicalInsuranceEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 24 placeholders must stay in the same order as the bind indexes
        // 1 to 24 below; adding a column means changing the SQL and bind() together.
        return "INSERT OR REPLACE INTO `medical_insurance` (`id`,`user_id`,`medical_category_id`,`isMemberAccess`,`isEmergency`,`lastUpdateTime`,`createdTime`,`position`,`medicalInsuranceTitle`,`medicalInsuranceProvider`,`groupId`,`planCode`,`policyNumber`,`effectiveDate`,`expiryDate`,`tag`,`countryCode`,`mobileNumber`,`altCountryCode`,`altPhone`,`email`,`website`,`profileId`,`note`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MedicalInsuranceEntity value) {
        // Placeholders are numbered from 1. Each nullable String is bound as SQL NULL when absent,
        // because bindString is never given a null here.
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
        // Booleans are stored as the integers 1 or 0; readMedicalInsuranceEntity turns any
        // non-zero value back into true.
        final int _tmp = value.isMemberAccess() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1 = value.isEmergency() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        // Primitive long and int fields can't be null, so they are bound directly with no null
        // branch.
        stmt.bindLong(6, value.getLastUpdateTime());
        stmt.bindLong(7, value.getCreatedTime());
        stmt.bindLong(8, value.getPosition());
        if (value.getMedicalInsuranceTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMedicalInsuranceTitle());
        }
        if (value.getMedicalInsuranceProvider() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMedicalInsuranceProvider());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGroupId());
        }
        if (value.getPlanCode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPlanCode());
        }
        if (value.getPolicyNumber() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPolicyNumber());
        }
        // Both dates are stored as plain long values, with no type converter involved.
        stmt.bindLong(14, value.getEffectiveDate());
        stmt.bindLong(15, value.getExpiryDate());
        if (value.getTag() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTag());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCountryCode());
        }
        if (value.getMobileNumber() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMobileNumber());
        }
        if (value.getAltCountryCode() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAltCountryCode());
        }
        if (value.getAltPhone() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAltPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getEmail());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getWebsite());
        }
        if (value.getProfileId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getProfileId());
        }
        if (value.getNote() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getNote());
        }
      }
    };
    this.__deletionAdapterOfMedicalInsuranceEntity = new EntityDeletionOrUpdateAdapter<MedicalInsuranceEntity>(__db) {
      @Override
      public String createQuery() {
        // If the entity's id is null, the WHERE clause becomes `id = NULL`, which matches no row
        // in SQL, so delete returns 0.
        return "DELETE FROM `medical_insurance` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MedicalInsuranceEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfMedicalInsuranceEntity = new EntityDeletionOrUpdateAdapter<MedicalInsuranceEntity>(__db) {
      @Override
      public String createQuery() {
        // The 25 placeholders are the 24 SET values plus the WHERE key. Because `id` is also set
        // from the same getter, the row keeps its id, and an entity whose id has no row changes
        // nothing.
        return "UPDATE OR ABORT `medical_insurance` SET `id` = ?,`user_id` = ?,`medical_category_id` = ?,`isMemberAccess` = ?,`isEmergency` = ?,`lastUpdateTime` = ?,`createdTime` = ?,`position` = ?,`medicalInsuranceTitle` = ?,`medicalInsuranceProvider` = ?,`groupId` = ?,`planCode` = ?,`policyNumber` = ?,`effectiveDate` = ?,`expiryDate` = ?,`tag` = ?,`countryCode` = ?,`mobileNumber` = ?,`altCountryCode` = ?,`altPhone` = ?,`email` = ?,`website` = ?,`profileId` = ?,`note` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MedicalInsuranceEntity value) {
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
        if (value.getMedicalInsuranceTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMedicalInsuranceTitle());
        }
        if (value.getMedicalInsuranceProvider() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMedicalInsuranceProvider());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGroupId());
        }
        if (value.getPlanCode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPlanCode());
        }
        if (value.getPolicyNumber() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPolicyNumber());
        }
        stmt.bindLong(14, value.getEffectiveDate());
        stmt.bindLong(15, value.getExpiryDate());
        if (value.getTag() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTag());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCountryCode());
        }
        if (value.getMobileNumber() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMobileNumber());
        }
        if (value.getAltCountryCode() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAltCountryCode());
        }
        if (value.getAltPhone() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAltPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getEmail());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getWebsite());
        }
        if (value.getProfileId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getProfileId());
        }
        if (value.getNote() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getNote());
        }
        // Placeholder 25 is the WHERE key and must repeat the id bound at index 1; a null id
        // matches no row, so update returns 0.
        if (value.getId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getId());
        }
      }
    };
  }

  /**
   * Returns an empty list because every column maps directly to a String, long, int or boolean,
   * with no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final MedicalInsuranceEntity item) {
    // Room's check that a blocking DAO call is not made while a suspending transaction is open;
    // delete, update and the blocking reads make the same check first.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id that SQLite reports for the inserted row.
      final long _result = __insertionAdapterOfMedicalInsuranceEntity.insertAndReturnId(item);
      // Marking the transaction successful before endTransaction is what commits the write; if the
      // adapter throws, the finally block ends the transaction unmarked and the change is rolled
      // back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final MedicalInsuranceEntity item) {
    // Starts at 0 and adds the affected-row count from handle(), so the result is 0 when no row
    // has the entity's id.
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() binds the id and runs the DELETE, returning how many rows it removed.
      _total +=__deletionAdapterOfMedicalInsuranceEntity.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final MedicalInsuranceEntity item) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As in delete, the count is how many rows matched the WHERE id; 0 means no row was changed.
      _total +=__updateAdapterOfMedicalInsuranceEntity.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MedicalInsuranceEntity> getAllData(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Runs exactly the query the caller built, so the caller controls filtering, ordering and
    // which columns come back.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The list is sized from the row count, so a query that matches nothing returns an empty
      // list, never null.
      final List<MedicalInsuranceEntity> _result = new ArrayList<MedicalInsuranceEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Each row is mapped by column name, so a query that selects only some columns still
        // yields entities, with the other fields left as the new entity holds them.
        final MedicalInsuranceEntity _item = readMedicalInsuranceEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed in finally, so it is released even if mapping a row throws.
      _cursor.close();
    }
  }

  @Override
  public LiveData<List<MedicalInsuranceEntity>> getAllDataWithLiveData(
      final SupportSQLiteQuery _internalQuery) {
    // Only `medical_insurance` is observed, so changes to other tables a caller's query may join
    // do not rerun it. The false argument means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"medical_insurance"}, false, new Callable<List<MedicalInsuranceEntity>>() {
      @Override
      public List<MedicalInsuranceEntity> call() throws Exception {
        // The caller's query object is captured and reused on every rerun, so its SQL and bound
        // arguments must stay valid for as long as the LiveData is observed.
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          final List<MedicalInsuranceEntity> _result = new ArrayList<MedicalInsuranceEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MedicalInsuranceEntity _item = readMedicalInsuranceEntity(_cursor);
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
  public MedicalInsuranceEntity getSingleData(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final MedicalInsuranceEntity _result;
      // Only the first row is read and any further rows are ignored; a query with no rows returns
      // null.
      if(_cursor.moveToFirst()) {
        _result = readMedicalInsuranceEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public LiveData<MedicalInsuranceEntity> getSingleDataWithLiveData(
      final SupportSQLiteQuery _internalQuery) {
    // Observes the same single table as the list variant and reruns the captured query on each
    // change, emitting the first row or null.
    return __db.getInvalidationTracker().createLiveData(new String[]{"medical_insurance"}, false, new Callable<MedicalInsuranceEntity>() {
      @Override
      public MedicalInsuranceEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          final MedicalInsuranceEntity _result;
          if(_cursor.moveToFirst()) {
            // Mapping goes through the same by-name reader as every other read, so partial
            // projections work here too.
            _result = readMedicalInsuranceEntity(_cursor);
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

  // Columns absent from the cursor leave the entity's field at its default.
  private MedicalInsuranceEntity readMedicalInsuranceEntity(Cursor _cursor) {
    // Each index is looked up by name per call and is -1 when the query's result has no such
    // column. For example, `SELECT id, note FROM medical_insurance` finds two indexes and leaves
    // the other 22 at -1.
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfUserId = _cursor.getColumnIndex("user_id");
    final int _cursorIndexOfMedicalCategoryId = _cursor.getColumnIndex("medical_category_id");
    final int _cursorIndexOfIsMemberAccess = _cursor.getColumnIndex("isMemberAccess");
    final int _cursorIndexOfIsEmergency = _cursor.getColumnIndex("isEmergency");
    final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndex("lastUpdateTime");
    final int _cursorIndexOfCreatedTime = _cursor.getColumnIndex("createdTime");
    final int _cursorIndexOfPosition = _cursor.getColumnIndex("position");
    final int _cursorIndexOfMedicalInsuranceTitle = _cursor.getColumnIndex("medicalInsuranceTitle");
    final int _cursorIndexOfMedicalInsuranceProvider = _cursor.getColumnIndex("medicalInsuranceProvider");
    final int _cursorIndexOfGroupId = _cursor.getColumnIndex("groupId");
    final int _cursorIndexOfPlanCode = _cursor.getColumnIndex("planCode");
    final int _cursorIndexOfPolicyNumber = _cursor.getColumnIndex("policyNumber");
    final int _cursorIndexOfEffectiveDate = _cursor.getColumnIndex("effectiveDate");
    final int _cursorIndexOfExpiryDate = _cursor.getColumnIndex("expiryDate");
    final int _cursorIndexOfTag = _cursor.getColumnIndex("tag");
    final int _cursorIndexOfCountryCode = _cursor.getColumnIndex("countryCode");
    final int _cursorIndexOfMobileNumber = _cursor.getColumnIndex("mobileNumber");
    final int _cursorIndexOfAltCountryCode = _cursor.getColumnIndex("altCountryCode");
    final int _cursorIndexOfAltPhone = _cursor.getColumnIndex("altPhone");
    final int _cursorIndexOfEmail = _cursor.getColumnIndex("email");
    final int _cursorIndexOfWebsite = _cursor.getColumnIndex("website");
    final int _cursorIndexOfProfileId = _cursor.getColumnIndex("profileId");
    final int _cursorIndexOfNote = _cursor.getColumnIndex("note");
    final MedicalInsuranceEntity _item;
    // Built with the no-argument constructor and filled through setters; a field whose column is
    // missing keeps the value the constructor gave it.
    _item = new MedicalInsuranceEntity();
    if (_cursorIndexOfId != -1) {
      final String _tmpId;
      // The isNull check turns an SQL NULL into a Java null explicitly instead of leaving it to
      // getString.
      if (_cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = _cursor.getString(_cursorIndexOfId);
      }
      _item.setId(_tmpId);
    }
    if (_cursorIndexOfUserId != -1) {
      final String _tmpUserId;
      if (_cursor.isNull(_cursorIndexOfUserId)) {
        _tmpUserId = null;
      } else {
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
      }
      _item.setUserId(_tmpUserId);
    }
    if (_cursorIndexOfMedicalCategoryId != -1) {
      final String _tmpMedicalCategoryId;
      if (_cursor.isNull(_cursorIndexOfMedicalCategoryId)) {
        _tmpMedicalCategoryId = null;
      } else {
        _tmpMedicalCategoryId = _cursor.getString(_cursorIndexOfMedicalCategoryId);
      }
      _item.setMedicalCategoryId(_tmpMedicalCategoryId);
    }
    // Primitive columns have no isNull check: the value comes straight from getInt, and any
    // non-zero value counts as true, so a stored 2 also reads as true.
    if (_cursorIndexOfIsMemberAccess != -1) {
      final boolean _tmpIsMemberAccess;
      final int _tmp;
      _tmp = _cursor.getInt(_cursorIndexOfIsMemberAccess);
      _tmpIsMemberAccess = _tmp != 0;
      _item.setMemberAccess(_tmpIsMemberAccess);
    }
    if (_cursorIndexOfIsEmergency != -1) {
      final boolean _tmpIsEmergency;
      final int _tmp_1;
      _tmp_1 = _cursor.getInt(_cursorIndexOfIsEmergency);
      _tmpIsEmergency = _tmp_1 != 0;
      _item.setEmergency(_tmpIsEmergency);
    }
    // The timestamps are read as longs with no null check, like the other primitive columns.
    if (_cursorIndexOfLastUpdateTime != -1) {
      final long _tmpLastUpdateTime;
      _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
      _item.setLastUpdateTime(_tmpLastUpdateTime);
    }
    if (_cursorIndexOfCreatedTime != -1) {
      final long _tmpCreatedTime;
      _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
      _item.setCreatedTime(_tmpCreatedTime);
    }
    // Position is read with getInt, matching the int that the insert and update adapters bind.
    if (_cursorIndexOfPosition != -1) {
      final int _tmpPosition;
      _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
      _item.setPosition(_tmpPosition);
    }
    if (_cursorIndexOfMedicalInsuranceTitle != -1) {
      final String _tmpMedicalInsuranceTitle;
      if (_cursor.isNull(_cursorIndexOfMedicalInsuranceTitle)) {
        _tmpMedicalInsuranceTitle = null;
      } else {
        _tmpMedicalInsuranceTitle = _cursor.getString(_cursorIndexOfMedicalInsuranceTitle);
      }
      _item.setMedicalInsuranceTitle(_tmpMedicalInsuranceTitle);
    }
    if (_cursorIndexOfMedicalInsuranceProvider != -1) {
      final String _tmpMedicalInsuranceProvider;
      if (_cursor.isNull(_cursorIndexOfMedicalInsuranceProvider)) {
        _tmpMedicalInsuranceProvider = null;
      } else {
        _tmpMedicalInsuranceProvider = _cursor.getString(_cursorIndexOfMedicalInsuranceProvider);
      }
      _item.setMedicalInsuranceProvider(_tmpMedicalInsuranceProvider);
    }
    if (_cursorIndexOfGroupId != -1) {
      final String _tmpGroupId;
      if (_cursor.isNull(_cursorIndexOfGroupId)) {
        _tmpGroupId = null;
      } else {
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
      }
      _item.setGroupId(_tmpGroupId);
    }
    if (_cursorIndexOfPlanCode != -1) {
      final String _tmpPlanCode;
      if (_cursor.isNull(_cursorIndexOfPlanCode)) {
        _tmpPlanCode = null;
      } else {
        _tmpPlanCode = _cursor.getString(_cursorIndexOfPlanCode);
      }
      _item.setPlanCode(_tmpPlanCode);
    }
    if (_cursorIndexOfPolicyNumber != -1) {
      final String _tmpPolicyNumber;
      if (_cursor.isNull(_cursorIndexOfPolicyNumber)) {
        _tmpPolicyNumber = null;
      } else {
        _tmpPolicyNumber = _cursor.getString(_cursorIndexOfPolicyNumber);
      }
      _item.setPolicyNumber(_tmpPolicyNumber);
    }
    // The dates are read back as the same long values that the adapters bind at indexes 14 and 15.
    if (_cursorIndexOfEffectiveDate != -1) {
      final long _tmpEffectiveDate;
      _tmpEffectiveDate = _cursor.getLong(_cursorIndexOfEffectiveDate);
      _item.setEffectiveDate(_tmpEffectiveDate);
    }
    if (_cursorIndexOfExpiryDate != -1) {
      final long _tmpExpiryDate;
      _tmpExpiryDate = _cursor.getLong(_cursorIndexOfExpiryDate);
      _item.setExpiryDate(_tmpExpiryDate);
    }
    if (_cursorIndexOfTag != -1) {
      final String _tmpTag;
      if (_cursor.isNull(_cursorIndexOfTag)) {
        _tmpTag = null;
      } else {
        _tmpTag = _cursor.getString(_cursorIndexOfTag);
      }
      _item.setTag(_tmpTag);
    }
    if (_cursorIndexOfCountryCode != -1) {
      final String _tmpCountryCode;
      if (_cursor.isNull(_cursorIndexOfCountryCode)) {
        _tmpCountryCode = null;
      } else {
        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
      }
      _item.setCountryCode(_tmpCountryCode);
    }
    if (_cursorIndexOfMobileNumber != -1) {
      final String _tmpMobileNumber;
      if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
        _tmpMobileNumber = null;
      } else {
        _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
      }
      _item.setMobileNumber(_tmpMobileNumber);
    }
    if (_cursorIndexOfAltCountryCode != -1) {
      final String _tmpAltCountryCode;
      if (_cursor.isNull(_cursorIndexOfAltCountryCode)) {
        _tmpAltCountryCode = null;
      } else {
        _tmpAltCountryCode = _cursor.getString(_cursorIndexOfAltCountryCode);
      }
      _item.setAltCountryCode(_tmpAltCountryCode);
    }
    if (_cursorIndexOfAltPhone != -1) {
      final String _tmpAltPhone;
      if (_cursor.isNull(_cursorIndexOfAltPhone)) {
        _tmpAltPhone = null;
      } else {
        _tmpAltPhone = _cursor.getString(_cursorIndexOfAltPhone);
      }
      _item.setAltPhone(_tmpAltPhone);
    }
    if (_cursorIndexOfEmail != -1) {
      final String _tmpEmail;
      if (_cursor.isNull(_cursorIndexOfEmail)) {
        _tmpEmail = null;
      } else {
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
      }
      _item.setEmail(_tmpEmail);
    }
    if (_cursorIndexOfWebsite != -1) {
      final String _tmpWebsite;
      if (_cursor.isNull(_cursorIndexOfWebsite)) {
        _tmpWebsite = null;
      } else {
        _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
      }
      _item.setWebsite(_tmpWebsite);
    }
    if (_cursorIndexOfProfileId != -1) {
      final String _tmpProfileId;
      if (_cursor.isNull(_cursorIndexOfProfileId)) {
        _tmpProfileId = null;
      } else {
        _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
      }
      _item.setProfileId(_tmpProfileId);
    }
    // Note is the last of the 24 columns; the reader handles the same fields that the insert
    // adapter writes.
    if (_cursorIndexOfNote != -1) {
      final String _tmpNote;
      if (_cursor.isNull(_cursorIndexOfNote)) {
        _tmpNote = null;
      } else {
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
      }
      _item.setNote(_tmpNote);
    }
    return _item;
  }

  // Returns the first column of the first row, or 0 when the query yields no rows.
  @Override
  public int runRawQuery(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Starts at 0 so that an empty result returns 0 instead of failing.
    int _result = 0;
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      if (_cursor.moveToFirst()) {
        // Reads column 0 whatever its name; for example `SELECT COUNT(*) FROM medical_insurance`
        // over 3 rows returns 3.
        _result = _cursor.getInt(0);
      }
    } finally {
      _cursor.close();
    }
    return _result;
  }
}
