/*
 * Maps NorleRixEntity objects to and from the 27 columns of the norleRix table by hand,
 * implementing ContactsQueryApi. The constructor builds three statement adapters that bind an
 * entity's fields to numbered parameters: insert-or-replace, delete by id and update by id. Each
 * write method runs one adapter call. Every read sends the caller's query through DBUtil, walks
 * the cursor and turns each row into an entity with convertCursorToEntity. The two LiveData reads
 * repeat that work whenever the table changes.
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

import app.dental.NorleRixEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the `norleRix` table. Each write runs in its own transaction. Every read takes a
 * SupportSQLiteQuery built by the caller, so the caller decides which columns, filters and
 * ordering are used.
 */
@SuppressWarnings("unchecked")
public final class NorleRixDaoImpl implements ContactsQueryApi {
  /**
   * Every method uses this database, opening transactions for writes and cursors and the
   * invalidation tracker for reads.
   */
  private final RoomDatabase db;

  /**
   * Binds all 27 columns of one entity in the order of its INSERT statement; insert uses it.
   */
  private final EntityInsertionAdapter<NorleRixEntity> __insertionAdapterOfNorleRixEntity;

  /**
   * Binds only the entity's id; delete uses it.
   */
  private final EntityDeletionOrUpdateAdapter<NorleRixEntity> __deletionAdapterOfNorleRixEntity;

  /**
   * Binds all 27 columns and then the id a second time for the WHERE clause; update uses it.
   */
  private final EntityDeletionOrUpdateAdapter<NorleRixEntity> __updateAdapterOfNorleRixEntity;

  /**
   * Builds the three adapters once per instance; each supplies its SQL through createQuery and
   * fills that statement's parameters through bind for each entity passed in.
   */
  public NorleRixDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfNorleRixEntity = new EntityInsertionAdapter<NorleRixEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when the new row conflicts with an existing one on a unique or
        // primary key, SQLite deletes the old row and inserts this one, so insert also overwrites.
        // The column order here must match the parameter indexes in bind: a new column needs a
        // placeholder here, a bind call in both this adapter and the update adapter, and a read in
        // convertCursorToEntity.
        return "INSERT OR REPLACE INTO `norleRix` (`id`,`user_id`,`medical_category_id`,`isMemberAccess`,`isEmergency`,`lastUpdateTime`,`createdTime`,`position`,`visitTitle`,`dentistName`,`description`,`visitType`,`note`,`visitDate`,`visitTime`,`fee`,`currency`,`intraoralExamination`,`extraoralExamination`,`history`,`cause`,`symptom`,`treatmentPlan`,`preventionMethod`,`tag`,`doctorId`,`profileId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NorleRixEntity value) {
        // A null text field is written as SQL NULL rather than passed to bindString; every
        // nullable text column below follows this pattern.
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
        // Booleans are stored as integers: isMemberAccess true binds 1 at index 4, and false binds
        // 0.
        _tmp = value.isMemberAccess() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isEmergency() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        // The numeric fields (timestamps, position, visit date and time, fee) go through bindLong
        // with no null branch.
        stmt.bindLong(6, value.getLastUpdateTime());
        stmt.bindLong(7, value.getCreatedTime());
        stmt.bindLong(8, value.getPosition());
        if (value.getVisitTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVisitTitle());
        }
        if (value.getDentistName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDentistName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDescription());
        }
        if (value.getVisitType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getVisitType());
        }
        if (value.getNote() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getNote());
        }
        stmt.bindLong(14, value.getVisitDate());
        stmt.bindLong(15, value.getVisitTime());
        stmt.bindLong(16, value.getFee());
        if (value.getCurrency() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCurrency());
        }
        if (value.getIntraoralExamination() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getIntraoralExamination());
        }
        if (value.getExtraoralExamination() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getExtraoralExamination());
        }
        if (value.getHistory() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getHistory());
        }
        if (value.getCause() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCause());
        }
        if (value.getSymptom() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSymptom());
        }
        if (value.getTreatmentPlan() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getTreatmentPlan());
        }
        if (value.getPreventionMethod() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPreventionMethod());
        }
        if (value.getTag() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTag());
        }
        if (value.getDoctorId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getDoctorId());
        }
        if (value.getProfileId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getProfileId());
        }
      }
    };
    // Only the id is bound, so the other fields of the passed entity play no part in which row is
    // removed.
    this.__deletionAdapterOfNorleRixEntity = new EntityDeletionOrUpdateAdapter<NorleRixEntity>(__db) {
      @Override
      public String createQuery() {
        // A null id binds NULL, and id = NULL is never true in SQL, so such an entity deletes
        // nothing.
        return "DELETE FROM `norleRix` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NorleRixEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfNorleRixEntity = new EntityDeletionOrUpdateAdapter<NorleRixEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an exception instead of
        // replacing rows. SET id and WHERE id both take the entity's current id, so an update can
        // rewrite every other column but never moves a row to a new id. An entity whose id is not
        // in the table changes no rows.
        return "UPDATE OR ABORT `norleRix` SET `id` = ?,`user_id` = ?,`medical_category_id` = ?,`isMemberAccess` = ?,`isEmergency` = ?,`lastUpdateTime` = ?,`createdTime` = ?,`position` = ?,`visitTitle` = ?,`dentistName` = ?,`description` = ?,`visitType` = ?,`note` = ?,`visitDate` = ?,`visitTime` = ?,`fee` = ?,`currency` = ?,`intraoralExamination` = ?,`extraoralExamination` = ?,`history` = ?,`cause` = ?,`symptom` = ?,`treatmentPlan` = ?,`preventionMethod` = ?,`tag` = ?,`doctorId` = ?,`profileId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NorleRixEntity value) {
        // Indexes 1 through 27 follow the same order as the insert adapter's bind, so a column
        // change must be made in both places.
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
        if (value.getVisitTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVisitTitle());
        }
        if (value.getDentistName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDentistName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDescription());
        }
        if (value.getVisitType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getVisitType());
        }
        if (value.getNote() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getNote());
        }
        stmt.bindLong(14, value.getVisitDate());
        stmt.bindLong(15, value.getVisitTime());
        stmt.bindLong(16, value.getFee());
        if (value.getCurrency() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCurrency());
        }
        if (value.getIntraoralExamination() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getIntraoralExamination());
        }
        if (value.getExtraoralExamination() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getExtraoralExamination());
        }
        if (value.getHistory() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getHistory());
        }
        if (value.getCause() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCause());
        }
        if (value.getSymptom() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSymptom());
        }
        if (value.getTreatmentPlan() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getTreatmentPlan());
        }
        if (value.getPreventionMethod() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPreventionMethod());
        }
        if (value.getTag() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTag());
        }
        if (value.getDoctorId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getDoctorId());
        }
        if (value.getProfileId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getProfileId());
        }
        // The id is bound again for the WHERE clause
        if (value.getId() == null) {
          // Index 28 is the WHERE parameter; with a null id it binds NULL and the update matches
          // no row.
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getId());
        }
      }
    };
  }

  @Override
  public long insert(final NorleRixEntity norleRixEntity) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // throws instead of running the write.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfNorleRixEntity.insertAndReturnId(norleRixEntity);
      // Reached only if the adapter returns normally; if it throws, this line is skipped and
      // endTransaction rolls the insert back.
      db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path, committing when the transaction was marked successful and rolling back
      // otherwise, so no transaction is left open.
      db.endTransaction();
    }
  }

  @Override
  public int delete(final NorleRixEntity norleRixEntity) {
    db.assertNotSuspendingTransaction();
    int _total = 0;
    db.beginTransaction();
    try {
      // handle returns the affected row count for this one entity, so the total equals that count.
      _total +=__deletionAdapterOfNorleRixEntity.handle(norleRixEntity);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int update(final NorleRixEntity norleRixEntity) {
    db.assertNotSuspendingTransaction();
    int _total = 0;
    db.beginTransaction();
    try {
      _total +=__updateAdapterOfNorleRixEntity.handle(norleRixEntity);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<NorleRixEntity> getAllData(SupportSQLiteQuery _internalQuery) {
    final SupportSQLiteQuery _internalQueryLocal = _internalQuery;
    db.assertNotSuspendingTransaction();
    // With false the cursor is not copied into memory, and null passes no cancellation signal. The
    // cursor reads straight from the database and must be closed, which the finally block does
    // even if mapping throws.
    final Cursor _cursor = DBUtil.query(db, _internalQueryLocal, false, null);
    try {
      // getCount sizes the list before the loop; a query with no rows gives an empty list, never
      // null.
      final List<NorleRixEntity> _result = new ArrayList<NorleRixEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NorleRixEntity _item;
        // Each row is mapped by column name, so the caller's query may select any subset of
        // columns in any order.
        _item = convertCursorToEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public NorleRixEntity getSingleData(final SupportSQLiteQuery _internalQuery) {
    final SupportSQLiteQuery _internalQueryLocal = _internalQuery;
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _internalQueryLocal, false, null);
    try {
      final NorleRixEntity _result;
      // moveToFirst is false on an empty cursor, which is the only path to a null result.
      if(_cursor.moveToFirst()) {
        _result = convertCursorToEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Re-runs the query each time the `norleRix` table is invalidated. Only that table is watched,
   * so changes to other tables the query reads won't refresh it. The false flag means the query is
   * not run inside a transaction.
   */
  @Override
  public LiveData<List<NorleRixEntity>> getAllDataWithLiveData(
      final SupportSQLiteQuery _internalQuery) {
    // The query runs inside the callable each time the LiveData recomputes, not when this method
    // is called, so the SupportSQLiteQuery passed in is kept and reused for every run.
    return db.getInvalidationTracker().createLiveData(new String[]{"norleRix"}, false, new Callable<List<NorleRixEntity>>() {
      @Override
      public List<NorleRixEntity> call() throws Exception {
        // A fresh cursor is opened and closed on every run. The list is built as in getAllData, so
        // an empty table yields an empty list rather than null.
        final Cursor _cursor = DBUtil.query(db, _internalQuery, false, null);
        try {
          final List<NorleRixEntity> _result = new ArrayList<NorleRixEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NorleRixEntity _item;
            _item = convertCursorToEntity(_cursor);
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
   * Same watch on `norleRix` as above. It emits null while the query returns no rows, and only
   * the first row is mapped.
   */
  @Override
  public LiveData<NorleRixEntity> getSingleDataWithLiveData(
      final SupportSQLiteQuery _internalQuery) {
    // The single-row mapping from getSingleData, run anew each time the table changes.
    return db.getInvalidationTracker().createLiveData(new String[]{"norleRix"}, false, new Callable<NorleRixEntity>() {
      @Override
      public NorleRixEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _internalQuery, false, null);
        try {
          final NorleRixEntity _result;
          // With no rows the LiveData emits null rather than keeping its previous entity.
          if(_cursor.moveToFirst()) {
            _result = convertCursorToEntity(_cursor);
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
  public int runRawQuery(final SupportSQLiteQuery _internalQuery) {
    final SupportSQLiteQuery _internalQueryLocal = _internalQuery;
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _internalQueryLocal, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is read by position, whatever its name, and any further columns or rows are
        // ignored.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Columns missing from the cursor are skipped, leaving the entity's defaults
  private NorleRixEntity convertCursorToEntity(Cursor c) {
    // Column positions are looked up by name again for every row mapped, and getColumnIndex gives
    // -1 for a name not in the result. A query that renames a column needs an alias matching these
    // names. For example, SELECT id, note FROM norleRix sets only id and note.
    final int _cursorIndexOfId = c.getColumnIndex("id");
    final int _cursorIndexOfUserId = c.getColumnIndex("user_id");
    final int _cursorIndexOfMedicalCategoryId = c.getColumnIndex("medical_category_id");
    final int _cursorIndexOfMemberAccess = c.getColumnIndex("isMemberAccess");
    final int _cursorIndexOfEmergency = c.getColumnIndex("isEmergency");
    final int _cursorIndexOfLastUpdateTime = c.getColumnIndex("lastUpdateTime");
    final int _cursorIndexOfCreatedTime = c.getColumnIndex("createdTime");
    final int _cursorIndexOfPosition = c.getColumnIndex("position");
    final int _cursorIndexOfVisitTitle = c.getColumnIndex("visitTitle");
    final int _cursorIndexOfDentistName = c.getColumnIndex("dentistName");
    final int _cursorIndexOfDescription = c.getColumnIndex("description");
    final int _cursorIndexOfVisitType = c.getColumnIndex("visitType");
    final int _cursorIndexOfNote = c.getColumnIndex("note");
    final int _cursorIndexOfVisitDate = c.getColumnIndex("visitDate");
    final int _cursorIndexOfVisitTime = c.getColumnIndex("visitTime");
    final int _cursorIndexOfFee = c.getColumnIndex("fee");
    final int _cursorIndexOfCurrency = c.getColumnIndex("currency");
    final int _cursorIndexOfIntraoralExamination = c.getColumnIndex("intraoralExamination");
    final int _cursorIndexOfExtraoralExamination = c.getColumnIndex("extraoralExamination");
    final int _cursorIndexOfHistory = c.getColumnIndex("history");
    final int _cursorIndexOfCause = c.getColumnIndex("cause");
    final int _cursorIndexOfSymptom = c.getColumnIndex("symptom");
    final int _cursorIndexOfTreatmentPlan = c.getColumnIndex("treatmentPlan");
    final int _cursorIndexOfPreventionMethod = c.getColumnIndex("preventionMethod");
    final int _cursorIndexOfTag = c.getColumnIndex("tag");
    final int _cursorIndexOfDoctorId = c.getColumnIndex("doctorId");
    final int _cursorIndexOfProfileId = c.getColumnIndex("profileId");
    final NorleRixEntity _item;
    // Starts from the no-argument constructor; fields whose column is absent keep whatever that
    // constructor leaves in them.
    _item = new NorleRixEntity();
    if (_cursorIndexOfId != -1) {
      final String _tmpId;
      // SQL NULL in a text column becomes a null field, matching the null binding used on write.
      if (c.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = c.getString(_cursorIndexOfId);
      }
      _item.setId(_tmpId);
    }
    if (_cursorIndexOfUserId != -1) {
      final String _tmpUserId;
      if (c.isNull(_cursorIndexOfUserId)) {
        _tmpUserId = null;
      } else {
        _tmpUserId = c.getString(_cursorIndexOfUserId);
      }
      _item.setUserId(_tmpUserId);
    }
    if (_cursorIndexOfMedicalCategoryId != -1) {
      final String _tmpMedicalCategoryId;
      if (c.isNull(_cursorIndexOfMedicalCategoryId)) {
        _tmpMedicalCategoryId = null;
      } else {
        _tmpMedicalCategoryId = c.getString(_cursorIndexOfMedicalCategoryId);
      }
      _item.setMedicalCategoryId(_tmpMedicalCategoryId);
    }
    if (_cursorIndexOfMemberAccess != -1) {
      final boolean _tmpMemberAccess;
      final int _tmp;
      _tmp = c.getInt(_cursorIndexOfMemberAccess);
      // Any nonzero integer reads back as true, not just 1; only 0 gives false.
      _tmpMemberAccess = _tmp != 0;
      _item.setMemberAccess(_tmpMemberAccess);
    }
    if (_cursorIndexOfEmergency != -1) {
      final boolean _tmpEmergency;
      final int _tmp_1;
      _tmp_1 = c.getInt(_cursorIndexOfEmergency);
      _tmpEmergency = _tmp_1 != 0;
      _item.setEmergency(_tmpEmergency);
    }
    if (_cursorIndexOfLastUpdateTime != -1) {
      final long _tmpLastUpdateTime;
      // Numeric columns are read without an isNull check, unlike the text columns.
      _tmpLastUpdateTime = c.getLong(_cursorIndexOfLastUpdateTime);
      _item.setLastUpdateTime(_tmpLastUpdateTime);
    }
    if (_cursorIndexOfCreatedTime != -1) {
      final long _tmpCreatedTime;
      _tmpCreatedTime = c.getLong(_cursorIndexOfCreatedTime);
      _item.setCreatedTime(_tmpCreatedTime);
    }
    if (_cursorIndexOfPosition != -1) {
      final int _tmpPosition;
      _tmpPosition = c.getInt(_cursorIndexOfPosition);
      _item.setPosition(_tmpPosition);
    }
    if (_cursorIndexOfVisitTitle != -1) {
      final String _tmpVisitTitle;
      if (c.isNull(_cursorIndexOfVisitTitle)) {
        _tmpVisitTitle = null;
      } else {
        _tmpVisitTitle = c.getString(_cursorIndexOfVisitTitle);
      }
      _item.setVisitTitle(_tmpVisitTitle);
    }
    if (_cursorIndexOfDentistName != -1) {
      final String _tmpDentistName;
      if (c.isNull(_cursorIndexOfDentistName)) {
        _tmpDentistName = null;
      } else {
        _tmpDentistName = c.getString(_cursorIndexOfDentistName);
      }
      _item.setDentistName(_tmpDentistName);
    }
    if (_cursorIndexOfDescription != -1) {
      final String _tmpDescription;
      if (c.isNull(_cursorIndexOfDescription)) {
        _tmpDescription = null;
      } else {
        _tmpDescription = c.getString(_cursorIndexOfDescription);
      }
      _item.setDescription(_tmpDescription);
    }
    if (_cursorIndexOfVisitType != -1) {
      final String _tmpVisitType;
      if (c.isNull(_cursorIndexOfVisitType)) {
        _tmpVisitType = null;
      } else {
        _tmpVisitType = c.getString(_cursorIndexOfVisitType);
      }
      _item.setVisitType(_tmpVisitType);
    }
    if (_cursorIndexOfNote != -1) {
      final String _tmpNote;
      if (c.isNull(_cursorIndexOfNote)) {
        _tmpNote = null;
      } else {
        _tmpNote = c.getString(_cursorIndexOfNote);
      }
      _item.setNote(_tmpNote);
    }
    if (_cursorIndexOfVisitDate != -1) {
      final long _tmpVisitDate;
      _tmpVisitDate = c.getLong(_cursorIndexOfVisitDate);
      _item.setVisitDate(_tmpVisitDate);
    }
    if (_cursorIndexOfVisitTime != -1) {
      final long _tmpVisitTime;
      _tmpVisitTime = c.getLong(_cursorIndexOfVisitTime);
      _item.setVisitTime(_tmpVisitTime);
    }
    if (_cursorIndexOfFee != -1) {
      final int _tmpFee;
      _tmpFee = c.getInt(_cursorIndexOfFee);
      _item.setFee(_tmpFee);
    }
    if (_cursorIndexOfCurrency != -1) {
      final String _tmpCurrency;
      if (c.isNull(_cursorIndexOfCurrency)) {
        _tmpCurrency = null;
      } else {
        _tmpCurrency = c.getString(_cursorIndexOfCurrency);
      }
      _item.setCurrency(_tmpCurrency);
    }
    if (_cursorIndexOfIntraoralExamination != -1) {
      final String _tmpIntraoralExamination;
      if (c.isNull(_cursorIndexOfIntraoralExamination)) {
        _tmpIntraoralExamination = null;
      } else {
        _tmpIntraoralExamination = c.getString(_cursorIndexOfIntraoralExamination);
      }
      _item.setIntraoralExamination(_tmpIntraoralExamination);
    }
    if (_cursorIndexOfExtraoralExamination != -1) {
      final String _tmpExtraoralExamination;
      if (c.isNull(_cursorIndexOfExtraoralExamination)) {
        _tmpExtraoralExamination = null;
      } else {
        _tmpExtraoralExamination = c.getString(_cursorIndexOfExtraoralExamination);
      }
      _item.setExtraoralExamination(_tmpExtraoralExamination);
    }
    if (_cursorIndexOfHistory != -1) {
      final String _tmpHistory;
      if (c.isNull(_cursorIndexOfHistory)) {
        _tmpHistory = null;
      } else {
        _tmpHistory = c.getString(_cursorIndexOfHistory);
      }
      _item.setHistory(_tmpHistory);
    }
    if (_cursorIndexOfCause != -1) {
      final String _tmpCause;
      if (c.isNull(_cursorIndexOfCause)) {
        _tmpCause = null;
      } else {
        _tmpCause = c.getString(_cursorIndexOfCause);
      }
      _item.setCause(_tmpCause);
    }
    if (_cursorIndexOfSymptom != -1) {
      final String _tmpSymptom;
      if (c.isNull(_cursorIndexOfSymptom)) {
        _tmpSymptom = null;
      } else {
        _tmpSymptom = c.getString(_cursorIndexOfSymptom);
      }
      _item.setSymptom(_tmpSymptom);
    }
    if (_cursorIndexOfTreatmentPlan != -1) {
      final String _tmpTreatmentPlan;
      if (c.isNull(_cursorIndexOfTreatmentPlan)) {
        _tmpTreatmentPlan = null;
      } else {
        _tmpTreatmentPlan = c.getString(_cursorIndexOfTreatmentPlan);
      }
      _item.setTreatmentPlan(_tmpTreatmentPlan);
    }
    if (_cursorIndexOfPreventionMethod != -1) {
      final String _tmpPreventionMethod;
      if (c.isNull(_cursorIndexOfPreventionMethod)) {
        _tmpPreventionMethod = null;
      } else {
        _tmpPreventionMethod = c.getString(_cursorIndexOfPreventionMethod);
      }
      _item.setPreventionMethod(_tmpPreventionMethod);
    }
    if (_cursorIndexOfTag != -1) {
      final String _tmpTag;
      if (c.isNull(_cursorIndexOfTag)) {
        _tmpTag = null;
      } else {
        _tmpTag = c.getString(_cursorIndexOfTag);
      }
      _item.setTag(_tmpTag);
    }
    if (_cursorIndexOfDoctorId != -1) {
      final String _tmpDoctorId;
      if (c.isNull(_cursorIndexOfDoctorId)) {
        _tmpDoctorId = null;
      } else {
        _tmpDoctorId = c.getString(_cursorIndexOfDoctorId);
      }
      _item.setDoctorId(_tmpDoctorId);
    }
    if (_cursorIndexOfProfileId != -1) {
      final String _tmpProfileId;
      if (c.isNull(_cursorIndexOfProfileId)) {
        _tmpProfileId = null;
      } else {
        _tmpProfileId = c.getString(_cursorIndexOfProfileId);
      }
      _item.setProfileId(_tmpProfileId);
    }
    // An entity is returned even when no named column was present, for example for a COUNT(*)
    // query, in which case every index is -1 and it holds only constructor defaults.
    return _item;
  }

  /**
   * Returns an empty list because every column maps to a String, number or boolean handled
   * directly in this class, so no type converters are used.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
