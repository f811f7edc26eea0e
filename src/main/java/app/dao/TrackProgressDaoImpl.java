/*
 * Implements TrackProgressDao for the track_progress table, where rows are keyed by id. Writes go
 * through three statement adapters built in the constructor, each call wrapped in its own
 * transaction. Every read runs caller-supplied SQL and maps each cursor row with one shared
 * converter that fills only the columns the query returned. The two LiveData reads register on
 * track_progress so Room runs the query again whenever that table changes. The plain reads run
 * once on the calling thread.
 */
package app.dao;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import tracking.TrackProgressEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TrackProgressDaoImpl implements TrackProgressDao {
  // Shared by the adapters, the blocking reads and the LiveData queries.
  private final RoomDatabase __db;

  // Owns the 14-column INSERT and its binding order; built once and reused.
  private final EntityInsertionAdapter<TrackProgressEntity> __insertionAdapterOfTrackProgressEntity;

  // Deletes match on id only; the other fields of the passed entity are ignored.
  private final EntityDeletionOrUpdateAdapter<TrackProgressEntity> __deletionAdapterOfTrackProgressEntity;

  // Updates overwrite all 14 columns of the row whose id matches.
  private final EntityDeletionOrUpdateAdapter<TrackProgressEntity> __updateAdapterOfTrackProgressEntity;

  public TrackProgressDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrackProgressEntity = new EntityInsertionAdapter<TrackProgressEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means inserting an entity whose id already exists removes the old row and
        // writes this one in its place.
        return "INSERT OR REPLACE INTO `track_progress` (`id`,`user_id`,`profileId`,`medical_category_id`,`tag`,`listId`,`lastUpdateTime`,`createdTime`,`title`,`notes`,`trackDate`,`trackTime`,`progressDetails`,`trackStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackProgressEntity value) {
        // Positions follow the column list. Strings bind NULL when their getter returns null, so
        // each nullable column is checked before binding.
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
        if (value.getProfileId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProfileId());
        }
        if (value.getMedicalCategoryId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMedicalCategoryId());
        }
        if (value.getTag() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTag());
        }
        if (value.getListId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getListId());
        }
        // Positions 7, 8, 11 and 12 (update time, created time, track date, track time) bind with
        // bindLong and no null branch, unlike the text columns.
        stmt.bindLong(7, value.getLastUpdateTime());
        stmt.bindLong(8, value.getCreatedTime());
        if (value.getTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitle());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNotes());
        }
        stmt.bindLong(11, value.getTrackDate());
        stmt.bindLong(12, value.getTrackTime());
        if (value.getProgressDetails() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProgressDetails());
        }
        if (value.getTrackStatus() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTrackStatus());
        }
      }
    };
    this.__deletionAdapterOfTrackProgressEntity = new EntityDeletionOrUpdateAdapter<TrackProgressEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `track_progress` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackProgressEntity value) {
        // A null id binds NULL, which matches no row, so nothing is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfTrackProgressEntity = new EntityDeletionOrUpdateAdapter<TrackProgressEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement instead of replacing
        // rows.
        return "UPDATE OR ABORT `track_progress` SET `id` = ?,`user_id` = ?,`profileId` = ?,`medical_category_id` = ?,`tag` = ?,`listId` = ?,`lastUpdateTime` = ?,`createdTime` = ?,`title` = ?,`notes` = ?,`trackDate` = ?,`trackTime` = ?,`progressDetails` = ?,`trackStatus` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackProgressEntity value) {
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
        if (value.getProfileId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProfileId());
        }
        if (value.getMedicalCategoryId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMedicalCategoryId());
        }
        if (value.getTag() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTag());
        }
        if (value.getListId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getListId());
        }
        stmt.bindLong(7, value.getLastUpdateTime());
        stmt.bindLong(8, value.getCreatedTime());
        if (value.getTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitle());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNotes());
        }
        stmt.bindLong(11, value.getTrackDate());
        stmt.bindLong(12, value.getTrackTime());
        if (value.getProgressDetails() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProgressDetails());
        }
        if (value.getTrackStatus() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTrackStatus());
        }
        // Position 15 is the WHERE key and repeats the id from position 1, so the id column keeps
        // its value and a missing id updates 0 rows.
        if (value.getId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getId());
        }
      }
    };
  }

  // Raw queries may return only some columns; missing ones are left unset.
  private TrackProgressEntity __entityCursorConverterTrackProgressEntity(
      Cursor cursor) {
    // getColumnIndex returns -1 when the result set lacks the column, which the checks below use
    // to skip that field.
    final int columnIndexOfId = cursor.getColumnIndex("id");
    final int columnIndexOfUserId = cursor.getColumnIndex("user_id");
    final int columnIndexOfProfileId = cursor.getColumnIndex("profileId");
    final int columnIndexOfMedicalCategoryId = cursor.getColumnIndex("medical_category_id");
    final int columnIndexOfTag = cursor.getColumnIndex("tag");
    final int columnIndexOfListId = cursor.getColumnIndex("listId");
    final int columnIndexOfLastUpdateTime = cursor.getColumnIndex("lastUpdateTime");
    final int columnIndexOfCreatedTime = cursor.getColumnIndex("createdTime");
    final int columnIndexOfTitle = cursor.getColumnIndex("title");
    final int columnIndexOfNotes = cursor.getColumnIndex("notes");
    final int columnIndexOfTrackDate = cursor.getColumnIndex("trackDate");
    final int columnIndexOfTrackTime = cursor.getColumnIndex("trackTime");
    final int columnIndexOfProgressDetails = cursor.getColumnIndex("progressDetails");
    final int columnIndexOfTrackStatus = cursor.getColumnIndex("trackStatus");
    // Fields whose column is absent keep whatever default the no-argument constructor gives them.
    final TrackProgressEntity _entity = new TrackProgressEntity();
    // For example, SELECT id, title FROM track_progress finds indexes 0 and 1 for those columns
    // and -1 for the rest, so only setId and setTitle run.
    if (columnIndexOfId != -1) {
      final String _tmp;
      if (cursor.isNull(columnIndexOfId)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(columnIndexOfId);
      }
      _entity.setId(_tmp);
    }
    if (columnIndexOfUserId != -1) {
      final String _tmp;
      if (cursor.isNull(columnIndexOfUserId)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(columnIndexOfUserId);
      }
      _entity.setUserId(_tmp);
    }
    if (columnIndexOfProfileId != -1) {
      final String _tmp;
      if (cursor.isNull(columnIndexOfProfileId)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(columnIndexOfProfileId);
      }
      _entity.setProfileId(_tmp);
    }
    if (columnIndexOfMedicalCategoryId != -1) {
      final String _tmp;
      if (cursor.isNull(columnIndexOfMedicalCategoryId)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(columnIndexOfMedicalCategoryId);
      }
      _entity.setMedicalCategoryId(_tmp);
    }
    if (columnIndexOfTag != -1) {
      final String _tmp;
      if (cursor.isNull(columnIndexOfTag)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(columnIndexOfTag);
      }
      _entity.setTag(_tmp);
    }
    if (columnIndexOfListId != -1) {
      final String _tmp;
      if (cursor.isNull(columnIndexOfListId)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(columnIndexOfListId);
      }
      _entity.setListId(_tmp);
    }
    // Numeric columns skip the null check and read with getLong directly.
    if (columnIndexOfLastUpdateTime != -1) {
      _entity.setLastUpdateTime(cursor.getLong(columnIndexOfLastUpdateTime));
    }
    if (columnIndexOfCreatedTime != -1) {
      _entity.setCreatedTime(cursor.getLong(columnIndexOfCreatedTime));
    }
    if (columnIndexOfTitle != -1) {
      final String _tmp;
      if (cursor.isNull(columnIndexOfTitle)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(columnIndexOfTitle);
      }
      _entity.setTitle(_tmp);
    }
    if (columnIndexOfNotes != -1) {
      final String _tmp;
      if (cursor.isNull(columnIndexOfNotes)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(columnIndexOfNotes);
      }
      _entity.setNotes(_tmp);
    }
    if (columnIndexOfTrackDate != -1) {
      _entity.setTrackDate(cursor.getLong(columnIndexOfTrackDate));
    }
    if (columnIndexOfTrackTime != -1) {
      _entity.setTrackTime(cursor.getLong(columnIndexOfTrackTime));
    }
    if (columnIndexOfProgressDetails != -1) {
      final String _tmp;
      if (cursor.isNull(columnIndexOfProgressDetails)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(columnIndexOfProgressDetails);
      }
      _entity.setProgressDetails(_tmp);
    }
    if (columnIndexOfTrackStatus != -1) {
      final String _tmp;
      if (cursor.isNull(columnIndexOfTrackStatus)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(columnIndexOfTrackStatus);
      }
      _entity.setTrackStatus(_tmp);
    }
    return _entity;
  }

  // Empty because every column maps to a String or a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final TrackProgressEntity progressEntity) {
    // Throws if a suspending (coroutine) transaction is active, as Room requires before blocking
    // DAO work.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful must run before endTransaction, or the insert is rolled back; a
    // throw from the adapter skips it and so rolls back.
    __db.beginTransaction();
    try {
      // Yields the SQLite row id of the written row, or -1 if the insert failed.
      long _result = __insertionAdapterOfTrackProgressEntity.insertAndReturnId(progressEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final TrackProgressEntity progressEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, 0 when no row has this id.
      int _result = __deletionAdapterOfTrackProgressEntity.handle(progressEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final TrackProgressEntity progressEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the number of rows changed, 0 when no row has this id.
      int _result = __updateAdapterOfTrackProgressEntity.handle(progressEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TrackProgressEntity> getAllData(final SimpleSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The query runs synchronously on the calling thread; the cursor is not copied first and
    // cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getCount sizes the list up front. moveToNext starts before the first row, so an empty
      // result gives an empty list, never null.
      final List<TrackProgressEntity> _result = new ArrayList<TrackProgressEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TrackProgressEntity _item;
        _item = __entityCursorConverterTrackProgressEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally frees the cursor even if a row fails to map.
      _cursor.close();
    }
  }

  @Override
  public LiveData<List<TrackProgressEntity>> getAllDataWithLiveData(
      final SupportSQLiteQuery _internalQuery) {
    // Room runs the Callable again when track_progress is invalidated and observers are active;
    // false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"track_progress"}, false, new Callable<List<TrackProgressEntity>>() {
      @Override
      @Nullable
      public List<TrackProgressEntity> call() throws Exception {
        // Unlike the blocking reads, this does not assert against a suspending transaction, since
        // Room runs it on its own query executor.
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          final List<TrackProgressEntity> _result = new ArrayList<TrackProgressEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TrackProgressEntity _item;
            _item = __entityCursorConverterTrackProgressEntity(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed after each run so repeated invalidations do not leave cursors open.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public TrackProgressEntity getSingleData(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final TrackProgressEntity _result;
      // Only the first row is mapped; extra rows are ignored and an empty result returns null.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverterTrackProgressEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public LiveData<TrackProgressEntity> getSingleDataWithLiveData(
      final SupportSQLiteQuery _internalQuery) {
    // Observers get null when the query matches no row, and a fresh value after each change to
    // track_progress.
    return __db.getInvalidationTracker().createLiveData(new String[]{"track_progress"}, false, new Callable<TrackProgressEntity>() {
      @Override
      @Nullable
      public TrackProgressEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          final TrackProgressEntity _result;
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverterTrackProgressEntity(_cursor);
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

  // Reads the first column of the first row as an int, so a query such as SELECT COUNT(*) FROM
  // track_progress returns that count; a result with no rows returns 0.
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
}
