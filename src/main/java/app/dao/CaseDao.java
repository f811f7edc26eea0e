/*
 * Declares Room operations on ProfileEntity rows: inserts that replace a conflicting row, deletes
 * and updates matched by entity, and reads whose SQL the caller supplies as a SupportSQLiteQuery,
 * returned once or as LiveData.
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

import profile.model.ProfileEntity;

import java.util.List;

@Dao
public interface CaseDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(ProfileEntity note);

    @Delete
    int delete(ProfileEntity note);


    @Update
    void update(ProfileEntity profileEntity);


    @RawQuery
    List<ProfileEntity> getAllData(SupportSQLiteQuery sqLiteQuery);

    @RawQuery
    ProfileEntity getSingleData(SupportSQLiteQuery sqLiteQuery);

    @RawQuery(observedEntities = ProfileEntity.class)
    LiveData<List<ProfileEntity>> getAllDataWithLiveData(SupportSQLiteQuery sqLiteQuery);

    @RawQuery(observedEntities = ProfileEntity.class)
    LiveData<ProfileEntity> getSingleDataWithLiveData(SupportSQLiteQuery sqLiteQuery);
}
