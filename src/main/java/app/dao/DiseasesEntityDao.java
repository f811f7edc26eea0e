package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.RawQuery;
import androidx.room.Update;
import androidx.sqlite.db.SupportSQLiteQuery;

import doctor.Doctor;

import java.util.List;

/**
 * DAO contract for Doctor rows. Writes return ids or row counts, and reads run caller-built
 * queries, so the SQL text and its bound arguments are the caller's responsibility.
 */
@Dao
public interface DiseasesEntityDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(Doctor entity);

    @Update
    int update(Doctor entity);

    @Delete
    int delete(Doctor entity);

    /**
     * In DoctorDaoImpl this returns the first column of the first row as an int, or 0 when the
     * query yields no rows.
     */
    @RawQuery
    int runRawQuery(SupportSQLiteQuery query);

    @RawQuery
    List<Doctor> getAllData(SupportSQLiteQuery query);

    @RawQuery(observedEntities = Doctor.class)
    LiveData<List<Doctor>> getAllDataWithLiveData(SupportSQLiteQuery query);

    @RawQuery
    Doctor getSingleData(SupportSQLiteQuery query);

    @RawQuery(observedEntities = Doctor.class)
    LiveData<Doctor> getSingleDataWithLiveData(SupportSQLiteQuery query);
}
