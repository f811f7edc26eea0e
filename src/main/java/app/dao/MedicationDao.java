/*
 * Declares data access for MedicationEntity records: reads through caller-built SupportSQLiteQuery
 * objects, returning lists or single entities directly or as LiveData, an int-returning raw query,
 * and single-entity insert, update and delete.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

import medication.MedicationEntity;

public interface MedicationDao {
    int runRawQuery(SupportSQLiteQuery query);

    LiveData<List<MedicationEntity>> getAllDataWithLiveData(SupportSQLiteQuery query);

    LiveData<MedicationEntity> getSingleDataWithLiveData(SupportSQLiteQuery query);

    List<MedicationEntity> getAllData(SupportSQLiteQuery query);

    MedicationEntity getSingleData(SupportSQLiteQuery query);

    long insert(MedicationEntity entity);

    int update(MedicationEntity entity);

    int delete(MedicationEntity entity);
}
