/*
 * Declares Room data-access operations for HospitalEntity: insert, delete and update of one
 * entity, plus reads whose SQL the caller supplies as a SupportSQLiteQuery, returned directly or
 * wrapped in LiveData for observation.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

import model.hospital.HospitalEntity;

public abstract interface HospitalDao {
  public abstract long insert(HospitalEntity paramHospitalEntity);

  public abstract int delete(HospitalEntity paramHospitalEntity);

  public abstract int update(HospitalEntity paramHospitalEntity);

  /**
   * Returns a single int produced by the caller's query.
   */
  public abstract int runRawQuery(SupportSQLiteQuery paramSupportSQLiteQuery);

  public abstract HospitalEntity getSingleData(SupportSQLiteQuery paramSupportSQLiteQuery);

  public abstract LiveData<HospitalEntity> getSingleDataWithLiveData(SupportSQLiteQuery paramSupportSQLiteQuery);

  public abstract List<HospitalEntity> getAllData(SupportSQLiteQuery paramSupportSQLiteQuery);

  public abstract LiveData<List<HospitalEntity>> getAllDataWithLiveData(SupportSQLiteQuery paramSupportSQLiteQuery);
}
