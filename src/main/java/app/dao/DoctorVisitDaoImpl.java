/*
 * Stores and loads DoctorVisitEntity rows of the doctor_visit SQLite table through Room. The
 * constructor builds three statement adapters that bind an entity's fields to numbered
 * placeholders. Insert, update and delete each run one adapter inside their own transaction. Read
 * methods execute a query supplied by the caller and turn each row into an entity with
 * entityFromCursor, which copies only the columns the result actually contains. The LiveData
 * variants hand the query to Room's invalidation tracker, which reruns it whenever doctor_visit
 * changes while the LiveData is active.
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

import app.visit2.DoctorVisitEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method works through the single database given to the constructor, and the three adapters
 * are built once so their statements serve every later call.
 */
public final class DoctorVisitDaoImpl implements DoctorQueryDao {
    /**
     * Room database shared by all three adapters and every query. It supplies the transactions,
     * the query runner and the invalidation tracker that drives the LiveData reads.
     */
    private final RoomDatabase database;

    /**
     * Writes all 28 columns with INSERT OR REPLACE, so a row that collides on a uniqueness
     * constraint is replaced instead of making the insert fail.
     */
    private final EntityInsertionAdapter<DoctorVisitEntity> insertionAdapter;

    /**
     * Binds only the id, so delete matches rows by id alone and ignores every other field of the
     * entity passed in.
     */
    private final EntityDeletionOrUpdateAdapter<DoctorVisitEntity> deletionAdapter;

    /**
     * Binds the 28 SET values, then binds the id a second time as placeholder 29 for the WHERE
     * clause.
     */
    private final EntityDeletionOrUpdateAdapter<DoctorVisitEntity> updateAdapter;

    public DoctorVisitDaoImpl(RoomDatabase database) {
        this.database = database;
        // Built once here and reused for every insert; bind fills the placeholders of the SQL that
        // createQuery returns.
        insertionAdapter=new EntityInsertionAdapter<DoctorVisitEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, DoctorVisitEntity entity) {
                // Android's bindString does not accept null, so each nullable String field takes
                // the bindNull branch instead; the same pattern repeats for every String column
                // below.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getUserId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getUserId());
                }
                if (entity.getMedicalCategoryId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getMedicalCategoryId());
                }
                // SQLite has no boolean type, so the flag is stored as 1 or 0, and
                // entityFromCursor turns any nonzero value back into true.
                final int _tmp = entity.isMemberAccess() ? 1 : 0;
                statement.bindLong(4, _tmp);
                final int _tmp_1 = entity.isEmergency() ? 1 : 0;
                statement.bindLong(5, _tmp_1);
                // These numeric values are bound with bindLong and no null check, so each getter
                // must produce a number and the column never receives NULL from this adapter.
                statement.bindLong(6, entity.getLastUpdateTime());
                statement.bindLong(7, entity.getCreatedTime());
                statement.bindLong(8, entity.getPosition());
                if (entity.getVisitTitle() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getVisitTitle());
                }
                if (entity.getDoctorName() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getDoctorName());
                }
                if (entity.getVisitType() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getVisitType());
                }
                if (entity.getVisitNote() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getVisitNote());
                }
                // Visit date, visit time and fee also go in as plain integers without a null
                // check.
                statement.bindLong(13, entity.getVisitDate());
                statement.bindLong(14, entity.getVisitTime());
                statement.bindLong(15, entity.getFee());
                if (entity.getCurrency() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getCurrency());
                }
                if (entity.getSymptom() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getSymptom());
                }
                if (entity.getTag() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getTag());
                }
                if (entity.getDoctorId() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getDoctorId());
                }
                if (entity.getProfileId() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getProfileId());
                }
                // The health readings from here through placeholder 28 are all bound as text, each
                // reading paired with its own unit column where one exists.
                if (entity.getBodyTemperature() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getBodyTemperature());
                }
                if (entity.getBodyTemperatureUnit() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getBodyTemperatureUnit());
                }
                if (entity.getOxygenLevel() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getOxygenLevel());
                }
                if (entity.getBloodSugarLevel() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, entity.getBloodSugarLevel());
                }
                if (entity.getBloodSugarLevelUnit() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, entity.getBloodSugarLevelUnit());
                }
                if (entity.getWeight() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, entity.getWeight());
                }
                if (entity.getWeightUnit() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, entity.getWeightUnit());
                }
                if (entity.getBloodPressure() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, entity.getBloodPressure());
                }

            }

            @Override
            public String createQuery() {
                // Placeholders are filled by position, so this column order must match the bind
                // indexes above. For example, the fourth ? receives isMemberAccess and the
                // twenty-eighth receives bloodPressure. Moving a column in one place but not the
                // other writes values into the wrong columns without any error.
                return "INSERT OR REPLACE INTO `doctor_visit` (`id`,`user_id`,`medical_category_id`,`isMemberAccess`,`isEmergency`,`lastUpdateTime`,`createdTime`,`position`,`visitTitle`,`doctorName`,`visitType`,`visitNote`,`visitDate`,`visitTime`,`fee`,`currency`,`symptom`,`tag`,`doctorId`,`profileId`,`bodyTemperature`,`bodyTemperatureUnit`,`oxygenLevel`,`bloodSugarLevel`,`bloodSugarLevelUnit`,`weight`,`weightUnit`,`bloodPressure`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        deletionAdapter = new EntityDeletionOrUpdateAdapter<DoctorVisitEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, DoctorVisitEntity value) {
                // A null id binds NULL, and because id = NULL is never true in SQL, such a delete
                // removes nothing and returns 0.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `doctor_visit` WHERE `id` = ?";
            }
        };
        updateAdapter = new EntityDeletionOrUpdateAdapter<DoctorVisitEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, DoctorVisitEntity entity) {
                // Placeholders 1 to 28 mirror the insertion binding exactly, so a column change
                // has to be made in both adapters and in both SQL strings.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getUserId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getUserId());
                }
                if (entity.getMedicalCategoryId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getMedicalCategoryId());
                }
                final int _tmp = entity.isMemberAccess() ? 1 : 0;
                statement.bindLong(4, _tmp);
                final int _tmp_1 = entity.isEmergency() ? 1 : 0;
                statement.bindLong(5, _tmp_1);
                statement.bindLong(6, entity.getLastUpdateTime());
                statement.bindLong(7, entity.getCreatedTime());
                statement.bindLong(8, entity.getPosition());
                if (entity.getVisitTitle() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getVisitTitle());
                }
                if (entity.getDoctorName() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getDoctorName());
                }
                if (entity.getVisitType() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getVisitType());
                }
                if (entity.getVisitNote() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getVisitNote());
                }
                statement.bindLong(13, entity.getVisitDate());
                statement.bindLong(14, entity.getVisitTime());
                statement.bindLong(15, entity.getFee());
                if (entity.getCurrency() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getCurrency());
                }
                if (entity.getSymptom() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getSymptom());
                }
                if (entity.getTag() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getTag());
                }
                if (entity.getDoctorId() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getDoctorId());
                }
                if (entity.getProfileId() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getProfileId());
                }
                if (entity.getBodyTemperature() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getBodyTemperature());
                }
                if (entity.getBodyTemperatureUnit() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getBodyTemperatureUnit());
                }
                if (entity.getOxygenLevel() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getOxygenLevel());
                }
                if (entity.getBloodSugarLevel() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, entity.getBloodSugarLevel());
                }
                if (entity.getBloodSugarLevelUnit() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, entity.getBloodSugarLevelUnit());
                }
                if (entity.getWeight() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, entity.getWeight());
                }
                if (entity.getWeightUnit() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, entity.getWeightUnit());
                }
                if (entity.getBloodPressure() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, entity.getBloodPressure());
                }

                // Placeholder 29 is the WHERE id, and binding the same id as placeholder 1 means
                // the matched row keeps its id. A null id matches no row, so the update changes
                // nothing and returns 0.
                if (entity.getId() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, entity.getId());
                }
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation undo this statement and raise an
                // exception. update() then ends its transaction without marking it successful.
                return "UPDATE OR ABORT `doctor_visit` SET `id` = ?,`user_id` = ?,`medical_category_id` = ?,`isMemberAccess` = ?,`isEmergency` = ?,`lastUpdateTime` = ?,`createdTime` = ?,`position` = ?,`visitTitle` = ?,`doctorName` = ?,`visitType` = ?,`visitNote` = ?,`visitDate` = ?,`visitTime` = ?,`fee` = ?,`currency` = ?,`symptom` = ?,`tag` = ?,`doctorId` = ?,`profileId` = ?,`bodyTemperature` = ?,`bodyTemperatureUnit` = ?,`oxygenLevel` = ?,`bloodSugarLevel` = ?,`bloodSugarLevelUnit` = ?,`weight` = ?,`weightUnit` = ?,`bloodPressure` = ? WHERE `id` = ?";
            }
        };
    }

    /**
     * Maps the cursor's current row into a new DoctorVisitEntity without moving the cursor. Column
     * positions are looked up by name on every call. getColumnIndex gives -1 for a column the
     * query did not select, and such fields are skipped, so they keep whatever value a fresh
     * entity starts with. For example, a query selecting only id and visitTitle yields entities
     * with just those two fields set.
     */
    private DoctorVisitEntity entityFromCursor(Cursor cursor) {
        final int _cursorIndexOfId = cursor.getColumnIndex("id");
        final int _cursorIndexOfUserId = cursor.getColumnIndex("user_id");
        final int _cursorIndexOfMedicalCategoryId = cursor.getColumnIndex("medical_category_id");
        final int _cursorIndexOfMemberAccess = cursor.getColumnIndex("isMemberAccess");
        final int _cursorIndexOfEmergency = cursor.getColumnIndex("isEmergency");
        final int _cursorIndexOfLastUpdateTime = cursor.getColumnIndex("lastUpdateTime");
        final int _cursorIndexOfCreatedTime = cursor.getColumnIndex("createdTime");
        final int _cursorIndexOfPosition = cursor.getColumnIndex("position");
        final int _cursorIndexOfVisitTitle = cursor.getColumnIndex("visitTitle");
        final int _cursorIndexOfDoctorName = cursor.getColumnIndex("doctorName");
        final int _cursorIndexOfVisitType = cursor.getColumnIndex("visitType");
        final int _cursorIndexOfVisitNote = cursor.getColumnIndex("visitNote");
        final int _cursorIndexOfVisitDate = cursor.getColumnIndex("visitDate");
        final int _cursorIndexOfVisitTime = cursor.getColumnIndex("visitTime");
        final int _cursorIndexOfFee = cursor.getColumnIndex("fee");
        final int _cursorIndexOfCurrency = cursor.getColumnIndex("currency");
        final int _cursorIndexOfSymptom = cursor.getColumnIndex("symptom");
        final int _cursorIndexOfTag = cursor.getColumnIndex("tag");
        final int _cursorIndexOfDoctorId = cursor.getColumnIndex("doctorId");
        final int _cursorIndexOfProfileId = cursor.getColumnIndex("profileId");
        final int _cursorIndexOfBodyTemperature = cursor.getColumnIndex("bodyTemperature");
        final int _cursorIndexOfBodyTemperatureUnit = cursor.getColumnIndex("bodyTemperatureUnit");
        final int _cursorIndexOfOxygenLevel = cursor.getColumnIndex("oxygenLevel");
        final int _cursorIndexOfBloodSugarLevel = cursor.getColumnIndex("bloodSugarLevel");
        final int _cursorIndexOfBloodSugarLevelUnit = cursor.getColumnIndex("bloodSugarLevelUnit");
        final int _cursorIndexOfWeight = cursor.getColumnIndex("weight");
        final int _cursorIndexOfWeightUnit = cursor.getColumnIndex("weightUnit");
        final int _cursorIndexOfBloodPressure = cursor.getColumnIndex("bloodPressure");

        final DoctorVisitEntity doctorVisitEntity = new DoctorVisitEntity();

        if (_cursorIndexOfId != -1) {
            final String id;
            // String columns check isNull first, so a stored NULL becomes a Java null rather than
            // going through getString.
            id = cursor.isNull(_cursorIndexOfId) ? null : cursor.getString(_cursorIndexOfId);
            doctorVisitEntity.setId(id);
        }
        if (_cursorIndexOfUserId != -1) {
            final String userId;
            userId = cursor.isNull(_cursorIndexOfUserId) ? null : cursor.getString(_cursorIndexOfUserId);
            doctorVisitEntity.setUserId(userId);
        }
        if (_cursorIndexOfMedicalCategoryId != -1) {
            final String medicalCategoryId;
            medicalCategoryId = cursor.isNull(_cursorIndexOfMedicalCategoryId) ? null : cursor.getString(_cursorIndexOfMedicalCategoryId);
            doctorVisitEntity.setMedicalCategoryId(medicalCategoryId);
        }
        if (_cursorIndexOfMemberAccess != -1) {
            final boolean _tmpIsMemberAccess;
            // Any nonzero integer counts as true, which matches the 1 or 0 written by the
            // adapters.
            _tmpIsMemberAccess = cursor.getInt(_cursorIndexOfMemberAccess) != 0;
            doctorVisitEntity.setMemberAccess(_tmpIsMemberAccess);
        }
        if (_cursorIndexOfEmergency != -1) {
            final boolean _tmpIsEmergency;
            _tmpIsEmergency = cursor.getInt(_cursorIndexOfEmergency) != 0;
            doctorVisitEntity.setEmergency(_tmpIsEmergency);
        }
        if (_cursorIndexOfLastUpdateTime != -1) {
            final long _tmpLastUpdateTime;
            // Numeric columns are read without an isNull check, unlike the String columns.
            _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
            doctorVisitEntity.setLastUpdateTime(_tmpLastUpdateTime);
        }
        if (_cursorIndexOfCreatedTime != -1) {
            final long _tmpCreatedTime;
            _tmpCreatedTime = cursor.getLong(_cursorIndexOfCreatedTime);
            doctorVisitEntity.setCreatedTime(_tmpCreatedTime);
        }
        if (_cursorIndexOfPosition != -1) {
            final int _tmpPosition;
            _tmpPosition = cursor.getInt(_cursorIndexOfPosition);
            doctorVisitEntity.setPosition(_tmpPosition);
        }
        if (_cursorIndexOfVisitTitle != -1) {
            final String visitTitle;
            visitTitle = cursor.isNull(_cursorIndexOfVisitTitle) ? null : cursor.getString(_cursorIndexOfVisitTitle);
            doctorVisitEntity.setVisitTitle(visitTitle);
        }
        if (_cursorIndexOfDoctorName != -1) {
            final String doctorName;
            doctorName = cursor.isNull(_cursorIndexOfDoctorName) ? null : cursor.getString(_cursorIndexOfDoctorName);
            doctorVisitEntity.setDoctorName(doctorName);
        }
        if (_cursorIndexOfVisitType != -1) {
            final String visitType;
            visitType = cursor.isNull(_cursorIndexOfVisitType) ? null : cursor.getString(_cursorIndexOfVisitType);
            doctorVisitEntity.setVisitType(visitType);
        }
        if (_cursorIndexOfVisitNote != -1) {
            final String visitNote;
            visitNote = cursor.isNull(_cursorIndexOfVisitNote) ? null : cursor.getString(_cursorIndexOfVisitNote);
            doctorVisitEntity.setVisitNote(visitNote);
        }
        if (_cursorIndexOfVisitDate != -1) {
            final long _tmpVisitDate;
            _tmpVisitDate = cursor.getLong(_cursorIndexOfVisitDate);
            doctorVisitEntity.setVisitDate(_tmpVisitDate);
        }
        if (_cursorIndexOfVisitTime != -1) {
            final long _tmpVisitTime;
            _tmpVisitTime = cursor.getLong(_cursorIndexOfVisitTime);
            doctorVisitEntity.setVisitTime(_tmpVisitTime);
        }
        if (_cursorIndexOfFee != -1) {
            final int _tmpFee;
            _tmpFee = cursor.getInt(_cursorIndexOfFee);
            doctorVisitEntity.setFee(_tmpFee);
        }
        if (_cursorIndexOfCurrency != -1) {
            final String currency;
            currency = cursor.isNull(_cursorIndexOfCurrency) ? null : cursor.getString(_cursorIndexOfCurrency);
            doctorVisitEntity.setCurrency(currency);
        }
        if (_cursorIndexOfSymptom != -1) {
            final String symptom;
            symptom = cursor.isNull(_cursorIndexOfSymptom) ? null : cursor.getString(_cursorIndexOfSymptom);
            doctorVisitEntity.setSymptom(symptom);
        }
        if (_cursorIndexOfTag != -1) {
            final String tag;
            tag = cursor.isNull(_cursorIndexOfTag) ? null : cursor.getString(_cursorIndexOfTag);
            doctorVisitEntity.setTag(tag);
        }
        if (_cursorIndexOfDoctorId != -1) {
            final String doctorId;
            doctorId = cursor.isNull(_cursorIndexOfDoctorId) ? null : cursor.getString(_cursorIndexOfDoctorId);
            doctorVisitEntity.setDoctorId(doctorId);
        }
        if (_cursorIndexOfProfileId != -1) {
            final String profileId;
            profileId = cursor.isNull(_cursorIndexOfProfileId) ? null : cursor.getString(_cursorIndexOfProfileId);
            doctorVisitEntity.setProfileId(profileId);
        }
        if (_cursorIndexOfBodyTemperature != -1) {
            final String bodyTemperature;
            bodyTemperature = cursor.isNull(_cursorIndexOfBodyTemperature) ? null : cursor.getString(_cursorIndexOfBodyTemperature);
            doctorVisitEntity.setBodyTemperature(bodyTemperature);
        }
        if (_cursorIndexOfBodyTemperatureUnit != -1) {
            final String bodyTemperatureUnit;
            bodyTemperatureUnit = cursor.isNull(_cursorIndexOfBodyTemperatureUnit) ? null : cursor.getString(_cursorIndexOfBodyTemperatureUnit);
            doctorVisitEntity.setBodyTemperatureUnit(bodyTemperatureUnit);
        }
        if (_cursorIndexOfOxygenLevel != -1) {
            final String oxygenLevel;
            oxygenLevel = cursor.isNull(_cursorIndexOfOxygenLevel) ? null : cursor.getString(_cursorIndexOfOxygenLevel);
            doctorVisitEntity.setOxygenLevel(oxygenLevel);
        }
        if (_cursorIndexOfBloodSugarLevel != -1) {
            final String bloodSugarLevel;
            bloodSugarLevel = cursor.isNull(_cursorIndexOfBloodSugarLevel) ? null : cursor.getString(_cursorIndexOfBloodSugarLevel);
            doctorVisitEntity.setBloodSugarLevel(bloodSugarLevel);
        }
        if (_cursorIndexOfBloodSugarLevelUnit != -1) {
            final String bloodSugarLevelUnit;
            bloodSugarLevelUnit = cursor.isNull(_cursorIndexOfBloodSugarLevelUnit) ? null : cursor.getString(_cursorIndexOfBloodSugarLevelUnit);
            doctorVisitEntity.setBloodSugarLevelUnit(bloodSugarLevelUnit);
        }
        if (_cursorIndexOfWeight != -1) {
            final String weight;
            weight = cursor.isNull(_cursorIndexOfWeight) ? null : cursor.getString(_cursorIndexOfWeight);
            doctorVisitEntity.setWeight(weight);
        }
        if (_cursorIndexOfWeightUnit != -1) {
            final String weightUnit;
            weightUnit = cursor.isNull(_cursorIndexOfWeightUnit) ? null : cursor.getString(_cursorIndexOfWeightUnit);
            doctorVisitEntity.setWeightUnit(weightUnit);
        }
        if (_cursorIndexOfBloodPressure != -1) {
            final String bloodPressure;
            bloodPressure = cursor.isNull(_cursorIndexOfBloodPressure) ? null : cursor.getString(_cursorIndexOfBloodPressure);
            doctorVisitEntity.setBloodPressure(bloodPressure);
        }
        // Each call returns a newly built object, so entities from different rows never share
        // state.
        return doctorVisitEntity;
    }

    /**
     * Room uses this list to learn which type converters the DAO depends on. It is empty because
     * every column is handled above as a String, a number or a boolean.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Returns the number of rows removed, which is 0 when no row has the entity's id. The write
     * runs in its own transaction, and if handle throws, setTransactionSuccessful is skipped so
     * endTransaction in finally rolls the change back.
     */
    @Override
    public int delete(DoctorVisitEntity doctorVisitEntity) {
        // Room's guard that throws if this blocking call is made from inside a suspending,
        // coroutine-based transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Adding 0 leaves the row count from handle unchanged.
            int _tmpResult =  deletionAdapter.handle(doctorVisitEntity) + 0;
            database.setTransactionSuccessful();
            return _tmpResult;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Runs the caller's query immediately on the calling thread and returns one entity per row, in
     * cursor order. An empty result gives an empty list, never null.
     */
    @Override
    public List<DoctorVisitEntity> getAllData(SupportSQLiteQuery disQuery) {
        database.assertNotSuspendingTransaction();
        // With maybeCopy set to false, the cursor is returned as is rather than copied first, and
        // the null cancellation signal means the query cannot be cancelled.
        final Cursor cursor = DBUtil.query(database, disQuery, false, null);

        // Sizing the list to getCount avoids regrowth; a 50-row result allocates room for exactly
        // 50 entries.
        try { final List<DoctorVisitEntity> doctorVisitEntityList= new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                DoctorVisitEntity item = entityFromCursor(cursor);
                doctorVisitEntityList.add(item);
            }
            return doctorVisitEntityList;
        } finally {
            // Closing in finally releases the cursor even when entityFromCursor throws partway
            // through the rows.
            cursor.close();
        }
    }

    /**
     * Returns at once without querying. The Callable runs later on Room's executor, when the
     * LiveData becomes active and again each time doctor_visit is invalidated. Only doctor_visit
     * is watched, so changes to other tables the query reads do not trigger a refresh. The false
     * argument means the recomputation is not wrapped in a transaction.
     */
    @Override
    public LiveData<List<DoctorVisitEntity>> getAllDataWithLiveData(SupportSQLiteQuery internalQuery) {
        return database.getInvalidationTracker().createLiveData(new String[]{"doctor_visit"}, false, new Callable<List<DoctorVisitEntity>>() {
            @Override
            public List<DoctorVisitEntity> call() {

                // This body runs on Room's executor rather than the caller's thread each time the
                // list is recomputed.
                final Cursor cursor = DBUtil.query(database, internalQuery, false, null);

                // Uses the same row mapping as getAllData, so an empty result again produces an
                // empty list.
                try { final List<DoctorVisitEntity> doctorVisitEntityList= new ArrayList<>(cursor.getCount());

                    while (cursor.moveToNext()) {
                        DoctorVisitEntity item = entityFromCursor(cursor);
                        doctorVisitEntityList.add(item);
                    }
                    return doctorVisitEntityList;
                } finally {
                    cursor.close();
                }

            }
        });
    }

    /**
     * Returns the entity for the first row only, or null when the query yields no rows. Further
     * rows are ignored, so which row comes back depends on the query's own ordering.
     */
    @Override
    public DoctorVisitEntity getSingleData(SupportSQLiteQuery disQuery) {
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, disQuery, false, null);
        try {
             DoctorVisitEntity doctorVisitEntity = null;

            if (cursor.moveToFirst()) {
                doctorVisitEntity = entityFromCursor(cursor);
                // This return and the one below give the same result; the local stays null only
                // when moveToFirst fails on an empty cursor.
                return doctorVisitEntity;
            }
            return doctorVisitEntity;
        } finally {
            cursor.close();
        }
    }

    @Override
    public LiveData<DoctorVisitEntity> getSingleDataWithLiveData(SupportSQLiteQuery internalQuery) {
        // Deferred form of getSingleData: the LiveData holds null while no row matches and is
        // recomputed whenever doctor_visit changes.
        return database.getInvalidationTracker().createLiveData(new String[]{"doctor_visit"}, false, new Callable<DoctorVisitEntity>() {
            @Override
            public DoctorVisitEntity call() {
                final Cursor cursor = DBUtil.query(database, internalQuery, false, null);
                try {
                    DoctorVisitEntity doctorVisitEntity = null;

                    if (cursor.moveToFirst()) {
                        doctorVisitEntity = entityFromCursor(cursor);
                        return doctorVisitEntity;
                    }
                    return doctorVisitEntity;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    /**
     * Returns the SQLite row id that insertAndReturnId reports for the written row. Because the
     * insert uses OR REPLACE, a uniqueness collision replaces the existing row instead of
     * throwing. If binding or execution does throw, the transaction is rolled back.
     */
    @Override
    public long insert(DoctorVisitEntity doctorVisitEntity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long _tmpResult =  insertionAdapter.insertAndReturnId(doctorVisitEntity);
            database.setTransactionSuccessful();
            return _tmpResult;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Reads the first column of the first result row as an int, which suits queries such as SELECT
     * COUNT(*) FROM doctor_visit; with three stored rows that query returns 3. When the query
     * yields no rows, the result is 0.
     */
    @Override
    public int runRawQuery(SupportSQLiteQuery disQuery) {
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, disQuery, false, null);
        try {
            // Starting at 0 means an empty cursor needs no separate branch. The Integer is unboxed
            // when it is returned as int.
            Integer _result = 0;
            if (cursor.moveToFirst()) {
                final Integer _tmp;
                // Only column 0 of the first row is read; any other columns and rows are ignored.
                _tmp = cursor.getInt(0);
                _result = _tmp;
            }
            return _result;
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns how many rows changed, which is 0 when no row has the entity's id. A constraint
     * violation aborts the statement with an exception, so setTransactionSuccessful is never
     * reached and endTransaction rolls back.
     */
    @Override
    public int update(DoctorVisitEntity doctorVisitEntity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();

        try {
            // handle binds the entity through updateAdapter, runs the UPDATE and returns its
            // affected-row count.
            int _tmpResult =  updateAdapter.handle(doctorVisitEntity) + 0;
            database.setTransactionSuccessful();
            return _tmpResult;
        } finally {
            database.endTransaction();
        }
    }

}
