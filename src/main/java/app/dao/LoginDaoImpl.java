/*
 * Stores and reads the login record for a user in login_table through Room. The constructor builds
 * three statement adapters once, all bound to the same database, and each write method runs one
 * adapter call inside its own transaction. Strings are bound as text or NULL and the six flags as
 * 1 or 0. getLoginData reverses this mapping, reading one row by userId back into a LoginData.
 * Each method first asserts it is not inside a suspending transaction, so callers must invoke them
 * outside one.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import auth2.LoginData;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LoginDaoImpl implements LoginDao {
  // Shared by every adapter and query here; all reads and writes go through this one database.
  private final RoomDatabase __db;

  // Prepared once and reused for every insert; it owns the INSERT statement text and the column
  // binding order.
  private final EntityInsertionAdapter<LoginData> __insertionAdapterOfLoginData;

  // Deletes match on userId alone, so only the key of the passed object matters.
  private final EntityDeletionOrUpdateAdapter<LoginData> __deletionAdapterOfLoginData;

  // Rewrites every column of the row whose userId equals the passed object's userId.
  private final EntityDeletionOrUpdateAdapter<LoginData> __updateAdapterOfLoginData;

  public LoginDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoginData = new EntityInsertionAdapter<LoginData>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an insert for a userId that already has a row removes that row and
        // writes this one, so inserting twice for a user leaves one record.
        return "INSERT OR REPLACE INTO `login_table` (`userId`,`username`,`encryptedUserId`,`accessToken`,`refreshToken`,`isProfileComplete`,`isMainDevice`,`isPasswordDefault`,`isActive`,`isSecuritySet`,`isPayableAccount`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginData value) {
        // Placeholder positions follow the column list above, from 1 for userId through 5 for
        // refreshToken. Each is bound as NULL when its getter returns null.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        if (value.getEncryptedUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEncryptedUserId());
        }
        if (value.getAccessToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccessToken());
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRefreshToken());
        }
        // SQLite has no boolean type, so each flag is stored as an integer: true binds 1 and false
        // binds 0, in positions 6 to 11.
        final int _tmp = value.isProfileComplete() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1 = value.isMainDevice() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2 = value.isPasswordDefault() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3 = value.isActive() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        final int _tmp_4 = value.isSecuritySet() ? 1 : 0;
        stmt.bindLong(10, _tmp_4);
        final int _tmp_5 = value.isPayableAccount() ? 1 : 0;
        stmt.bindLong(11, _tmp_5);
      }
    };
    this.__deletionAdapterOfLoginData = new EntityDeletionOrUpdateAdapter<LoginData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `login_table` WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginData value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
      }
    };
    this.__updateAdapterOfLoginData = new EntityDeletionOrUpdateAdapter<LoginData>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes any constraint violation throw and undo this statement rather than
        // replace or skip rows.
        return "UPDATE OR ABORT `login_table` SET `userId` = ?,`username` = ?,`encryptedUserId` = ?,`accessToken` = ?,`refreshToken` = ?,`isProfileComplete` = ?,`isMainDevice` = ?,`isPasswordDefault` = ?,`isActive` = ?,`isSecuritySet` = ?,`isPayableAccount` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginData value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        if (value.getEncryptedUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEncryptedUserId());
        }
        if (value.getAccessToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccessToken());
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRefreshToken());
        }
        final int _tmp = value.isProfileComplete() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1 = value.isMainDevice() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2 = value.isPasswordDefault() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3 = value.isActive() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        final int _tmp_4 = value.isSecuritySet() ? 1 : 0;
        stmt.bindLong(10, _tmp_4);
        final int _tmp_5 = value.isPayableAccount() ? 1 : 0;
        stmt.bindLong(11, _tmp_5);
        // Position 12 is the WHERE key. It gets the same userId as position 1, so the key column
        // is rewritten to its current value and only the other columns change.
        if (value.getUserId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUserId());
        }
      }
    };
  }

  // No type converters are needed because every column maps to a String or to a boolean stored as
  // an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final LoginData loginData) {
    // Throws if a suspending (coroutine) transaction is active, as Room requires before blocking
    // DAO work.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful must run before endTransaction in the finally block, otherwise the
    // write is rolled back; a throw from the adapter skips it and so rolls back.
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row, or -1 if the insert failed.
      long _result = __insertionAdapterOfLoginData.insertAndReturnId(loginData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final LoginData loginData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns how many rows were deleted: 1 when a row with this userId existed, 0 when none
      // did.
      int _result = __deletionAdapterOfLoginData.handle(loginData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LoginData loginData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row count from handle is discarded, so an update for a userId with no row changes
      // nothing and reports nothing.
      __updateAdapterOfLoginData.handle(loginData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LoginData getLoginData(final String userId) {
    final String _sql = "SELECT * FROM login_table WHERE userId = ?";
    final int _argCount = 1;
    // The statement is borrowed from Room's shared pool and must be released in the finally block
    // below so it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null userId binds NULL, and since NULL = NULL is never true in SQL, no row matches and the
    // method returns null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // false and null mean the cursor is not copied into memory first and the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before reading; a missing column throws
      // IllegalArgumentException rather than reading a wrong index.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfEncryptedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedUserId");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
      final int _cursorIndexOfProfileComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isProfileComplete");
      final int _cursorIndexOfMainDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isMainDevice");
      final int _cursorIndexOfPasswordDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isPasswordDefault");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfSecuritySet = CursorUtil.getColumnIndexOrThrow(_cursor, "isSecuritySet");
      final int _cursorIndexOfPayableAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "isPayableAccount");
      final LoginData _result;
      // Only the first row is read; with no matching row the result is null rather than an empty
      // object.
      if(_cursor.moveToFirst()) {
        _result = new LoginData();
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        _result.setUsername(_tmpUsername);
        final String _tmpEncryptedUserId;
        if (_cursor.isNull(_cursorIndexOfEncryptedUserId)) {
          _tmpEncryptedUserId = null;
        } else {
          _tmpEncryptedUserId = _cursor.getString(_cursorIndexOfEncryptedUserId);
        }
        _result.setEncryptedUserId(_tmpEncryptedUserId);
        final String _tmpAccessToken;
        if (_cursor.isNull(_cursorIndexOfAccessToken)) {
          _tmpAccessToken = null;
        } else {
          _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
        }
        _result.setAccessToken(_tmpAccessToken);
        final String _tmpRefreshToken;
        if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
          _tmpRefreshToken = null;
        } else {
          _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
        }
        _result.setRefreshToken(_tmpRefreshToken);
        final boolean _tmpIsProfileComplete;
        final int _tmp;
        // Any nonzero integer reads as true, so a stored 1 gives true and 0 gives false, mirroring
        // the binding in the insert adapter.
        _tmp = _cursor.getInt(_cursorIndexOfProfileComplete);
        _tmpIsProfileComplete = _tmp != 0;
        _result.setProfileComplete(_tmpIsProfileComplete);
        final boolean _tmpIsMainDevice;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMainDevice);
        _tmpIsMainDevice = _tmp_1 != 0;
        _result.setMainDevice(_tmpIsMainDevice);
        final boolean _tmpIsPasswordDefault;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPasswordDefault);
        _tmpIsPasswordDefault = _tmp_2 != 0;
        _result.setPasswordDefault(_tmpIsPasswordDefault);
        final boolean _tmpIsActive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
        _tmpIsActive = _tmp_3 != 0;
        _result.setActive(_tmpIsActive);
        final boolean _tmpIsSecuritySet;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfSecuritySet);
        _tmpIsSecuritySet = _tmp_4 != 0;
        _result.setSecuritySet(_tmpIsSecuritySet);
        final boolean _tmpIsPayableAccount;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfPayableAccount);
        _tmpIsPayableAccount = _tmp_5 != 0;
        _result.setPayableAccount(_tmpIsPayableAccount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs whether mapping succeeds or throws: the cursor is closed and the pooled statement is
      // returned.
      _cursor.close();
      _statement.release();
    }
  }
}
