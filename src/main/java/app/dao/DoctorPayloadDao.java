/*
 * Declares Room data access for RelationEntity: single-object insert, delete and update, plus raw
 * queries, from which Room builds the implementation. Reads are either blocking or LiveData
 * refreshed on changes to that entity's table.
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

import app.model2.RelationEntity;

import java.util.List;

@Dao
public interface DoctorPayloadDao  {
    /**
     * On a key conflict the stored row is replaced; returns the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insert(RelationEntity object);

    //delete
    @Delete
    public abstract int delete(RelationEntity object);

    //update
    @Update
    public abstract void update(RelationEntity object);

    /**
     * Returns the first column of the first result row as an int, suited to count queries.
     */
    @RawQuery
    int runRawQuery(SupportSQLiteQuery query);

    //live data list
    @RawQuery(observedEntities = RelationEntity.class)
    public abstract LiveData<List<RelationEntity>> getAllDataWithLiveData(SupportSQLiteQuery query);

    //single item
    @RawQuery
    public abstract RelationEntity getSingleData(SupportSQLiteQuery query);

    //single live data
    @RawQuery(observedEntities = RelationEntity.class)
    public abstract LiveData<RelationEntity> getSingleDataWithLiveData(SupportSQLiteQuery query);


}
