/*
 * Stores and loads VaccineEntity rows in the SQLite table `vaccine` through Room. The constructor
 * builds three statement adapters once: insert, delete and update. Each pairs an SQL string with a
 * bind method that fills numbered placeholders from an entity. The public write methods each wrap
 * a single adapter call in a transaction. The read methods run a SupportSQLiteQuery built by the
 * caller against the same RoomDatabase and turn rows into entities through one private converter
 * that skips any column the query did not select. The LiveData variants rerun that read whenever
 * Room's invalidation tracker reports a change to `vaccine`.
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

import vaccine2.VaccineEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements BaseEntityDao for VaccineEntity; every method and all three adapters work against the
 * one database passed to the constructor.
 */
public final class VaccineDaoImpl implements BaseEntityDao {
  /**
   * Shared by all three adapters and every query, so all reads and writes here go through one
   * database.
   */
  private final RoomDatabase __db;

  /**
   * Holds a reusable INSERT OR REPLACE statement whose 20 placeholders are filled by its bind
   * method.
   */
  private final EntityInsertionAdapter<VaccineEntity> __insertionAdapterOfVaccineEntity;

  /**
   * Holds the DELETE statement; only the entity's id is bound into it.
   */
  private final EntityDeletionOrUpdateAdapter<VaccineEntity> __deletionAdapterOfVaccineEntity;

  /**
   * Holds the UPDATE statement; it has 21 placeholders, 20 for the new values and 1 for the WHERE
   * id.
   */
  private final EntityDeletionOrUpdateAdapter<VaccineEntity> __updateAdapterOfVaccineEntity;

  public VaccineDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVaccineEntity = new EntityInsertionAdapter<VaccineEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that breaks a uniqueness or primary-key constraint makes SQLite
        // delete the old row and insert this one, so inserting an existing entity again replaces
        // it instead of failing; the column order here must match bind indices 1 to 20 below.
        return "INSERT OR REPLACE INTO `vaccine` (`id`,`user_id`,`medical_category_id`,`isMemberAccess`,`isEmergency`,`lastUpdateTime`,`createdTime`,`position`,`vaccineTitle`,`vaccineType`,`bodyPart`,`vaccineDetails`,`vaccinePurpose`,`vaccineDate`,`vaccineTime`,`fee`,`currency`,`tag`,`profileId`,`note`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VaccineEntity value) {
        // Placeholder N is the Nth column in the SQL list, so reordering either side quietly
        // shifts values into the wrong columns; nullable strings get an explicit bindNull because
        // bindString does not accept null.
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
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the converter reads
        // any non-zero value back as true.
        _tmp = value.isMemberAccess() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isEmergency() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        // Primitive long and int getters cannot return null, so these columns are bound without a
        // null check.
        stmt.bindLong(6, value.getLastUpdateTime());
        stmt.bindLong(7, value.getCreatedTime());
        stmt.bindLong(8, value.getPosition());
        if (value.getVaccineTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVaccineTitle());
        }
        if (value.getVaccineType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVaccineType());
        }
        if (value.getBodyPart() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBodyPart());
        }
        if (value.getVaccineDetails() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getVaccineDetails());
        }
        if (value.getVaccinePurpose() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getVaccinePurpose());
        }
        stmt.bindLong(14, value.getVaccineDate());
        stmt.bindLong(15, value.getVaccineTime());
        // Fee is written with bindLong and read back by the converter with getInt.
        stmt.bindLong(16, value.getFee());
        if (value.getCurrency() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCurrency());
        }
        if (value.getTag() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTag());
        }
        if (value.getProfileId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getProfileId());
        }
        if (value.getNote() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getNote());
        }
      }
    };
    this.__deletionAdapterOfVaccineEntity = new EntityDeletionOrUpdateAdapter<VaccineEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id identifies the row, so the other fields of the entity passed to delete are
        // ignored; a null id binds `id = NULL`, which matches no row in SQL, so delete returns 0.
        return "DELETE FROM `vaccine` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VaccineEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfVaccineEntity = new EntityDeletionOrUpdateAdapter<VaccineEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation undo this statement and throw, which skips
        // setTransactionSuccessful in update. If no row has the bound id, nothing changes and no
        // row is inserted.
        return "UPDATE OR ABORT `vaccine` SET `id` = ?,`user_id` = ?,`medical_category_id` = ?,`isMemberAccess` = ?,`isEmergency` = ?,`lastUpdateTime` = ?,`createdTime` = ?,`position` = ?,`vaccineTitle` = ?,`vaccineType` = ?,`bodyPart` = ?,`vaccineDetails` = ?,`vaccinePurpose` = ?,`vaccineDate` = ?,`vaccineTime` = ?,`fee` = ?,`currency` = ?,`tag` = ?,`profileId` = ?,`note` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VaccineEntity value) {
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
        if (value.getVaccineTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVaccineTitle());
        }
        if (value.getVaccineType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVaccineType());
        }
        if (value.getBodyPart() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBodyPart());
        }
        if (value.getVaccineDetails() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getVaccineDetails());
        }
        if (value.getVaccinePurpose() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getVaccinePurpose());
        }
        stmt.bindLong(14, value.getVaccineDate());
        stmt.bindLong(15, value.getVaccineTime());
        stmt.bindLong(16, value.getFee());
        if (value.getCurrency() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCurrency());
        }
        if (value.getTag() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTag());
        }
        if (value.getProfileId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getProfileId());
        }
        if (value.getNote() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getNote());
        }
        // Index 21 fills the WHERE clause with the same id as index 1. Update therefore cannot
        // change an entity's id; moving a row to a new id takes a delete and then an insert.
        if (value.getId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getId());
        }
      }
    };
  }

  @Override
  public long insert(final VaccineEntity vaccine) {
    // Fails fast when called from inside a suspending Room transaction, where this blocking call
    // is not allowed.
    __db.assertNotSuspendingTransaction();
    // If insertAndReturnId throws, setTransactionSuccessful is never reached and the
    // endTransaction in finally rolls the write back.
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the written row, which is separate from the String id field.
      long _result = __insertionAdapterOfVaccineEntity.insertAndReturnId(vaccine);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final VaccineEntity vaccine) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the count of rows deleted: 1 when a row with that id existed, 0 when none
      // did.
      _total +=__deletionAdapterOfVaccineEntity.handle(vaccine);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final VaccineEntity vaccine) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Counts the rows changed by the UPDATE; 0 means no stored row had the entity's id.
      _total +=__updateAdapterOfVaccineEntity.handle(vaccine);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<VaccineEntity> getAllData(SupportSQLiteQuery _internalQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      // The list is sized to the row count; a query with no matches gives an empty list, never
      // null.
      final List<VaccineEntity> _result = new ArrayList<VaccineEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // The converter finds columns by name. For example, SELECT id, note FROM vaccine fills
        // only id and note, and the other fields keep their defaults.
        final VaccineEntity _item = __entityCursorConverter_AppDaoVaccineEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public VaccineEntity getSingleData(SupportSQLiteQuery _internalQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final VaccineEntity _result;
      // Only the first row is mapped and any later rows are ignored; an empty result returns null.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_AppDaoVaccineEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public int runRawQuery(SupportSQLiteQuery _internalQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Reads the first column of the first row as an int, which suits a query such as SELECT
        // COUNT(*) FROM vaccine; with no rows the method returns 0.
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
  public LiveData<List<VaccineEntity>> getAllDataWithLiveData(
      final SupportSQLiteQuery _internalQuery) {
    // The callable reruns on Room's background executor each time the `vaccine` table is
    // invalidated while the LiveData is observed. Only `vaccine` is listed, so changes to other
    // tables joined in the query do not trigger a reload. The false flag means the query is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"vaccine"},false,new Callable<List<VaccineEntity>>() {
      @Override
      public List<VaccineEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          // Builds the same list as getAllData; an empty result is delivered as an empty list.
          final List<VaccineEntity> _result = new ArrayList<VaccineEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VaccineEntity _item = __entityCursorConverter_AppDaoVaccineEntity(_cursor);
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
  public LiveData<VaccineEntity> getSingleDataWithLiveData(
      final SupportSQLiteQuery _internalQuery) {
    // Same invalidation rule as getAllDataWithLiveData, but it emits only the first matching row,
    // or null when no row matches.
    return __db.getInvalidationTracker().createLiveData(new String[]{"vaccine"},false,new Callable<VaccineEntity>() {
      @Override
      public VaccineEntity call() {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          final VaccineEntity _result;
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_AppDaoVaccineEntity(_cursor);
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
   * Maps the current cursor row without moving the cursor. getColumnIndex returns -1 for a column
   * the query did not select, and that field is then skipped, keeping whatever the no-argument
   * VaccineEntity constructor set. String columns are checked with isNull so SQL NULL becomes a
   * Java null. Number and boolean columns are read directly.
   */
  private VaccineEntity __entityCursorConverter_AppDaoVaccineEntity(Cursor cursor) {
    final VaccineEntity entity = new VaccineEntity();
    final int _indexId = cursor.getColumnIndex("id");
    final int _indexUserId = cursor.getColumnIndex("user_id");
    final int _indexMedicalCategoryId = cursor.getColumnIndex("medical_category_id");
    final int _indexMemberAccess = cursor.getColumnIndex("isMemberAccess");
    final int _indexEmergency = cursor.getColumnIndex("isEmergency");
    final int _indexLastUpdateTime = cursor.getColumnIndex("lastUpdateTime");
    final int _indexCreatedTime = cursor.getColumnIndex("createdTime");
    final int _indexPosition = cursor.getColumnIndex("position");
    final int _indexVaccineTitle = cursor.getColumnIndex("vaccineTitle");
    final int _indexVaccineType = cursor.getColumnIndex("vaccineType");
    final int _indexBodyPart = cursor.getColumnIndex("bodyPart");
    final int _indexVaccineDetails = cursor.getColumnIndex("vaccineDetails");
    final int _indexVaccinePurpose = cursor.getColumnIndex("vaccinePurpose");
    final int _indexVaccineDate = cursor.getColumnIndex("vaccineDate");
    final int _indexVaccineTime = cursor.getColumnIndex("vaccineTime");
    final int _indexFee = cursor.getColumnIndex("fee");
    final int _indexCurrency = cursor.getColumnIndex("currency");
    final int _indexTag = cursor.getColumnIndex("tag");
    final int _indexProfileId = cursor.getColumnIndex("profileId");
    final int _indexNote = cursor.getColumnIndex("note");
    if (_indexId != -1) {
      final String _tmpId;
      // isNull is checked before getString so a stored NULL stays null on the entity.
      if (cursor.isNull(_indexId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getString(_indexId);
      }
      entity.setId(_tmpId);
    }
    if (_indexUserId != -1) {
      final String _tmpUserId;
      if (cursor.isNull(_indexUserId)) {
        _tmpUserId = null;
      } else {
        _tmpUserId = cursor.getString(_indexUserId);
      }
      entity.setUserId(_tmpUserId);
    }
    if (_indexMedicalCategoryId != -1) {
      final String _tmpMedicalCategoryId;
      if (cursor.isNull(_indexMedicalCategoryId)) {
        _tmpMedicalCategoryId = null;
      } else {
        _tmpMedicalCategoryId = cursor.getString(_indexMedicalCategoryId);
      }
      entity.setMedicalCategoryId(_tmpMedicalCategoryId);
    }
    if (_indexMemberAccess != -1) {
      final boolean _tmp;
      // Any non-zero value counts as true: a stored 1 or 2 gives true, and 0 gives false.
      _tmp = cursor.getInt(_indexMemberAccess) != 0;
      entity.setMemberAccess(_tmp);
    }
    if (_indexEmergency != -1) {
      final boolean _tmp_1;
      _tmp_1 = cursor.getInt(_indexEmergency) != 0;
      entity.setEmergency(_tmp_1);
    }
    if (_indexLastUpdateTime != -1) {
      final long _tmpLastUpdateTime;
      // Read with getLong, which matches how insert and update bind this value.
      _tmpLastUpdateTime = cursor.getLong(_indexLastUpdateTime);
      entity.setLastUpdateTime(_tmpLastUpdateTime);
    }
    if (_indexCreatedTime != -1) {
      final long _tmpCreatedTime;
      _tmpCreatedTime = cursor.getLong(_indexCreatedTime);
      entity.setCreatedTime(_tmpCreatedTime);
    }
    if (_indexPosition != -1) {
      final int _tmpPosition;
      // Position is read with getInt.
      _tmpPosition = cursor.getInt(_indexPosition);
      entity.setPosition(_tmpPosition);
    }
    if (_indexVaccineTitle != -1) {
      final String _tmpVaccineTitle;
      if (cursor.isNull(_indexVaccineTitle)) {
        _tmpVaccineTitle = null;
      } else {
        _tmpVaccineTitle = cursor.getString(_indexVaccineTitle);
      }
      entity.setVaccineTitle(_tmpVaccineTitle);
    }
    if (_indexVaccineType != -1) {
      final String _tmpVaccineType;
      if (cursor.isNull(_indexVaccineType)) {
        _tmpVaccineType = null;
      } else {
        _tmpVaccineType = cursor.getString(_indexVaccineType);
      }
      entity.setVaccineType(_tmpVaccineType);
    }
    if (_indexBodyPart != -1) {
      final String _tmpBodyPart;
      if (cursor.isNull(_indexBodyPart)) {
        _tmpBodyPart = null;
      } else {
        _tmpBodyPart = cursor.getString(_indexBodyPart);
      }
      entity.setBodyPart(_tmpBodyPart);
    }
    if (_indexVaccineDetails != -1) {
      final String _tmpVaccineDetails;
      if (cursor.isNull(_indexVaccineDetails)) {
        _tmpVaccineDetails = null;
      } else {
        _tmpVaccineDetails = cursor.getString(_indexVaccineDetails);
      }
      entity.setVaccineDetails(_tmpVaccineDetails);
    }
    if (_indexVaccinePurpose != -1) {
      final String _tmpVaccinePurpose;
      if (cursor.isNull(_indexVaccinePurpose)) {
        _tmpVaccinePurpose = null;
      } else {
        _tmpVaccinePurpose = cursor.getString(_indexVaccinePurpose);
      }
      entity.setVaccinePurpose(_tmpVaccinePurpose);
    }
    if (_indexVaccineDate != -1) {
      final long _tmpVaccineDate;
      // Vaccine date and time are both stored with bindLong and read back with getLong.
      _tmpVaccineDate = cursor.getLong(_indexVaccineDate);
      entity.setVaccineDate(_tmpVaccineDate);
    }
    if (_indexVaccineTime != -1) {
      final long _tmpVaccineTime;
      _tmpVaccineTime = cursor.getLong(_indexVaccineTime);
      entity.setVaccineTime(_tmpVaccineTime);
    }
    if (_indexFee != -1) {
      final int _tmpFee;
      // Fee is read with getInt, although insert and update bind it with bindLong.
      _tmpFee = cursor.getInt(_indexFee);
      entity.setFee(_tmpFee);
    }
    if (_indexCurrency != -1) {
      final String _tmpCurrency;
      if (cursor.isNull(_indexCurrency)) {
        _tmpCurrency = null;
      } else {
        _tmpCurrency = cursor.getString(_indexCurrency);
      }
      entity.setCurrency(_tmpCurrency);
    }
    if (_indexTag != -1) {
      final String _tmpTag;
      if (cursor.isNull(_indexTag)) {
        _tmpTag = null;
      } else {
        _tmpTag = cursor.getString(_indexTag);
      }
      entity.setTag(_tmpTag);
    }
    if (_indexProfileId != -1) {
      final String _tmpProfileId;
      if (cursor.isNull(_indexProfileId)) {
        _tmpProfileId = null;
      } else {
        _tmpProfileId = cursor.getString(_indexProfileId);
      }
      entity.setProfileId(_tmpProfileId);
    }
    if (_indexNote != -1) {
      final String _tmpNote;
      if (cursor.isNull(_indexNote)) {
        // The last column follows the same null-aware string pattern as the other text fields.
        _tmpNote = null;
      } else {
        _tmpNote = cursor.getString(_indexNote);
      }
      entity.setNote(_tmpNote);
    }
    // Every selected column has been copied, so a caller can use the returned entity as it is.
    return entity;
  }

  /**
   * Every column maps straight to a String, long, int or boolean, so no type converters are needed
   * and the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
