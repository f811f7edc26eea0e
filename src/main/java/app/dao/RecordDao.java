/*
 * Declares Room operations on DiseasesEntity rows: inserts that replace a conflicting row, deletes
 * and updates that return affected row counts, and reads whose SQL the caller supplies as a
 * SupportSQLiteQuery, returned once or as LiveData.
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

import disease.DiseasesEntity;

import java.util.List;

@Dao
public interface RecordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(DiseasesEntity note);

    @Delete
    int delete(DiseasesEntity note);


    @Update
    int update(DiseasesEntity entity);


    @RawQuery
    List<DiseasesEntity> getAllData(SupportSQLiteQuery sqLiteQuery);

    /**
     * Returns an int read from the caller's query result, which suits a query such as SELECT
     * COUNT(*).
     */
    @RawQuery
    int runRawQuery(SupportSQLiteQuery sqLiteQuery);


    @RawQuery
    DiseasesEntity getSingleData(SupportSQLiteQuery sqLiteQuery);

    @RawQuery(observedEntities = DiseasesEntity.class)
    LiveData<List<DiseasesEntity>> getAllDataWithLiveData(SupportSQLiteQuery sqLiteQuery);

    @RawQuery(observedEntities = DiseasesEntity.class)
    LiveData<DiseasesEntity> getSingleDataWithLiveData(SupportSQLiteQuery sqLiteQuery);


}
