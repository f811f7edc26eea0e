/*
 * Stores StoreEntity rows in the `store_table` table of a Room database and reads them back
 * through queries supplied by the caller. The constructor builds three statement adapters:
 * insert-or-replace, delete by id and update by id. Each adapter binds entity fields to positional
 * placeholders, and insert, delete and update each run their adapter inside a transaction of their
 * own. Every read method passes a SupportSQLiteQuery to DBUtil and turns the result rows into
 * entities through one shared cursor converter, which tolerates columns that are missing from the
 * projection. The LiveData variants re-run their query whenever the invalidation tracker reports a
 * change to `store_table`.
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

import store.StoreEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Its only state is the database and three adapters, all assigned once in the constructor and
 * never reassigned.
 */
public final class StoreDaoImpl implements RecordDao2 {
  private final RoomDatabase db;

  /**
   * Because the statement uses INSERT OR REPLACE, an entity that clashes with an existing row on a
   * unique or primary key constraint replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<StoreEntity> insertionAdapterOfStoreEntity;

  private final EntityDeletionOrUpdateAdapter<StoreEntity> deletionAdapterOfStoreEntity;

  private final EntityDeletionOrUpdateAdapter<StoreEntity> updateAdapterOfStoreEntity;

  public StoreDaoImpl(final RoomDatabase __roomDatabase) {
    this.db = __roomDatabase;
    this.insertionAdapterOfStoreEntity = new EntityInsertionAdapter<StoreEntity>(__roomDatabase) {
      @Override
      public String createQuery() {
        // The eighteen placeholders follow this column list in order, so bind indexes 1 to 18
        // below must keep the same order if a column is added or moved.
        return "INSERT OR REPLACE INTO `store_table` (`id`,`user_id`,`isMemberAccess`,`isEmergency`,`isLocal`,`storeName`,`address`,`countryCode`,`mobileNumber`,`altCountryCode`,`altPhone`,`email`,`openingTime`,`closingTime`,`position`,`storeImage`,`image`,`lastUpdateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final StoreEntity value) {
        // Each nullable text field is checked first, so a null is stored as SQL NULL through
        // bindNull rather than being passed to bindString.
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
        final int _tmp;
        // Booleans are stored as integers, so true becomes 1 and false becomes 0, and the
        // converter below reads them back that way.
        _tmp = value.isMemberAccess() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isEmergency() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isLocal() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        if (value.getStoreName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStoreName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddress());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCountryCode());
        }
        if (value.getMobileNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMobileNumber());
        }
        if (value.getAltCountryCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAltCountryCode());
        }
        if (value.getAltPhone() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAltPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEmail());
        }
        if (value.getOpeningTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOpeningTime());
        }
        if (value.getClosingTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getClosingTime());
        }
        // Position and lastUpdateTime are bound with no null check and always occupy slots 15 and
        // 18.
        stmt.bindLong(15, value.getPosition());
        if (value.getStoreImage() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStoreImage());
        }
        if (value.getImage() == null) {
          stmt.bindNull(17);
        } else {
          // The image bytes go in as a BLOB, while storeImage in slot 16 is stored as text.
          stmt.bindBlob(17, value.getImage());
        }
        stmt.bindLong(18, value.getLastUpdateTime());
      }
    };
    // This statement deletes by id alone, so the other fields of the passed entity are not used.
    this.deletionAdapterOfStoreEntity = new EntityDeletionOrUpdateAdapter<StoreEntity>(__roomDatabase) {
      @Override
      public String createQuery() {
        return "DELETE FROM `store_table` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final StoreEntity value) {
        // A null id binds NULL, and in SQL `id = NULL` never matches a row, so deleting such an
        // entity removes nothing and returns 0.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.updateAdapterOfStoreEntity = new EntityDeletionOrUpdateAdapter<StoreEntity>(__roomDatabase) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement. The WHERE placeholder is the
        // nineteenth one, after the eighteen SET values.
        return "UPDATE OR ABORT `store_table` SET `id` = ?,`user_id` = ?,`isMemberAccess` = ?,`isEmergency` = ?,`isLocal` = ?,`storeName` = ?,`address` = ?,`countryCode` = ?,`mobileNumber` = ?,`altCountryCode` = ?,`altPhone` = ?,`email` = ?,`openingTime` = ?,`closingTime` = ?,`position` = ?,`storeImage` = ?,`image` = ?,`lastUpdateTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final StoreEntity value) {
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
        final int _tmp;
        _tmp = value.isMemberAccess() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isEmergency() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isLocal() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        if (value.getStoreName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStoreName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddress());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCountryCode());
        }
        if (value.getMobileNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMobileNumber());
        }
        if (value.getAltCountryCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAltCountryCode());
        }
        if (value.getAltPhone() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAltPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEmail());
        }
        if (value.getOpeningTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOpeningTime());
        }
        if (value.getClosingTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getClosingTime());
        }
        stmt.bindLong(15, value.getPosition());
        if (value.getStoreImage() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStoreImage());
        }
        if (value.getImage() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindBlob(17, value.getImage());
        }
        stmt.bindLong(18, value.getLastUpdateTime());
        // Slot 19 repeats the entity's own id, so the matched row is the one whose id equals the
        // entity's current id, and SET `id` rewrites it to the same value. A null id matches
        // nothing and updates zero rows.
        if (value.getId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getId());
        }
      }
    };
  }

  /**
   * Reads the row the cursor is currently on and never moves the cursor, so the caller must
   * position it first. Each column is looked up by name, so any projection of store_table works. A
   * column missing from the cursor gives -1, and the matching field keeps whatever the no-argument
   * StoreEntity constructor set.
   */
  private StoreEntity __entityCursorConverter_storeTableStoreEntity(final Cursor cursor) {
    final int _columnIndexOfId = cursor.getColumnIndex("id");
    final int _columnIndexOfUserId = cursor.getColumnIndex("user_id");
    final int _columnIndexOfIsMemberAccess = cursor.getColumnIndex("isMemberAccess");
    final int _columnIndexOfIsEmergency = cursor.getColumnIndex("isEmergency");
    final int _columnIndexOfIsLocal = cursor.getColumnIndex("isLocal");
    final int _columnIndexOfStoreName = cursor.getColumnIndex("storeName");
    final int _columnIndexOfAddress = cursor.getColumnIndex("address");
    final int _columnIndexOfCountryCode = cursor.getColumnIndex("countryCode");
    final int _columnIndexOfMobileNumber = cursor.getColumnIndex("mobileNumber");
    final int _columnIndexOfAltCountryCode = cursor.getColumnIndex("altCountryCode");
    final int _columnIndexOfAltPhone = cursor.getColumnIndex("altPhone");
    final int _columnIndexOfEmail = cursor.getColumnIndex("email");
    final int _columnIndexOfOpeningTime = cursor.getColumnIndex("openingTime");
    final int _columnIndexOfClosingTime = cursor.getColumnIndex("closingTime");
    final int _columnIndexOfPosition = cursor.getColumnIndex("position");
    final int _columnIndexOfStoreImage = cursor.getColumnIndex("storeImage");
    final int _columnIndexOfImage = cursor.getColumnIndex("image");
    final int _columnIndexOfLastUpdateTime = cursor.getColumnIndex("lastUpdateTime");
    final StoreEntity _entity = new StoreEntity();
    // The same pattern repeats for every column: skip it when it is absent, and map SQL NULL to a
    // Java null for object fields.
    if (_columnIndexOfId != -1) {
      final String _tmpId;
      if (cursor.isNull(_columnIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getString(_columnIndexOfId);
      }
      _entity.setId(_tmpId);
    }
    if (_columnIndexOfUserId != -1) {
      final String _tmpUserId;
      if (cursor.isNull(_columnIndexOfUserId)) {
        _tmpUserId = null;
      } else {
        _tmpUserId = cursor.getString(_columnIndexOfUserId);
      }
      _entity.setUserId(_tmpUserId);
    }
    // Integer columns are turned back into booleans by comparing with zero, so 0 gives false and
    // any other value, for example 2, gives true.
    if (_columnIndexOfIsMemberAccess != -1) {
      final boolean _tmpIsMemberAccess;
      final int _tmp;
      _tmp = cursor.getInt(_columnIndexOfIsMemberAccess);
      _tmpIsMemberAccess = _tmp != 0;
      _entity.setMemberAccess(_tmpIsMemberAccess);
    }
    if (_columnIndexOfIsEmergency != -1) {
      final boolean _tmpIsEmergency;
      final int _tmp_1;
      _tmp_1 = cursor.getInt(_columnIndexOfIsEmergency);
      _tmpIsEmergency = _tmp_1 != 0;
      _entity.setEmergency(_tmpIsEmergency);
    }
    if (_columnIndexOfIsLocal != -1) {
      final boolean _tmpIsLocal;
      final int _tmp_2;
      _tmp_2 = cursor.getInt(_columnIndexOfIsLocal);
      _tmpIsLocal = _tmp_2 != 0;
      _entity.setLocal(_tmpIsLocal);
    }
    if (_columnIndexOfStoreName != -1) {
      final String _tmpStoreName;
      if (cursor.isNull(_columnIndexOfStoreName)) {
        _tmpStoreName = null;
      } else {
        _tmpStoreName = cursor.getString(_columnIndexOfStoreName);
      }
      _entity.setStoreName(_tmpStoreName);
    }
    if (_columnIndexOfAddress != -1) {
      final String _tmpAddress;
      if (cursor.isNull(_columnIndexOfAddress)) {
        _tmpAddress = null;
      } else {
        _tmpAddress = cursor.getString(_columnIndexOfAddress);
      }
      _entity.setAddress(_tmpAddress);
    }
    if (_columnIndexOfCountryCode != -1) {
      final String _tmpCountryCode;
      if (cursor.isNull(_columnIndexOfCountryCode)) {
        _tmpCountryCode = null;
      } else {
        _tmpCountryCode = cursor.getString(_columnIndexOfCountryCode);
      }
      _entity.setCountryCode(_tmpCountryCode);
    }
    if (_columnIndexOfMobileNumber != -1) {
      final String _tmpMobileNumber;
      if (cursor.isNull(_columnIndexOfMobileNumber)) {
        _tmpMobileNumber = null;
      } else {
        _tmpMobileNumber = cursor.getString(_columnIndexOfMobileNumber);
      }
      _entity.setMobileNumber(_tmpMobileNumber);
    }
    if (_columnIndexOfAltCountryCode != -1) {
      final String _tmpAltCountryCode;
      if (cursor.isNull(_columnIndexOfAltCountryCode)) {
        _tmpAltCountryCode = null;
      } else {
        _tmpAltCountryCode = cursor.getString(_columnIndexOfAltCountryCode);
      }
      _entity.setAltCountryCode(_tmpAltCountryCode);
    }
    if (_columnIndexOfAltPhone != -1) {
      final String _tmpAltPhone;
      if (cursor.isNull(_columnIndexOfAltPhone)) {
        _tmpAltPhone = null;
      } else {
        _tmpAltPhone = cursor.getString(_columnIndexOfAltPhone);
      }
      _entity.setAltPhone(_tmpAltPhone);
    }
    if (_columnIndexOfEmail != -1) {
      final String _tmpEmail;
      if (cursor.isNull(_columnIndexOfEmail)) {
        _tmpEmail = null;
      } else {
        _tmpEmail = cursor.getString(_columnIndexOfEmail);
      }
      _entity.setEmail(_tmpEmail);
    }
    if (_columnIndexOfOpeningTime != -1) {
      final String _tmpOpeningTime;
      if (cursor.isNull(_columnIndexOfOpeningTime)) {
        _tmpOpeningTime = null;
      } else {
        _tmpOpeningTime = cursor.getString(_columnIndexOfOpeningTime);
      }
      _entity.setOpeningTime(_tmpOpeningTime);
    }
    if (_columnIndexOfClosingTime != -1) {
      final String _tmpClosingTime;
      if (cursor.isNull(_columnIndexOfClosingTime)) {
        _tmpClosingTime = null;
      } else {
        _tmpClosingTime = cursor.getString(_columnIndexOfClosingTime);
      }
      _entity.setClosingTime(_tmpClosingTime);
    }
    // Position and lastUpdateTime are read with no NULL check, matching how they are always bound
    // as numbers.
    if (_columnIndexOfPosition != -1) {
      final int _tmpPosition;
      _tmpPosition = cursor.getInt(_columnIndexOfPosition);
      _entity.setPosition(_tmpPosition);
    }
    if (_columnIndexOfStoreImage != -1) {
      final String _tmpStoreImage;
      if (cursor.isNull(_columnIndexOfStoreImage)) {
        _tmpStoreImage = null;
      } else {
        _tmpStoreImage = cursor.getString(_columnIndexOfStoreImage);
      }
      _entity.setStoreImage(_tmpStoreImage);
    }
    // The blob column is read back as a byte array, or null when the stored value is SQL NULL.
    if (_columnIndexOfImage != -1) {
      final byte[] _tmpImage;
      if (cursor.isNull(_columnIndexOfImage)) {
        _tmpImage = null;
      } else {
        _tmpImage = cursor.getBlob(_columnIndexOfImage);
      }
      _entity.setImage(_tmpImage);
    }
    if (_columnIndexOfLastUpdateTime != -1) {
      final long _tmpLastUpdateTime;
      _tmpLastUpdateTime = cursor.getLong(_columnIndexOfLastUpdateTime);
      _entity.setLastUpdateTime(_tmpLastUpdateTime);
    }
    return _entity;
  }

  /**
   * Returns an empty list because every field maps straight onto a SQLite column type, so no type
   * converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final StoreEntity value) {
    // This is Room's guard against running this blocking call inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      long _result;
      // The return value is the rowid that SQLite reports for the written row, including when
      // INSERT OR REPLACE replaced an older row.
      _result = insertionAdapterOfStoreEntity.insertAndReturnId(value);
      // The transaction is marked successful only after the statement returns. If the statement
      // throws, endTransaction in the finally block rolls it back.
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int delete(final StoreEntity value) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      int _total = 0;
      // handle reports the number of rows the statement affected: 1 when a row with that id
      // existed, 0 otherwise.
      _total += deletionAdapterOfStoreEntity.handle(value);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int update(final StoreEntity value) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      int _total = 0;
      // The returned count tells the caller whether the update found its row, because an id that
      // is not present yields 0 instead of an error.
      _total += updateAdapterOfStoreEntity.handle(value);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<StoreEntity> getAllData(final SupportSQLiteQuery internalQuery) {
    final SupportSQLiteQuery _internalQuery = internalQuery;
    db.assertNotSuspendingTransaction();
    // The cursor is closed in the finally block, so it is released even when conversion throws
    // partway through.
    final Cursor cursor = DBUtil.query(db, _internalQuery, false, null);
    try {
      // The list is presized with the cursor's row count, so adding items never causes it to grow.
      final List<StoreEntity> _result = new ArrayList<StoreEntity>(cursor.getCount());
      while(cursor.moveToNext()) {
        final StoreEntity _item;
        _item = __entityCursorConverter_storeTableStoreEntity(cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      cursor.close();
    }
  }

  @Override
  public LiveData<List<StoreEntity>> getAllDataWithLiveData(
      final SupportSQLiteQuery internalQuery) {
    final SupportSQLiteQuery _internalQuery = internalQuery;
    // Only changes to store_table invalidate this LiveData, so changes to other tables the query
    // reads will not trigger a refresh. The callable runs the query again on each invalidation
    // while the LiveData has observers.
    return db.getInvalidationTracker().createLiveData(new String[]{"store_table"}, false, new Callable<List<StoreEntity>>() {
      @Override
      public List<StoreEntity> call() {
        // No assertNotSuspendingTransaction call appears here, because Room runs this callable on
        // its own query executor and not on the caller's thread.
        final Cursor cursor = DBUtil.query(db, _internalQuery, false, null);
        try {
          final List<StoreEntity> _result = new ArrayList<StoreEntity>(cursor.getCount());
          while(cursor.moveToNext()) {
            final StoreEntity _item;
            _item = __entityCursorConverter_storeTableStoreEntity(cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          cursor.close();
        }
      }
    });
  }

  @Override
  public int runRawQuery(final SupportSQLiteQuery query) {
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, query, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // getInt reads column 0 whatever its name, so the query must put the wanted number first.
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
  public StoreEntity getSingleData(final SupportSQLiteQuery query) {
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, query, false, null);
    try {
      final StoreEntity _result;
      // moveToFirst both positions the cursor for the converter and reports whether any row
      // exists.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_storeTableStoreEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public LiveData<StoreEntity> getSingleDataWithLiveData(final SupportSQLiteQuery query) {
    final SupportSQLiteQuery _internalQuery = query;
    return db.getInvalidationTracker().createLiveData(new String[]{"store_table"}, false, new Callable<StoreEntity>() {
      @Override
      public StoreEntity call() {
        final Cursor _cursor = DBUtil.query(db, _internalQuery, false, null);
        try {
          final StoreEntity _result;
          if (_cursor.moveToFirst()) {
            // The same converter is used as in the other read paths, so columns absent from the
            // query leave their fields at StoreEntity's defaults.
            _result = __entityCursorConverter_storeTableStoreEntity(_cursor);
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
}
