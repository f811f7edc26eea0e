/*
 * Maps RelationEntity objects to and from rows of relation_table through Room's SQLite wrapper.
 * The constructor builds one prepared-statement adapter each for insert, delete and update. Each
 * adapter's bind method fills the numbered placeholders from the entity's getters, and each write
 * runs in its own transaction on the shared RoomDatabase. Reads take a query built by the caller,
 * run it, and turn rows into entities through cursorToRelationEntity, the single row mapper that
 * every read method except runRawQuery shares. The two LiveData reads run their query again
 * whenever Room's invalidation tracker sees relation_table change.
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

import app.model2.RelationEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every public read and write goes through the one RoomDatabase passed to the constructor, so
 * transactions and table-change notifications are all scoped to that database.
 */
public final class RelationDaoImpl implements DoctorPayloadDao {
  /**
   * Shared by all adapters and queries. It opens transactions, runs cursors and supplies the
   * invalidation tracker behind the LiveData reads.
   */
  private final RoomDatabase db;

  private final EntityInsertionAdapter<RelationEntity> insertionAdapterOfRelationEntity;

  private final EntityDeletionOrUpdateAdapter<RelationEntity> deletionAdapterOfRelationEntity;

  private final EntityDeletionOrUpdateAdapter<RelationEntity> updateAdapterOfRelationEntity;

  /**
   * Each adapter is created once here and reused, so its SQL string is built only once for this
   * object.
   */
  public RelationDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfRelationEntity = new EntityInsertionAdapter<RelationEntity>(__db) {
      @Override
      public String createQuery() {
        // The ten placeholders map to bind indexes 1 to 10 in column order. OR REPLACE means that
        // a row breaking a uniqueness constraint is deleted and replaced rather than failing the
        // insert.
        return "INSERT OR REPLACE INTO `relation_table` (`id`,`user_id`,`mode`,`relationUserId`,`relationUsername`,`relationFullName`,`relationProfileImage`,`isApproved`,`requestedTime`,`relationType`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RelationEntity value) {
        // Each nullable string getter is bound as SQL NULL when it returns null, because
        // bindString does not accept a null value.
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
        if (value.getMode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMode());
        }
        if (value.getRelationUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRelationUserId());
        }
        if (value.getRelationUsername() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRelationUsername());
        }
        if (value.getRelationFullName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRelationFullName());
        }
        if (value.getRelationProfileImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRelationProfileImage());
        }
        final int _tmp;
        // The boolean is stored as an integer, true as 1 and false as 0. cursorToRelationEntity
        // reads any nonzero value back as true.
        _tmp = value.isApproved() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindLong(9, value.getRequestedTime());
        if (value.getRelationType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRelationType());
        }
      }
    };
    this.deletionAdapterOfRelationEntity = new EntityDeletionOrUpdateAdapter<RelationEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only by id, so the other fields of the passed entity play no part in
        // which row is removed.
        return "DELETE FROM `relation_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RelationEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // The update statement binds eleven values: the ten columns in insert order, then the id again
    // for the WHERE clause.
    this.updateAdapterOfRelationEntity = new EntityDeletionOrUpdateAdapter<RelationEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement instead of replacing rows. The
        // SET list rewrites id with the same value the WHERE clause matched, so the key is left as
        // it was.
        return "UPDATE OR ABORT `relation_table` SET `id` = ?,`user_id` = ?,`mode` = ?,`relationUserId` = ?,`relationUsername` = ?,`relationFullName` = ?,`relationProfileImage` = ?,`isApproved` = ?,`requestedTime` = ?,`relationType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RelationEntity value) {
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
        if (value.getMode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMode());
        }
        if (value.getRelationUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRelationUserId());
        }
        if (value.getRelationUsername() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRelationUsername());
        }
        if (value.getRelationFullName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRelationFullName());
        }
        if (value.getRelationProfileImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRelationProfileImage());
        }
        final int _tmp;
        _tmp = value.isApproved() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindLong(9, value.getRequestedTime());
        if (value.getRelationType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRelationType());
        }
        // Index 11 is the WHERE id, so an entity whose id is null matches no row, since id = NULL
        // is never true in SQL.
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getId());
        }
      }
    };
  }

  @Override
  public long insert(RelationEntity entity) {
    // Room's assertNotSuspendingTransaction guards against running this blocking call inside a
    // transaction opened by a suspending caller.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // This returns the SQLite rowid of the inserted row, and that rowid is what this method
      // returns to its caller. The transaction is only marked successful once the insert returns
      // without throwing.
      long _result = insertionAdapterOfRelationEntity.insertAndReturnId(entity);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached. An exception from the
      // adapter skips that call, so the work is rolled back.
      db.endTransaction();
    }
  }

  @Override
  public int delete(RelationEntity entity) {
    int _total = 0;
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle returns the number of rows the delete affected, so the result is 0 when no row has
      // this id.
      _total +=deletionAdapterOfRelationEntity.handle(entity);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(RelationEntity entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The affected-row count from handle is discarded, so callers cannot tell whether any row
      // matched the entity's id.
      updateAdapterOfRelationEntity.handle(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public LiveData<List<RelationEntity>> getAllDataWithLiveData(SupportSQLiteQuery internalQuery) {
    // The tracker watches only relation_table. A query passed in that also reads other tables will
    // not refresh when only those tables change. The false argument means the callable is not
    // wrapped in a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"relation_table"}, false, new Callable<List<RelationEntity>>() {
      @Override
      public List<RelationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, internalQuery, false, null);
        try {
          // The list is sized from the cursor's row count. An empty result yields an empty list
          // rather than null.
          final List<RelationEntity> _result = new ArrayList<RelationEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RelationEntity _item;
            _item = cursorToRelationEntity(_cursor);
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
  public LiveData<RelationEntity> getSingleDataWithLiveData(SupportSQLiteQuery internalQuery) {
    // The observed value is null whenever the query returns no rows. Only the first row is mapped,
    // and any further rows are ignored.
    return db.getInvalidationTracker().createLiveData(new String[]{"relation_table"}, false, new Callable<RelationEntity>() {
      @Override
      public RelationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, internalQuery, false, null);
        try {
          final RelationEntity _result;
          if(_cursor.moveToFirst()) {
            _result = cursorToRelationEntity(_cursor);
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
  public RelationEntity getSingleData(SupportSQLiteQuery query) {
    db.assertNotSuspendingTransaction();
    // This runs synchronously on the calling thread, unlike the LiveData variants, which compute
    // their value inside Room's callable.
    final Cursor _cursor = DBUtil.query(db, query, false, null);
    try {
      final RelationEntity _result;
      if(_cursor.moveToFirst()) {
        _result = cursorToRelationEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public int runRawQuery(SupportSQLiteQuery query) {
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, query, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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
   * No type converters are needed, because every column is bound and read as a string, a long or
   * an int-backed boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Columns are found by name, so a query that selects only some columns still maps: any column it
   * lacks leaves that entity field at whatever new RelationEntity() sets.
   */
  private RelationEntity cursorToRelationEntity(Cursor _cursor) {
    final RelationEntity _relationEntity;
    int _id=-1;
    int _user_id=-1;
    int _mode=-1;
    int _relationUserId=-1;
    int _relationUsername=-1;
    int _relationFullName=-1;
    int _relationProfileImage=-1;
    int _isApproved=-1;
    int _requestedTime=-1;
    int _relationType=-1;
    // getColumnIndex returns -1 for an absent column. The copy into _id keeps that -1 as the
    // marker that makes the setter below be skipped.
    int __cursorIndexOfId = _cursor.getColumnIndex("id");
    if(__cursorIndexOfId != -1) {
      _id=__cursorIndexOfId;
    }
    int __cursorIndexOfUserId = _cursor.getColumnIndex("user_id");
    if(__cursorIndexOfUserId != -1) {
      _user_id=__cursorIndexOfUserId;
    }
    int __cursorIndexOfMode = _cursor.getColumnIndex("mode");
    if(__cursorIndexOfMode != -1) {
      _mode=__cursorIndexOfMode;
    }
    int __cursorIndexOfRelationUserId = _cursor.getColumnIndex("relationUserId");
    if(__cursorIndexOfRelationUserId != -1) {
      _relationUserId=__cursorIndexOfRelationUserId;
    }
    int __cursorIndexOfRelationUsername = _cursor.getColumnIndex("relationUsername");
    if(__cursorIndexOfRelationUsername != -1) {
      _relationUsername=__cursorIndexOfRelationUsername;
    }
    int __cursorIndexOfRelationFullName = _cursor.getColumnIndex("relationFullName");
    if(__cursorIndexOfRelationFullName != -1) {
      _relationFullName=__cursorIndexOfRelationFullName;
    }
    int __cursorIndexOfRelationProfileImage = _cursor.getColumnIndex("relationProfileImage");
    if(__cursorIndexOfRelationProfileImage != -1) {
      _relationProfileImage=__cursorIndexOfRelationProfileImage;
    }
    int __cursorIndexOfIsApproved = _cursor.getColumnIndex("isApproved");
    if(__cursorIndexOfIsApproved != -1) {
      _isApproved=__cursorIndexOfIsApproved;
    }
    int __cursorIndexOfRequestedTime = _cursor.getColumnIndex("requestedTime");
    if(__cursorIndexOfRequestedTime != -1) {
      _requestedTime=__cursorIndexOfRequestedTime;
    }
    int __cursorIndexOfRelationType = _cursor.getColumnIndex("relationType");
    if(__cursorIndexOfRelationType != -1) {
      _relationType=__cursorIndexOfRelationType;
    }
    _relationEntity = new RelationEntity();
    if(_id != -1) {
      final String _tmp;
      // The NULL check comes first so a NULL column gives a null field instead of depending on
      // what getString returns for NULL.
      if (_cursor.isNull(_id)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getString(_id);
      }
      _relationEntity.setId(_tmp);
    }
    if(_user_id != -1) {
      final String _tmp_1;
      if (_cursor.isNull(_user_id)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _cursor.getString(_user_id);
      }
      _relationEntity.setUserId(_tmp_1);
    }
    if(_mode != -1) {
      final String _tmp_2;
      if (_cursor.isNull(_mode)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = _cursor.getString(_mode);
      }
      _relationEntity.setMode(_tmp_2);
    }
    if(_relationUserId != -1) {
      final String _tmp_3;
      if (_cursor.isNull(_relationUserId)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = _cursor.getString(_relationUserId);
      }
      _relationEntity.setRelationUserId(_tmp_3);
    }
    if(_relationUsername != -1) {
      final String _tmp_4;
      if (_cursor.isNull(_relationUsername)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = _cursor.getString(_relationUsername);
      }
      _relationEntity.setRelationUsername(_tmp_4);
    }
    if(_relationFullName != -1) {
      final String _tmp_5;
      if (_cursor.isNull(_relationFullName)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = _cursor.getString(_relationFullName);
      }
      _relationEntity.setRelationFullName(_tmp_5);
    }
    if(_relationProfileImage != -1) {
      final String _tmp_6;
      if (_cursor.isNull(_relationProfileImage)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = _cursor.getString(_relationProfileImage);
      }
      _relationEntity.setRelationProfileImage(_tmp_6);
    }
    if(_isApproved != -1) {
      final boolean _tmp_7;
      // The integer is turned back into a boolean, so 0 gives false and 1 or any other nonzero
      // value gives true.
      _tmp_7 = _cursor.getInt(_isApproved) != 0;
      _relationEntity.setApproved(_tmp_7);
    }
    if(_requestedTime != -1) {
      final long _tmp_8;
      // Unlike the string columns, requestedTime and isApproved are read without an isNull check.
      _tmp_8 = _cursor.getLong(_requestedTime);
      _relationEntity.setRequestedTime(_tmp_8);
    }
    if(_relationType != -1) {
      final String _tmp_9;
      if (_cursor.isNull(_relationType)) {
        _tmp_9 = null;
      } else {
        _tmp_9 = _cursor.getString(_relationType);
      }
      _relationEntity.setRelationType(_tmp_9);
    }
    return _relationEntity;
  }
}
