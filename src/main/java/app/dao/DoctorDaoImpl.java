/*
 * Maps Doctor objects to and from rows of doctor_table through a RoomDatabase. Three statement
 * adapters, built once in the constructor, bind a Doctor's fields to positional parameters for
 * insert-or-replace, delete by id and update by id. Each write runs in its own transaction. The
 * list and single-item reads run a caller-supplied query and turn each cursor row back into a
 * Doctor through cursorToDoctor. Their LiveData variants re-run that query whenever Room reports
 * doctor_table as changed.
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

import doctor.Doctor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class DoctorDaoImpl implements DiseasesEntityDao  {
  /**
   * Database that every adapter and query in this class runs against.
   */
  private final RoomDatabase db;

  /**
   * Writes all 23 columns; the bind positions must match the column order in createQuery.
   */
  private final EntityInsertionAdapter<Doctor> insertionAdapter;

  /**
   * Deletes by id alone; every other field of the passed Doctor is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<Doctor> deletionAdapter;

  /**
   * Rewrites all 23 columns of the row whose id equals the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<Doctor> updateAdapter;

  public DoctorDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<Doctor>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that collides with an existing key or unique value replaces the
        // old row instead of failing, so insert also works as an upsert.
        return "INSERT OR REPLACE INTO `doctor_table` (`id`,`user_id`,`fullName`,`designation`,`medicalSchool`,`speciality`,`address`,`countryCode`,`mobileNumber`,`altCountryCode`,`altPhone`,`hospitalName`,`languages`,`email`,`position`,`workExperience`,`doctorImage`,`isMemberAccess`,`isEmergency`,`isFamilyPractitioner`,`isLocal`,`image`,`lastUpdateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Doctor entity) {
        // Nullable strings bind SQL NULL rather than a value. Positions 1 to 23 follow the column
        // list above, so adding a column means changing both in step.
        if (entity.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getId());
        }
        if (entity.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getUserId());
        }
        if (entity.getFullName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getFullName());
        }
        if (entity.getDesignation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getDesignation());
        }
        if (entity.getMedicalSchool() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getMedicalSchool());
        }
        if (entity.getSpeciality() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getSpeciality());
        }
        if (entity.getAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getAddress());
        }
        if (entity.getCountryCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getCountryCode());
        }
        if (entity.getMobileNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getMobileNumber());
        }
        if (entity.getAltCountryCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getAltCountryCode());
        }
        if (entity.getAltPhone() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getAltPhone());
        }
        if (entity.getHospitalName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getHospitalName());
        }
        if (entity.getLanguages() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getLanguages());
        }
        if (entity.getEmail() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getEmail());
        }
        // Position is bound straight as a number, with no null branch.
        stmt.bindLong(15, entity.getPosition());
        if (entity.getWorkExperience() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.getWorkExperience());
        }
        if (entity.getDoctorImage() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.getDoctorImage());
        }
        // Booleans are stored as 1 or 0, e.g. isMemberAccess true binds 1; cursorToDoctor reads
        // any non-zero value back as true.
        final int _tmp;
        _tmp = entity.isMemberAccess() ? 1 : 0;
        stmt.bindLong(18, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isEmergency() ? 1 : 0;
        stmt.bindLong(19, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.isFamilyPractitioner() ? 1 : 0;
        stmt.bindLong(20, _tmp_2);
        final int _tmp_3;
        _tmp_3 = entity.isLocal() ? 1 : 0;
        stmt.bindLong(21, _tmp_3);
        if (entity.getImage() == null) {
          stmt.bindNull(22);
        } else {
          // The image bytes go into the column as a BLOB.
          stmt.bindBlob(22, entity.getImage());
        }
        stmt.bindLong(23, entity.getLastUpdateTime());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Doctor>(__db) {
      @Override
      public String createQuery() {
        // A null id binds NULL, and id = NULL matches no row in SQL, so such a delete removes
        // nothing.
        return "DELETE FROM `doctor_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Doctor entity) {
        if (entity.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getId());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Doctor>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort the statement and raise an error, instead of
        // replacing another row.
        return "UPDATE OR ABORT `doctor_table` SET `id` = ?,`user_id` = ?,`fullName` = ?,`designation` = ?,`medicalSchool` = ?,`speciality` = ?,`address` = ?,`countryCode` = ?,`mobileNumber` = ?,`altCountryCode` = ?,`altPhone` = ?,`hospitalName` = ?,`languages` = ?,`email` = ?,`position` = ?,`workExperience` = ?,`doctorImage` = ?,`isMemberAccess` = ?,`isEmergency` = ?,`isFamilyPractitioner` = ?,`isLocal` = ?,`image` = ?,`lastUpdateTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Doctor entity) {
        if (entity.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getId());
        }
        if (entity.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getUserId());
        }
        if (entity.getFullName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getFullName());
        }
        if (entity.getDesignation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getDesignation());
        }
        if (entity.getMedicalSchool() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getMedicalSchool());
        }
        if (entity.getSpeciality() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getSpeciality());
        }
        if (entity.getAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getAddress());
        }
        if (entity.getCountryCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getCountryCode());
        }
        if (entity.getMobileNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getMobileNumber());
        }
        if (entity.getAltCountryCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getAltCountryCode());
        }
        if (entity.getAltPhone() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getAltPhone());
        }
        if (entity.getHospitalName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getHospitalName());
        }
        if (entity.getLanguages() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getLanguages());
        }
        if (entity.getEmail() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getEmail());
        }
        stmt.bindLong(15, entity.getPosition());
        if (entity.getWorkExperience() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.getWorkExperience());
        }
        if (entity.getDoctorImage() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.getDoctorImage());
        }
        final int _tmp;
        _tmp = entity.isMemberAccess() ? 1 : 0;
        stmt.bindLong(18, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isEmergency() ? 1 : 0;
        stmt.bindLong(19, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.isFamilyPractitioner() ? 1 : 0;
        stmt.bindLong(20, _tmp_2);
        final int _tmp_3;
        _tmp_3 = entity.isLocal() ? 1 : 0;
        stmt.bindLong(21, _tmp_3);
        if (entity.getImage() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindBlob(22, entity.getImage());
        }
        stmt.bindLong(23, entity.getLastUpdateTime());
        // Parameter 24 is the WHERE id. Parameter 1 binds the same value, so the id column is
        // rewritten to itself and the target row is chosen by the entity's id. A null id matches
        // no row, so nothing is updated.
        if (entity.getId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, entity.getId());
        }
      }
    };
  }

  /**
   * Builds one Doctor from the cursor's current row without moving the cursor, so callers position
   * it first. Columns are found by name, and getColumnIndex gives -1 for a column absent from the
   * result. In that case the field keeps Doctor's default, so a query selecting only id and
   * fullName still maps.
   */
  private Doctor cursorToDoctor(Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfUserId = cursor.getColumnIndex("user_id");
    final int _cursorIndexOfFullName = cursor.getColumnIndex("fullName");
    final int _cursorIndexOfDesignation = cursor.getColumnIndex("designation");
    final int _cursorIndexOfMedicalSchool = cursor.getColumnIndex("medicalSchool");
    final int _cursorIndexOfSpeciality = cursor.getColumnIndex("speciality");
    final int _cursorIndexOfAddress = cursor.getColumnIndex("address");
    final int _cursorIndexOfCountryCode = cursor.getColumnIndex("countryCode");
    final int _cursorIndexOfMobileNumber = cursor.getColumnIndex("mobileNumber");
    final int _cursorIndexOfAltCountryCode = cursor.getColumnIndex("altCountryCode");
    final int _cursorIndexOfAltPhone = cursor.getColumnIndex("altPhone");
    final int _cursorIndexOfHospitalName = cursor.getColumnIndex("hospitalName");
    final int _cursorIndexOfLanguages = cursor.getColumnIndex("languages");
    final int _cursorIndexOfEmail = cursor.getColumnIndex("email");
    final int _cursorIndexOfPosition = cursor.getColumnIndex("position");
    final int _cursorIndexOfWorkExperience = cursor.getColumnIndex("workExperience");
    final int _cursorIndexOfDoctorImage = cursor.getColumnIndex("doctorImage");
    final int _cursorIndexOfIsMemberAccess = cursor.getColumnIndex("isMemberAccess");
    final int _cursorIndexOfIsEmergency = cursor.getColumnIndex("isEmergency");
    final int _cursorIndexOfIsFamilyPractitioner = cursor.getColumnIndex("isFamilyPractitioner");
    final int _cursorIndexOfIsLocal = cursor.getColumnIndex("isLocal");
    final int _cursorIndexOfImage = cursor.getColumnIndex("image");
    final int _cursorIndexOfLastUpdateTime = cursor.getColumnIndex("lastUpdateTime");

    Doctor doctor = new Doctor();

    // NULL cells become null for the string fields; the number and flag columns below are read
    // with no null check.
    if (_cursorIndexOfId != -1) doctor.setId(cursor.isNull(_cursorIndexOfId) ? null : cursor.getString(_cursorIndexOfId));
    if (_cursorIndexOfUserId != -1) doctor.setUserId(cursor.isNull(_cursorIndexOfUserId) ? null : cursor.getString(_cursorIndexOfUserId));
    if (_cursorIndexOfFullName != -1) doctor.setFullName(cursor.isNull(_cursorIndexOfFullName) ? null : cursor.getString(_cursorIndexOfFullName));
    if (_cursorIndexOfDesignation != -1) doctor.setDesignation(cursor.isNull(_cursorIndexOfDesignation) ? null : cursor.getString(_cursorIndexOfDesignation));
    if (_cursorIndexOfMedicalSchool != -1) doctor.setMedicalSchool(cursor.isNull(_cursorIndexOfMedicalSchool) ? null : cursor.getString(_cursorIndexOfMedicalSchool));
    if (_cursorIndexOfSpeciality != -1) doctor.setSpeciality(cursor.isNull(_cursorIndexOfSpeciality) ? null : cursor.getString(_cursorIndexOfSpeciality));
    if (_cursorIndexOfAddress != -1) doctor.setAddress(cursor.isNull(_cursorIndexOfAddress) ? null : cursor.getString(_cursorIndexOfAddress));
    if (_cursorIndexOfCountryCode != -1) doctor.setCountryCode(cursor.isNull(_cursorIndexOfCountryCode) ? null : cursor.getString(_cursorIndexOfCountryCode));
    if (_cursorIndexOfMobileNumber != -1) doctor.setMobileNumber(cursor.isNull(_cursorIndexOfMobileNumber) ? null : cursor.getString(_cursorIndexOfMobileNumber));
    if (_cursorIndexOfAltCountryCode != -1) doctor.setAltCountryCode(cursor.isNull(_cursorIndexOfAltCountryCode) ? null : cursor.getString(_cursorIndexOfAltCountryCode));
    if (_cursorIndexOfAltPhone != -1) doctor.setAltPhone(cursor.isNull(_cursorIndexOfAltPhone) ? null : cursor.getString(_cursorIndexOfAltPhone));
    if (_cursorIndexOfHospitalName != -1) doctor.setHospitalName(cursor.isNull(_cursorIndexOfHospitalName) ? null : cursor.getString(_cursorIndexOfHospitalName));
    if (_cursorIndexOfLanguages != -1) doctor.setLanguages(cursor.isNull(_cursorIndexOfLanguages) ? null : cursor.getString(_cursorIndexOfLanguages));
    if (_cursorIndexOfEmail != -1) doctor.setEmail(cursor.isNull(_cursorIndexOfEmail) ? null : cursor.getString(_cursorIndexOfEmail));
    if (_cursorIndexOfPosition != -1) doctor.setPosition(cursor.getInt(_cursorIndexOfPosition));
    if (_cursorIndexOfWorkExperience != -1) doctor.setWorkExperience(cursor.isNull(_cursorIndexOfWorkExperience) ? null : cursor.getString(_cursorIndexOfWorkExperience));
    if (_cursorIndexOfDoctorImage != -1) doctor.setDoctorImage(cursor.isNull(_cursorIndexOfDoctorImage) ? null : cursor.getString(_cursorIndexOfDoctorImage));
    // Any non-zero stored value reads as true, e.g. 1 gives true and 0 gives false.
    if (_cursorIndexOfIsMemberAccess != -1) doctor.setMemberAccess(cursor.getInt(_cursorIndexOfIsMemberAccess) != 0);
    if (_cursorIndexOfIsEmergency != -1) doctor.setEmergency(cursor.getInt(_cursorIndexOfIsEmergency) != 0);
    if (_cursorIndexOfIsFamilyPractitioner != -1) doctor.setFamilyPractitioner(cursor.getInt(_cursorIndexOfIsFamilyPractitioner) != 0);
    if (_cursorIndexOfIsLocal != -1) doctor.setLocal(cursor.getInt(_cursorIndexOfIsLocal) != 0);
    // A NULL image cell leaves the image null instead of reading a blob.
    if (_cursorIndexOfImage != -1) doctor.setImage(!cursor.isNull(_cursorIndexOfImage)?cursor.getBlob(_cursorIndexOfImage):null);
    if (_cursorIndexOfLastUpdateTime != -1) doctor.setLastUpdateTime(cursor.getLong(_cursorIndexOfLastUpdateTime));
    return doctor;
  }

  /**
   * Runs the insert-or-replace inside its own transaction and returns the row id the adapter
   * reports.
   */
  @Override
  public long insert(final Doctor object) {
    // Room check that this blocking call is not made inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      long _result = insertionAdapter.insertAndReturnId(object);
      // Marking success before endTransaction commits the write. If the adapter throws, this line
      // is skipped and endTransaction in the finally block rolls the write back.
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Returns how many rows had the Doctor's id and were removed, 0 when none matched; same
   * transaction pattern as insert.
   */
  @Override
  public int delete(final Doctor object) {
    int _total = 0;
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      _total +=deletionAdapter.handle(object);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Returns how many rows matched the Doctor's id and were rewritten, 0 when none did; a
   * constraint violation rolls the transaction back.
   */
  @Override
  public int update(final Doctor object) {
    int _total = 0;
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      _total +=updateAdapter.handle(object);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Runs the caller's query on the calling thread and maps each row in cursor order. An empty
   * result gives an empty list, never null.
   */
  @Override
  public List<Doctor> getAllData(final SupportSQLiteQuery sqLiteQuery) {
    db.assertNotSuspendingTransaction();
    Cursor cursor = DBUtil.query(db, sqLiteQuery, false, null);
    try {
      // Presized to the cursor's row count so adding rows does not grow the list.
      List<Doctor> _result = new ArrayList<Doctor>(cursor.getCount());
      while(cursor.moveToNext()) {
        _result.add(cursorToDoctor(cursor));
      }
      return _result;
    } finally {
      // Closing in finally releases the cursor even when mapping a row throws.
      cursor.close();
    }
  }

  /**
   * Returns LiveData that runs the query through Room and re-runs it whenever doctor_table is
   * reported changed while observed. A query that also reads other tables is not refreshed when
   * only those tables change.
   */
  @Override
  public LiveData<List<Doctor>> getAllDataWithLiveData(final SupportSQLiteQuery internalQuery) {
    return db.getInvalidationTracker().createLiveData(new String[] {"doctor_table"}, false, new Callable<List<Doctor>>() {
      @Override
      public List<Doctor> call() {
        Cursor _cursor = DBUtil.query(db, internalQuery, false, null);
        try {
          List<Doctor> _result = new ArrayList<Doctor>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(cursorToDoctor(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Returns the first column of the first row as an int, or 0 when the query yields no rows. For
   * example, SELECT COUNT(*) over three matching rows returns 3; further rows and columns are
   * ignored.
   */
  @Override
  public int runRawQuery(final SupportSQLiteQuery sqLiteQuery) {
    db.assertNotSuspendingTransaction();
    Cursor cursor = DBUtil.query(db, sqLiteQuery, false, null);
    try {
      int _result = 0;
      if(cursor.moveToFirst()) {
        _result = cursor.getInt(0);
      }
      return _result;
    } finally {
      cursor.close();
    }
  }

  /**
   * Maps only the first row and returns null on an empty result. Extra rows are ignored, so the
   * query should narrow to one Doctor, e.g. by id.
   */
  @Override
  public Doctor getSingleData(final SupportSQLiteQuery sqLiteQuery) {
    db.assertNotSuspendingTransaction();
    Cursor cursor = DBUtil.query(db, sqLiteQuery, false, null);
    try {
      Doctor _doctor = null;
      if(cursor.moveToFirst()) {
        _doctor = cursorToDoctor(cursor);
      }
      return _doctor;
    } finally {
      cursor.close();
    }
  }

  /**
   * Same refresh rule as the list LiveData; the emitted value is null whenever the query matches
   * no row.
   */
  @Override
  public LiveData<Doctor> getSingleDataWithLiveData(final SupportSQLiteQuery internalQuery) {
    return db.getInvalidationTracker().createLiveData(new String[] {"doctor_table"}, false, new Callable<Doctor>() {
      @Override
      public Doctor call() {
        Cursor _cursor = DBUtil.query(db, internalQuery, false, null);
        try {
          Doctor _doctor = null;
          if(_cursor.moveToFirst()) {
            _doctor = cursorToDoctor(_cursor);
          }
          return _doctor;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Empty because every column maps to a built-in type (String, number, boolean or byte array), so
   * no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
