package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.RawQuery;
import androidx.room.Update;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.model.Doctor;

import java.util.List;

/**
 * Room DAO for Doctor rows. Every read takes a caller-built raw query, so the SQL text and its
 * bound arguments are the caller's responsibility.
 */
@Dao
public interface DiseasesEntityDao  {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insert(Doctor object);

    //delete
    @Delete
    public abstract int delete(Doctor object);

    //update
    @Update
    public abstract int update(Doctor object);

    /**
     * In DoctorDaoImpl this returns the first column of the first row as an int, or 0 when the
     * query yields no rows.
     */
    @RawQuery
    int runRawQuery(SupportSQLiteQuery query);

    //list
    @RawQuery
    public abstract List<Doctor> getAllData(SupportSQLiteQuery query);

    //live data list
    @RawQuery(observedEntities = Doctor.class)
    public abstract LiveData<List<Doctor>> getAllDataWithLiveData(SupportSQLiteQuery query);

    //single item
    @RawQuery
    public abstract Doctor getSingleData(SupportSQLiteQuery query);

    //single live data
    @RawQuery(observedEntities = Doctor.class)
    public abstract LiveData<Doctor> getSingleDataWithLiveData(SupportSQLiteQuery query);

}
