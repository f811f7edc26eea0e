/*
 * Maps ContactsEntity objects to and from rows of contacts_table through one shared RoomDatabase.
 * The constructor builds three statement adapters once, and each adapter pairs an SQL string with
 * a bind method that fills its numbered placeholders from an entity. insert, delete and update
 * each run their adapter inside a transaction. Reads run a query the caller builds and turn each
 * cursor row into an entity with entityFromCursor, which fills only the columns the query returns.
 * The LiveData reads run the query again whenever the invalidation tracker reports a change to
 * contacts_table.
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

import app.contacts.model.ContactsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactsDaoImpl implements AllergyQueryDao {
  private final RoomDatabase db;

  // Its SQL uses INSERT OR REPLACE, so inserting an entity whose id already exists replaces that
  // row instead of failing on the conflict.
  private final EntityInsertionAdapter<ContactsEntity> insertionAdapterOfContactsEntity;

  // Matches rows by id alone, so every other field of the entity passed to delete is ignored.
  private final EntityDeletionOrUpdateAdapter<ContactsEntity> deletionAdapterOfContactsEntity;

  // Its SQL uses UPDATE OR ABORT, so a constraint violation stops the statement rather than
  // replacing or skipping rows.
  private final EntityDeletionOrUpdateAdapter<ContactsEntity> updateAdapterOfContactsEntity;

  public ContactsDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfContactsEntity = new EntityInsertionAdapter<ContactsEntity>(__db) {
      @Override
      public String createQuery() {
        // The 20 placeholders follow this column list in order, and bind below fills positions 1
        // to 20 in the same order, so adding, removing or reordering a column here means changing
        // bind to match.
        return "INSERT OR REPLACE INTO `contacts_table` (`id`,`user_id`,`username`,`fullName`,`email`,`gender`,`address`,`countryCode`,`mobileNumber`,`dateOfBirth`,`altCountryCode`,`altPhone`,`contactsImage`,`relationType`,`isMemberAccess`,`isEmergency`,`isSosContact`,`isLocal`,`image`,`lastUpdateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactsEntity value) {
        // A null string field is bound as SQL NULL rather than passed to bindString; every
        // nullable field below follows this pattern.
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
        if (value.getUsername() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUsername());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFullName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getGender() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGender());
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
        if (value.getDateOfBirth() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDateOfBirth());
        }
        if (value.getAltCountryCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAltCountryCode());
        }
        if (value.getAltPhone() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAltPhone());
        }
        if (value.getContactsImage() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getContactsImage());
        }
        if (value.getRelationType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRelationType());
        }
        // SQLite has no boolean type, so each flag is stored as the integer 1 or 0; for example,
        // isEmergency true binds 1 at position 16.
        final int _tmp;
        _tmp = value.isMemberAccess() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isEmergency() ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isSosContact() ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isLocal() ? 1 : 0;
        stmt.bindLong(18, _tmp_3);
        // The image bytes go in as a BLOB, and a null array becomes SQL NULL.
        if (value.getImage() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindBlob(19, value.getImage());
        }
        // lastUpdateTime is a primitive long, so it has no null branch and is always bound.
        stmt.bindLong(20, value.getLastUpdateTime());
      }
    };
    this.deletionAdapterOfContactsEntity = new EntityDeletionOrUpdateAdapter<ContactsEntity>(__db) {
      @Override
      public String createQuery() {
        // If the entity's id is null, the placeholder is bound to NULL, and `id` = NULL is never
        // true in SQL, so no row is deleted and delete returns 0.
        return "DELETE FROM `contacts_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactsEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.updateAdapterOfContactsEntity = new EntityDeletionOrUpdateAdapter<ContactsEntity>(__db) {
      @Override
      public String createQuery() {
        // The SQL has 21 placeholders: 20 for the SET list and one for the WHERE id.
        return "UPDATE OR ABORT `contacts_table` SET `id` = ?,`user_id` = ?,`username` = ?,`fullName` = ?,`email` = ?,`gender` = ?,`address` = ?,`countryCode` = ?,`mobileNumber` = ?,`dateOfBirth` = ?,`altCountryCode` = ?,`altPhone` = ?,`contactsImage` = ?,`relationType` = ?,`isMemberAccess` = ?,`isEmergency` = ?,`isSosContact` = ?,`isLocal` = ?,`image` = ?,`lastUpdateTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactsEntity value) {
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
        if (value.getUsername() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUsername());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFullName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getGender() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGender());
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
        if (value.getDateOfBirth() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDateOfBirth());
        }
        if (value.getAltCountryCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAltCountryCode());
        }
        if (value.getAltPhone() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAltPhone());
        }
        if (value.getContactsImage() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getContactsImage());
        }
        if (value.getRelationType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRelationType());
        }
        final int _tmp;
        _tmp = value.isMemberAccess() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isEmergency() ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isSosContact() ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isLocal() ? 1 : 0;
        stmt.bindLong(18, _tmp_3);
        if (value.getImage() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindBlob(19, value.getImage());
        }
        stmt.bindLong(20, value.getLastUpdateTime());
        // Position 21 binds the same id again for the WHERE clause, so the row is found by the id
        // being written and an update can never move a row to a new id.
        if (value.getId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getId());
        }
      }
    };
  }

  // Returns the row id reported by insertAndReturnId; with REPLACE this is the id of the newly
  // written row, even when an older row with the same id was removed.
  @Override
  public long insert(final ContactsEntity entity) {
    // Fails fast when called from inside a suspending transaction, before any database work
    // begins.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      long _result = insertionAdapterOfContactsEntity.insertAndReturnId(entity);
      // Marking success before endTransaction commits the write; if the adapter throws, this line
      // is skipped and endTransaction in finally rolls the transaction back.
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int delete(final ContactsEntity entity) {
    // handle returns the number of rows the DELETE removed, so the result is 1 when a row with the
    // entity's id existed and 0 otherwise.
    int _total = 0;
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      _total +=deletionAdapterOfContactsEntity.handle(entity);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  // Returns the number of rows changed, 1 when a row with the entity's id exists and 0 when none
  // does, because the WHERE clause matches on that id.
  @Override
  public int update(final ContactsEntity member) {
    int _total = 0;
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      _total +=updateAdapterOfContactsEntity.handle(member);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  // Returns the first column of the first result row as an int, and 0 when the query returns no
  // rows; for example, a COUNT(*) query over 3 matching rows yields 3.
  @Override
  public int runRawQuery(final SupportSQLiteQuery query) {
    db.assertNotSuspendingTransaction();
    // No transaction is opened here, and the cursor is closed in finally even if reading from it
    // throws.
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

  // The query is run again each time contacts_table is invalidated; a change only to some other
  // table that the query reads does not trigger a refresh, because only contacts_table is listed.
  @Override
  public LiveData<List<ContactsEntity>> getAllDataWithLiveData(final SupportSQLiteQuery internalQuery) {
    // The false argument means the callable is not run inside a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"contacts_table"}, false, new Callable<List<ContactsEntity>>() {
      @Override
      public List<ContactsEntity> call() throws Exception {
        // Each re-run opens a new cursor, closes it in finally, and builds a new list.
        final Cursor _cursor = DBUtil.query(db, internalQuery, false, null);
        try {
            // The list is sized from the row count, so an empty result gives an empty list and
            // never null.
            final List<ContactsEntity> _result = new ArrayList<ContactsEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ContactsEntity _item = entityFromCursor(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
      }
    });
  }

  // Blocking form of getAllDataWithLiveData that reads the rows once on the calling thread.
  @Override
  public List<ContactsEntity> getAllData(final SupportSQLiteQuery internalQuery) {
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, internalQuery, false, null);
    try {
      final List<ContactsEntity> _result = new ArrayList<ContactsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactsEntity _item = entityFromCursor(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
        _cursor.close();
    }
  }

  // Emits null whenever the query matches no row, so observers must handle null.
  @Override
  public LiveData<ContactsEntity> getSingleDataWithLiveData(final SupportSQLiteQuery internalQuery) {
    return db.getInvalidationTracker().createLiveData(new String[]{"contacts_table"}, false, new Callable<ContactsEntity>() {
      @Override
      public ContactsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, internalQuery, false, null);
        try {
            ContactsEntity _result;
            // Only the first row is read, and any further rows the query returns are ignored.
            if(_cursor.moveToFirst()) {
              _result = entityFromCursor(_cursor);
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

  // Blocking single-row read: returns the entity built from the first row, or null when the query
  // returns no rows.
  @Override
  public ContactsEntity getSingleData(final SupportSQLiteQuery internalQuery) {
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, internalQuery, false, null);
    try {
      ContactsEntity _result;
      if(_cursor.moveToFirst()) {
        _result = entityFromCursor(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
        _cursor.close();
    }
  }

  // Columns absent from the raw query result leave the entity's defaults untouched.
  private ContactsEntity entityFromCursor(Cursor _cursor){
    ContactsEntity _memberModelColumn;
    // getColumnIndex gives -1 for a column the query did not select, and each -1 skips that
    // field's setter below; for example, SELECT id, fullName FROM contacts_table yields an entity
    // with only id and fullName set.
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfUserId = _cursor.getColumnIndex("user_id");
    final int _cursorIndexOfUsername = _cursor.getColumnIndex("username");
    final int _cursorIndexOfFullName = _cursor.getColumnIndex("fullName");
    final int _cursorIndexOfEmail = _cursor.getColumnIndex("email");
    final int _cursorIndexOfGender = _cursor.getColumnIndex("gender");
    final int _cursorIndexOfAddress = _cursor.getColumnIndex("address");
    final int _cursorIndexOfCountryCode = _cursor.getColumnIndex("countryCode");
    final int _cursorIndexOfMobileNumber = _cursor.getColumnIndex("mobileNumber");
    final int _cursorIndexOfDateOfBirth = _cursor.getColumnIndex("dateOfBirth");
    final int _cursorIndexOfAltCountryCode = _cursor.getColumnIndex("altCountryCode");
    final int _cursorIndexOfAltPhone = _cursor.getColumnIndex("altPhone");
    final int _cursorIndexOfContactsImage = _cursor.getColumnIndex("contactsImage");
    final int _cursorIndexOfRelationType = _cursor.getColumnIndex("relationType");
    final int _cursorIndexOfIsMemberAccess = _cursor.getColumnIndex("isMemberAccess");
    final int _cursorIndexOfIsEmergency = _cursor.getColumnIndex("isEmergency");
    final int _cursorIndexOfIsSosContact = _cursor.getColumnIndex("isSosContact");
    final int _cursorIndexOfIsLocal = _cursor.getColumnIndex("isLocal");
    final int _cursorIndexOfImage = _cursor.getColumnIndex("image");
    final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndex("lastUpdateTime");
    // A new entity is made for every row, so the list returned by the reads never holds the same
    // object twice.
    _memberModelColumn = new ContactsEntity();
    if (_cursorIndexOfId != -1) {
      final String _tmpId;
      // SQL NULL is checked first and stored as Java null rather than being read as a string.
      if (_cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = _cursor.getString(_cursorIndexOfId);
      }
      _memberModelColumn.setId(_tmpId);
    }
    if (_cursorIndexOfUserId != -1) {
      final String _tmpUserId;
      if (_cursor.isNull(_cursorIndexOfUserId)) {
        _tmpUserId = null;
      } else {
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
      }
      _memberModelColumn.setUserId(_tmpUserId);
    }
    if (_cursorIndexOfUsername != -1) {
      final String _tmpUsername;
      if (_cursor.isNull(_cursorIndexOfUsername)) {
        _tmpUsername = null;
      } else {
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
      }
      _memberModelColumn.setUsername(_tmpUsername);
    }
    if (_cursorIndexOfFullName != -1) {
      final String _tmpFullName;
      if (_cursor.isNull(_cursorIndexOfFullName)) {
        _tmpFullName = null;
      } else {
        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
      }
      _memberModelColumn.setFullName(_tmpFullName);
    }
    if (_cursorIndexOfEmail != -1) {
      final String _tmpEmail;
      if (_cursor.isNull(_cursorIndexOfEmail)) {
        _tmpEmail = null;
      } else {
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
      }
      _memberModelColumn.setEmail(_tmpEmail);
    }
    if (_cursorIndexOfGender != -1) {
      final String _tmpGender;
      if (_cursor.isNull(_cursorIndexOfGender)) {
        _tmpGender = null;
      } else {
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
      }
      _memberModelColumn.setGender(_tmpGender);
    }
    if (_cursorIndexOfAddress != -1) {
      final String _tmpAddress;
      if (_cursor.isNull(_cursorIndexOfAddress)) {
        _tmpAddress = null;
      } else {
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
      }
      _memberModelColumn.setAddress(_tmpAddress);
    }
    if (_cursorIndexOfCountryCode != -1) {
      final String _tmpCountryCode;
      if (_cursor.isNull(_cursorIndexOfCountryCode)) {
        _tmpCountryCode = null;
      } else {
        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
      }
      _memberModelColumn.setCountryCode(_tmpCountryCode);
    }
    if (_cursorIndexOfMobileNumber != -1) {
      final String _tmpMobileNumber;
      if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
        _tmpMobileNumber = null;
      } else {
        _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
      }
      _memberModelColumn.setMobileNumber(_tmpMobileNumber);
    }
    if (_cursorIndexOfDateOfBirth != -1) {
      final String _tmpDateOfBirth;
      if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
        _tmpDateOfBirth = null;
      } else {
        _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
      }
      _memberModelColumn.setDateOfBirth(_tmpDateOfBirth);
    }
    if (_cursorIndexOfAltCountryCode != -1) {
      final String _tmpAltCountryCode;
      if (_cursor.isNull(_cursorIndexOfAltCountryCode)) {
        _tmpAltCountryCode = null;
      } else {
        _tmpAltCountryCode = _cursor.getString(_cursorIndexOfAltCountryCode);
      }
      _memberModelColumn.setAltCountryCode(_tmpAltCountryCode);
    }
    if (_cursorIndexOfAltPhone != -1) {
      final String _tmpAltPhone;
      if (_cursor.isNull(_cursorIndexOfAltPhone)) {
        _tmpAltPhone = null;
      } else {
        _tmpAltPhone = _cursor.getString(_cursorIndexOfAltPhone);
      }
      _memberModelColumn.setAltPhone(_tmpAltPhone);
    }
    if (_cursorIndexOfContactsImage != -1) {
      final String _tmpContactsImage;
      if (_cursor.isNull(_cursorIndexOfContactsImage)) {
        _tmpContactsImage = null;
      } else {
        _tmpContactsImage = _cursor.getString(_cursorIndexOfContactsImage);
      }
      _memberModelColumn.setContactsImage(_tmpContactsImage);
    }
    if (_cursorIndexOfRelationType != -1) {
      final String _tmpRelationType;
      if (_cursor.isNull(_cursorIndexOfRelationType)) {
        _tmpRelationType = null;
      } else {
        _tmpRelationType = _cursor.getString(_cursorIndexOfRelationType);
      }
      _memberModelColumn.setRelationType(_tmpRelationType);
    }
    // The stored integer becomes a boolean by testing for nonzero, so the 1 written by bind reads
    // back as true and any other nonzero value is also true.
    if (_cursorIndexOfIsMemberAccess != -1) {
      final boolean _tmpIsMemberAccess;
      final int _tmp;
      _tmp = _cursor.getInt(_cursorIndexOfIsMemberAccess);
      _tmpIsMemberAccess = _tmp != 0;
      _memberModelColumn.setMemberAccess(_tmpIsMemberAccess);
    }
    if (_cursorIndexOfIsEmergency != -1) {
      final boolean _tmpIsEmergency;
      final int _tmp_1;
      _tmp_1 = _cursor.getInt(_cursorIndexOfIsEmergency);
      _tmpIsEmergency = _tmp_1 != 0;
      _memberModelColumn.setEmergency(_tmpIsEmergency);
    }
    if (_cursorIndexOfIsSosContact != -1) {
      final boolean _tmpIsSosContact;
      final int _tmp_2;
      _tmp_2 = _cursor.getInt(_cursorIndexOfIsSosContact);
      _tmpIsSosContact = _tmp_2 != 0;
      _memberModelColumn.setSosContact(_tmpIsSosContact);
    }
    if (_cursorIndexOfIsLocal != -1) {
      final boolean _tmpIsLocal;
      final int _tmp_3;
      _tmp_3 = _cursor.getInt(_cursorIndexOfIsLocal);
      _tmpIsLocal = _tmp_3 != 0;
      _memberModelColumn.setLocal(_tmpIsLocal);
    }
    // A BLOB column is read back as a byte array, and SQL NULL gives a null array.
    if (_cursorIndexOfImage != -1) {
      final byte[] _tmpImage;
      if (_cursor.isNull(_cursorIndexOfImage)) {
        _tmpImage = null;
      } else {
        _tmpImage = _cursor.getBlob(_cursorIndexOfImage);
      }
      _memberModelColumn.setImage(_tmpImage);
    }
    // Read with getLong and no null check, the counterpart of the unconditional bindLong in the
    // write adapters.
    if (_cursorIndexOfLastUpdateTime != -1) {
      final long _tmpLastUpdateTime;
      _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
      _memberModelColumn.setLastUpdateTime(_tmpLastUpdateTime);
    }

    return _memberModelColumn;
  }

  // Returns an empty list because every entity field is a string, a boolean, a long or a byte
  // array that the adapters and entityFromCursor map to SQLite types themselves.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
