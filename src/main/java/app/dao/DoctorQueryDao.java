/*
 * Declares Room data access for DoctorVisitEntity, from which Room builds the implementation. It
 * covers insert, delete and update of one object, and raw queries returning a count, a list or a
 * single item. Each read comes blocking or as LiveData refreshed when that entity's table changes.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.RawQuery;
import androidx.room.Update;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.visit2.DoctorVisitEntity;

import java.util.List;

@Dao
public interface DoctorQueryDao {
    /**
     * Replaces the stored row on a key conflict and returns the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insert(DoctorVisitEntity object);

    //delete
    @Delete
    public abstract int delete(DoctorVisitEntity object);

    //update
    @Update
    public abstract int update(DoctorVisitEntity object);

    /**
     * Returns the first column of the first result row as an int, e.g. for COUNT queries.
     */
    @RawQuery
    int runRawQuery(SupportSQLiteQuery query);

    //list
    @RawQuery
    public abstract List<DoctorVisitEntity> getAllData(SupportSQLiteQuery query);

    //live data list
    @RawQuery(observedEntities = DoctorVisitEntity.class)
    public abstract LiveData<List<DoctorVisitEntity>> getAllDataWithLiveData(SupportSQLiteQuery query);

    //single item
    @RawQuery
    public abstract DoctorVisitEntity getSingleData(SupportSQLiteQuery query);

    //single live data
    @RawQuery(observedEntities = DoctorVisitEntity.class)
    public abstract LiveData<DoctorVisitEntity> getSingleDataWithLiveData(SupportSQLiteQuery query);

}
