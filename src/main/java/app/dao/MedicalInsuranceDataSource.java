/*
 * Declares insert, delete and update for MedicalTestEntity, reads that run a caller-built
 * SupportSQLiteQuery either once or as LiveData, and runRawQuery, which returns an int.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.medical.entity.MedicalTestEntity;

import java.util.List;

public interface MedicalInsuranceDataSource {

  long insert(MedicalTestEntity item);

  int delete(MedicalTestEntity item);

  int update(MedicalTestEntity item);

  List<MedicalTestEntity> getAllData(SupportSQLiteQuery query);

  LiveData<List<MedicalTestEntity>> getAllDataWithLiveData(SupportSQLiteQuery query);

  MedicalTestEntity getSingleData(SupportSQLiteQuery query);

  LiveData<MedicalTestEntity> getSingleDataWithLiveData(SupportSQLiteQuery query);

  int runRawQuery(SupportSQLiteQuery query);
}
