package app.dao;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.medical.RenleZaEntity;

import java.util.List;

/**
 * Same contract shape as MedicalInsuranceDataSource, typed on RenleZaEntity. Each read takes
 * a complete caller-built query.
 */
public interface LegacyMedicalInsuranceDataSource {

  long insert(RenleZaEntity item);

  int delete(RenleZaEntity item);

  int update(RenleZaEntity item);

  List<RenleZaEntity> getAllData(SupportSQLiteQuery query);

  LiveData<List<RenleZaEntity>> getAllDataWithLiveData(SupportSQLiteQuery query);

  RenleZaEntity getSingleData(SupportSQLiteQuery query);

  LiveData<RenleZaEntity> getSingleDataWithLiveData(SupportSQLiteQuery query);

  /**
   * Yields an int taken from the query's result.
   */
  int runRawQuery(SupportSQLiteQuery query);
}
