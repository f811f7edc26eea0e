/*
 * Room data-access interface for MedicalCategoryEntity rows: reads take caller-built SQL as a
 * SupportSQLiteQuery, while insert, update and delete work by the entity's key, with insert
 * replacing any existing row.
 */
package app.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.RawQuery;
import androidx.room.Update;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.category.MedicalCategoryEntity;

import java.util.List;

@Dao
public interface GenericDao {

    /**
     * observedEntities tells Room which table to watch, so the list is queried again and
     * re-emitted after each change to it.
     */
    @RawQuery(observedEntities = MedicalCategoryEntity.class)
    LiveData<List<MedicalCategoryEntity>> getAllDataWithLiveData(SupportSQLiteQuery query);

    @RawQuery
    MedicalCategoryEntity getSingleData(SupportSQLiteQuery query);

    @RawQuery(observedEntities = MedicalCategoryEntity.class)
    LiveData<MedicalCategoryEntity> getSingleDataWithLiveData(SupportSQLiteQuery query);

    @Insert(onConflict = REPLACE)
    long insert(MedicalCategoryEntity entity);

    @Update
    int update(MedicalCategoryEntity entity);

    @Delete
    int delete(MedicalCategoryEntity entity);

    @RawQuery
    int runRawQuery(SupportSQLiteQuery query);
}
