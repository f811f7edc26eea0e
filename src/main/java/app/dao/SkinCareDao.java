/*
 * Declares Room data-access operations for SkinCareEntity: insert, delete and update of one
 * entity, plus reads whose SQL the caller supplies as a SupportSQLiteQuery, returned directly or
 * wrapped in LiveData for observation.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

import app.skincare.SkinCareEntity;

public abstract interface SkinCareDao {
  public abstract long insert(SkinCareEntity paramSkinCareEntity);

  public abstract int delete(SkinCareEntity paramSkinCareEntity);

  public abstract int update(SkinCareEntity paramSkinCareEntity);

  /**
   * Returns a single int produced by the caller's query.
   */
  public abstract int runRawQuery(SupportSQLiteQuery paramSupportSQLiteQuery);

  public abstract SkinCareEntity getSingleData(SupportSQLiteQuery paramSupportSQLiteQuery);

  public abstract LiveData<SkinCareEntity> getSingleDataWithLiveData(SupportSQLiteQuery paramSupportSQLiteQuery);

  public abstract List<SkinCareEntity> getAllData(SupportSQLiteQuery paramSupportSQLiteQuery);

  public abstract LiveData<List<SkinCareEntity>> getAllDataWithLiveData(SupportSQLiteQuery paramSupportSQLiteQuery);
}
