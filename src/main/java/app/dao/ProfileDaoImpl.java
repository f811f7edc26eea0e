/*
 * Stores and reads ProfileEntity objects in the SQLite table profile_table through a Room
 * database. The constructor builds three statement adapters: insert-or-replace, delete by id, and
 * update by id. Each adapter holds its SQL and binds the entity's getters to numbered parameters.
 * insert, update and delete each run one adapter call inside a transaction that they open and
 * close themselves. The read methods run a query the caller supplies and turn each row into an
 * entity with entityFromCursor, which skips any column the result lacks. The LiveData variants run
 * the same query again whenever Room reports that profile_table has changed.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import profile.model.ProfileEntity;

/**
 * Implements CaseDao for ProfileEntity, and every statement it issues targets profile_table. The
 * unchecked-warning suppression applies to the whole class.
 */
@SuppressWarnings("unchecked")
public final class ProfileDaoImpl implements CaseDao {
  /**
   * The one database handle that all three adapters, every query and every transaction go through.
   * The LiveData methods also reach its invalidation tracker through it.
   */
  private final RoomDatabase db;

  /**
   * Writes a full row for insert. Room's adapters prepare their SQL once and reuse the statement,
   * binding fresh values on each call.
   */
  private final EntityInsertionAdapter<ProfileEntity> insertionAdapterOfProfileEntity;

  /**
   * Binds only the id, because deletion matches on the key alone.
   */
  private final EntityDeletionOrUpdateAdapter<ProfileEntity> deletionAdapterOfProfileEntity;

  /**
   * Binds all 26 columns plus the id again for the WHERE clause, 27 parameters in total.
   */
  private final EntityDeletionOrUpdateAdapter<ProfileEntity> updateAdapterOfProfileEntity;

  /**
   * Only builds the adapters. No SQL runs until the first read or write, so building this object
   * is cheap and does not touch the database file.
   */
  public ProfileDaoImpl(final RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfProfileEntity = new EntityInsertionAdapter<ProfileEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the parameter numbers that bind uses: id is 1, user_id is 2, and
        // so on up to lastUpdateTime at 26. Adding or reordering a column means changing this
        // list, the 26 placeholders and bind together, or values land in the wrong columns. With
        // OR REPLACE, a row that breaks a uniqueness constraint is removed and the new row goes
        // in, so inserting an existing id overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `profile_table` (`id`,`user_id`,`fullName`,`address`,`countryCode`,`mobileNumber`,`dateOfBirth`,`gender`,`bloodGroup`,`weight`,`weightType`,`height`,`heightType`,`altCountryCode`,`altPhone`,`website`,`bloodPressure`,`organDonor`,`profileImage`,`audio`,`pin`,`diabetes`,`companyDetails`,`profileType`,`relation`,`lastUpdateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileEntity value) {
        // Each nullable text field gets its own null branch because bindString does not accept
        // null. A missing value is stored as SQL NULL, not as an empty string.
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
        if (value.getFullName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFullName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCountryCode());
        }
        if (value.getMobileNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMobileNumber());
        }
        if (value.getDateOfBirth() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDateOfBirth());
        }
        if (value.getGender() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGender());
        }
        if (value.getBloodGroup() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBloodGroup());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getWeight());
        }
        if (value.getWeightType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getWeightType());
        }
        if (value.getHeight() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHeight());
        }
        if (value.getHeightType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getHeightType());
        }
        if (value.getAltCountryCode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAltCountryCode());
        }
        if (value.getAltPhone() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAltPhone());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getWebsite());
        }
        if (value.getBloodPressure() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBloodPressure());
        }
        if (value.getOrganDonor() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getOrganDonor());
        }
        if (value.getProfileImage() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getProfileImage());
        }
        if (value.getAudio() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAudio());
        }
        if (value.getPin() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPin());
        }
        if (value.getDiabetes() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDiabetes());
        }
        if (value.getCompanyDetails() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCompanyDetails());
        }
        if (value.getProfileType() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getProfileType());
        }
        if (value.getRelation() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getRelation());
        }
        // lastUpdateTime is bound as an integer with no null branch, so this column always
        // receives a number from the entity.
        stmt.bindLong(26, value.getLastUpdateTime());
      }
    };
    this.deletionAdapterOfProfileEntity = new EntityDeletionOrUpdateAdapter<ProfileEntity>(__db) {
      @Override
      public String createQuery() {
        // The match is on id only. If the entity's id is null, the bound NULL makes `id = NULL`,
        // which SQL never treats as true, so nothing is deleted and handle reports 0 rows.
        return "DELETE FROM `profile_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileEntity value) {
        // Parameter 1 is the only placeholder in the delete statement, so the id is the only value
        // read from the entity.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.updateAdapterOfProfileEntity = new EntityDeletionOrUpdateAdapter<ProfileEntity>(__db) {
      @Override
      public String createQuery() {
        // The 26 SET placeholders follow the same order as the insert, and placeholder 27 is the
        // WHERE key. The id is written back into itself, so the row keeps its key. With OR ABORT,
        // a constraint violation cancels this statement and raises an error instead of replacing
        // another row.
        return "UPDATE OR ABORT `profile_table` SET `id` = ?,`user_id` = ?,`fullName` = ?,`address` = ?,`countryCode` = ?,`mobileNumber` = ?,`dateOfBirth` = ?,`gender` = ?,`bloodGroup` = ?,`weight` = ?,`weightType` = ?,`height` = ?,`heightType` = ?,`altCountryCode` = ?,`altPhone` = ?,`website` = ?,`bloodPressure` = ?,`organDonor` = ?,`profileImage` = ?,`audio` = ?,`pin` = ?,`diabetes` = ?,`companyDetails` = ?,`profileType` = ?,`relation` = ?,`lastUpdateTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileEntity value) {
        // Parameters 1 to 26 fill the SET clause in the same order and with the same null handling
        // as the insertion adapter.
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
        if (value.getFullName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFullName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCountryCode());
        }
        if (value.getMobileNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMobileNumber());
        }
        if (value.getDateOfBirth() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDateOfBirth());
        }
        if (value.getGender() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGender());
        }
        if (value.getBloodGroup() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBloodGroup());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getWeight());
        }
        if (value.getWeightType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getWeightType());
        }
        if (value.getHeight() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHeight());
        }
        if (value.getHeightType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getHeightType());
        }
        if (value.getAltCountryCode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAltCountryCode());
        }
        if (value.getAltPhone() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAltPhone());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getWebsite());
        }
        if (value.getBloodPressure() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBloodPressure());
        }
        if (value.getOrganDonor() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getOrganDonor());
        }
        if (value.getProfileImage() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getProfileImage());
        }
        if (value.getAudio() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAudio());
        }
        if (value.getPin() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPin());
        }
        if (value.getDiabetes() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDiabetes());
        }
        if (value.getCompanyDetails() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCompanyDetails());
        }
        if (value.getProfileType() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getProfileType());
        }
        if (value.getRelation() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getRelation());
        }
        // Parameter 26 sets lastUpdateTime, the last SET column, just before the WHERE key.
        stmt.bindLong(26, value.getLastUpdateTime());
        // Parameter 27 binds the same id as parameter 1, this time as the row selector. A null id
        // matches no row, so the update changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getId());
        }
      }
    };
  }

  /**
   * Builds one entity from the cursor's current row. It looks up column positions by name, so it
   * works for any projection of profile_table, not only SELECT *. getColumnIndex returns -1 for a
   * column the query did not select, and that field is then never set. For example, "SELECT id,
   * fullName FROM profile_table" produces entities with only id and fullName filled in. The
   * lookups run again for every row because the list readers call this once per row.
   */
  private ProfileEntity entityFromCursor(Cursor _cursor) {
    final int _indexId_1 = _cursor.getColumnIndex("id");
    final int _indexUserId_1 = _cursor.getColumnIndex("user_id");
    final int _indexFullName_1 = _cursor.getColumnIndex("fullName");
    final int _indexAddress_1 = _cursor.getColumnIndex("address");
    final int _indexCountryCode_1 = _cursor.getColumnIndex("countryCode");
    final int _indexMobileNumber_1 = _cursor.getColumnIndex("mobileNumber");
    final int _indexDateOfBirth_1 = _cursor.getColumnIndex("dateOfBirth");
    final int _indexGender_1 = _cursor.getColumnIndex("gender");
    final int _indexBloodGroup_1 = _cursor.getColumnIndex("bloodGroup");
    final int _indexWeight_1 = _cursor.getColumnIndex("weight");
    final int _indexWeightType_1 = _cursor.getColumnIndex("weightType");
    final int _indexHeight_1 = _cursor.getColumnIndex("height");
    final int _indexHeightType_1 = _cursor.getColumnIndex("heightType");
    final int _indexAltCountryCode_1 = _cursor.getColumnIndex("altCountryCode");
    final int _indexAltPhone_1 = _cursor.getColumnIndex("altPhone");
    final int _indexWebsite_1 = _cursor.getColumnIndex("website");
    final int _indexBloodPressure_1 = _cursor.getColumnIndex("bloodPressure");
    final int _indexOrganDonor_1 = _cursor.getColumnIndex("organDonor");
    final int _indexProfileImage_1 = _cursor.getColumnIndex("profileImage");
    final int _indexAudio_1 = _cursor.getColumnIndex("audio");
    final int _indexPin_1 = _cursor.getColumnIndex("pin");
    final int _indexDiabetes_1 = _cursor.getColumnIndex("diabetes");
    final int _indexCompanyDetails_1 = _cursor.getColumnIndex("companyDetails");
    final int _indexProfileType_1 = _cursor.getColumnIndex("profileType");
    final int _indexRelation_1 = _cursor.getColumnIndex("relation");
    final int _indexLastUpdateTime_1 = _cursor.getColumnIndex("lastUpdateTime");

    final ProfileEntity _item;

      _item = new ProfileEntity();
      // The -1 guard stops a read at an invalid position when the caller's query left this column
      // out.
      if (_indexId_1 != -1) {
        final String _tmpId;
        // isNull is checked first so a stored NULL comes back as a Java null and is not converted
        // by getString.
        if (_cursor.isNull(_indexId_1)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_indexId_1);
        }
      _item.setId(_tmpId);
    }
      if (_indexUserId_1 != -1) {
        final String _tmpUserId;
        if (_cursor.isNull(_indexUserId_1)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_indexUserId_1);
        }
      _item.setUserId(_tmpUserId);
    }
      if (_indexFullName_1 != -1) {
        final String _tmpFullName;
        if (_cursor.isNull(_indexFullName_1)) {
          _tmpFullName = null;
        } else {
          _tmpFullName = _cursor.getString(_indexFullName_1);
        }
      _item.setFullName(_tmpFullName);
    }
      if (_indexAddress_1 != -1) {
        final String _tmpAddress;
        if (_cursor.isNull(_indexAddress_1)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_indexAddress_1);
        }
      _item.setAddress(_tmpAddress);
    }
      if (_indexCountryCode_1 != -1) {
        final String _tmpCountryCode;
        if (_cursor.isNull(_indexCountryCode_1)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_indexCountryCode_1);
        }
      _item.setCountryCode(_tmpCountryCode);
    }
      if (_indexMobileNumber_1 != -1) {
        final String _tmpMobileNumber;
        if (_cursor.isNull(_indexMobileNumber_1)) {
          _tmpMobileNumber = null;
        } else {
          _tmpMobileNumber = _cursor.getString(_indexMobileNumber_1);
        }
      _item.setMobileNumber(_tmpMobileNumber);
    }
      if (_indexDateOfBirth_1 != -1) {
        final String _tmpDateOfBirth;
        if (_cursor.isNull(_indexDateOfBirth_1)) {
          _tmpDateOfBirth = null;
        } else {
          _tmpDateOfBirth = _cursor.getString(_indexDateOfBirth_1);
        }
      _item.setDateOfBirth(_tmpDateOfBirth);
    }
      if (_indexGender_1 != -1) {
        final String _tmpGender;
        if (_cursor.isNull(_indexGender_1)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_indexGender_1);
        }
      _item.setGender(_tmpGender);
    }
      if (_indexBloodGroup_1 != -1) {
        final String _tmpBloodGroup;
        if (_cursor.isNull(_indexBloodGroup_1)) {
          _tmpBloodGroup = null;
        } else {
          _tmpBloodGroup = _cursor.getString(_indexBloodGroup_1);
        }
      _item.setBloodGroup(_tmpBloodGroup);
    }
      if (_indexWeight_1 != -1) {
        final String _tmpWeight;
        if (_cursor.isNull(_indexWeight_1)) {
          _tmpWeight = null;
        } else {
          _tmpWeight = _cursor.getString(_indexWeight_1);
        }
      _item.setWeight(_tmpWeight);
    }
      if (_indexWeightType_1 != -1) {
        final String _tmpWeightType;
        if (_cursor.isNull(_indexWeightType_1)) {
          _tmpWeightType = null;
        } else {
          _tmpWeightType = _cursor.getString(_indexWeightType_1);
        }
      _item.setWeightType(_tmpWeightType);
    }
      if (_indexHeight_1 != -1) {
        final String _tmpHeight;
        if (_cursor.isNull(_indexHeight_1)) {
          _tmpHeight = null;
        } else {
          _tmpHeight = _cursor.getString(_indexHeight_1);
        }
      _item.setHeight(_tmpHeight);
    }
      if (_indexHeightType_1 != -1) {
        final String _tmpHeightType;
        if (_cursor.isNull(_indexHeightType_1)) {
          _tmpHeightType = null;
        } else {
          _tmpHeightType = _cursor.getString(_indexHeightType_1);
        }
      _item.setHeightType(_tmpHeightType);
    }
      if (_indexAltCountryCode_1 != -1) {
        final String _tmpAltCountryCode;
        if (_cursor.isNull(_indexAltCountryCode_1)) {
          _tmpAltCountryCode = null;
        } else {
          _tmpAltCountryCode = _cursor.getString(_indexAltCountryCode_1);
        }
      _item.setAltCountryCode(_tmpAltCountryCode);
    }
      if (_indexAltPhone_1 != -1) {
        final String _tmpAltPhone;
        if (_cursor.isNull(_indexAltPhone_1)) {
          _tmpAltPhone = null;
        } else {
          _tmpAltPhone = _cursor.getString(_indexAltPhone_1);
        }
      _item.setAltPhone(_tmpAltPhone);
    }
      if (_indexWebsite_1 != -1) {
        final String _tmpWebsite;
        if (_cursor.isNull(_indexWebsite_1)) {
          _tmpWebsite = null;
        } else {
          _tmpWebsite = _cursor.getString(_indexWebsite_1);
        }
      _item.setWebsite(_tmpWebsite);
    }
      if (_indexBloodPressure_1 != -1) {
        final String _tmpBloodPressure;
        if (_cursor.isNull(_indexBloodPressure_1)) {
          _tmpBloodPressure = null;
        } else {
          _tmpBloodPressure = _cursor.getString(_indexBloodPressure_1);
        }
      _item.setBloodPressure(_tmpBloodPressure);
    }
      if (_indexOrganDonor_1 != -1) {
        final String _tmpOrganDonor;
        if (_cursor.isNull(_indexOrganDonor_1)) {
          _tmpOrganDonor = null;
        } else {
          _tmpOrganDonor = _cursor.getString(_indexOrganDonor_1);
        }
      _item.setOrganDonor(_tmpOrganDonor);
    }
      if (_indexProfileImage_1 != -1) {
        final String _tmpProfileImage;
        if (_cursor.isNull(_indexProfileImage_1)) {
          _tmpProfileImage = null;
        } else {
          _tmpProfileImage = _cursor.getString(_indexProfileImage_1);
        }
      _item.setProfileImage(_tmpProfileImage);
    }
      if (_indexAudio_1 != -1) {
        final String _tmpAudio;
        if (_cursor.isNull(_indexAudio_1)) {
          _tmpAudio = null;
        } else {
          _tmpAudio = _cursor.getString(_indexAudio_1);
        }
      _item.setAudio(_tmpAudio);
    }
      if (_indexPin_1 != -1) {
        final String _tmpPin;
        if (_cursor.isNull(_indexPin_1)) {
          _tmpPin = null;
        } else {
          _tmpPin = _cursor.getString(_indexPin_1);
        }
      _item.setPin(_tmpPin);
    }
      if (_indexDiabetes_1 != -1) {
        final String _tmpDiabetes;
        if (_cursor.isNull(_indexDiabetes_1)) {
          _tmpDiabetes = null;
        } else {
          _tmpDiabetes = _cursor.getString(_indexDiabetes_1);
        }
      _item.setDiabetes(_tmpDiabetes);
    }
      if (_indexCompanyDetails_1 != -1) {
        final String _tmpCompanyDetails;
        if (_cursor.isNull(_indexCompanyDetails_1)) {
          _tmpCompanyDetails = null;
        } else {
          _tmpCompanyDetails = _cursor.getString(_indexCompanyDetails_1);
        }
      _item.setCompanyDetails(_tmpCompanyDetails);
    }
      if (_indexProfileType_1 != -1) {
        final String _tmpProfileType;
        if (_cursor.isNull(_indexProfileType_1)) {
          _tmpProfileType = null;
        } else {
          _tmpProfileType = _cursor.getString(_indexProfileType_1);
        }
      _item.setProfileType(_tmpProfileType);
    }
      if (_indexRelation_1 != -1) {
        final String _tmpRelation;
        if (_cursor.isNull(_indexRelation_1)) {
          _tmpRelation = null;
        } else {
          _tmpRelation = _cursor.getString(_indexRelation_1);
        }
      _item.setRelation(_tmpRelation);
    }
      // lastUpdateTime is read with getLong and has no isNull check. Whatever getLong yields for
      // the column, including a stored NULL, is set on the entity as a primitive.
      if (_indexLastUpdateTime_1 != -1) {
        final long _tmpLastUpdateTime;
        _tmpLastUpdateTime = _cursor.getLong(_indexLastUpdateTime_1);
      _item.setLastUpdateTime(_tmpLastUpdateTime);
    }
    return _item;
  }

  /**
   * Returns an empty list because every column maps directly to a String or a long, so this DAO
   * needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public int delete(final ProfileEntity entity) {
    // Room's guard against running this blocking call on a thread that is inside a suspending
    // transaction. It runs before the transaction opens, so a misuse fails without touching the
    // database.
    this.db.assertNotSuspendingTransaction();
    // handle returns how many rows the DELETE affected: 1 if the id existed and 0 if it did not.
    // That count becomes the return value.
    int _total = 0;
    this.db.beginTransaction();
    try {
      _total +=deletionAdapterOfProfileEntity.handle(entity);
      // The transaction is marked successful only after handle returns. If handle throws, the
      // finally block ends the transaction without this mark and the delete is rolled back.
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<ProfileEntity> getAllData(final SupportSQLiteQuery _internalQuery) {
    this.db.assertNotSuspendingTransaction();
    // Runs whatever SQL the caller built. Nothing here checks that the query reads profile_table
    // or selects compatible columns; entityFromCursor only sets the columns it finds by name.
    final Cursor _cursor = DBUtil.query(db, _internalQuery, false, null);
    try {
      // The list is sized to the row count in advance. An empty result gives an empty list, never
      // null.
      final List<ProfileEntity> _result = new ArrayList<ProfileEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProfileEntity _item;
        _item =  entityFromCursor(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed in finally so it is released even when mapping a row throws.
      _cursor.close();
    }
  }

  @Override
  public LiveData<List<ProfileEntity>> getAllDataWithLiveData(
      final SupportSQLiteQuery _internalQuery) {
    // The LiveData reruns the callable when it becomes active and each time Room's invalidation
    // tracker sees profile_table change. Only profile_table is watched, so if the supplied query
    // joins other tables, changes to them alone will not refresh the data. The false argument
    // means the callable does not run inside a transaction.
    return this.db.getInvalidationTracker().createLiveData(new String[]{"profile_table"}, false, new Callable<List<ProfileEntity>>() {
      @Override
      public List<ProfileEntity> call() {
        // This query runs each time the LiveData refreshes, not once when it is created, so each
        // observer update reflects the table at that moment.
        final Cursor _cursor = DBUtil.query(db, _internalQuery, false, null);
        try {
          final List<ProfileEntity> _result = new ArrayList<ProfileEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProfileEntity _item;
            _item =  entityFromCursor(_cursor);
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
  public ProfileEntity getSingleData(final SupportSQLiteQuery _internalQuery) {
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _internalQuery, false, null);
    try {
      final ProfileEntity _result;
      // Only the first row is mapped. Any further rows are ignored, and an empty result gives
      // null.
      if(_cursor.moveToFirst()) {
        _result =  entityFromCursor(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public LiveData<ProfileEntity> getSingleDataWithLiveData(final SupportSQLiteQuery _internalQuery) {
    // Watches profile_table in the same way as getAllDataWithLiveData. Observers can receive null
    // whenever the query finds no row, for example after the matching profile is deleted.
    return this.db.getInvalidationTracker().createLiveData(new String[]{"profile_table"}, false, new Callable<ProfileEntity>() {
      @Override
      public ProfileEntity call() {
        final Cursor _cursor = DBUtil.query(db, _internalQuery, false, null);
        try {
          final ProfileEntity _result;
          // Takes the same first-row-or-null path as getSingleData, but runs on each invalidation,
          // not on the caller's thread.
          if(_cursor.moveToFirst()) {
            _result =  entityFromCursor(_cursor);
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
  public long insert(final ProfileEntity entity) {
    this.db.assertNotSuspendingTransaction();
    // _result starts at 0 and has the value from insertAndReturnId added to it, so it returns
    // SQLite's rowid for the new row. With OR REPLACE, overwriting an existing id still inserts a
    // fresh row, so the rowid returned may differ from the old row's rowid.
    long _result = 0;
    this.db.beginTransaction();
    try {
      _result +=insertionAdapterOfProfileEntity.insertAndReturnId(entity);
      // As in delete, the commit depends on the insert returning normally. An exception leaves the
      // transaction unmarked, and endTransaction rolls it back.
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final ProfileEntity entity) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // The affected-row count from handle is discarded. Updating an entity whose id is not in the
      // table changes nothing and raises no error, so a caller cannot tell from this method that
      // nothing matched.
      updateAdapterOfProfileEntity.handle(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }
}
