/*
 * Room data-access interface for TrackProgressEntity rows: callers pass their own SQL to the
 * raw-query reads, while insert, update and delete work by the entity's key, with insert replacing
 * any existing row.
 */
package app.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.RawQuery;
import androidx.room.Update;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import tracking.TrackProgressEntity;

import java.util.List;

@Dao
public interface TrackProgressDao {

    /**
     * Returns a plain list computed once on the calling thread; the LiveData variants instead
     * query again whenever the table changes.
     */
    @RawQuery
    List<TrackProgressEntity> getAllData(SimpleSQLiteQuery query);

    @RawQuery(observedEntities = TrackProgressEntity.class)
    LiveData<List<TrackProgressEntity>> getAllDataWithLiveData(SupportSQLiteQuery query);

    @RawQuery
    TrackProgressEntity getSingleData(SupportSQLiteQuery query);

    @RawQuery(observedEntities = TrackProgressEntity.class)
    LiveData<TrackProgressEntity> getSingleDataWithLiveData(SupportSQLiteQuery query);

    @Insert(onConflict = REPLACE)
    long insert(TrackProgressEntity entity);

    @Update
    int update(TrackProgressEntity entity);

    @Delete
    int delete(TrackProgressEntity entity);

    @RawQuery
    int runRawQuery(SupportSQLiteQuery query);

}
