/*
 * Declares data access for AllergyEntity records: reads driven by caller-built SupportSQLiteQuery
 * objects, returning lists or single entities either directly or wrapped in LiveData, an
 * int-returning raw query, and insert, update and delete of one entity.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

import app.allergy2.AllergyEntity;

public interface LegacyMedicationDao {
    int runRawQuery(SupportSQLiteQuery query);

    LiveData<List<AllergyEntity>> getAllDataWithLiveData(SupportSQLiteQuery query);

    LiveData<AllergyEntity> getSingleDataWithLiveData(SupportSQLiteQuery query);

    List<AllergyEntity> getAllData(SupportSQLiteQuery query);

    AllergyEntity getSingleData(SupportSQLiteQuery query);

    long insert(AllergyEntity entity);

    int update(AllergyEntity entity);

    int delete(AllergyEntity entity);
}
