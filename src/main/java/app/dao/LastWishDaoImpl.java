/*
 * Maps MemberRecord objects to rows of last_wish_table in a Room database. Three
 * prepared-statement adapters, built once in the constructor, perform inserts, deletes and
 * updates, and each write runs in its own transaction. Reads take a caller-built
 * SupportSQLiteQuery, run it through DBUtil.query and turn each cursor row into a MemberRecord
 * with the private cursor converter. That happens either once or as LiveData that re-queries
 * whenever last_wish_table changes. All members share the single RoomDatabase passed to the
 * constructor.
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

import model.member.MemberRecord;

/**
 * Class to perform all (insert, delete, update, read) operations on the {@code last_wish_table} table
 */
public final class LastWishDaoImpl implements ReportDao {
  /**
   * Single database handle shared by the three adapters and every query; every transaction begins
   * and ends on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes all six columns; used only by insert.
   */
  private final EntityInsertionAdapter<MemberRecord> __insertionAdapterOfLastWishEntity;

  private final EntityDeletionOrUpdateAdapter<MemberRecord> __deletionAdapterOfLastWishEntity;

  private final EntityDeletionOrUpdateAdapter<MemberRecord> __updateAdapterOfLastWishEntity;

  public LastWishDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLastWishEntity = new EntityInsertionAdapter<MemberRecord>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means inserting a record whose id already exists overwrites that row instead
        // of failing.
        return "INSERT OR REPLACE INTO `last_wish_table` (`id`,`user_id`,`wishMessage`,`isMemberAccess`,`isEmergency`,`isLocal`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MemberRecord value) {
        // Null strings become SQL NULL through bindNull; each text column follows this pattern.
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
        if (value.getWishMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWishMessage());
        }
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0; the cursor converter maps any
        // nonzero value back to true.
        _tmp = value.isMemberAccess() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isEmergency() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isLocal() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
      }
    };
    this.__deletionAdapterOfLastWishEntity = new EntityDeletionOrUpdateAdapter<MemberRecord>(__db) {
      @Override
      public String createQuery() {
        // A record with a null id binds NULL here, and because id = NULL is never true in SQL,
        // such a delete matches no row.
        return "DELETE FROM `last_wish_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MemberRecord value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfLastWishEntity = new EntityDeletionOrUpdateAdapter<MemberRecord>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort the statement and fail the call instead of
        // being resolved silently.
        return "UPDATE OR ABORT `last_wish_table` SET `id` = ?,`user_id` = ?,`wishMessage` = ?,`isMemberAccess` = ?,`isEmergency` = ?,`isLocal` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MemberRecord value) {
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
        if (value.getWishMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWishMessage());
        }
        final int _tmp;
        _tmp = value.isMemberAccess() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isEmergency() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isLocal() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        // The id is bound twice: position 1 rewrites id to the same value and position 7 selects
        // the row, so updates find rows by id and cannot change a record's id.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getId());
        }
      }
    };
  }

  @Override
  public long insert(MemberRecord item) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful marks the write for commit, and endTransaction in finally commits
    // it, or rolls it back if the adapter threw before the mark.
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted or replacing row.
      final long _result = __insertionAdapterOfLastWishEntity.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(MemberRecord item) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, so a record whose id matches nothing yields 0.
      _total +=__deletionAdapterOfLastWishEntity.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(MemberRecord item) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Counts rows changed; 0 means no row had this record's id, and nothing is inserted in that
      // case.
      _total +=__updateAdapterOfLastWishEntity.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MemberRecord> getAllData(SupportSQLiteQuery internalQuery) {
    __db.assertNotSuspendingTransaction();
    // The caller's query runs as given, so its WHERE and ORDER BY decide which rows come back and
    // in what order.
    final Cursor _cursor = DBUtil.query(__db, internalQuery, false, null);
    try {
      // Sized by the row count; no rows gives an empty list, never null.
      final List<MemberRecord> _result = new ArrayList<MemberRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MemberRecord _entity = __entityCursorConverter_incTechxoniaIcemedicalreportsemergencyModelWishMessageLastWishEntity(_cursor);
        _result.add(_entity);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public LiveData<List<MemberRecord>> getAllDataWithLiveData(
      final SupportSQLiteQuery internalQuery) {
    // The LiveData watches only last_wish_table: whenever a write invalidates that table, call
    // runs again and emits a fresh list, while changes to other tables do not trigger a refresh.
    return __db.getInvalidationTracker().createLiveData(new String[]{"last_wish_table"}, false, new Callable<List<MemberRecord>>() {
      @Override
      public List<MemberRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, internalQuery, false, null);
        try {
          final List<MemberRecord> _result = new ArrayList<MemberRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MemberRecord _entity = __entityCursorConverter_incTechxoniaIcemedicalreportsemergencyModelWishMessageLastWishEntity(_cursor);
            _result.add(_entity);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public MemberRecord getSingleData(SupportSQLiteQuery internalQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, internalQuery, false, null);
    try {
      final MemberRecord _result;
      // Only the first row is read; a query matching three rows returns the first in the query's
      // order, and zero rows return null.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_incTechxoniaIcemedicalreportsemergencyModelWishMessageLastWishEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public LiveData<MemberRecord> getSingleDataWithLiveData(
      final SupportSQLiteQuery internalQuery) {
    // Like getAllDataWithLiveData, but emits only the first matching row, or null when nothing
    // matches.
    return __db.getInvalidationTracker().createLiveData(new String[]{"last_wish_table"}, false, new Callable<MemberRecord>() {
      @Override
      public MemberRecord call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, internalQuery, false, null);
        try {
          final MemberRecord _result;
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_incTechxoniaIcemedicalreportsemergencyModelWishMessageLastWishEntity(_cursor);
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
  public int runRawQuery(SupportSQLiteQuery internalQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, internalQuery, false, null);
    try {
      int _result = 0;
      // Reads column 0 of the first row as an int, e.g. 5 from SELECT COUNT(*) over five rows; a
      // query returning no row also gives 0, so that case looks the same as a count of zero.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Finds each column by name rather than position, so any projection works; a column missing from
   * the cursor gets index -1, and its setter is skipped, leaving that field as new MemberRecord()
   * set it.
   */
  private MemberRecord __entityCursorConverter_incTechxoniaIcemedicalreportsemergencyModelWishMessageLastWishEntity(
      Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfUserId = cursor.getColumnIndex("user_id");
    final int _cursorIndexOfWishMessage = cursor.getColumnIndex("wishMessage");
    final int _cursorIndexOfIsMemberAccess = cursor.getColumnIndex("isMemberAccess");
    final int _cursorIndexOfIsEmergency = cursor.getColumnIndex("isEmergency");
    final int _cursorIndexOfIsLocal = cursor.getColumnIndex("isLocal");
    final MemberRecord _entity = new MemberRecord();
    if (_cursorIndexOfId != -1) {
      final String _tmpId;
      // SQL NULL text stays Java null instead of being read through getString.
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
    if (_cursorIndexOfWishMessage != -1) {
      final String _tmpWishMessage;
      if (cursor.isNull(_cursorIndexOfWishMessage)) {
        _tmpWishMessage = null;
      } else {
        _tmpWishMessage = cursor.getString(_cursorIndexOfWishMessage);
      }
      _entity.setWishMessage(_tmpWishMessage);
    }
    if (_cursorIndexOfIsMemberAccess != -1) {
      final boolean _tmpIsMemberAccess;
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfIsMemberAccess);
      // Any nonzero stored value counts as true, so 1 and 2 both give true.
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
    return _entity;
  }

  /**
   * Returns an empty list: every column maps directly to a string or a 0/1 integer, so no type
   * converters are involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
